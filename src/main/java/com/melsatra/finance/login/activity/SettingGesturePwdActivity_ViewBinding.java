/*
 * ButterKnife binding for SettingGesturePwdActivity. The constructor injects the tips text, the
 * gesture view and the skip text, and routes skip clicks through a debouncing listener to the
 * activity's onClick. unbind clears those fields and the listener, and throws if it is called a
 * second time.
 */
package com.melsatra.finance.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selleria.gesturelib.view.GesturePasswordView;
import com.melsatra.finance.R;

public class SettingGesturePwdActivity_ViewBinding<T extends SettingGesturePwdActivity> implements Unbinder {
  protected T target;

  private View skipView;

  @UiThread
  public SettingGesturePwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.mTipsTv, "field 'mTipsTv'", TextView.class);
    target.gestureContainer = Utils.findRequiredViewAsType(source, R.id.gestureContainer, "field 'gestureContainer'", GesturePasswordView.class);
    // mSkipTv is both injected and clickable, so one lookup serves as the field and as the source
    // of the listener.
    view = Utils.findRequiredView(source, R.id.mSkipTv, "field 'mSkipTv' and method 'onClick'");
    target.mSkipTv = Utils.castView(view, R.id.mSkipTv, "field 'mSkipTv'", TextView.class);
    skipView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTipsTv = null;
    target.gestureContainer = null;
    target.mSkipTv = null;

    // Detaching the listener drops the skip view's reference to target before the field is
    // cleared.
    skipView.setOnClickListener(null);
    skipView = null;

    this.target = null;
  }
}
