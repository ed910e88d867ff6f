/*
 * Connects HPCheckApplyFragment's view fields to the views in an inflated layout and forwards
 * clicks on four of them to onViewClicked. The constructor looks up each field by resource id and
 * requires it to exist with the declared type. unbind later clears those fields and detaches the
 * listeners. Each binding may be unbound once; a second unbind throws.
 */
package com.melsatra.finance.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

/**
 * The type parameter lets the same binding serve HPCheckApplyFragment or any subclass of it.
 */
public class HPCheckApplyFragment_ViewBinding<T extends HPCheckApplyFragment> implements Unbinder {
  protected T mTarget;

  /**
   * These four references exist only so unbind can remove the click listeners from the clickable
   * views; views without a listener need no reference here.
   */
  private View mModifyInfoBtnView;

  private View mProgressSearchLayoutView;

  private View mCompleteInfoLayoutView;

  private View mTittleMessageImgView;

  @UiThread
  public HPCheckApplyFragment_ViewBinding(final T target, View source) {
    mTarget = target;

    target.mApplyResultImg = Utils.findRequiredViewAsType(source, R.id.mApplyResultImg, "field 'mApplyResultImg'", ImageView.class);
    target.mApplyResultTv = Utils.findRequiredViewAsType(source, R.id.mApplyResultTv, "field 'mApplyResultTv'", TextView.class);
    target.mApplyMoneyTv = Utils.findRequiredViewAsType(source, R.id.mApplyMoneyTv, "field 'mApplyMoneyTv'", TextView.class);
    target.mApplyTimeLimitTv = Utils.findRequiredViewAsType(source, R.id.mApplyTimeLimitTv, "field 'mApplyTimeLimitTv'", TextView.class);
    target.mApplyDayRateTv = Utils.findRequiredViewAsType(source, R.id.mApplyDayRateTv, "field 'mApplyDayRateTv'", TextView.class);
    target.mPayBackWayTv = Utils.findRequiredViewAsType(source, R.id.mPayBackWayTv, "field 'mPayBackWayTv'", TextView.class);
    target.mApplyInfoLayout = Utils.findRequiredViewAsType(source, R.id.mApplyInfoLayout, "field 'mApplyInfoLayout'", LinearLayout.class);
    View view;
    // Clickable views are found as a plain View so the listener can be attached, then cast to the
    // field type. The description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.mModifyInfoBtn, "field 'mModifyInfoBtn' and method 'onViewClicked'");
    target.mModifyInfoBtn = Utils.castView(view, R.id.mModifyInfoBtn, "field 'mModifyInfoBtn'", TextView.class);
    mModifyInfoBtnView = view;
    // The debouncing listener ignores further clicks while an earlier one is still pending on the
    // main thread, so a double tap does not start two activities. All four handlers call the same
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name and the id differ here: mProgressSearchImg is bound to R.id.mSearchImg.
    target.mProgressSearchImg = Utils.findRequiredViewAsType(source, R.id.mSearchImg, "field 'mProgressSearchImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.progressSearchLayout, "field 'progressSearchLayout' and method 'onViewClicked'");
    target.progressSearchLayout = Utils.castView(view, R.id.progressSearchLayout, "field 'progressSearchLayout'", RelativeLayout.class);
    mProgressSearchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.completeInfoImg = Utils.findRequiredViewAsType(source, R.id.completeInfoImg, "field 'completeInfoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mCompleteInfoLayout, "field 'mCompleteInfoLayout' and method 'onViewClicked'");
    target.mCompleteInfoLayout = Utils.castView(view, R.id.mCompleteInfoLayout, "field 'mCompleteInfoLayout'", RelativeLayout.class);
    mCompleteInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mApplyResultOverDueImg = Utils.findRequiredViewAsType(source, R.id.mApplyResultOverDueImg, "field 'mApplyResultOverDueImg'", ImageView.class);
    target.mApplyMoneyTitleTv = Utils.findRequiredViewAsType(source, R.id.mApplyMoneyTitleTv, "field 'mApplyMoneyTitleTv'", TextView.class);
    target.mApplyTimeLimitTitleTv = Utils.findRequiredViewAsType(source, R.id.mApplyTimeLimitTitleTv, "field 'mApplyTimeLimitTitleTv'", TextView.class);
    target.topLayoutImg = Utils.findRequiredViewAsType(source, R.id.topLayoutImg, "field 'topLayoutImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mTittleMessageImg, "field 'mTittleMessageImg' and method 'onViewClicked'");
    target.mTittleMessageImg = Utils.castView(view, R.id.mTittleMessageImg, "field 'mTittleMessageImg'", ImageView.class);
    mTittleMessageImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleMessageStatusImg = Utils.findRequiredViewAsType(source, R.id.mTitleMessageStatusImg, "field 'mTitleMessageStatusImg'", ImageView.class);
    target.titleTopLayout = Utils.findRequiredViewAsType(source, R.id.titleTopLayout, "field 'titleTopLayout'", RelativeLayout.class);
  }

  /**
   * mTarget is nulled at the end, so a second call reaches the IllegalStateException instead of
   * clearing fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = mTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the view tree, so the fragment can
    // outlive its views without holding them.
    target.mApplyResultImg = null;
    target.mApplyResultTv = null;
    target.mApplyMoneyTv = null;
    target.mApplyTimeLimitTv = null;
    target.mApplyDayRateTv = null;
    target.mPayBackWayTv = null;
    target.mApplyInfoLayout = null;
    target.mModifyInfoBtn = null;
    target.mProgressSearchImg = null;
    target.progressSearchLayout = null;
    target.completeInfoImg = null;
    target.mCompleteInfoLayout = null;
    target.mApplyResultOverDueImg = null;
    target.mApplyMoneyTitleTv = null;
    target.mApplyTimeLimitTitleTv = null;
    target.topLayoutImg = null;
    target.mTittleMessageImg = null;
    target.mTitleMessageStatusImg = null;
    target.titleTopLayout = null;

    // Listeners are removed because each one captures target, which would otherwise keep the
    // fragment reachable from the views.
    mModifyInfoBtnView.setOnClickListener(null);
    mModifyInfoBtnView = null;
    mProgressSearchLayoutView.setOnClickListener(null);
    mProgressSearchLayoutView = null;
    mCompleteInfoLayoutView.setOnClickListener(null);
    mCompleteInfoLayoutView = null;
    mTittleMessageImgView.setOnClickListener(null);
    mTittleMessageImgView = null;

    mTarget = null;
  }
}
