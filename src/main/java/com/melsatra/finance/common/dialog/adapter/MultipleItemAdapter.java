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

    @BindView(R.id.mContentItemTv)
    TextView mContentItemTv;
    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;

    private ArrayList<String> checkedItems = new ArrayList<>();

    private String[] selectedValues;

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
        if (selectedValues != null) {
            for (int i = 0; i < selectedValues.length; i++) {
                if (selectedValues[i].equals(item)) {
                    mCheckBox.setChecked(true);
                    checkedItems.add(item);
                }
            }
        }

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
