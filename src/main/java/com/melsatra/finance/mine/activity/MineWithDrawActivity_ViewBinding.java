/*
 * Connects MineWithDrawActivity's four balance labels to the layout and routes clicks on its two
 * buttons to target.onViewClicked. unbind clears the labels and both listeners once; a second call
 * throws.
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

public class MineWithDrawActivity_ViewBinding<T extends MineWithDrawActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from tvWithdrawActivityBtn.
   */
  private View view2131231654;

  /**
   * Kept so unbind can remove the listener from tvMineWithdrawDeposit.
   */
  private View view2131231657;

  @UiThread
  public MineWithDrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMineWithdrawTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvMineWithdrawTotalMoney, "field 'tvMineWithdrawTotalMoney'", TextView.class);
    target.tvWithdrawInReview = Utils.findRequiredViewAsType(source, R.id.tvWithdrawInReview, "field 'tvWithdrawInReview'", TextView.class);
    target.tvWithdrawCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tvWithdrawCanWithdraw, "field 'tvWithdrawCanWithdraw'", TextView.class);
    target.tv_withdraw_deposit = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_deposit, "field 'tv_withdraw_deposit'", TextView.class);
    // Both buttons are bound only for clicks and have no field; onViewClicked tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.tvWithdrawActivityBtn, "method 'onViewClicked'");
    view2131231654 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not send two
    // withdraw requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMineWithdrawDeposit, "method 'onViewClicked'");
    view2131231657 = view;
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
    // this.target is nulled at the end, which makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMineWithdrawTotalMoney = null;
    target.tvWithdrawInReview = null;
    target.tvWithdrawCanWithdraw = null;
    target.tv_withdraw_deposit = null;

    // Detaching the listeners stops the buttons from calling into the unbound activity.
    view2131231654.setOnClickListener(null);
    view2131231654 = null;
    view2131231657.setOnClickListener(null);
    view2131231657 = null;

    this.target = null;
  }
}
