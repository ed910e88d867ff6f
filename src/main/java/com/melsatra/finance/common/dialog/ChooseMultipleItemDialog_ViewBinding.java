/*
 * Binds ChooseMultipleItemDialog to its layout. The cancel and OK text views become fields and
 * send their clicks to the dialog's onClick, and the list view is stored as mRecyclerview. The two
 * clickable views are also kept here so unbind can remove their listeners before clearing the
 * fields and marking the binding finished.
 */
package com.melsatra.finance.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class ChooseMultipleItemDialog_ViewBinding<T extends ChooseMultipleItemDialog> implements Unbinder {
  protected T target;

  private View cancelView;

  private View okView;

  @UiThread
  public ChooseMultipleItemDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each view is looked up as a View first, because the same view feeds both the field and the
    // listener. The cast then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.mCancelTv, "field 'mCancelTv' and method 'onClick'");
    target.mCancelTv = Utils.castView(view, R.id.mCancelTv, "field 'mCancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mOkTv, "field 'mOkTv' and method 'onClick'");
    target.mOkTv = Utils.castView(view, R.id.mOkTv, "field 'mOkTv'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so calling it a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCancelTv = null;
    target.mOkTv = null;
    target.mRecyclerview = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
