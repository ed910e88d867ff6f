/*
 * Sets MessageFragment's list and pull-to-refresh fields from a layout root by id, and nulls them
 * again on unbind.
 */
package com.melsatra.finance.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public MessageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws IllegalStateException rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing both fields drops the fragment's references to the released views.
    target.mRecyclerview = null;
    target.mPtrFrameLayout = null;

    this.target = null;
  }
}
