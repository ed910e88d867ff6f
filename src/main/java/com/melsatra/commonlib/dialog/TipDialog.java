/*
 * Single-button notice dialog: the title view is hidden when the title is empty, and the button
 * keeps its layout text unless buttonText is given. Clicking the button dismisses the dialog and
 * then calls the inherited OnSelectListener with no arguments.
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
 * 提示框：标题（可无）、内容、一个按钮；点击按钮关闭并回调
 */
public class TipDialog extends BaseDialog {

    private String title;

    private CharSequence content;

    private String buttonText;

    public TipDialog(Context context, CharSequence content) {
        // Null title and button text: no title view and the button text from the layout.
        this(context, null, content, null);
    }

    /**
     * @param forced 为 true 时返回键不能关闭
     */
    public TipDialog(Context context, String content, boolean forced) {
        // Delegates with a null title and button text, then applies the forced flag.
        this(context, null, content, null);
        // forced true calls setCancelable(false), so neither the back key nor a tap outside closes
        // the dialog; only the button does.
        setCancelable(!forced);
    }

    public TipDialog(Context context, String title, CharSequence content, String buttonText) {
        super(context, R.style.commonlib_dialog_style);
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonlib_dialog_tip);
        TextView titleTv = findViewById(R.id.commonlibTipTitleTv);
        TextView contentTv = findViewById(R.id.commonlibTipContentTv);
        TextView confirmBtn = findViewById(R.id.commonlibTipConfirmBtn);
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
        }
        contentTv.setText(content);
        // Null or empty buttonText leaves the button text defined in the layout.
        if (!TextUtils.isEmpty(buttonText)) {
            confirmBtn.setText(buttonText);
        }
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Without a listener the button only closes the dialog.
        if (callback != null) {
            callback.onSelect();
        }
    }
}
