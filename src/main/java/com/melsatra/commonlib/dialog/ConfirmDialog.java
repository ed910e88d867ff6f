/*
 * Two-button confirmation dialog: the texts given to the constructor are applied to the layout in
 * onCreate, and the title view is hidden when the title is empty. Either button dismisses the
 * dialog and then reports onConfirm or onCancel to the ConfirmListener.
 */
package com.melsatra.commonlib.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melsatra.commonlib.R;
import com.melsatra.commonlib.base.BaseDialog;

/**
 * 确认框：标题（可无）、内容、取消和确认两个按钮
 */
public class ConfirmDialog extends BaseDialog {

    private String title;

    private String content;

    private String cancelText;

    private String confirmText;

    private ConfirmListener confirmListener;

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public ConfirmDialog(Context context, String title, String content, String cancelText, String confirmText) {
        super(context, R.style.commonlib_dialog_style);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public void setConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonlib_dialog_confirm);
        TextView titleTv = findViewById(R.id.commonlibConfirmTitleTv);
        TextView contentTv = findViewById(R.id.commonlibConfirmContentTv);
        TextView cancelBtn = findViewById(R.id.commonlibConfirmCancelBtn);
        TextView confirmBtn = findViewById(R.id.commonlibConfirmOkBtn);
        // A null or empty title hides the title view, leaving the content at the top.
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
        }
        contentTv.setText(content);
        cancelBtn.setText(cancelText);
        confirmBtn.setText(confirmText);
        // Both buttons route to onClick below, which tells them apart by view id.
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first also removes the dialog from DialogManager through BaseDialog, and it
        // happens even when no listener is set.
        dismiss();
        if (confirmListener == null) {
            return;
        }
        // Any view other than the OK button counts as cancel; closing with the back key never
        // reaches onClick, so onCancel is not called then.
        if (v.getId() == R.id.commonlibConfirmOkBtn) {
            confirmListener.onConfirm();
        } else {
            confirmListener.onCancel();
        }
    }
}
