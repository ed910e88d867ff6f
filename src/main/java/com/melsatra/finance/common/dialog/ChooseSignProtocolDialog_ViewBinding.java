/*
 * Fills the three TextView fields of a ChooseSignProtocolDialog from source and clears them again
 * in unbind. It sets no listeners, because the dialog registers itself as click listener after
 * binding.
 */
package com.melsatra.finance.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class ChooseSignProtocolDialog_ViewBinding<T extends ChooseSignProtocolDialog> implements Unbinder {
    protected T target;

    @UiThread
    public ChooseSignProtocolDialog_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView.
        target.mFinanceProtocolTv = Utils.findRequiredViewAsType(source, R.id.mFinanceProtocolTv, "field 'mFinanceProtocolTv'", TextView.class);
        target.mLoanProtocolTv = Utils.findRequiredViewAsType(source, R.id.mLoanProtocolTv, "field 'mLoanProtocolTv'", TextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFinanceProtocolTv = null;
        target.mLoanProtocolTv = null;
        target.cancelBtn = null;

        this.target = null;
    }
}
