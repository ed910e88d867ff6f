/*
 * Binds the repayment fragment's fields to views in its inflated layout through ButterKnife and
 * sends clicks from seven views to the fragment's onClick. These are the same ids that method
 * lists in its @OnClick. Three of those views, the info, recharge and progress areas, get only a
 * listener and no fragment field. The constructor runs once after inflation, and unbind clears the
 * eleven fields and all seven listeners and throws if called again.
 */
package com.melsatra.finance.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

/**
 * target stays set from construction until unbind, whose null check depends on it.
 */
public class HPRepaymentFragment_ViewBinding<T extends HPRepaymentFragment> implements Unbinder {
  protected T target;

  /**
   * These seven references are kept only so that unbind can remove each click listener.
   */
  private View titleMessageImgView;

  private View unclearedBillView;

  private View payMoneyDetailView;

  private View payRepayView;

  private View completeInfoView;

  private View todayRechargeView;

  private View progressSearchView;

  @UiThread
  public HPRepaymentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class fails here with an exception naming the quoted
    // field, so layout changes surface when the fragment binds.
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.topLayoutImg, "field 'iconImg'", ImageView.class);
    // A click target is looked up once as a plain View, cast for the field and kept for unbind;
    // the debouncing listener drops a click that arrives before the re-enable posted by the
    // previous click has run.
    view = Utils.findRequiredView(source, R.id.mTittleMessageImg, "field 'mTitleMessageImg' and method 'onClick'");
    target.mTitleMessageImg = Utils.castView(view, R.id.mTittleMessageImg, "field 'mTitleMessageImg'", ImageView.class);
    titleMessageImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleMessageStatusImg = Utils.findRequiredViewAsType(source, R.id.mTitleMessageStatusImg, "field 'mTitleMessageStatusImg'", ImageView.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.titleTopLayout, "field 'mTopLayout'", RelativeLayout.class);
    target.notYetPrincipalTv = Utils.findRequiredViewAsType(source, R.id.notYetPrincipalTv, "field 'notYetPrincipalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unclearedBillTv, "field 'unclearedBillTv' and method 'onClick'");
    target.unclearedBillTv = Utils.castView(view, R.id.unclearedBillTv, "field 'unclearedBillTv'", TextView.class);
    unclearedBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nextTimeNeedPayMoneyTip = Utils.findRequiredViewAsType(source, R.id.nextTimeNeedPayMoneyTip, "field 'nextTimeNeedPayMoneyTip'", TextView.class);
    target.nextTimeNeedPayMoneyTitle = Utils.findRequiredViewAsType(source, R.id.nextTimeNeedPayMoneyTitle, "field 'nextTimeNeedPayMoneyTitle'", TextView.class);
    target.thisTimeNeedPayMoney = Utils.findRequiredViewAsType(source, R.id.thisTimeNeedPayMoney, "field 'thisTimeNeedPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.thisTimeNeedPayMoneyDetail, "field 'thisTimeNeedPayMoneyDetail' and method 'onClick'");
    target.thisTimeNeedPayMoneyDetail = Utils.castView(view, R.id.thisTimeNeedPayMoneyDetail, "field 'thisTimeNeedPayMoneyDetail'", TextView.class);
    payMoneyDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.thisTimeNeedPayRepay, "field 'thisTimeNeedPayRepay' and method 'onClick'");
    target.thisTimeNeedPayRepay = Utils.castView(view, R.id.thisTimeNeedPayRepay, "field 'thisTimeNeedPayRepay'", TextView.class);
    payRepayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // For these listener-only views the quoted text names just the method and nothing is assigned
    // to the fragment, so onClick can tell them apart only by view id.
    view = Utils.findRequiredView(source, R.id.completeInfoLayout, "method 'onClick'");
    completeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.todayNeedPayRecharge, "method 'onClick'");
    todayRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.progressSearchLayout, "method 'onClick'");
    progressSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling this twice throws, so the fragment's single call in onFragmentDestroy must not be
    // repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the fields lets the old views be collected while the fragment object remains.
    target.iconImg = null;
    target.mTitleMessageImg = null;
    target.mTitleMessageStatusImg = null;
    target.mTopLayout = null;
    target.notYetPrincipalTv = null;
    target.unclearedBillTv = null;
    target.nextTimeNeedPayMoneyTip = null;
    target.nextTimeNeedPayMoneyTitle = null;
    target.thisTimeNeedPayMoney = null;
    target.thisTimeNeedPayMoneyDetail = null;
    target.thisTimeNeedPayRepay = null;

    // Removing the listeners drops each view's reference back to the fragment through the
    // anonymous listener; all seven are non-null because a constructed binder has set them.
    titleMessageImgView.setOnClickListener(null);
    titleMessageImgView = null;
    unclearedBillView.setOnClickListener(null);
    unclearedBillView = null;
    payMoneyDetailView.setOnClickListener(null);
    payMoneyDetailView = null;
    payRepayView.setOnClickListener(null);
    payRepayView = null;
    completeInfoView.setOnClickListener(null);
    completeInfoView = null;
    todayRechargeView.setOnClickListener(null);
    todayRechargeView = null;
    progressSearchView.setOnClickListener(null);
    progressSearchView = null;

    this.target = null;
  }
}
