/*
 * Binds the eight views of a repayment-plan row into a RepayPlanAdapter and routes taps on the
 * status text to its onClick. The status view is also kept in statusView, so unbind can detach the
 * listener after clearing the fields. target acts as the guard that makes a second unbind throw
 * IllegalStateException.
 */
package com.melsatra.finance.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class RepayPlanAdapter_ViewBinding<T extends RepayPlanAdapter> implements Unbinder {
  protected T target;

  /**
   * Held separately because unbind nulls target.mPerMoneyStatusTv before it removes the listener.
   */
  private View statusView;

  @UiThread
  public RepayPlanAdapter_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
    target.mYearTv = Utils.findRequiredViewAsType(source, R.id.mYearTv, "field 'mYearTv'", TextView.class);
    target.mLineView = Utils.findRequiredView(source, R.id.mLineView, "field 'mLineView'");
    target.mPerMoneyTv = Utils.findRequiredViewAsType(source, R.id.mPerMoneyTv, "field 'mPerMoneyTv'", TextView.class);
    // Found as a plain View first, so one reference serves both the cast to TextView and the click
    // listener. The description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.mPerMoneyStatusTv, "field 'mPerMoneyStatusTv' and method 'onClick'");
    target.mPerMoneyStatusTv = Utils.castView(view, R.id.mPerMoneyStatusTv, "field 'mPerMoneyStatusTv'", TextView.class);
    statusView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still being
    // handled, so a burst of rapid taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mPerMoneyDescTv = Utils.findRequiredViewAsType(source, R.id.mPerMoneyDescTv, "field 'mPerMoneyDescTv'", TextView.class);
    target.mPerMoneyStatusImg = Utils.findRequiredViewAsType(source, R.id.mPerMoneyStatusImg, "field 'mPerMoneyStatusImg'", ImageView.class);
    target.mLineView1 = Utils.findRequiredView(source, R.id.mLineView1, "field 'mLineView1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTimeTv = null;
    target.mYearTv = null;
    target.mLineView = null;
    target.mPerMoneyTv = null;
    target.mPerMoneyStatusTv = null;
    target.mPerMoneyDescTv = null;
    target.mPerMoneyStatusImg = null;
    target.mLineView1 = null;

    // Clearing the listener drops the anonymous class's hold on target.
    statusView.setOnClickListener(null);
    statusView = null;

    this.target = null;
  }
}
