/*
 * Finds the camera, gallery and cancel buttons in the source view and stores them in
 * ChooseImageDialog's fields. No listeners are attached here, because the dialog sets them itself
 * in onCreate. unbind clears the three fields and refuses to run twice.
 */
package com.melsatra.finance.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class ChooseImageDialog_ViewBinding<T extends ChooseImageDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseImageDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if the view found is not a TextView.
    target.cameraBtn = Utils.findRequiredViewAsType(source, R.id.cameraBtn, "field 'cameraBtn'", TextView.class);
    target.imageBtn = Utils.findRequiredViewAsType(source, R.id.imageBtn, "field 'imageBtn'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cameraBtn = null;
    target.imageBtn = null;
    target.cancelBtn = null;

    this.target = null;
  }
}
