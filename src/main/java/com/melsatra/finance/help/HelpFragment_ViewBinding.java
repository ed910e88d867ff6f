/*
 * Wires the fragment's header views: six stage layouts get click listeners that forward to
 * HelpFragment.onClick, and helpLayout is only assigned. Each clickable view is also kept in a
 * private field so that unbind can detach its listener. The constructor fails if any required view
 * is missing or of the wrong type.
 */
package com.melsatra.finance.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class HelpFragment_ViewBinding<T extends HelpFragment> implements Unbinder {
  protected T target;

  /**
   * The six View fields keep the clicked views so that unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View newUserView;

  private View loanApplyView;

  private View loanCheckView;

  private View loanGiveView;

  private View loanPayBackView;

  private View loanFeeView;

  @UiThread
  public HelpFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup message names both the field and the method, since one missing view breaks both
    // bindings.
    view = Utils.findRequiredView(source, R.id.mNewUserLayout, "field 'mNewUserLayout' and method 'onClick'");
    target.mNewUserLayout = Utils.castView(view, R.id.mNewUserLayout, "field 'mNewUserLayout'", LinearLayout.class);
    newUserView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap starts the activity
    // only once; the view itself is passed on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLoanApplyLayout, "field 'mLoanApplyLayout' and method 'onClick'");
    target.mLoanApplyLayout = Utils.castView(view, R.id.mLoanApplyLayout, "field 'mLoanApplyLayout'", LinearLayout.class);
    loanApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLoanCheckLayout, "field 'mLoanCheckLayout' and method 'onClick'");
    target.mLoanCheckLayout = Utils.castView(view, R.id.mLoanCheckLayout, "field 'mLoanCheckLayout'", LinearLayout.class);
    loanCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLoanGiveLayout, "field 'mLoanGiveLayout' and method 'onClick'");
    target.mLoanGiveLayout = Utils.castView(view, R.id.mLoanGiveLayout, "field 'mLoanGiveLayout'", LinearLayout.class);
    loanGiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLoanPayBackLayout, "field 'mLoanPayBackLayout' and method 'onClick'");
    target.mLoanPayBackLayout = Utils.castView(view, R.id.mLoanPayBackLayout, "field 'mLoanPayBackLayout'", LinearLayout.class);
    loanPayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLoanFeeLayout, "field 'mLoanFeeLayout' and method 'onClick'");
    target.mLoanFeeLayout = Utils.castView(view, R.id.mLoanFeeLayout, "field 'mLoanFeeLayout'", LinearLayout.class);
    loanFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // helpLayout is only bound to a field and gets no listener.
    target.helpLayout = Utils.findRequiredViewAsType(source, R.id.helpLayout, "field 'helpLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNewUserLayout = null;
    target.mLoanApplyLayout = null;
    target.mLoanCheckLayout = null;
    target.mLoanGiveLayout = null;
    target.mLoanPayBackLayout = null;
    target.mLoanFeeLayout = null;
    target.helpLayout = null;

    // Removing the listeners drops each view's reference to the fragment held by the anonymous
    // listener, not just the fragment's references to the views.
    newUserView.setOnClickListener(null);
    newUserView = null;
    loanApplyView.setOnClickListener(null);
    loanApplyView = null;
    loanCheckView.setOnClickListener(null);
    loanCheckView = null;
    loanGiveView.setOnClickListener(null);
    loanGiveView = null;
    loanPayBackView.setOnClickListener(null);
    loanPayBackView = null;
    loanFeeView.setOnClickListener(null);
    loanFeeView = null;

    this.target = null;
  }
}
