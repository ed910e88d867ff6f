/*
 * Connects the delete entry in a DeleteMessageWindow's content view to its onViewClicked method.
 * It uses a debouncing listener, so a second tap arriving before the first is handled is dropped.
 * No field of the window is assigned; unbind only detaches the listener and clears target.
 */
package com.melsatra.finance.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class DeleteMessageWindow_ViewBinding<T extends DeleteMessageWindow> implements Unbinder {
    protected T target;

    private View deleteLayoutView;

    @UiThread
    public DeleteMessageWindow_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the content view has no mDeleteLayout.
        View view = Utils.findRequiredView(source, R.id.mDeleteLayout, "method 'onViewClicked'");
        deleteLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Fails on a second call before touching deleteLayoutView, which the first call already
        // nulled.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        deleteLayoutView.setOnClickListener(null);
        deleteLayoutView = null;

        this.target = null;
    }
}
