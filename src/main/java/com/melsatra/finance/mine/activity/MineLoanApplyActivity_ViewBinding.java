/*
 * Connects MineLoanApplyActivity's list and pull-to-refresh fields to views in the given source
 * view, and clears them again on unbind.
 */
package com.melsatra.finance.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MineLoanApplyActivity_ViewBinding<T extends MineLoanApplyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineLoanApplyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type, and the message names the field.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerview = null;
    target.mPtrFrameLayout = null;

    this.target = null;
  }
}
