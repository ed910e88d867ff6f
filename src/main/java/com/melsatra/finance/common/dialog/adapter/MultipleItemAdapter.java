/*
 * Shows a list of strings as rows, each with a checkbox, and tracks which strings are checked.
 * Values passed to setSelectedValues are matched against a string only the first time its row
 * binds. Because of this, a later uncheck is not undone when the row binds again. Checked state is
 * kept in checkedItems rather than in the recycled views, and getCheckedItems returns that same
 * live list.
 */
package com.melsatra.finance.common.dialog.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.base.BaseViewHolder;
import com.melsatra.finance.R;

import java.util.ArrayList;

public class MultipleItemAdapter extends BaseRecyclerAdapter<String> {

    /**
     * ButterKnife binds these again in every convert call, so they always point at the row
     * currently being bound.
     */
    @BindView(R.id.mContentItemTv)
    TextView mContentItemTv;
    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;

    private ArrayList<String> checkedItems = new ArrayList<>();

    private String[] selectedValues;

    private ArrayList<String> seededItems = new ArrayList<>();

    public MultipleItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_multiple_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        ButterKnife.bind(this, holder.itemView);
        mContentItemTv.setText(item);
        // The listener is detached before setChecked so that the listener left over from the
        // recycled row's previous item does not add or remove anything on this item's behalf.
        mCheckBox.setOnCheckedChangeListener(null);
        if (selectedValues != null && !seededItems.contains(item)) {
            seededItems.add(item);
            for (int i = 0; i < selectedValues.length; i++) {
                if (selectedValues[i].equals(item)) {
                    mCheckBox.setChecked(true);
                    if (!checkedItems.contains(item)) {
                        checkedItems.add(item);
                    }
                }
            }
        }
        // This runs on every bind, so a recycled checkbox shows this item's state and not the
        // state of the item it last showed.
        mCheckBox.setChecked(checkedItems.contains(item));

        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkedItems.add(item);
                } else {
                    checkedItems.remove(item);
                }
            }
        });
    }

    public void setSelectedValues(String[] selectedValues) {
        this.selectedValues = selectedValues;
    }

    public ArrayList<String> getCheckedItems() {
        return checkedItems;
    }
}
