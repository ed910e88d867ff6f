/*
 * Shows short toasts through a lazily created shared instance. It reuses one plain Toast and one
 * custom-layout Toast, both built on the AppContext application context.
 */
package com.melsatra.commonlib.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melsatra.commonlib.AppContext;
import com.melsatra.commonlib.R;

public class ToastUtils {

    private static ToastUtils instance;

    private Toast toast;

    private Toast customToast;

    public static ToastUtils getInstance() {
        if (null == instance) {
            synchronized (ToastUtils.class) {
                if (null == instance) {
                    instance = new ToastUtils();
                }
            }
        }
        return instance;
    }

    public void show(CharSequence sequence) {
        // Reusing one Toast and changing only its text makes a new message replace the visible one
        // instead of queuing behind it.
        if (null == toast) {
            toast = Toast.makeText(AppContext.getContext(), sequence, Toast.LENGTH_SHORT);
        } else {
            toast.setText(sequence);
        }

        toast.show();
    }

    /**
     * Null or empty strings are skipped, so no blank toast appears.
     */
    public void showIfNotEmpty(String s) {
        if (!TextUtils.isEmpty(s)) {
            show(s);
        }
    }

    // 自定义Toast
    public void showCustom(String text) {
        // A fresh view from dialog_toast is inflated on every call and set on the reused Toast;
        // the layout must contain a TextView with id mContentTv.
        LayoutInflater inflater = (LayoutInflater) AppContext.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastView = inflater.inflate(R.layout.dialog_toast, null);
        TextView content1 = toastView.findViewById(R.id.mContentTv);
        content1.setText(text);
        if (null == customToast) {
            customToast = new Toast(AppContext.getContext());
        }
        customToast.setGravity(Gravity.CENTER, 0, 0);
        customToast.setDuration(Toast.LENGTH_SHORT);
        customToast.setView(toastView);
        customToast.show();
    }

}
