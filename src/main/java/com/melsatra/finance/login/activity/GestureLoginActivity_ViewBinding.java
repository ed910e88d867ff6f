/*
 * Connects GestureLoginActivity's four @BindView fields to views looked up by id in a source view,
 * and clears them again in unbind. findRequiredViewAsType fails at construction when a view is
 * missing or has the wrong type; the quoted field name is used in that error message.
 */
package com.melsatra.finance.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleria.gesturelib.view.GesturePasswordView;
import com.melsatra.finance.R;

public class GestureLoginActivity_ViewBinding<T extends GestureLoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GestureLoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mErroTv = Utils.findRequiredViewAsType(source, R.id.gLoginErroTv, "field 'mErroTv'", TextView.class);
    target.mForgetPasswordTv = Utils.findRequiredViewAsType(source, R.id.gLoginForgetPasswordTv, "field 'mForgetPasswordTv'", TextView.class);
    target.mAccountNameTv = Utils.findRequiredViewAsType(source, R.id.mAccountNameTv, "field 'mAccountNameTv'", TextView.class);
    target.gestureContainer = Utils.findRequiredViewAsType(source, R.id.gestureContainer, "field 'gestureContainer'", GesturePasswordView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind sets target to null at its end, so calling it a second time throws here instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mErroTv = null;
    target.mForgetPasswordTv = null;
    target.mAccountNameTv = null;
    target.gestureContainer = null;

    this.target = null;
  }
}
