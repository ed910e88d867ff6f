/*
 * Connects every @BindView field of ImmediateRepayActivity to the view with the same id in the
 * given source view, and routes taps on the confirm button to the activity's onClick. The
 * constructor does all lookups at once, so the activity can use its fields as soon as binding
 * returns. unbind reverses the work field by field. The type parameter lets a subclass of the
 * activity reuse the same binding.
 */
package com.melsatra.finance.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class ImmediateRepayActivity_ViewBinding<T extends ImmediateRepayActivity> implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener installed here.
   */
  private View viewAffirmRepayBtn;

  @UiThread
  public ImmediateRepayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from the layout or the view is not
    // the named class, and its message names the field. Adding, renaming or retyping a view in
    // activity_immediate_repay therefore needs the matching field change.
    target.mBankIconImg = Utils.findRequiredViewAsType(source, R.id.mBankIconImg, "field 'mBankIconImg'", ImageView.class);
    target.mBankNameTv = Utils.findRequiredViewAsType(source, R.id.mBankNameTv, "field 'mBankNameTv'", TextView.class);
    target.mAccountNameTv = Utils.findRequiredViewAsType(source, R.id.mAccountNameTv, "field 'mAccountNameTv'", TextView.class);
    target.mLimitMoneyTipsTv = Utils.findRequiredViewAsType(source, R.id.mLimitMoneyTipsTv, "field 'mLimitMoneyTipsTv'", TextView.class);
    target.mBankCardNumTv = Utils.findRequiredViewAsType(source, R.id.mBankCardNumTv, "field 'mBankCardNumTv'", TextView.class);
    target.mPrincipalMoneyTv = Utils.findRequiredViewAsType(source, R.id.mPrincipalMoneyTv, "field 'mPrincipalMoneyTv'", TextView.class);
    target.mInterestMoneyTv = Utils.findRequiredViewAsType(source, R.id.mInterestMoneyTv, "field 'mInterestMoneyTv'", TextView.class);
    target.mRepayWayTv = Utils.findRequiredViewAsType(source, R.id.mRepayWayTv, "field 'mRepayWayTv'", TextView.class);
    target.mTotalShouldRepayMoneyTv = Utils.findRequiredViewAsType(source, R.id.mTotalShouldRepayMoneyTv, "field 'mTotalShouldRepayMoneyTv'", TextView.class);
    target.mDealPasswordEdit = Utils.findRequiredViewAsType(source, R.id.mDealPasswordEdit, "field 'mDealPasswordEdit'", EditText.class);
    // The button is looked up and cast in two steps because the same view also gets the click
    // listener; the description names both the field and the method, so a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.mAffirmRepayBtn, "field 'mAffirmRepayBtn' and method 'onClick'");
    target.mAffirmRepayBtn = Utils.castView(view, R.id.mAffirmRepayBtn, "field 'mAffirmRepayBtn'", TextView.class);
    viewAffirmRepayBtn = view;
    // Debouncing ignores further taps until the main thread runs the queued re-enable, so a quick
    // double tap calls onClick, and through it confirmRepay, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    // The order of lookups has no effect; all fields are set before the constructor returns.
    target.mOverdueInterestTv = Utils.findRequiredViewAsType(source, R.id.mOverdueInterestTv, "field 'mOverdueInterestTv'", TextView.class);
    target.mOverdueInterestLayout = Utils.findRequiredViewAsType(source, R.id.mOverdueInterestLayout, "field 'mOverdueInterestLayout'", RelativeLayout.class);
    target.mOverdueMoneyTv = Utils.findRequiredViewAsType(source, R.id.mOverdueMoneyTv, "field 'mOverdueMoneyTv'", TextView.class);
    target.mOverdueMoneyLayout = Utils.findRequiredViewAsType(source, R.id.mOverdueMoneyLayout, "field 'mOverdueMoneyLayout'", RelativeLayout.class);
    target.mLoanTips = Utils.findRequiredViewAsType(source, R.id.mLoanTips, "field 'mLoanTips'", TextView.class);
    target.mRepayMoneyEdit = Utils.findRequiredViewAsType(source, R.id.mRepayMoneyEdit, "field 'mRepayMoneyEdit'", EditText.class);
    target.mPrincipalMoneyTitleTv = Utils.findRequiredViewAsType(source, R.id.mPrincipalMoneyTitleTv, "field 'mPrincipalMoneyTitleTv'", TextView.class);
    target.mInterestMoneyTitleTv = Utils.findRequiredViewAsType(source, R.id.mInterestMoneyTitleTv, "field 'mInterestMoneyTitleTv'", TextView.class);
    target.mTotalShouldRepayMoneyTitleTv = Utils.findRequiredViewAsType(source, R.id.mTotalShouldRepayMoneyTitleTv, "field 'mTotalShouldRepayMoneyTitleTv'", TextView.class);
    target.mPlatfromServiceFeeTv = Utils.findRequiredViewAsType(source, R.id.mPlatfromServiceFeeTv, "field 'mPlatfromServiceFeeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every view field lets the activity drop its views; any access after this point sees
    // null.
    target.mBankIconImg = null;
    target.mBankNameTv = null;
    target.mAccountNameTv = null;
    target.mLimitMoneyTipsTv = null;
    target.mBankCardNumTv = null;
    target.mPrincipalMoneyTv = null;
    target.mInterestMoneyTv = null;
    target.mRepayWayTv = null;
    target.mTotalShouldRepayMoneyTv = null;
    target.mDealPasswordEdit = null;
    target.mAffirmRepayBtn = null;
    target.mOverdueInterestTv = null;
    target.mOverdueInterestLayout = null;
    target.mOverdueMoneyTv = null;
    target.mOverdueMoneyLayout = null;
    target.mLoanTips = null;
    target.mRepayMoneyEdit = null;
    target.mPrincipalMoneyTitleTv = null;
    target.mInterestMoneyTitleTv = null;
    target.mTotalShouldRepayMoneyTitleTv = null;
    target.mPlatfromServiceFeeTv = null;

    // Removing the listener breaks the reference from the button to the anonymous class that holds
    // target.
    viewAffirmRepayBtn.setOnClickListener(null);
    viewAffirmRepayBtn = null;

    this.target = null;
  }
}
