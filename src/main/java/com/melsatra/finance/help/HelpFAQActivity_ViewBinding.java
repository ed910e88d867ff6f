/*
 * Binds and clears the activity's RecyclerView field. The constructor looks up mRecyclerview in
 * the source view and fails if it is missing or of another type; unbind nulls the field and the
 * target.
 */
package com.melsatra.finance.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class HelpFAQActivity_ViewBinding<T extends HelpFAQActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HelpFAQActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerview = null;

    this.target = null;
  }
}
