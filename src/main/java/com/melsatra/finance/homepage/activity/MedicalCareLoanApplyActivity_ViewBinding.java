/*
 * Connects a MedicalCareLoanApplyActivity to its inflated layout. The constructor finds each
 * required view by id under the given root, writes the typed ones into the activity's fields, and
 * sends clicks on the submit button and five section layouts to the activity's onViewClicked.
 * Layout views that have no field on the activity are kept in private fields here, so unbind can
 * later detach their listeners. unbind reverses the constructor once: it clears the activity's
 * fields, removes every listener and drops the target, and any later call throws.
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

public class MedicalCareLoanApplyActivity_ViewBinding<T extends MedicalCareLoanApplyActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it has
   * already run.
   */
  protected T target;

  /**
   * Kept apart from target.mSubmitBtn because unbind nulls that field before it removes this
   * view's listener.
   */
  private View viewSubmitBtn;

  /**
   * The section layouts have no field on the activity, so these references are the only way unbind
   * can reach them.
   */
  private View viewBasicInfoLayout;

  private View viewFamilyInfoLayout;

  private View viewCareerInfoLayout;

  private View viewApplyInfoLayout;

  private View viewBankInfoLayout;

  /**
   * Meant to be called once on the UI thread, with source being the root that holds every listed
   * id. If an id is absent or the view has the wrong type, the lookup throws and the fields
   * assigned before it stay set.
   */
  @UiThread
  public MedicalCareLoanApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mBankInfoStatusImg = Utils.findRequiredViewAsType(source, R.id.mBankInfoStatusImg, "field 'mBankInfoStatusImg'", ImageView.class);
    View view;
    // The description names both the field and the click method, so a failed lookup reports why
    // this view was required.
    view = Utils.findRequiredView(source, R.id.mSubmitBtn, "field 'mSubmitBtn' and method 'onViewClicked'");
    target.mSubmitBtn = Utils.castView(view, R.id.mSubmitBtn, "field 'mSubmitBtn'", TextView.class);
    viewSubmitBtn = view;
    // Each listener passes on the clicked view itself, so the activity tells the sources apart by
    // view id. The debouncing base drops a repeat click that arrives before the earlier one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBacicInfoStatusImg = Utils.findRequiredViewAsType(source, R.id.mBacicInfoStatusImg, "field 'mBacicInfoStatusImg'", ImageView.class);
    target.mFamilyInfoStatusImg = Utils.findRequiredViewAsType(source, R.id.mFamilyInfoStatusImg, "field 'mFamilyInfoStatusImg'", ImageView.class);
    target.mCareerInfoStatusImg = Utils.findRequiredViewAsType(source, R.id.mCareerInfoStatusImg, "field 'mCareerInfoStatusImg'", ImageView.class);
    target.mApplyInfoStatusImg = Utils.findRequiredViewAsType(source, R.id.mApplyInfoStatusImg, "field 'mApplyInfoStatusImg'", ImageView.class);
    target.mBankInfoIconImg = Utils.findRequiredViewAsType(source, R.id.mBankInfoIconImg, "field 'mBankInfoIconImg'", ImageView.class);
    target.mBankInfoTitleTv = Utils.findRequiredViewAsType(source, R.id.mBankInfoTitleTv, "field 'mBankInfoTitleTv'", TextView.class);
    // Only a listener is attached here; no activity field receives this layout.
    view = Utils.findRequiredView(source, R.id.mBacicInfoLayout, "method 'onViewClicked'");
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
    view = Utils.findRequiredView(source, R.id.mCareerInfoLayout, "method 'onViewClicked'");
    viewCareerInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mApplyInfoLayout, "method 'onViewClicked'");
    viewApplyInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
   * A subclass that overrides this must call super, so these clears still happen.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the saved view fields below are already null by then
    // and calling them would throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBankInfoStatusImg = null;
    target.mSubmitBtn = null;
    target.mBacicInfoStatusImg = null;
    target.mFamilyInfoStatusImg = null;
    target.mCareerInfoStatusImg = null;
    target.mApplyInfoStatusImg = null;
    target.mBankInfoIconImg = null;
    target.mBankInfoTitleTv = null;

    // Listeners are removed through the saved views, since the activity's submit field was cleared
    // just above.
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
    viewBasicInfoLayout.setOnClickListener(null);
    viewBasicInfoLayout = null;
    viewFamilyInfoLayout.setOnClickListener(null);
    viewFamilyInfoLayout = null;
    viewCareerInfoLayout.setOnClickListener(null);
    viewCareerInfoLayout = null;
    viewApplyInfoLayout.setOnClickListener(null);
    viewApplyInfoLayout = null;
    viewBankInfoLayout.setOnClickListener(null);
    viewBankInfoLayout = null;

    this.target = null;
  }
}
