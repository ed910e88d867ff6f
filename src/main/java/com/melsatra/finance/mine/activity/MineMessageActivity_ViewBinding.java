/*
 * Binds MineMessageActivity's two title texts, page indicator and pager from the given source
 * view, and routes taps on both titles to the activity's onClick. Unbind clears the fields and
 * removes the click listeners.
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

public class MineMessageActivity_ViewBinding<T extends MineMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the title fields on the target have been
   * nulled.
   */
  private View leftTitleView;

  private View rightTitleView;

  @UiThread
  public MineMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, so one reference serves both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.mLeftTitleTv, "field 'mLeftTitleTv' and method 'onClick'");
    target.mLeftTitleTv = Utils.castView(view, R.id.mLeftTitleTv, "field 'mLeftTitleTv'", TextView.class);
    leftTitleView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRightTitleTv, "field 'mRightTitleTv' and method 'onClick'");
    target.mRightTitleTv = Utils.castView(view, R.id.mRightTitleTv, "field 'mRightTitleTv'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mViewpagerIndicator = Utils.findRequiredViewAsType(source, R.id.mViewpagerIndicator, "field 'mViewpagerIndicator'", UnderlinePageIndicator.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.mViewPage, "field 'mViewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLeftTitleTv = null;
    target.mRightTitleTv = null;
    target.mViewpagerIndicator = null;
    target.mViewPage = null;

    // Removing the listeners stops late taps from calling onClick on an unbound activity.
    leftTitleView.setOnClickListener(null);
    leftTitleView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;

    this.target = null;
  }
}
