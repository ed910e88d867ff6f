/*
 * Binds the success page's backHomepageTv click to LoanApplySuccessActivity.onClick() and removes
 * that listener again in unbind, which throws if called a second time.
 */
package com.melsatra.finance.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class LoanApplySuccessActivity_ViewBinding<T extends LoanApplySuccessActivity> implements Unbinder {
  protected T target;

  private View viewBackHomepageTv;

  @UiThread
  public LoanApplySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only a method is bound here, so the view must exist but is never cast or stored in the
    // activity. The raw view is kept only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.backHomepageTv, "method 'onClick'");
    viewBackHomepageTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    viewBackHomepageTv.setOnClickListener(null);
    viewBackHomepageTv = null;

    this.target = null;
  }
}
