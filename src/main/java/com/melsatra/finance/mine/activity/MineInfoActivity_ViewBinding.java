/*
 * Wires MineInfoActivity's sixteen view fields for ButterKnife and sends clicks on eight row
 * layouts to target.onClick, passing the clicked view. Each clickable row is found, cast, stored
 * on the target, kept in a private field and given a listener. The other views are only found,
 * cast and stored. unbind nulls all sixteen fields and then removes the eight listeners through
 * the kept references. Because target is cleared last, a second unbind throws.
 */
package com.melsatra.finance.mine.activity;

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

public class MineInfoActivity_ViewBinding<T extends MineInfoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that it has already
   * run.
   */
  protected T target;

  /**
   * The eight row references exist only so that unbind can remove their listeners after the target
   * fields are nulled.
   */
  private View basicLayoutView;

  private View bankLayoutView;

  private View familyLayoutView;

  private View storeLayoutView;

  private View storeQualifyLayoutView;

  private View operateLayoutView;

  private View careerLayoutView;

  private View applyResLayoutView;

  @UiThread
  public MineInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mHeadPortraitImg = Utils.findRequiredViewAsType(source, R.id.mHeadPortraitImg, "field 'mHeadPortraitImg'", ImageView.class);
    View view;
    // The description names both the field and the method, and it appears in the error if the id
    // is missing from source.
    view = Utils.findRequiredView(source, R.id.mBasicLayout, "field 'mBasicLayout' and method 'onClick'");
    target.mBasicLayout = Utils.castView(view, R.id.mBasicLayout, "field 'mBasicLayout'", RelativeLayout.class);
    basicLayoutView = view;
    // Every row shares target.onClick and passes the clicked view, and onClick tells the rows
    // apart by id. With ButterKnife's DebouncingOnClickListener, a tap that comes while another
    // debounced click is still pending is ignored, even on a different row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the basic row: find, cast, keep, listen.
    view = Utils.findRequiredView(source, R.id.mBankLayout, "field 'mBankLayout' and method 'onClick'");
    target.mBankLayout = Utils.castView(view, R.id.mBankLayout, "field 'mBankLayout'", RelativeLayout.class);
    bankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFamilyLayout, "field 'mFamilyLayout' and method 'onClick'");
    target.mFamilyLayout = Utils.castView(view, R.id.mFamilyLayout, "field 'mFamilyLayout'", RelativeLayout.class);
    familyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStoreLayout, "field 'mStoreLayout' and method 'onClick'");
    target.mStoreLayout = Utils.castView(view, R.id.mStoreLayout, "field 'mStoreLayout'", RelativeLayout.class);
    storeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStoreQualifyLayout, "field 'mStoreQualifyLayout' and method 'onClick'");
    target.mStoreQualifyLayout = Utils.castView(view, R.id.mStoreQualifyLayout, "field 'mStoreQualifyLayout'", RelativeLayout.class);
    storeQualifyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mOperateLayout, "field 'mOperateLayout' and method 'onClick'");
    target.mOperateLayout = Utils.castView(view, R.id.mOperateLayout, "field 'mOperateLayout'", RelativeLayout.class);
    operateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that take no clicks go through findRequiredViewAsType, which does the lookup and cast
    // in one call; it keeps no reference and sets no listener.
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.mContentTv, "field 'mContentTv'", TextView.class);
    target.mMineInfolayout = Utils.findRequiredViewAsType(source, R.id.mMineInfolayout, "field 'mMineInfolayout'", LinearLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.mEmptyLayout, "field 'mEmptyLayout'", RelativeLayout.class);
    target.mBasicIconImg = Utils.findRequiredViewAsType(source, R.id.mBasicIconImg, "field 'mBasicIconImg'", ImageView.class);
    target.mBasicTitleTv = Utils.findRequiredViewAsType(source, R.id.mBasicTitleTv, "field 'mBasicTitleTv'", TextView.class);
    target.mBindBankCardTipsTv = Utils.findRequiredViewAsType(source, R.id.mBindBankCardTipsTv, "field 'mBindBankCardTipsTv'", TextView.class);
    // The career and apply-result rows are wired after the plain lookups but the same way as the
    // other six rows.
    view = Utils.findRequiredView(source, R.id.mCareerLayout, "field 'mCareerLayout' and method 'onClick'");
    target.mCareerLayout = Utils.castView(view, R.id.mCareerLayout, "field 'mCareerLayout'", RelativeLayout.class);
    careerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mApplyResLayout, "field 'mApplyResLayout' and method 'onClick'");
    target.mApplyResLayout = Utils.castView(view, R.id.mApplyResLayout, "field 'mApplyResLayout'", RelativeLayout.class);
    applyResLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFamilyTitleTv = Utils.findRequiredViewAsType(source, R.id.mFamilyTitleTv, "field 'mFamilyTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice fails here instead of dereferencing null row views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity holds no view references, so code that touches these fields later
    // meets null.
    target.mHeadPortraitImg = null;
    target.mBasicLayout = null;
    target.mBankLayout = null;
    target.mFamilyLayout = null;
    target.mStoreLayout = null;
    target.mStoreQualifyLayout = null;
    target.mOperateLayout = null;
    target.mContentTv = null;
    target.mMineInfolayout = null;
    target.mEmptyLayout = null;
    target.mBasicIconImg = null;
    target.mBasicTitleTv = null;
    target.mBindBankCardTipsTv = null;
    target.mCareerLayout = null;
    target.mApplyResLayout = null;
    target.mFamilyTitleTv = null;

    // Each listener is removed through the saved reference, because the target fields above are
    // already null.
    basicLayoutView.setOnClickListener(null);
    basicLayoutView = null;
    bankLayoutView.setOnClickListener(null);
    bankLayoutView = null;
    familyLayoutView.setOnClickListener(null);
    familyLayoutView = null;
    storeLayoutView.setOnClickListener(null);
    storeLayoutView = null;
    storeQualifyLayoutView.setOnClickListener(null);
    storeQualifyLayoutView = null;
    operateLayoutView.setOnClickListener(null);
    operateLayoutView = null;
    careerLayoutView.setOnClickListener(null);
    careerLayoutView = null;
    applyResLayoutView.setOnClickListener(null);
    applyResLayoutView = null;

    // Cleared last, so the guard above catches any later call.
    this.target = null;
  }
}
