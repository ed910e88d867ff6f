/*
 * Wires RepayRechargeActivity's view fields and its onViewClicked handler to a source view. Views
 * that also take clicks are looked up once, cast to their field type, kept in a private field and
 * given a DebouncingOnClickListener that forwards to onViewClicked. The tips image gets only the
 * listener. unbind nulls the activity's fields, removes each listener, and throws
 * IllegalStateException if it is called a second time.
 */
package com.melsatra.finance.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class RepayRechargeActivity_ViewBinding<T extends RepayRechargeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener; the three fields that follow serve the same purpose
   * for their views.
   */
  private View checkLimitView;

  private View affirmView;

  private View otherWayView;

  private View rechargeTipsView;

  @UiThread
  public RepayRechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRepayMoneyTv = Utils.findRequiredViewAsType(source, R.id.mRepayMoneyTv, "field 'mRepayMoneyTv'", TextView.class);
    target.mRechargeMoneyTv = Utils.findRequiredViewAsType(source, R.id.mRechargeMoneyTv, "field 'mRechargeMoneyTv'", TextView.class);
    // Shared local reused for every clickable view, which is found untyped first so it can be both
    // cast and given a listener.
    View view;
    // The description names both the field and the method, so a missing view is reported for
    // either use.
    view = Utils.findRequiredView(source, R.id.mCheckBankCardLimitMoneyTv, "field 'mCheckBankCardLimitMoneyTv' and method 'onViewClicked'");
    target.mCheckBankCardLimitMoneyTv = Utils.castView(view, R.id.mCheckBankCardLimitMoneyTv, "field 'mCheckBankCardLimitMoneyTv'", TextView.class);
    checkLimitView = view;
    // Each debouncing listener filters rapid repeat clicks and then passes the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBankIconImg = Utils.findRequiredViewAsType(source, R.id.mBankIconImg, "field 'mBankIconImg'", ImageView.class);
    target.mBankNameTv = Utils.findRequiredViewAsType(source, R.id.mBankNameTv, "field 'mBankNameTv'", TextView.class);
    target.mAccountNameTv = Utils.findRequiredViewAsType(source, R.id.mAccountNameTv, "field 'mAccountNameTv'", TextView.class);
    target.mJiangXiBankAcountTv = Utils.findRequiredViewAsType(source, R.id.mJiangXiBankAcountTv, "field 'mJiangXiBankAcountTv'", TextView.class);
    target.mBankCardLayout = Utils.findRequiredViewAsType(source, R.id.mBankCardLayout, "field 'mBankCardLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mAffirmRechargeBtn, "field 'mAffirmRechargeBtn' and method 'onViewClicked'");
    target.mAffirmRechargeBtn = Utils.castView(view, R.id.mAffirmRechargeBtn, "field 'mAffirmRechargeBtn'", TextView.class);
    affirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRechargeTipsTv = Utils.findRequiredViewAsType(source, R.id.mRechargeTipsTv, "field 'mRechargeTipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mOtherRechargeWayTv, "field 'mOtherRechargeWayTv' and method 'onViewClicked'");
    target.mOtherRechargeWayTv = Utils.castView(view, R.id.mOtherRechargeWayTv, "field 'mOtherRechargeWayTv'", TextView.class);
    otherWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view only takes clicks; no activity field stores it.
    view = Utils.findRequiredView(source, R.id.mRechargeTipsImg, "method 'onViewClicked'");
    rechargeTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any fields, so a repeated call fails at the check above instead
    // of running twice.
    this.target = null;

    target.mRepayMoneyTv = null;
    target.mRechargeMoneyTv = null;
    target.mCheckBankCardLimitMoneyTv = null;
    target.mBankIconImg = null;
    target.mBankNameTv = null;
    target.mAccountNameTv = null;
    target.mJiangXiBankAcountTv = null;
    target.mBankCardLayout = null;
    target.mAffirmRechargeBtn = null;
    target.mRechargeTipsTv = null;
    target.mOtherRechargeWayTv = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the released activity.
    checkLimitView.setOnClickListener(null);
    checkLimitView = null;
    affirmView.setOnClickListener(null);
    affirmView = null;
    otherWayView.setOnClickListener(null);
    otherWayView = null;
    rechargeTipsView.setOnClickListener(null);
    rechargeTipsView = null;
  }
}
