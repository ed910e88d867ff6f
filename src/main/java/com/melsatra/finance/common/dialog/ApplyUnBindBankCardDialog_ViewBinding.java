/*
 * Wires ApplyUnBindBankCardDialog to its layout. It fills the tip text, code input and get-code
 * button fields, and sends clicks on the get-code, cancel and OK views to the single onViewClicked
 * method, which switches on the clicked view's id. Each clickable view is also kept in a field of
 * its own so that unbind can remove its listener later.
 */
package com.melsatra.finance.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class ApplyUnBindBankCardDialog_ViewBinding<T extends ApplyUnBindBankCardDialog> implements Unbinder {
  protected T target;

  private View getAuthCodeView;

  private View cancelView;

  private View okView;

  @UiThread
  public ApplyUnBindBankCardDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every clickable view; each lookup is copied into its own field
    // before the local is reassigned.
    View view;
    target.mContentTipsTv = Utils.findRequiredViewAsType(source, R.id.mContentTipsTv, "field 'mContentTipsTv'", TextView.class);
    target.mPhoneAuthCodeEdit = Utils.findRequiredViewAsType(source, R.id.mPhoneAuthCodeEdit, "field 'mPhoneAuthCodeEdit'", EditText.class);
    // The get-code button is both a field and a click source, so it is looked up once as a View
    // and then cast to TextView. A missing or wrong-typed view throws IllegalStateException
    // carrying the description string.
    view = Utils.findRequiredView(source, R.id.mGetAuthCodeBtn, "field 'mGetAuthCodeBtn' and method 'onViewClicked'");
    target.mGetAuthCodeBtn = Utils.castView(view, R.id.mGetAuthCodeBtn, "field 'mGetAuthCodeBtn'", TextView.class);
    getAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCancleTv, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mOkTv, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here because target is already null. Otherwise unbind clears the three
    // dialog fields, then removes and drops all three listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentTipsTv = null;
    target.mPhoneAuthCodeEdit = null;
    target.mGetAuthCodeBtn = null;

    getAuthCodeView.setOnClickListener(null);
    getAuthCodeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
