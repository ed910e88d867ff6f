/*
 * Binds ChooseAddressActivity's views. Each required view is looked up in the source hierarchy and
 * cast into the activity's field. The three clickable views are also kept here and given a
 * debouncing listener that forwards the clicked view to the activity's onClick. unbind reverses
 * all of this and may run only once.
 */
package com.melsatra.finance.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class ChooseAddressActivity_ViewBinding<T extends ChooseAddressActivity> implements Unbinder {
  /**
   * Set to null by unbind, which then uses it as the already-cleared guard.
   */
  protected T target;

  /**
   * The view is kept here so unbind can detach its listener after the activity's field is nulled.
   */
  private View locationIconImgView;

  private View locationAddressTvView;

  private View clearContentImgView;

  @UiThread
  public ChooseAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.mLocationIconImg, "field 'mLocationIconImg' and method 'onClick'");
    target.mLocationIconImg = Utils.castView(view, R.id.mLocationIconImg, "field 'mLocationIconImg'", ImageView.class);
    locationIconImgView = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLocationAddressTv, "field 'mLocationAddressTv' and method 'onClick'");
    target.mLocationAddressTv = Utils.castView(view, R.id.mLocationAddressTv, "field 'mLocationAddressTv'", TextView.class);
    locationAddressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in a single call.
    target.mInputAddressEdit = Utils.findRequiredViewAsType(source, R.id.mInputAddressEdit, "field 'mInputAddressEdit'", EditText.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clearContentImg, "field 'clearContentImg' and method 'onClick'");
    target.clearContentImg = Utils.castView(view, R.id.clearContentImg, "field 'clearContentImg'", ImageView.class);
    clearContentImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressActivity target = this.target;
    // A second unbind throws here instead of failing on the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLocationIconImg = null;
    target.mLocationAddressTv = null;
    target.mInputAddressEdit = null;
    target.mRecyclerview = null;
    target.clearContentImg = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // classes.
    locationIconImgView.setOnClickListener(null);
    locationIconImgView = null;
    locationAddressTvView.setOnClickListener(null);
    locationAddressTvView = null;
    clearContentImgView.setOnClickListener(null);
    clearContentImgView = null;

    this.target = null;
  }
}
