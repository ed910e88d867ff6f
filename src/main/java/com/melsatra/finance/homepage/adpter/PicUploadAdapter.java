/*
 * Shows store qualification pictures. Each row gets a fixed size of 107 by 69.7 dp and margins
 * chosen by position. The item's file link loads into showImg, and a pass or fail badge appears
 * unless fileId is "path". Callers set the choose mode and the selected list, and convert reads
 * both to show the choose overlay and to mark selected rows. Because the setters trigger no
 * redraw, rows show new values only when they are next bound.
 */
package com.melsatra.finance.homepage.adpter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.base.BaseViewHolder;
import com.melsatra.commonlib.util.ScreenUtils;
import com.melsatra.commonlib.util.ImageLoader;
import com.melsatra.commonlib.widget.CircleImageView;
import com.melsatra.finance.R;
import com.melsatra.finance.common.bean.network.StoreQualifyInfoNet;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片适配器
 */


public class PicUploadAdapter extends BaseRecyclerAdapter<StoreQualifyInfoNet> {

    /**
     * These view fields are shared by all rows and rebound to the current row at the start of each
     * convert, so they are valid only within that call.
     */
    @BindView(R.id.showImg)
    CircleImageView showImg;
    @BindView(R.id.chooseIconImg)
    ImageView chooseIconImg;
    @BindView(R.id.chooseLayout)
    RelativeLayout chooseLayout;
    @BindView(R.id.mPicStatusImg)
    ImageView mPicStatusImg;
    @BindView(R.id.mpicStatusLayout)
    RelativeLayout mpicStatusLayout;

    /**
     * When true, every row bound afterwards shows chooseLayout.
     */
    private boolean chooseMode = false;
    /**
     * Rows whose item equals an entry here get a selected choose icon; an empty list selects none.
     */
    private List<StoreQualifyInfoNet> selectedList = new ArrayList<>();

    public PicUploadAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreQualifyInfoNet item, int position) {
        ButterKnife.bind(this, holder.itemView);
        LinearLayout.LayoutParams params;

        //位置序号
        int number = (position - 1) % 3;
        // Java keeps the sign of the remainder, so position 0 gives -1 and takes the else branch.
        // Positions 1, 4, 7 and so on give 0 and get a 10 dp left margin; all other rows get only
        // the top margin.
        if (number == 0) {
            params = new LinearLayout.LayoutParams(
                    ScreenUtils.dipToPx(107), ScreenUtils.dipToPx(69.7f));
            params.setMargins(ScreenUtils.dipToPx(10.0f), ScreenUtils.dipToPx(10.0f), 0, 0);
        } else {
            params = new LinearLayout.LayoutParams(
                    ScreenUtils.dipToPx(107), ScreenUtils.dipToPx(69.7f));
            params.setMargins(0, ScreenUtils.dipToPx(10.0f), 0, 0);
        }
        // The row's params are replaced on every bind, so any size set in the row layout is
        // overridden.
        holder.itemView.setLayoutParams(params);

        ImageLoader.getInstance().show(contextRef.get(), item.getFileLink(), showImg,
                R.drawable.loading_default, true);

        // An item whose fileId is "path" hides the badge. For any other item, status 3 shows
        // qualify_fail and every other status shows qualify_ok.
        if (!item.getFileId().equals("path")) {
            mpicStatusLayout.setVisibility(View.VISIBLE);
            mPicStatusImg.setImageResource(item.getStatus() == 3 ? R.drawable.qualify_fail : R.drawable.qualify_ok);
        } else {
            mpicStatusLayout.setVisibility(View.GONE);
        }

        if (chooseMode) {
            chooseLayout.setVisibility(View.VISIBLE);
        } else {
            chooseLayout.setVisibility(View.GONE);
        }
        // Reset first, because a reused row view may still carry the selected state of the item it
        // showed before.
        chooseIconImg.setSelected(false);
        if (selectedList.size() > 0) {
            // Matching uses StoreQualifyInfoNet.equals, and the loop keeps scanning after a hit,
            // which leaves the result unchanged.
            for (int i = 0; i < selectedList.size(); i++) {
                if (item.equals(selectedList.get(i)))
                    chooseIconImg.setSelected(true);
            }
        }
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes show up at the next
     * bind.
     */
    public void setSelectedList(List<StoreQualifyInfoNet> selectedList) {
        this.selectedList = selectedList;
    }

    public void setChooseMode(boolean chooseMode) {
        this.chooseMode = chooseMode;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_pic_upload;
    }

}
