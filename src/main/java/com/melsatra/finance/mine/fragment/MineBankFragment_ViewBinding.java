/*
 * Sets MineBankFragment's five text views from a layout root by id and nulls them on unbind. After
 * unbind the binding cannot be used again.
 */
package com.melsatra.finance.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class MineBankFragment_ViewBinding<T extends MineBankFragment> implements Unbinder {
  /**
   * Cleared by unbind, so null here means the bindings are already gone.
   */
  protected T target;

  @UiThread
  public MineBankFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mIDCardNum = Utils.findRequiredViewAsType(source, R.id.mIDCardNum, "field 'mIDCardNum'", TextView.class);
    target.mBankCardNumTv = Utils.findRequiredViewAsType(source, R.id.mBankCardNumTv, "field 'mBankCardNumTv'", TextView.class);
    target.mOpenBankNameTv = Utils.findRequiredViewAsType(source, R.id.mOpenBankNameTv, "field 'mOpenBankNameTv'", TextView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.mTipsTv, "field 'mTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view lets the fragment outlive its layout without holding on to these views.
    target.mNameTv = null;
    target.mIDCardNum = null;
    target.mBankCardNumTv = null;
    target.mOpenBankNameTv = null;
    target.mTipsTv = null;

    this.target = null;
  }
}
