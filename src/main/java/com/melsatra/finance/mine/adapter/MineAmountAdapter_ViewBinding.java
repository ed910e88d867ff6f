/*
 * Connects a MineAmountAdapter's three view fields to the views found under a source view, and
 * clears them again. The constructor fills the fields by id, and unbind nulls them and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.melsatra.finance.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class MineAmountAdapter_ViewBinding<T extends MineAmountAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public MineAmountAdapter_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, naming the field.
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.mMoneyTv, "field 'mMoneyTv'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTimeTv = null;
    target.mMoneyTv = null;
    target.line = null;

    this.target = null;
  }
}
