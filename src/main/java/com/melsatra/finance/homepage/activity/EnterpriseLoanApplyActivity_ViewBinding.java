/*
 * Connects an EnterpriseLoanApplyActivity to its layout. The constructor looks up required views
 * in the source view and stores the status images, the bank-info icon and title, and the submit
 * button in the activity's fields. It also sends clicks on the submit button and the five
 * info-section layouts to the activity's single onViewClicked(View). unbind() reverses all of
 * this: it nulls those fields, detaches every click listener and drops the target, so it must run
 * once, after construction; a second call fails.
 */
package com.melsatra.finance.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class EnterpriseLoanApplyActivity_ViewBinding<T extends EnterpriseLoanApplyActivity>
  implements Unbinder
{
  /**
   * Set to null at the very end of unbind, which also serves as the marker that the bindings were
   * already cleared.
   */
  protected T target;
  /**
   * The clickable views are kept here only so unbind can detach their listeners; the five layouts
   * are never written into the activity.
   */
  private View bankInfoLayoutView;
  private View familyInfoLayoutView;
  private View operateInfoLayoutView;
  private View storeInfoLayoutView;
  private View storeQualifyInfoLayoutView;
  private View submitBtnView;
  
  /**
   * Every lookup is required: a missing view, or one of the wrong type, makes the lookup throw
   * with the quoted description, so the layout must contain all thirteen ids.
   */
  @UiThread
  public EnterpriseLoanApplyActivity_ViewBinding(final T target, View source)
  {
    this.target = target;
    target.mStoreInfoStatusImg = Utils.findRequiredViewAsType(source, R.id.mStoreInfoStatusImg, "field 'mStoreInfoStatusImg'", ImageView.class);
    target.mFamilyInfoStatusImg = Utils.findRequiredViewAsType(source, R.id.mFamilyInfoStatusImg, "field 'mFamilyInfoStatusImg'", ImageView.class);
    target.mStoreQualifyInfoStatusImg = Utils.findRequiredViewAsType(source, R.id.mStoreQualifyInfoStatusImg, "field 'mStoreQualifyInfoStatusImg'", ImageView.class);
    target.mOperateInfoStatusImg = Utils.findRequiredViewAsType(source, R.id.mOperateInfoStatusImg, "field 'mOperateInfoStatusImg'", ImageView.class);
    target.mBankInfoIconImg = Utils.findRequiredViewAsType(source, R.id.mBankInfoIconImg, "field 'mBankInfoIconImg'", ImageView.class);
    target.mBankInfoTitleTv = Utils.findRequiredViewAsType(source, R.id.mBankInfoTitleTv, "field 'mBankInfoTitleTv'", TextView.class);
    target.mBankInfoStatusImg = Utils.findRequiredViewAsType(source, R.id.mBankInfoStatusImg, "field 'mBankInfoStatusImg'", ImageView.class);
    // The submit button is fetched once as a plain View and then cast, so the same instance fills
    // mSubmitBtn and receives the click listener.
    View view = Utils.findRequiredView(source, R.id.mSubmitBtn, "field 'mSubmitBtn' and method 'onViewClicked'");
    target.mSubmitBtn = Utils.castView(view, R.id.mSubmitBtn, "field 'mSubmitBtn'", TextView.class);
    this.submitBtnView = view;
    // Each listener captures the final target parameter and hands every click to the same method,
    // which must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    // The local variable is reused for each layout; the field assignment that follows is what
    // keeps a reference for unbind.
    view = Utils.findRequiredView(source, R.id.mStoreInfoLayout, "method 'onViewClicked'");
    this.storeInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFamilyInfoLayout, "method 'onViewClicked'");
    this.familyInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStoreQualifyInfoLayout, "method 'onViewClicked'");
    this.storeQualifyInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mOperateInfoLayout, "method 'onViewClicked'");
    this.operateInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBankInfoLayout, "method 'onViewClicked'");
    this.bankInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
  }
  
  /**
   * A second call finds target already null and throws, because target is cleared only after every
   * field and listener has been released.
   */
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mStoreInfoStatusImg = null;
    target.mFamilyInfoStatusImg = null;
    target.mStoreQualifyInfoStatusImg = null;
    target.mOperateInfoStatusImg = null;
    target.mBankInfoIconImg = null;
    target.mBankInfoTitleTv = null;
    target.mBankInfoStatusImg = null;
    target.mSubmitBtn = null;
    // Removing the listener releases the anonymous instance, which holds a reference to the
    // activity.
    this.submitBtnView.setOnClickListener(null);
    this.submitBtnView = null;
    this.storeInfoLayoutView.setOnClickListener(null);
    this.storeInfoLayoutView = null;
    this.familyInfoLayoutView.setOnClickListener(null);
    this.familyInfoLayoutView = null;
    this.storeQualifyInfoLayoutView.setOnClickListener(null);
    this.storeQualifyInfoLayoutView = null;
    this.operateInfoLayoutView.setOnClickListener(null);
    this.operateInfoLayoutView = null;
    this.bankInfoLayoutView.setOnClickListener(null);
    this.bankInfoLayoutView = null;
    this.target = null;
  }
}
