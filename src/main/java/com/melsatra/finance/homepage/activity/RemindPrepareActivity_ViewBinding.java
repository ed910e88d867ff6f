/*
 * Binds the two text views of RemindPrepareActivity from a source view, and clears them again in
 * unbind. Neither view has a click listener, so no view references are kept.
 */
package com.melsatra.finance.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class RemindPrepareActivity_ViewBinding<T extends RemindPrepareActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RemindPrepareActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mContentTipsTv = Utils.findRequiredViewAsType(source, R.id.mContentTipsTv, "field 'mContentTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mContentTipsTv = null;

    this.target = null;
  }
}
