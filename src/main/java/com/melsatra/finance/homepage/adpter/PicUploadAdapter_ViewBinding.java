/*
 * Fills the five overlay and image fields of PicUploadAdapter from a row view and clears them
 * again. The constructor looks each id up in source and casts it to the field's type. unbind nulls
 * every field and the target, so a second unbind throws IllegalStateException.
 */
package com.melsatra.finance.homepage.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatra.commonlib.widget.CircleImageView;
import com.melsatra.finance.R;

public class PicUploadAdapter_ViewBinding<T extends PicUploadAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public PicUploadAdapter_ViewBinding(T target, View source) {
    // The target is kept so that unbind can later clear the same object's fields.
    this.target = target;

    // Each lookup fails if the id is missing from source or if the view has a different type, so
    // every row layout bound here must contain all five views.
    target.showImg = Utils.findRequiredViewAsType(source, R.id.showImg, "field 'showImg'", CircleImageView.class);
    target.chooseIconImg = Utils.findRequiredViewAsType(source, R.id.chooseIconImg, "field 'chooseIconImg'", ImageView.class);
    target.chooseLayout = Utils.findRequiredViewAsType(source, R.id.chooseLayout, "field 'chooseLayout'", RelativeLayout.class);
    target.mPicStatusImg = Utils.findRequiredViewAsType(source, R.id.mPicStatusImg, "field 'mPicStatusImg'", ImageView.class);
    target.mpicStatusLayout = Utils.findRequiredViewAsType(source, R.id.mpicStatusLayout, "field 'mpicStatusLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind already ran on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.showImg = null;
    target.chooseIconImg = null;
    target.chooseLayout = null;
    target.mPicStatusImg = null;
    target.mpicStatusLayout = null;

    // Dropping the target ends this binding's hold on the adapter.
    this.target = null;
  }
}
