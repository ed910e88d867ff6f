/*
 * Popup base whose constructor prepares an inflater and then calls init, where subclasses build
 * mContentView and mPopupWindow. Because init runs inside the base constructor, subclass field
 * initialisers have not run yet at that point. dismiss closes the popup only when it exists and is
 * showing.
 */
package com.melsatra.commonlib.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow 基类：子类在 init() 中创建 mContentView 和 mPopupWindow
 */
public class BasePopupWindow {

    protected LayoutInflater mInflater;

    protected View mContentView;

    protected PopupWindow mPopupWindow;

    protected BaseCallback.OnSelectListener mListener;

    public BasePopupWindow(Context context) {
        mInflater = LayoutInflater.from(context);
        init();
    }

    public void init() {
    }

    public void setOnConfirmListener(BaseCallback.OnSelectListener listener) {
        mListener = listener;
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
