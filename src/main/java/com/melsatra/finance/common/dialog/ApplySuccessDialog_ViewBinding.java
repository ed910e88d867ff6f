/*
 * Connects ApplySuccessDialog to its layout. The constructor finds the message view and the OK
 * button inside source, stores the view in the dialog's field and routes OK clicks to
 * onViewClicked. unbind reverses both steps so that the dialog and its views can be released.
 */
package com.melsatra.finance.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class ApplySuccessDialog_ViewBinding<T extends ApplySuccessDialog> implements Unbinder {
  protected T target;

  private View okButtonView;

  @UiThread
  public ApplySuccessDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.mContentTv, "field 'mContentTv'", TextView.class);
    // The button is kept in a field so unbind can detach its listener. The debouncing listener
    // ignores a tap that follows too closely on one already accepted.
    okButtonView = Utils.findRequiredView(source, R.id.mOkBtn, "method 'onViewClicked'");
    okButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentTv = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;

    this.target = null;
  }
}
