/*
 * Looks up the row's text view and checkbox by id inside a given view and assigns them to the
 * adapter's fields. Either lookup fails if its view is missing or has the wrong type. unbind
 * clears those fields and may run only once per binding.
 */
package com.melsatra.finance.common.dialog.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class MultipleItemAdapter_ViewBinding<T extends MultipleItemAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public MultipleItemAdapter_ViewBinding(T target, View source) {
    this.target = target;

    target.mContentItemTv = Utils.findRequiredViewAsType(source, R.id.mContentItemTv, "field 'mContentItemTv'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is treated as an error instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentItemTv = null;
    target.mCheckBox = null;
  }
}
