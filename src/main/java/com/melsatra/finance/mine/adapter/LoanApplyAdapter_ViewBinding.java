/*
 * Connects LoanApplyAdapter's ten annotated view fields to the views of one row by looking each id
 * up in source. No click listeners are attached here; the badge listener is set by the adapter in
 * convert. unbind nulls every field and the target, and a second call throws
 * IllegalStateException.
 */
package com.melsatra.finance.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class LoanApplyAdapter_ViewBinding<T extends LoanApplyAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public LoanApplyAdapter_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source and the view to be of the given type, so a
    // layout lacking any of these ids fails at binding time.
    target.mLoanApplyImg = Utils.findRequiredViewAsType(source, R.id.mLoanApplyImg, "field 'mLoanApplyImg'", ImageView.class);
    target.mLoanApplyNoTv = Utils.findRequiredViewAsType(source, R.id.mLoanApplyNoTv, "field 'mLoanApplyNoTv'", TextView.class);
    target.mApplyStatusTv = Utils.findRequiredViewAsType(source, R.id.mApplyStatusTv, "field 'mApplyStatusTv'", TextView.class);
    target.mLoanMoneyTv = Utils.findRequiredViewAsType(source, R.id.mLoanMoneyTv, "field 'mLoanMoneyTv'", TextView.class);
    target.mLoanTimeLimitTv = Utils.findRequiredViewAsType(source, R.id.mLoanTimeLimitTv, "field 'mLoanTimeLimitTv'", TextView.class);
    target.mRefuseReasonTv = Utils.findRequiredViewAsType(source, R.id.mRefuseReasonTv, "field 'mRefuseReasonTv'", TextView.class);
    target.mRefuseLayout = Utils.findRequiredViewAsType(source, R.id.mRefuseLayout, "field 'mRefuseLayout'", LinearLayout.class);
    target.mApplyStatusImg = Utils.findRequiredViewAsType(source, R.id.mApplyStatusImg, "field 'mApplyStatusImg'", ImageView.class);
    target.mRefuseReasonTitleTv = Utils.findRequiredViewAsType(source, R.id.mRefuseReasonTitleTv, "field 'mRefuseReasonTitleTv'", TextView.class);
    target.mLoanApplyTimeTv = Utils.findRequiredViewAsType(source, R.id.mLoanApplyTimeTv, "field 'mLoanApplyTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoanApplyImg = null;
    target.mLoanApplyNoTv = null;
    target.mApplyStatusTv = null;
    target.mLoanMoneyTv = null;
    target.mLoanTimeLimitTv = null;
    target.mRefuseReasonTv = null;
    target.mRefuseLayout = null;
    target.mApplyStatusImg = null;
    target.mRefuseReasonTitleTv = null;
    target.mLoanApplyTimeTv = null;

    // Clearing target marks this binding as released for the check above.
    this.target = null;
  }
}
