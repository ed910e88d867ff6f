/*
 * ButterKnife binding for SafeSettingActivity. The constructor looks up the two label TextViews
 * and the find-trade-password layout on the source view. It then attaches a debouncing click
 * listener to each of the five tappable views, and each listener forwards to the activity's
 * onClick. The clickable views are kept in fields so unbind can detach their listeners and drop
 * the references. unbind also nulls the activity fields and may run only once.
 */
package com.melsatra.finance.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class SafeSettingActivity_ViewBinding<T extends SafeSettingActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call detects that bindings were already
   * cleared.
   */
  protected T target;

  private View gesturePasswordView;

  private View loginPasswordView;

  private View dealPasswordView;

  private View findDealPasswordView;

  private View logoutView;

  @UiThread
  public SafeSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mGesturePasswordTv = Utils.findRequiredViewAsType(source, R.id.mGesturePasswordTv, "field 'mGesturePasswordTv'", TextView.class);
    target.mDealPasswordTv = Utils.findRequiredViewAsType(source, R.id.mDealPasswordTv, "field 'mDealPasswordTv'", TextView.class);
    // mFindDealPasswordLayout is both an injected field and a click source, so it is looked up
    // once, cast for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.mFindDealPasswordLayout, "field 'mFindDealPasswordLayout' and method 'onClick'");
    target.mFindDealPasswordLayout = Utils.castView(view, R.id.mFindDealPasswordLayout, "field 'mFindDealPasswordLayout'", RelativeLayout.class);
    findDealPasswordView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap does not start two screens or two logout requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mGesturePasswordLayout, "method 'onClick'");
    gesturePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLoginPasswordLayout, "method 'onClick'");
    loginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDealPasswordLayout, "method 'onClick'");
    dealPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLogoutBtn, "method 'onClick'");
    logoutView = view;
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
    // Throws on a repeat call instead of dereferencing the listener view fields, which were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGesturePasswordTv = null;
    target.mDealPasswordTv = null;
    target.mFindDealPasswordLayout = null;

    // Each listener captures target, so removing it before nulling the field stops the view from
    // keeping the activity reachable.
    findDealPasswordView.setOnClickListener(null);
    findDealPasswordView = null;
    gesturePasswordView.setOnClickListener(null);
    gesturePasswordView = null;
    loginPasswordView.setOnClickListener(null);
    loginPasswordView = null;
    dealPasswordView.setOnClickListener(null);
    dealPasswordView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;

    this.target = null;
  }
}
