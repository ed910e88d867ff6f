/*
 * Shows each Notice as a row with a read-status marker, its title and its publish date. convert
 * rebinds the adapter's fields to the current row, then fills them from the item.
 */
package com.melsatra.finance.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.base.BaseViewHolder;
import com.melsatra.commonlib.util.DateUtil;
import com.melsatra.finance.R;
import com.melsatra.finance.common.bean.network.Notice;

/**
 * 通知公告
 */
public class NoticeAdapter extends BaseRecyclerAdapter<Notice> {

    @BindView(R.id.mReadStatusImg)
    ImageView mReadStatusImg;
    @BindView(R.id.mContentTv)
    TextView mContentTv;
    @BindView(R.id.mTimeTv)
    TextView mTimeTv;

    public NoticeAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_notice;
    }

    @Override
    protected void convert(BaseViewHolder holder, Notice item, int position) {
        ButterKnife.bind(this, holder.itemView);
        // The status string is parsed as an int. "1" shows the marker. Any other number hides it
        // but keeps its space, since INVISIBLE is used rather than GONE. A null or non-numeric
        // status throws.
        mReadStatusImg.setVisibility(Integer.parseInt(item.getStatus()) == 1 ? View.VISIBLE : View.INVISIBLE);

        mContentTv.setText(item.getNewsTitle());
        mTimeTv.setText(DateUtil.formatDate(item.getNewsPubdate(), "yyyy-MM-dd"));
    }
}
