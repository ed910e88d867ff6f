/*
 * Shows one banner picture per row: each convert call binds the bannerImg field to the current
 * row's view, then loads the item's image URL into it through ImageLoader, with banner_default as
 * the placeholder.
 */
package com.melsatra.finance.homepage.adpter;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.base.BaseViewHolder;
import com.melsatra.commonlib.util.ImageLoader;
import com.melsatra.finance.R;
import com.melsatra.finance.common.bean.network.Banner;

/**
 * 主页轮播图片适配器
 *
 */

public class BannerAdapter extends BaseRecyclerAdapter<Banner> {

    /**
     * One field shared by every row. It points only at the view of the row bound most recently, so
     * it is valid only inside convert, right after binding.
     */
    @BindView(R.id.bannerImg)
    ImageView bannerImg;


    public BannerAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(BaseViewHolder holder, Banner item, int position) {
        // The rebind must come first on each call because the field sits on the adapter, not the
        // holder; without it the image would load into an earlier row's view.
        ButterKnife.bind(this, holder.itemView);
        ImageLoader.getInstance().show(contextRef.get(),
                item.getImgUrl(), bannerImg, R.drawable.banner_default);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_banner;
    }
}
