/*
 * Binds the views of the loan-apply confirmation layout into the fields of a
 * LoanApplyAffirmActivity and routes clicks on seven views to its onClick(View). The constructor
 * looks up each view by id in the given source and casts it to the field's widget type. For each
 * clickable view it also keeps the raw View in a private field, so unbind can later detach that
 * listener. unbind must be called at most once after the constructor: it clears the target's
 * fields, removes every listener this binder set, then drops the target.
 */
package com.melsatra.finance.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class LoanApplyAffirmActivity_ViewBinding<T extends LoanApplyAffirmActivity> implements Unbinder {
  /**
   * The bound activity. It stays non-null from construction until unbind, which uses null to mark
   * the binding as already cleared.
   */
  protected T target;

  /**
   * Each of the seven view fields holds a view whose click listener this binder set. They exist
   * only so unbind can remove those listeners, and are separate from the target's typed widget
   * fields.
   */
  private View viewLoanTimeLimitTv;

  private View viewPayBackWayTv;

  private View viewDayRateTv;

  private View viewLoanServiceAgreementTv;

  private View viewAffirmLoanBtn;

  private View viewMiddleAgreementTv;

  private View viewLoanFeeRateRemindImg;

  /**
   * Must run on the UI thread. Every lookup is required: if an id is missing, the ButterKnife
   * Utils call throws with the field or method in its message, so the layout must contain all of
   * these ids.
   */
  @UiThread
  public LoanApplyAffirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMaxMoneyTv = Utils.findRequiredViewAsType(source, R.id.mMaxMoneyTv, "field 'mMaxMoneyTv'", TextView.class);
    target.mLoanMoneyEdit = Utils.findRequiredViewAsType(source, R.id.mLoanMoneyEdit, "field 'mLoanMoneyEdit'", EditText.class);
    // A view that is both a field and a click target is fetched once as a plain View. It is then
    // cast for the activity field and also remembered here for unbind.
    view = Utils.findRequiredView(source, R.id.mLoanTimeLimitTv, "field 'mLoanTimeLimitTv' and method 'onClick'");
    target.mLoanTimeLimitTv = Utils.castView(view, R.id.mLoanTimeLimitTv, "field 'mLoanTimeLimitTv'", TextView.class);
    viewLoanTimeLimitTv = view;
    // All seven listeners forward to the same target.onClick, which must tell the views apart by
    // id. The debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPayBackWayTv, "field 'mPayBackWayTv' and method 'onClick'");
    target.mPayBackWayTv = Utils.castView(view, R.id.mPayBackWayTv, "field 'mPayBackWayTv'", TextView.class);
    viewPayBackWayTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDayRateTv, "field 'mDayRateTv' and method 'onClick'");
    target.mDayRateTv = Utils.castView(view, R.id.mDayRateTv, "field 'mDayRateTv'", TextView.class);
    viewDayRateTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLoanFeeRateTv = Utils.findRequiredViewAsType(source, R.id.mLoanFeeRateTv, "field 'mLoanFeeRateTv'", TextView.class);
    target.mApplyInfoLayout = Utils.findRequiredViewAsType(source, R.id.mApplyInfoLayout, "field 'mApplyInfoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mLoanServiceAgreementTv, "field 'mLoanServiceAgreementTv' and method 'onClick'");
    target.mLoanServiceAgreementTv = Utils.castView(view, R.id.mLoanServiceAgreementTv, "field 'mLoanServiceAgreementTv'", TextView.class);
    viewLoanServiceAgreementTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAffirmLoanBtn, "field 'mAffirmLoanBtn' and method 'onClick'");
    target.mAffirmLoanBtn = Utils.castView(view, R.id.mAffirmLoanBtn, "field 'mAffirmLoanBtn'", TextView.class);
    viewAffirmLoanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPayBackLayout = Utils.findRequiredViewAsType(source, R.id.mPayBackLayout, "field 'mPayBackLayout'", RelativeLayout.class);
    target.mLoanServiceAgreementBox = Utils.findRequiredViewAsType(source, R.id.mLoanServiceAgreementBox, "field 'mLoanServiceAgreementBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.mMiddleAgreementTv, "field 'mMiddleAgreementTv' and method 'onClick'");
    target.mMiddleAgreementTv = Utils.castView(view, R.id.mMiddleAgreementTv, "field 'mMiddleAgreementTv'", TextView.class);
    viewMiddleAgreementTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLoanMoneyUnitTv = Utils.findRequiredViewAsType(source, R.id.mLoanMoneyUnitTv, "field 'mLoanMoneyUnitTv'", TextView.class);
    target.mDayRateTitleTv = Utils.findRequiredViewAsType(source, R.id.mDayRateTitleTv, "field 'mDayRateTitleTv'", TextView.class);
    // This hint image has only a click handler and no field in the activity, so
    // viewLoanFeeRateRemindImg is its only reference here.
    view = Utils.findRequiredView(source, R.id.mLoanFeeRateRemindImg, "method 'onClick'");
    viewLoanFeeRateRemindImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws here, before it would dereference the
    // already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these fields are nulled the activity must not touch them, because the views they
    // pointed to are no longer referenced through it.
    target.mMaxMoneyTv = null;
    target.mLoanMoneyEdit = null;
    target.mLoanTimeLimitTv = null;
    target.mPayBackWayTv = null;
    target.mDayRateTv = null;
    target.mLoanFeeRateTv = null;
    target.mApplyInfoLayout = null;
    target.mLoanServiceAgreementTv = null;
    target.mAffirmLoanBtn = null;
    target.mPayBackLayout = null;
    target.mLoanServiceAgreementBox = null;
    target.mMiddleAgreementTv = null;
    target.mLoanMoneyUnitTv = null;
    target.mDayRateTitleTv = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    viewLoanTimeLimitTv.setOnClickListener(null);
    viewLoanTimeLimitTv = null;
    viewPayBackWayTv.setOnClickListener(null);
    viewPayBackWayTv = null;
    viewDayRateTv.setOnClickListener(null);
    viewDayRateTv = null;
    viewLoanServiceAgreementTv.setOnClickListener(null);
    viewLoanServiceAgreementTv = null;
    viewAffirmLoanBtn.setOnClickListener(null);
    viewAffirmLoanBtn = null;
    viewMiddleAgreementTv.setOnClickListener(null);
    viewMiddleAgreementTv = null;
    viewLoanFeeRateRemindImg.setOnClickListener(null);
    viewLoanFeeRateRemindImg = null;

    this.target = null;
  }
}
