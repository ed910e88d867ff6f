/*
 * Connects MineAmountActivity's annotated fields to the views of its layout. Each view is looked
 * up by id in source, and an IllegalStateException is thrown if one is missing or has the wrong
 * type. Only mImmediateLoanTv gets a click listener, which forwards to target.onClick. That view
 * is kept in viewImmediateLoanTv so unbind can detach the listener; unbind clears the fields and
 * throws if called a second time.
 */
package com.melsatra.finance.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MineAmountActivity_ViewBinding<T extends MineAmountActivity> implements Unbinder {
  protected T target;

  private View viewImmediateLoanTv;

  @UiThread
  public MineAmountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLoanMoneyTv = Utils.findRequiredViewAsType(source, R.id.mLoanMoneyTv, "field 'mLoanMoneyTv'", TextView.class);
    target.mAlreadyLoanMoneyTv = Utils.findRequiredViewAsType(source, R.id.mAlreadyLoanMoneyTv, "field 'mAlreadyLoanMoneyTv'", TextView.class);
    target.mTotalAmountTv = Utils.findRequiredViewAsType(source, R.id.mTotalAmountTv, "field 'mTotalAmountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mImmediateLoanTv, "field 'mImmediateLoanTv' and method 'onClick'");
    target.mImmediateLoanTv = Utils.castView(view, R.id.mImmediateLoanTv, "field 'mImmediateLoanTv'", TextView.class);
    viewImmediateLoanTv = view;
    // The debouncing listener ignores repeat taps that arrive before it re-enables itself on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", PtrClassicFrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind throw at the check above.
    this.target = null;

    target.mLoanMoneyTv = null;
    target.mAlreadyLoanMoneyTv = null;
    target.mTotalAmountTv = null;
    target.mImmediateLoanTv = null;
    target.mRecyclerview = null;
    target.mPtrFrameLayout = null;

    viewImmediateLoanTv.setOnClickListener(null);
    viewImmediateLoanTv = null;
  }
}
