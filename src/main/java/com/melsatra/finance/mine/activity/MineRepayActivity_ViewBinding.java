/*
 * Connects MineRepayActivity's annotated fields and click handler to its layout. The constructor
 * looks up the two header TextViews, the indicator and the pager in source, stores them on the
 * target, and routes clicks on both headers to target.onClick. unbind undoes all of this, and a
 * second call throws.
 */
package com.melsatra.finance.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.commonlib.widget.UnderlinePageIndicator;
import com.melsatra.finance.R;

public class MineRepayActivity_ViewBinding<T extends MineRepayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the left header.
   */
  private View view2131231177;

  /**
   * Kept so unbind can remove the click listener from the right header.
   */
  private View view2131231370;

  @UiThread
  public MineRepayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from the layout, so the
    // layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.mLeftTitleTv, "field 'mLeftTitleTv' and method 'onClick'");
    target.mLeftTitleTv = Utils.castView(view, R.id.mLeftTitleTv, "field 'mLeftTitleTv'", TextView.class);
    view2131231177 = view;
    // Clicks reach onClick through DebouncingOnClickListener.doClick, which drops rapid repeated
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRightTitleTv, "field 'mRightTitleTv' and method 'onClick'");
    target.mRightTitleTv = Utils.castView(view, R.id.mRightTitleTv, "field 'mRightTitleTv'", TextView.class);
    view2131231370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewpagerIndicator = Utils.findRequiredViewAsType(source, R.id.mViewpagerIndicator, "field 'mViewpagerIndicator'", UnderlinePageIndicator.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.mViewPage, "field 'mViewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLeftTitleTv = null;
    target.mRightTitleTv = null;
    target.mViewpagerIndicator = null;
    target.mViewPage = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    view2131231177.setOnClickListener(null);
    view2131231177 = null;
    view2131231370.setOnClickListener(null);
    view2131231370 = null;

    this.target = null;
  }
}
