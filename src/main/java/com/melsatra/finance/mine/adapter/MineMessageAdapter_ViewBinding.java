/*
 * Looks up the title, content and time TextViews under a message row and stores them into a
 * MineMessageAdapter, then nulls them on unbind. target doubles as a guard: once unbind has
 * cleared it, a further unbind throws IllegalStateException.
 */
package com.melsatra.finance.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class MineMessageAdapter_ViewBinding<T extends MineMessageAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public MineMessageAdapter_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.mContentTv, "field 'mContentTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mContentTv = null;
    target.mTimeTv = null;

    this.target = null;
  }
}
