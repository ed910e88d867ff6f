/*
 * A bottom sheet listing strings as checkable rows; it returns the checked ones as a single
 * comma-separated string. Callers add the choices with addItems and pass the earlier selection to
 * the constructor, which splits it so onCreate can pre-check those rows in MultipleItemAdapter. OK
 * joins the adapter's checked items, passes them to the BaseDialog callback and closes the dialog;
 * cancel only closes it.
 */
package com.melsatra.finance.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.base.BaseDialog;
import com.melsatra.commonlib.util.ScreenUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.dialog.adapter.MultipleItemAdapter;

import java.util.ArrayList;

public class ChooseMultipleItemDialog extends BaseDialog {

    @BindView(R.id.mCancelTv)
    TextView mCancelTv;
    @BindView(R.id.mOkTv)
    TextView mOkTv;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;

    private MultipleItemAdapter adapter;
    /**
     * Null when the constructor received null; otherwise the pieces of the comma-split input, so
     * "A,B" gives {"A","B"}.
     */
    private String[] items = null;
    /**
     * Filled by addItems and handed to the adapter in onCreate, so choices must be added before
     * the dialog is first shown.
     */
    private ArrayList<String> dataList = new ArrayList<>();

    /**
     * @param selectedItem 已选中的item，以逗号分隔
     */
    public ChooseMultipleItemDialog(Context context, String selectedItem) {
        super(context, R.style.dialog_transparent_style);
        if (selectedItem != null) {
            items = selectedItem.split(",");
        }
    }

    /**
     * 获取选中的item
     */
    private String joinSelectedItems() {
        // Example: checked items A, B and C give "A,B,C", a single item gives "A", and none gives
        // an empty string. The adapter exists only after onCreate has run.
        StringBuilder sb = new StringBuilder();
        ArrayList<String> selectedItems = adapter.getCheckedItems();
        for (int i = 0; i < selectedItems.size(); i++) {
            sb.append(i == selectedItems.size() - 1 ? selectedItems.get(i) : selectedItems.get(i) + ",");
        }
        return sb.toString();
    }

    /**
     * 添加item值
     */
    public void addItems(String[] itemName) {
        for (int i = 0; i < itemName.length; i++) {
            dataList.add(itemName[i]);
        }
    }

    @Override
    @OnClick({R.id.mCancelTv, R.id.mOkTv})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.mCancelTv:
                dismiss();
                break;
            case R.id.mOkTv:
                // The callback receives the joined string before the dialog is dismissed.
                callback.onSelect(joinSelectedItems());
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_multiple_item);
        ButterKnife.bind(this);
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        setCanceledOnTouchOutside(true);
        adapter = new MultipleItemAdapter(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        adapter.setData(dataList);
        adapter.setSelectedValues(items);
        mRecyclerview.setAdapter(adapter);
    }
}
