/*
 * Sets the five view fields of an AlreadyRepayFragment from a layout root and clears them again on
 * unbind. Each field is filled by Utils.a from the source view, its id, a field description and
 * the expected view class.
 */
package com.melsatra.finance.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AlreadyRepayFragment_ViewBinding<T extends AlreadyRepayFragment> implements Unbinder {
  /**
   * Held until unbind; afterwards null marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public AlreadyRepayFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", PtrClassicFrameLayout.class);
    target.mRepayMoneyTv = Utils.findRequiredViewAsType(source, R.id.mRepayMoneyTv, "field 'mRepayMoneyTv'", TextView.class);
    target.mRepayMoneyTitileTv = Utils.findRequiredViewAsType(source, R.id.mRepayMoneyTitileTv, "field 'mRepayMoneyTitileTv'", TextView.class);
    target.mRepayMoneyLayout = Utils.findRequiredViewAsType(source, R.id.mRepayMoneyLayout, "field 'mRepayMoneyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is nulled so the fragment keeps no reference to these views after unbind.
    target.mRecyclerview = null;
    target.mPtrFrameLayout = null;
    target.mRepayMoneyTv = null;
    target.mRepayMoneyTitileTv = null;
    target.mRepayMoneyLayout = null;

    this.target = null;
  }
}
