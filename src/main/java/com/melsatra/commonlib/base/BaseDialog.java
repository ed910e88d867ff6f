/*
 * Dialog base that registers each dialog with the DialogManager singleton when it is shown and
 * removes it when dismissed. Subclasses get the constructor Context, an OnSelectListener slot and
 * an empty click handler to override.
 */
package com.melsatra.commonlib.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.melsatra.commonlib.util.DialogManager;

/**
 * Dialog 基类：显示时登记到 DialogManager，关闭时移除
 */
public class BaseDialog extends Dialog implements View.OnClickListener {

    protected Context mContext;

    /**
     * Set through setOnSelectListener and may be null, so subclasses such as TipDialog check it
     * before calling onSelect.
     */
    protected BaseCallback.OnSelectListener callback;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public void setOnSelectListener(BaseCallback.OnSelectListener listener) {
        callback = listener;
    }

    @Override
    public void show() {
        super.show();
        DialogManager.getInstance().add(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        DialogManager.getInstance().remove(this);
    }

    @Override
    public void onClick(View v) {
    }
}
