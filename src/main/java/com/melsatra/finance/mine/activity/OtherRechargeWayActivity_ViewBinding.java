/*
 * Binds the three text views of OtherRechargeWayActivity and makes the copy view call the
 * activity's no-argument onClick. unbind nulls the fields, detaches that listener and clears
 * target.
 */
package com.melsatra.finance.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class OtherRechargeWayActivity_ViewBinding<T extends OtherRechargeWayActivity> implements Unbinder {
  protected T target;

  private View copyBankAccountView;

  @UiThread
  public OtherRechargeWayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mBankAccountTv = Utils.findRequiredViewAsType(source, R.id.mBankAccountTv, "field 'mBankAccountTv'", TextView.class);
    target.mAccountNameTv = Utils.findRequiredViewAsType(source, R.id.mAccountNameTv, "field 'mAccountNameTv'", TextView.class);
    target.mRechargeMoneyTv = Utils.findRequiredViewAsType(source, R.id.mRechargeMoneyTv, "field 'mRechargeMoneyTv'", TextView.class);
    View view;
    // The copy view has no field on the activity, so it is only looked up, kept in
    // copyBankAccountView for unbind and given a debounced listener; a missing id still throws.
    view = Utils.findRequiredView(source, R.id.mCopyBankAccountTv, "method 'onClick'");
    copyBankAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of reaching the already-nulled copyBankAccountView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBankAccountTv = null;
    target.mAccountNameTv = null;
    target.mRechargeMoneyTv = null;

    copyBankAccountView.setOnClickListener(null);
    copyBankAccountView = null;
    this.target = null;
  }
}
