/*
 * Displays a bottom sheet with a wheel of strings and cancel and OK buttons. setItems must be
 * called before the dialog is first shown, because onCreate builds the wheel's adapter from items
 * at that moment; later calls do not reach the adapter. OK reads the wheel's selected view and
 * passes its text and tag to callback before closing, while cancel only closes.
 */
package com.melsatra.finance.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melsatra.commonlib.base.BaseDialog;
import com.melsatra.commonlib.util.ScreenUtils;
import com.melsatra.commonlib.widget.wheel.WheelView;
import com.melsatra.finance.R;
import com.melsatra.finance.common.dialog.adapter.StringArrayAdapter;

/**
 * Bottom dialog that picks a single item from a wheel.
 */
public class OptionPickerDialog extends BaseDialog {
    /**
     * Options shown on the wheel, read once in onCreate.
     */
    private String[] items;
    private StringArrayAdapter adapter;
    private WheelView wheelView;
    private TextView cancelView;
    private TextView okView;

    public void setItems(String[] items) {
        this.items = items;
    }

    public OptionPickerDialog(Context contexte) {
        super(contexte, R.style.dialog_transparent_style);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.dialogChooseContentCancle:
                dismiss();
                break;
            case R.id.dialogChooseContentOk:
                // The selected view is cast to TextView, so the adapter's item views must be
                // TextViews. The tag is whatever the adapter stored on that view.
                TextView view = (TextView) wheelView.getSelectedView();
                callback.onSelect(view.getText().toString(), view.getTag());
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_single_item);

        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        wheelView = findViewById(R.id.wheelView);
        cancelView = findViewById(R.id.dialogChooseContentCancle);
        okView = findViewById(R.id.dialogChooseContentOk);


        adapter = new StringArrayAdapter(mContext, items);
        wheelView.setAdapter(adapter);
        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);
        // Touching outside the sheet closes it like cancel, without calling callback.
        setCanceledOnTouchOutside(true);
    }

}
