/*
 * Assigns a notice row's marker ImageView and its title and time TextViews into a NoticeAdapter,
 * and clears them on unbind. Calling unbind twice throws, because the first call sets target to
 * null.
 */
package com.melsatra.finance.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class NoticeAdapter_ViewBinding<T extends NoticeAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public NoticeAdapter_ViewBinding(T target, View source) {
    this.target = target;

    // The marker must be an ImageView and the other two must be TextViews; a missing id or wrong
    // type throws with the field name.
    target.mReadStatusImg = Utils.findRequiredViewAsType(source, R.id.mReadStatusImg, "field 'mReadStatusImg'", ImageView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.mContentTv, "field 'mContentTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReadStatusImg = null;
    target.mContentTv = null;
    target.mTimeTv = null;

    this.target = null;
  }
}
