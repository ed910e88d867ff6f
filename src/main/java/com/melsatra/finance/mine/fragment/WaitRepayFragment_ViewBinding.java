/*
 * ButterKnife binding for WaitRepayFragment that only injects views: the list, the pull-to-refresh
 * frame and the repay amount views, with no click listeners. Each lookup is required, so a layout
 * missing any of these ids fails at bind time instead of leaving a null field. unbind nulls the
 * five fields so they stop referring to the old view hierarchy, and throws on a repeat call.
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

public class WaitRepayFragment_ViewBinding<T extends WaitRepayFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WaitRepayFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", PtrClassicFrameLayout.class);
    target.mRepayMoneyTv = Utils.findRequiredViewAsType(source, R.id.mRepayMoneyTv, "field 'mRepayMoneyTv'", TextView.class);
    target.mRepayMoneyLayout = Utils.findRequiredViewAsType(source, R.id.mRepayMoneyLayout, "field 'mRepayMoneyLayout'", RelativeLayout.class);
    target.mRepayMoneyTitileTv = Utils.findRequiredViewAsType(source, R.id.mRepayMoneyTitileTv, "field 'mRepayMoneyTitileTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerview = null;
    target.mPtrFrameLayout = null;
    target.mRepayMoneyTv = null;
    target.mRepayMoneyLayout = null;
    target.mRepayMoneyTitileTv = null;

    this.target = null;
  }
}
