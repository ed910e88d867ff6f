/*
 * Binds the eight widget fields of LoanSignActivity from the source view and routes clicks on the
 * sign button and the service-fee image to its onClick(View). Both clickable views are also kept
 * here, so unbind can detach their listeners after clearing the activity's fields. A second unbind
 * throws because target is already null.
 */
package com.melsatra.finance.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class LoanSignActivity_ViewBinding<T extends LoanSignActivity> implements Unbinder {
  /**
   * Non-null until unbind, where null marks the binding as cleared.
   */
  protected T target;

  private View viewAffirmSignBtn;

  private View viewPlatfromServiceFeeImg;

  /**
   * Must run on the UI thread. Every id is required, so if the layout lacks any of them the
   * ButterKnife lookup throws with the field name in the message.
   */
  @UiThread
  public LoanSignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mApproveLoanMoneyTv = Utils.findRequiredViewAsType(source, R.id.mApproveLoanMoneyTv, "field 'mApproveLoanMoneyTv'", TextView.class);
    target.mApproveYearRateTv = Utils.findRequiredViewAsType(source, R.id.mApproveYearRateTv, "field 'mApproveYearRateTv'", TextView.class);
    target.mApplyTimeLimitTv = Utils.findRequiredViewAsType(source, R.id.mApplyTimeLimitTv, "field 'mApplyTimeLimitTv'", TextView.class);
    target.mPayBackWayTv = Utils.findRequiredViewAsType(source, R.id.mPayBackWayTv, "field 'mPayBackWayTv'", TextView.class);
    target.mHandFeeTv = Utils.findRequiredViewAsType(source, R.id.mHandFeeTv, "field 'mHandFeeTv'", TextView.class);
    // Each clickable view is fetched as a plain View, cast for the activity field and stored for
    // unbind. It then gets a debouncing listener that passes the clicked view on to onClick.
    view = Utils.findRequiredView(source, R.id.mAffirmSignBtn, "field 'mAffirmSignBtn' and method 'onClick'");
    target.mAffirmSignBtn = Utils.castView(view, R.id.mAffirmSignBtn, "field 'mAffirmSignBtn'", TextView.class);
    viewAffirmSignBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPlatfromServiceFeeImg, "field 'mPlatfromServiceFeeImg' and method 'onClick'");
    target.mPlatfromServiceFeeImg = Utils.castView(view, R.id.mPlatfromServiceFeeImg, "field 'mPlatfromServiceFeeImg'", ImageView.class);
    viewPlatfromServiceFeeImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPlatfromServiceFeeTv = Utils.findRequiredViewAsType(source, R.id.mPlatfromServiceFeeTv, "field 'mPlatfromServiceFeeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mApproveLoanMoneyTv = null;
    target.mApproveYearRateTv = null;
    target.mApplyTimeLimitTv = null;
    target.mPayBackWayTv = null;
    target.mHandFeeTv = null;
    target.mAffirmSignBtn = null;
    target.mPlatfromServiceFeeImg = null;
    target.mPlatfromServiceFeeTv = null;

    // Detaching the listeners removes their hold on target before the binder releases it.
    viewAffirmSignBtn.setOnClickListener(null);
    viewAffirmSignBtn = null;
    viewPlatfromServiceFeeImg.setOnClickListener(null);
    viewPlatfromServiceFeeImg = null;

    this.target = null;
  }
}
