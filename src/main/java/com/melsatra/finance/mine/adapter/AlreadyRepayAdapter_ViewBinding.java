/*
 * Connects AlreadyRepayAdapter's annotated fields to the views of one row, and routes taps on the
 * total-repayment layout and the contract text to the adapter's onClick. The constructor finds
 * each view by id in source and assigns it. It keeps the two clickable views in its own fields so
 * unbind can remove their listeners later. unbind clears every field it set and the target, and
 * works only once per binding.
 */
package com.melsatra.finance.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class AlreadyRepayAdapter_ViewBinding<T extends AlreadyRepayAdapter> implements Unbinder {
  /**
   * The adapter whose fields are filled in. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  private View viewTotalRepayMoneyLayout;

  private View viewCheckContractTv;

  @UiThread
  public AlreadyRepayAdapter_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mImg = Utils.findRequiredViewAsType(source, R.id.mImg, "field 'mImg'", ImageView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.mMoneyTv, "field 'mMoneyTv'", TextView.class);
    target.mTimeLimitTv = Utils.findRequiredViewAsType(source, R.id.mTimeLimitTv, "field 'mTimeLimitTv'", TextView.class);
    target.mYearRateTv = Utils.findRequiredViewAsType(source, R.id.mYearRateTv, "field 'mYearRateTv'", TextView.class);
    target.mFinishDateTv = Utils.findRequiredViewAsType(source, R.id.mFinishDateTv, "field 'mFinishDateTv'", TextView.class);
    target.mTotalRepayMoneyTv = Utils.findRequiredViewAsType(source, R.id.mTotalRepayMoneyTv, "field 'mTotalRepayMoneyTv'", TextView.class);
    // The view is first fetched untyped because it is needed both as the cast field value and as
    // the owner of the click listener.
    view = Utils.findRequiredView(source, R.id.mTotalRepayMoneyLayout, "field 'mTotalRepayMoneyLayout' and method 'onClick'");
    target.mTotalRepayMoneyLayout = Utils.castView(view, R.id.mTotalRepayMoneyLayout, "field 'mTotalRepayMoneyLayout'", LinearLayout.class);
    viewTotalRepayMoneyLayout = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to onClick, so one quick
    // double tap does not open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCheckContractTv, "field 'mCheckContractTv' and method 'onClick'");
    target.mCheckContractTv = Utils.castView(view, R.id.mCheckContractTv, "field 'mCheckContractTv'", TextView.class);
    viewCheckContractTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImg = null;
    target.mTimeTv = null;
    target.mMoneyTv = null;
    target.mTimeLimitTv = null;
    target.mYearRateTv = null;
    target.mFinishDateTv = null;
    target.mTotalRepayMoneyTv = null;
    target.mTotalRepayMoneyLayout = null;
    target.mCheckContractTv = null;

    // Removing the listeners means these views no longer reach the adapter through the anonymous
    // listener objects.
    viewTotalRepayMoneyLayout.setOnClickListener(null);
    viewTotalRepayMoneyLayout = null;
    viewCheckContractTv.setOnClickListener(null);
    viewCheckContractTv = null;

    this.target = null;
  }
}
