/*
 * Shows a loading message in a dialog that ignores touches outside it. The message can be set
 * before or after the dialog is created. setMessage stores it and updates the TextView only once
 * onCreate has found that view, and onCreate then applies any text stored earlier.
 */
package com.melsatra.commonlib.widget;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.melsatra.commonlib.R;
import com.melsatra.commonlib.base.BaseDialog;

/**
 * 加载中提示框
 */
public class LoadingDialog extends BaseDialog {

    private String message;

    private TextView messageTv;

    public LoadingDialog(Context context) {
        super(context, R.style.commonlib_dialog_style);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        this.message = message;
        if (messageTv != null) {
            messageTv.setText(message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonlib_dialog_loading);
        messageTv = findViewById(R.id.commonlibLoadingMessageTv);
        if (message != null) {
            messageTv.setText(message);
        }
    }
}
