/*
 * Assigns each view field of a RepayPlanActivity from a source view by id when constructed, and
 * nulls those same fields in unbind. findRequiredViewAsType throws if a view with the id is
 * missing or has the wrong type, naming the quoted field in its message. Because unbind clears the
 * target reference first, a second call throws instead of running again.
 */
package com.melsatra.finance.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class RepayPlanActivity_ViewBinding<T extends RepayPlanActivity> implements Unbinder {
  /**
   * Activity whose fields are filled here; set to null by unbind to mark the bindings as cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread; every listed view has to exist in source, or construction fails on
   * the first one that is missing.
   */
  @UiThread
  public RepayPlanActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mMainInterestTv = Utils.findRequiredViewAsType(source, R.id.mMainInterestTv, "field 'mMainInterestTv'", TextView.class);
    target.mInterestTv = Utils.findRequiredViewAsType(source, R.id.mInterestTv, "field 'mInterestTv'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mRepayPlanWaitTotalTv = Utils.findRequiredViewAsType(source, R.id.mRepayPlanWaitTotalTv, "field 'mRepayPlanWaitTotalTv'", TextView.class);
    target.mRepayPlanWaitInterestTv = Utils.findRequiredViewAsType(source, R.id.mRepayPlanWaitInterestTv, "field 'mRepayPlanWaitInterestTv'", TextView.class);
    target.mWaitOverdueMoneyTv = Utils.findRequiredViewAsType(source, R.id.mWaitOverdueMoneyTv, "field 'mWaitOverdueMoneyTv'", TextView.class);
    target.mWaitOverdueMoneyLayout = Utils.findRequiredViewAsType(source, R.id.mWaitOverdueMoneyLayout, "field 'mWaitOverdueMoneyLayout'", RelativeLayout.class);
    target.mWaitOverdueInterestTv = Utils.findRequiredViewAsType(source, R.id.mWaitOverdueInterestTv, "field 'mWaitOverdueInterestTv'", TextView.class);
    target.mWaitOverdueInterestLayout = Utils.findRequiredViewAsType(source, R.id.mWaitOverdueInterestLayout, "field 'mWaitOverdueInterestLayout'", RelativeLayout.class);
    target.mBottomTipsTv = Utils.findRequiredViewAsType(source, R.id.mBottomTipsTv, "field 'mBottomTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise touch an activity that has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views so they can be reclaimed.
    target.mMainInterestTv = null;
    target.mInterestTv = null;
    target.mRecyclerview = null;
    target.mRepayPlanWaitTotalTv = null;
    target.mRepayPlanWaitInterestTv = null;
    target.mWaitOverdueMoneyTv = null;
    target.mWaitOverdueMoneyLayout = null;
    target.mWaitOverdueInterestTv = null;
    target.mWaitOverdueInterestLayout = null;
    target.mBottomTipsTv = null;
  }
}
