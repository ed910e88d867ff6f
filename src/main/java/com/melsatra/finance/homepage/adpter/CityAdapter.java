/*
 * Lists City items by writing each item's city name into the cityTv text of an adapter_choose_city
 * row; no selection state is kept here.
 */
package com.melsatra.finance.homepage.adpter;

import android.content.Context;
import android.widget.TextView;

import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.base.BaseViewHolder;
import com.melsatra.finance.R;
import com.melsatra.finance.common.bean.location.City;

public class CityAdapter extends BaseRecyclerAdapter<City> {


    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(BaseViewHolder holder, City item, int position) {
        TextView cityTv = holder.getView(R.id.cityTv);
        cityTv.setText(item.getCity());
    }

    @Override
    protected int getLayoutId() {
        // ProvinceAdapter uses the same row layout, so both lists rely on the cityTv id.
        return R.layout.adapter_choose_city;
    }
}
