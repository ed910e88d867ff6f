/*
 * Wires OperateInfoFragment's annotated fields to the views of its root layout and routes
 * save-button taps to the fragment's onClick. The constructor performs every lookup once, and
 * unbind reverses them and may run only once.
 */
package com.melsatra.finance.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.commonlib.widget.InputEditText;
import com.melsatra.finance.R;

public class OperateInfoFragment_ViewBinding<T extends OperateInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the button after the fragment's own field is
   * cleared.
   */
  private View saveBtnView;

  @UiThread
  public OperateInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source has no view with that id or the view has the wrong
    // type. A layout change therefore fails here, not at first use.
    target.mStoreYearEdit = Utils.findRequiredViewAsType(source, R.id.operateInfoStoreYearEdit, "field 'mStoreYearEdit'", InputEditText.class);
    target.mlastYearSaleRevenueEdit = Utils.findRequiredViewAsType(source, R.id.operateInfoSRevenue01Edit, "field 'mlastYearSaleRevenueEdit'", InputEditText.class);
    target.mlastYearNetProfitEdit = Utils.findRequiredViewAsType(source, R.id.operateInfoNetProfit01Edit, "field 'mlastYearNetProfitEdit'", InputEditText.class);
    target.mYearStartSaleRevenueEdit = Utils.findRequiredViewAsType(source, R.id.operateInfoSRevenue02Edit, "field 'mYearStartSaleRevenueEdit'", InputEditText.class);
    target.mYearStartNetProfitEdit = Utils.findRequiredViewAsType(source, R.id.operateInfoNetProfit02Edit, "field 'mYearStartNetProfitEdit'", InputEditText.class);
    target.mInventoryEdit = Utils.findRequiredViewAsType(source, R.id.operateInfoInventoryEdit, "field 'mInventoryEdit'", InputEditText.class);
    view = Utils.findRequiredView(source, R.id.mSaveBtn, "field 'mSaveBtn' and method 'onClick'");
    target.mSaveBtn = Utils.castView(view, R.id.mSaveBtn, "field 'mSaveBtn'", TextView.class);
    saveBtnView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBottomTipsTv = Utils.findRequiredViewAsType(source, R.id.mBottomTipsTv, "field 'mBottomTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing anything.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mStoreYearEdit = null;
    target.mlastYearSaleRevenueEdit = null;
    target.mlastYearNetProfitEdit = null;
    target.mYearStartSaleRevenueEdit = null;
    target.mYearStartNetProfitEdit = null;
    target.mInventoryEdit = null;
    target.mSaveBtn = null;
    target.mBottomTipsTv = null;

    // Clearing the listener drops its reference to the fragment, which the anonymous class holds
    // through target.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;

    this.target = null;
  }
}
