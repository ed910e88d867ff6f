/*
 * Shows a full-screen pager of photos from items, starting at a 1-based position, with a
 * "current/total" label that follows paging. onCreate inflates and binds the views and sizes the
 * window to the screen. It then gives PhotoPagerAdapter the source ImageView and the 0-based start
 * index. A click reported by the adapter dismisses the dialog.
 */
package com.melsatra.finance.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsatra.commonlib.base.BaseDialog;
import com.melsatra.commonlib.util.ScreenUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.bean.network.StoreQualifyInfoNet;
import com.melsatra.finance.common.dialog.adapter.PhotoPagerAdapter;

import java.util.ArrayList;

/**
 * 查看大图
 */
public class ShowBigPicDialog extends BaseDialog {

    @BindView(R.id.mViewPage)
    ViewPager mViewPage;
    @BindView(R.id.mPhotoIndexTv)
    TextView mPhotoIndexTv;

    private ImageView imageView;
    private int position;//从1开始
    private ArrayList<StoreQualifyInfoNet> items;

    public ShowBigPicDialog(Context context, ImageView imageView, int position, ArrayList<StoreQualifyInfoNet> items) {
        super(context, R.style.dialog_transparent_style);
        this.imageView = imageView;
        this.position = position;
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_big_pic);
        ButterKnife.bind(this);
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().getAttributes().height = ScreenUtils.getScreenHeight();

        PhotoPagerAdapter adapter = new PhotoPagerAdapter(mContext, imageView, position - 1, items);
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mViewPage.setAdapter(adapter);
        mViewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // The page index is 0-based, so one is added; for example, index 2 of 5 items
                // reads 3/5.
                mPhotoIndexTv.setText((index + 1) + "/" + items.size());
            }
        });
        // The listener is added first so that a jump to another page updates the label. The label
        // is also set directly below, because moving to page 0 while it is already current fires
        // no onPageSelected.
        mViewPage.setCurrentItem(position - 1);
        mPhotoIndexTv.setText(position + "/" + items.size());
    }
}
