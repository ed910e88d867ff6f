/*
 * Lists Province items in the city row layout and marks one row as selected. The row at
 * selectedPosition gets white text on color_city_select_bg; every other row gets main black text
 * on white. Colors are read through the context reference held by the base adapter.
 */
package com.melsatra.finance.homepage.adpter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.base.BaseViewHolder;
import com.melsatra.finance.R;
import com.melsatra.finance.common.bean.location.Province;

public class ProvinceAdapter extends BaseRecyclerAdapter<Province> {
    /**
     * Starts at 0, so the first row is highlighted until the caller sets another position.
     */
    private int selectedPosition;

    public ProvinceAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(BaseViewHolder holder, Province item, int position) {
        TextView cityTv = holder.getView(R.id.cityTv);
        RelativeLayout cityBgLayout = holder.getView(R.id.cityBgLayout);
        cityTv.setText(item.getProvince());
        int colorId;
        // Text color and background are both set in each branch, so a reused row never keeps the
        // highlight from its previous item.
        if (selectedPosition == position) {
            cityTv.setTextColor(contextRef.get().getResources().getColor(R.color.color_white));
            colorId = R.color.color_city_select_bg;
        } else {
            cityTv.setTextColor(contextRef.get().getResources().getColor(R.color.color_main_black));
            colorId = R.color.color_white;
        }
        cityBgLayout.setBackgroundColor(contextRef.get().getResources().getColor(colorId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_choose_city;
    }

    /**
     * Changes nothing on screen by itself; rows pick up the new position only when they are next
     * bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
