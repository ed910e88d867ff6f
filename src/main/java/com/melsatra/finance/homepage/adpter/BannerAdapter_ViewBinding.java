/*
 * Fills BannerAdapter's bannerImg from a row view and clears it again. The constructor looks the
 * view up in source and stores it on the target. unbind nulls both the field and the target, so a
 * second unbind throws IllegalStateException.
 */
package com.melsatra.finance.homepage.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class BannerAdapter_ViewBinding<T extends BannerAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public BannerAdapter_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the source has no bannerImg view or that view is not an
    // ImageView.
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.bannerImg, "field 'bannerImg'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bannerImg = null;

    this.target = null;
  }
}
