/*
 * Fills and clears the five row-view fields that HelpFAQAdapter declares. The constructor finds
 * each id in the given source view, and findRequiredViewAsType fails if a view is missing or has
 * the wrong class. unbind nulls every field and the target so that the row views are released.
 */
package com.melsatra.finance.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class HelpFAQAdapter_ViewBinding<T extends HelpFAQAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public HelpFAQAdapter_ViewBinding(T target, View source) {
    this.target = target;

    target.mFAQImg = Utils.findRequiredViewAsType(source, R.id.mFAQImg, "field 'mFAQImg'", ImageView.class);
    target.mFAQTitleTv = Utils.findRequiredViewAsType(source, R.id.mFAQTitleTv, "field 'mFAQTitleTv'", TextView.class);
    target.mFAQLayout = Utils.findRequiredViewAsType(source, R.id.mFAQLayout, "field 'mFAQLayout'", LinearLayout.class);
    target.mFAQContentTv = Utils.findRequiredViewAsType(source, R.id.mFAQContentTv, "field 'mFAQContentTv'", TextView.class);
    // mLineView is declared as a plain View, so it is looked up without a class check.
    target.mLineView = Utils.findRequiredView(source, R.id.mLineView, "field 'mLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFAQImg = null;
    target.mFAQTitleTv = null;
    target.mFAQLayout = null;
    target.mFAQContentTv = null;
    target.mLineView = null;

    this.target = null;
  }
}
