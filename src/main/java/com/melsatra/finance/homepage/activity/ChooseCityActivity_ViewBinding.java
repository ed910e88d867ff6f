/*
 * Binds ChooseCityActivity's four required views into its fields. Debounced clicks on the refresh
 * icon are routed to the activity's no-argument onClick. unbind nulls those fields and detaches
 * the listener, and throws if called twice.
 */
package com.melsatra.finance.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class ChooseCityActivity_ViewBinding<T extends ChooseCityActivity> implements Unbinder {
  protected T target;

  /**
   * The refresh view is kept so unbind can remove its listener after the field is nulled.
   */
  private View refreshImgView;

  @UiThread
  public ChooseCityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mCurrentCityTv = Utils.findRequiredViewAsType(source, R.id.mCurrentCityTv, "field 'mCurrentCityTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mRefreshImg, "field 'mRefreshImg' and method 'onClick'");
    target.mRefreshImg = Utils.castView(view, R.id.mRefreshImg, "field 'mRefreshImg'", ImageView.class);
    refreshImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here because the target's onClick takes no argument.
        target.onClick();
      }
    });
    target.mProvinceRecyclerView = Utils.findRequiredViewAsType(source, R.id.mProvinceRecyclerView, "field 'mProvinceRecyclerView'", RecyclerView.class);
    target.mCityRecyclerView = Utils.findRequiredViewAsType(source, R.id.mCityRecyclerView, "field 'mCityRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the nulled refreshImgView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCurrentCityTv = null;
    target.mRefreshImg = null;
    target.mProvinceRecyclerView = null;
    target.mCityRecyclerView = null;

    refreshImgView.setOnClickListener(null);
    refreshImgView = null;

    this.target = null;
  }
}
