/*
 * Links the views of MainActivity's layout to its annotated fields, and sends clicks on the three
 * tab layouts to MainActivity.onClick. The constructor looks up each required view by id and casts
 * it to the field's type, while unbind reverses every assignment and listener. The binder keeps
 * the activity and the three clickable views, so unbind must run before they can be released.
 */
package com.melsatra.finance.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Each tab layout with a listener is kept here so unbind can detach its click listener later.
   */
  private View homePageClickView;

  private View mineClickView;

  private View helpClickView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing or has the wrong type;
   * the quoted description names the field and method in that error.
   */
  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHomePageImg = Utils.findRequiredViewAsType(source, R.id.mHomePageImg, "field 'mHomePageImg'", ImageView.class);
    target.mHomePageTv = Utils.findRequiredViewAsType(source, R.id.mHomePageTv, "field 'mHomePageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mHomePageLayout, "field 'mHomePageLayout' and method 'onClick'");
    target.mHomePageLayout = Utils.castView(view, R.id.mHomePageLayout, "field 'mHomePageLayout'", LinearLayout.class);
    homePageClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous one
    // has been handled, then forwards the clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mMineImg = Utils.findRequiredViewAsType(source, R.id.mMineImg, "field 'mMineImg'", ImageView.class);
    target.mMineTv = Utils.findRequiredViewAsType(source, R.id.mMineTv, "field 'mMineTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMineLayout, "field 'mMineLayout' and method 'onClick'");
    target.mMineLayout = Utils.castView(view, R.id.mMineLayout, "field 'mMineLayout'", LinearLayout.class);
    mineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mHelpImg = Utils.findRequiredViewAsType(source, R.id.mHelpImg, "field 'mHelpImg'", ImageView.class);
    target.mHelpTv = Utils.findRequiredViewAsType(source, R.id.mHelpTv, "field 'mHelpTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mHelpLayout, "field 'mHelpLayout' and method 'onClick'");
    target.mHelpLayout = Utils.castView(view, R.id.mHelpLayout, "field 'mHelpLayout'", LinearLayout.class);
    helpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    final T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHomePageImg = null;
    target.mHomePageTv = null;
    target.mHomePageLayout = null;
    target.mMineImg = null;
    target.mMineTv = null;
    target.mMineLayout = null;
    target.mHelpImg = null;
    target.mHelpTv = null;
    target.mHelpLayout = null;
    target.mainLayout = null;

    // The listeners reference the activity through target, so they are removed to release it along
    // with the views.
    homePageClickView.setOnClickListener(null);
    homePageClickView = null;
    mineClickView.setOnClickListener(null);
    mineClickView = null;
    helpClickView.setOnClickListener(null);
    helpClickView = null;

    this.target = null;
  }
}
