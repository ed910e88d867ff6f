/*
 * Binds each AddressItem into a row of adapter_choose_address, showing its title and detail plus
 * the row's place in the list counted from 1; getLayoutId gives the base adapter that row layout.
 */
package com.melsatra.finance.homepage.adpter;

import android.content.Context;
import android.widget.TextView;

import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.base.BaseViewHolder;
import com.melsatra.commonlib.model.AddressItem;
import com.melsatra.finance.R;

/**
 * 选择地址
 */
public class AddressAdapter extends BaseRecyclerAdapter<AddressItem> {
    public AddressAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressItem item, int position) {
        TextView mAddressTitleTv = holder.getView(R.id.mAddressTitleTv);
        TextView mAddressDetailTv = holder.getView(R.id.mAddressDetailTv);
        TextView mAddressCountTv = holder.getView(R.id.mAddressCountTv);
        // position starts at 0, so the first row shows "1". Appending the empty string turns the
        // sum into text, because setText(int) would read the number as a resource id.
        mAddressCountTv.setText(position+1+"");
        mAddressDetailTv.setText(item.getDetail());
        mAddressTitleTv.setText(item.getTitle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_choose_address;
    }
}
