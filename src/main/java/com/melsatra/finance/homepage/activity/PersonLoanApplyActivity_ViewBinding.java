/*
 * Connects a PersonLoanApplyActivity to its inflated layout. The constructor finds each required
 * view by id under the given root, writes eight status and bank views plus the submit button into
 * the activity's fields, and sends clicks on the submit button and six section layouts to the
 * activity's onViewClicked. Saved references to those seven clickable views let unbind remove
 * their listeners, even though most of them have no field on the activity. unbind clears the
 * fields and listeners once and throws on any later call.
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

public class PersonLoanApplyActivity_ViewBinding<T extends PersonLoanApplyActivity> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; the null check in unbind relies on
   * this.
   */
  protected T target;

  /**
   * Kept beside target.mSubmitBtn because unbind nulls that field before it removes this view's
   * listener.
   */
  private View viewSubmitBtn;

  /**
   * A layout view with no activity field; unbind can reach its listener only through this
   * reference.
   */
  private View viewBasicInfoLayout;

  private View viewFamilyInfoLayout;

  private View viewStoreInfoLayout;

  private View viewStoreQualifyInfoLayout;

  private View viewOperateInfoLayout;

  private View viewBankInfoLayout;

  /**
   * Called once on the UI thread with the root that contains every listed id. A missing or
   * mistyped view throws, and the fields set before it stay in place.
   */
  @UiThread
  public PersonLoanApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mBasicInfoStatusImg = Utils.findRequiredViewAsType(source, R.id.mBasicInfoStatusImg, "field 'mBasicInfoStatusImg'", ImageView.class);
    target.mFamilyInfoStatusImg = Utils.findRequiredViewAsType(source, R.id.mFamilyInfoStatusImg, "field 'mFamilyInfoStatusImg'", ImageView.class);
    target.mStoreInfoStatusImg = Utils.findRequiredViewAsType(source, R.id.mStoreInfoStatusImg, "field 'mStoreInfoStatusImg'", ImageView.class);
    target.mStoreQualifyInfoStatusImg = Utils.findRequiredViewAsType(source, R.id.mStoreQualifyInfoStatusImg, "field 'mStoreQualifyInfoStatusImg'", ImageView.class);
    target.mOperateInfoStatusImg = Utils.findRequiredViewAsType(source, R.id.mOperateInfoStatusImg, "field 'mOperateInfoStatusImg'", ImageView.class);
    target.mBankInfoIconImg = Utils.findRequiredViewAsType(source, R.id.mBankInfoIconImg, "field 'mBankInfoIconImg'", ImageView.class);
    target.mBankInfoTitleTv = Utils.findRequiredViewAsType(source, R.id.mBankInfoTitleTv, "field 'mBankInfoTitleTv'", TextView.class);
    target.mBankInfoStatusImg = Utils.findRequiredViewAsType(source, R.id.mBankInfoStatusImg, "field 'mBankInfoStatusImg'", ImageView.class);
    // Reused for each clickable view: it is looked up, saved to its own field, and then given a
    // listener.
    View view;
    // Lookup and cast are split, so the same view is both stored in the activity field and kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.mSubmitBtn, "field 'mSubmitBtn' and method 'onViewClicked'");
    target.mSubmitBtn = Utils.castView(view, R.id.mSubmitBtn, "field 'mSubmitBtn'", TextView.class);
    viewSubmitBtn = view;
    // Every listener passes on the clicked view unchanged, so onViewClicked tells the seven
    // sources apart by id. The debouncing base drops a repeat click that arrives before the
    // earlier one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBasicInfoLayout, "method 'onViewClicked'");
    viewBasicInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFamilyInfoLayout, "method 'onViewClicked'");
    viewFamilyInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStoreInfoLayout, "method 'onViewClicked'");
    viewStoreInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStoreQualifyInfoLayout, "method 'onViewClicked'");
    viewStoreQualifyInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mOperateInfoLayout, "method 'onViewClicked'");
    viewOperateInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bank row is bound like the others; onViewClicked decides from applyStatus whether a
    // click on it opens anything.
    view = Utils.findRequiredView(source, R.id.mBankInfoLayout, "method 'onViewClicked'");
    viewBankInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A subclass that overrides this must call super, so the fields and listeners are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Without this check, a second unbind would call methods on the saved views below, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBasicInfoStatusImg = null;
    target.mFamilyInfoStatusImg = null;
    target.mStoreInfoStatusImg = null;
    target.mStoreQualifyInfoStatusImg = null;
    target.mOperateInfoStatusImg = null;
    target.mBankInfoIconImg = null;
    target.mBankInfoTitleTv = null;
    target.mBankInfoStatusImg = null;
    target.mSubmitBtn = null;

    // Each anonymous listener holds the target, so removing it stops these views from keeping the
    // activity reachable.
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
    viewBasicInfoLayout.setOnClickListener(null);
    viewBasicInfoLayout = null;
    viewFamilyInfoLayout.setOnClickListener(null);
    viewFamilyInfoLayout = null;
    viewStoreInfoLayout.setOnClickListener(null);
    viewStoreInfoLayout = null;
    viewStoreQualifyInfoLayout.setOnClickListener(null);
    viewStoreQualifyInfoLayout = null;
    viewOperateInfoLayout.setOnClickListener(null);
    viewOperateInfoLayout = null;
    viewBankInfoLayout.setOnClickListener(null);
    viewBankInfoLayout = null;

    this.target = null;
  }
}
