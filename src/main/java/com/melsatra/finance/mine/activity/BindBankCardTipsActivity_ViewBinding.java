/*
 * Wires the tips screen's only button to onViewClicked and removes that wiring on unbind. The
 * button is looked up but not stored in the activity, which has no field for it; the view is kept
 * here only so unbind can clear its listener.
 */
package com.melsatra.finance.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class BindBankCardTipsActivity_ViewBinding<T extends BindBankCardTipsActivity> implements Unbinder {
    protected T target;

    private View viewBindBankCardBtn;

    @UiThread
    public BindBankCardTipsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookup: a layout without mBindBankCardBtn throws here.
        View view = Utils.findRequiredView(source, R.id.mBindBankCardBtn, "method 'onViewClicked'");
        viewBindBankCardBtn = view;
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
        T target = this.target;
        // Guards against unbinding twice, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        viewBindBankCardBtn.setOnClickListener(null);
        viewBindBankCardBtn = null;

        this.target = null;
    }
}
