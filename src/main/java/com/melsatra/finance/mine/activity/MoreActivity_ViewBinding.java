/*
 * Wires the MoreActivity layout to its target. The constructor looks up each required view in
 * source, stores it on the activity's fields and routes clicks on six of those views to the
 * activity's single onClick(View). unbind reverses all of that. Every lookup throws when an id is
 * missing or has the wrong type, so the layout must contain each listed id. The private View
 * fields exist only so unbind can detach the listeners it attached, and once unbind has run this
 * binding cannot be used again.
 */
package com.melsatra.finance.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class MoreActivity_ViewBinding<T extends MoreActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the other five View fields follow
   * the same pattern.
   */
  private View backBtnView;

  private View aboutLayoutView;

  private View messageLayoutView;

  private View feedBackLayoutView;

  private View guideLayoutView;

  private View contactLayoutView;

  @UiThread
  public MoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, and castView then
    // checks the type; both messages name the field, so a layout mismatch points straight at it.
    view = Utils.findRequiredView(source, R.id.mBackBtn, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = Utils.castView(view, R.id.mBackBtn, "field 'mBackBtn'", ImageButton.class);
    backBtnView = view;
    // DebouncingOnClickListener ignores a tap that arrives while the previous one is still being
    // handled, so a double tap does not run onClick twice. All six clickable views forward to the
    // same onClick, which must tell them apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAboutLayout, "field 'mAboutLayout' and method 'onClick'");
    target.mAboutLayout = Utils.castView(view, R.id.mAboutLayout, "field 'mAboutLayout'", RelativeLayout.class);
    aboutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mMessageLayout, "field 'mMessageLayout' and method 'onClick'");
    target.mMessageLayout = Utils.castView(view, R.id.mMessageLayout, "field 'mMessageLayout'", RelativeLayout.class);
    messageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFeedBackLayout, "field 'mFeedBackLayout' and method 'onClick'");
    target.mFeedBackLayout = Utils.castView(view, R.id.mFeedBackLayout, "field 'mFeedBackLayout'", RelativeLayout.class);
    feedBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mGuideLayout, "field 'mGuideLayout' and method 'onClick'");
    target.mGuideLayout = Utils.castView(view, R.id.mGuideLayout, "field 'mGuideLayout'", RelativeLayout.class);
    guideLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mContactLayout, "field 'mContactLayout' and method 'onClick'");
    target.mContactLayout = Utils.castView(view, R.id.mContactLayout, "field 'mContactLayout'", RelativeLayout.class);
    contactLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The activity only reads these two views, so they are bound by type with no listener and no
    // retained View field.
    target.appVersionTv = Utils.findRequiredViewAsType(source, R.id.appVersionTv, "field 'appVersionTv'", TextView.class);
    target. mMessageStatusImg = Utils.findRequiredViewAsType(source, R. id.mMessageStatusImg, "field 'mMessageStatusImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, which would otherwise reach the already-nulled View fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackBtn = null;
    target.mAboutLayout = null;
    target.mMessageLayout = null;
    target.mFeedBackLayout = null;
    target.mGuideLayout = null;
    target.mContactLayout = null;
    target.appVersionTv = null;
    target. mMessageStatusImg = null;

    // Removing each listener drops the anonymous class that captures target, so the views stop
    // referencing the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    aboutLayoutView.setOnClickListener(null);
    aboutLayoutView = null;
    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
    feedBackLayoutView.setOnClickListener(null);
    feedBackLayoutView = null;
    guideLayoutView.setOnClickListener(null);
    guideLayoutView = null;
    contactLayoutView.setOnClickListener(null);
    contactLayoutView = null;
    this.target = null;
  }
}
