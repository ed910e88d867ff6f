/*
 * Shows a centered, full-width notice that neither the back key nor an outside touch closes. The
 * constructor stores the message, and onCreate inflates the layout, binds the views and applies
 * the message only when it is non-empty. The OK button closes the dialog and then notifies the
 * BaseDialog callback with an empty string.
 */
package com.melsatra.finance.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.base.BaseDialog;
import com.melsatra.commonlib.util.BundleUtil;
import com.melsatra.commonlib.util.ScreenUtils;
import com.melsatra.finance.R;

/**
 * 申请成功提示
 */
public class ApplySuccessDialog extends BaseDialog {

    @BindView(R.id.mContentTv)
    TextView mContentTv;

    /**
     * Applied in onCreate only when BundleUtil.isNotEmpty accepts it; otherwise the text that the
     * layout defines stays on screen.
     */
    private String content;

    public ApplySuccessDialog(Context context, String content) {
        super(context, R.style.dialog_transparent_style);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_success);
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // Binding has to come before the setText below, because mContentTv stays null until this
        // call fills it.
        ButterKnife.bind(this);
        if (BundleUtil.isNotEmpty(content)){
            mContentTv.setText(content);
        }
        setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The back key is answered with false and is not passed to the superclass, so the dialog
        // never handles it and back does not close it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.mOkBtn)
    public void onViewClicked() {
        // The dialog closes first, and the callback runs only if one was set, so the button also
        // works with no listener attached.
        this.dismiss();
        if (callback != null) {
            callback.onSelect("");
        }
    }
}
