/*
 * Connects the not-yet-applied home fragment to its inflated layout through ButterKnife. The
 * constructor looks up each required view by id, casts it and stores it in the fragment's fields.
 * It also attaches click listeners that all forward to the fragment's single onClick. Views that
 * carry a listener are also kept in private fields here, so unbind can detach the listeners and
 * then null every fragment field. Construct once after inflation and call unbind once when the
 * views are torn down, because a second unbind throws.
 */
package com.melsatra.finance.homepage.fragment;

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
import com.melsatra.finance.common.widget.RulerView;

/**
 * The type parameter lets the same binder serve any subclass of the fragment; target is set by the
 * constructor and cleared by unbind, which relies on that null to detect a repeated call.
 */
public class HPNotApplyFragment_ViewBinding<T extends HPNotApplyFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these seven fields keeps a view that received a click listener, so unbind can remove
   * it; views bound only to fragment fields need no such reference.
   */
  private View enterpriseLayoutView;

  private View personLayoutView;

  private View borrowTimeView;

  private View payBackWayView;

  private View loanBtnView;

  private View messageImgView;

  private View expectRepayLayoutView;

  @UiThread
  public HPNotApplyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // from the layout or the view has another class, so a layout change that drops or retypes a
    // view fails here at bind time rather than as a null later.
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.hPNotApplyMoneyTv, "field 'mMoneyTv'", TextView.class);
    target.mExpectRepayMoneyTv = Utils.findRequiredViewAsType(source, R.id.mExpectRepayMoneyTv, "field 'mExpectRepayMoneyTv'", TextView.class);
    target.mEnterpriseImg = Utils.findRequiredViewAsType(source, R.id.hPNotApplyEnterpriseImg, "field 'mEnterpriseImg'", ImageView.class);
    target.mEnterpriseTv = Utils.findRequiredViewAsType(source, R.id.hPNotApplyEnterpriseTv, "field 'mEnterpriseTv'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.hPNotApplyEnterpriseLayout, "field 'mEnterpriseLayout' and method 'onClick'");
    target.mEnterpriseLayout = Utils.castView(view, R.id.hPNotApplyEnterpriseLayout, "field 'mEnterpriseLayout'", LinearLayout.class);
    enterpriseLayoutView = view;
    // The debouncing listener drops a click that arrives before the re-enable posted by the
    // previous click has run, and every listener in this binder forwards to the fragment's
    // onClick, which must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPersonImg = Utils.findRequiredViewAsType(source, R.id.hPNotApplyPersonImg, "field 'mPersonImg'", ImageView.class);
    target.mPersonTv = Utils.findRequiredViewAsType(source, R.id.hPNotApplyPersonTv, "field 'mPersonTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hPNotApplyPersonLayout, "field 'mPersonLayout' and method 'onClick'");
    target.mPersonLayout = Utils.castView(view, R.id.hPNotApplyPersonLayout, "field 'mPersonLayout'", LinearLayout.class);
    personLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hPNotApplyBorrowTimeTv, "field 'mBorrowTimeTv' and method 'onClick'");
    target.mBorrowTimeTv = Utils.castView(view, R.id.hPNotApplyBorrowTimeTv, "field 'mBorrowTimeTv'", TextView.class);
    borrowTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPayBackTitileTv = Utils.findRequiredViewAsType(source, R.id.mPayBackTitileTv, "field 'mPayBackTitileTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hPNotApplyPayBackWayTv, "field 'mPayBackWayTv' and method 'onClick'");
    target.mPayBackWayTv = Utils.castView(view, R.id.hPNotApplyPayBackWayTv, "field 'mPayBackWayTv'", TextView.class);
    payBackWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hPNotApplyLoanBtn, "field 'mLoanBtn' and method 'onClick'");
    target.mLoanBtn = Utils.castView(view, R.id.hPNotApplyLoanBtn, "field 'mLoanBtn'", TextView.class);
    loanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mMessageImg, "field 'mMessageImg' and method 'onClick'");
    target.mMessageImg = Utils.castView(view, R.id.mMessageImg, "field 'mMessageImg'", ImageView.class);
    messageImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMessageStatusImg = Utils.findRequiredViewAsType(source, R.id.mMessageStatusImg, "field 'mMessageStatusImg'", ImageView.class);
    // RulerView is a custom widget class, so this cast also checks that the layout declares that
    // exact class for the id.
    target.mRulerView = Utils.findRequiredViewAsType(source, R.id.mRulerView, "field 'mRulerView'", RulerView.class);
    target.mLayout02 = Utils.findRequiredViewAsType(source, R.id.mLayout02, "field 'mLayout02'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mExpectRepayLayout, "field 'mExpectRepayLayout' and method 'onClick'");
    target.mExpectRepayLayout = Utils.castView(view, R.id.mExpectRepayLayout, "field 'mExpectRepayLayout'", RelativeLayout.class);
    expectRepayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPersonLineImg = Utils.findRequiredViewAsType(source, R.id.mPersonLineImg, "field 'mPersonLineImg'", ImageView.class);
    target.mEnterpriseLineImg = Utils.findRequiredViewAsType(source, R.id.mEnterpriseLineImg, "field 'mEnterpriseLineImg'", ImageView.class);
    target.mProductTipsTv = Utils.findRequiredViewAsType(source, R.id.mProductTipsTv, "field 'mProductTipsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fragment's fields lets the torn-down view hierarchy be collected even while the
    // fragment object lives on.
    target.mMoneyTv = null;
    target.mExpectRepayMoneyTv = null;
    target.mEnterpriseImg = null;
    target.mEnterpriseTv = null;
    target.mEnterpriseLayout = null;
    target.mPersonImg = null;
    target.mPersonTv = null;
    target.mPersonLayout = null;
    target.mBorrowTimeTv = null;
    target.mPayBackTitileTv = null;
    target.mPayBackWayTv = null;
    target.mLoanBtn = null;
    target.textView8 = null;
    target.mMessageImg = null;
    target.mMessageStatusImg = null;
    target.mRulerView = null;
    target.mLayout02 = null;
    target.mExpectRepayLayout = null;
    target.mPersonLineImg = null;
    target.mEnterpriseLineImg = null;
    target.mProductTipsTv = null;

    // Detaching each listener breaks the reference from the view back to the fragment held by the
    // anonymous listener; these fields are non-null here because a constructed binder has set all
    // seven.
    enterpriseLayoutView.setOnClickListener(null);
    enterpriseLayoutView = null;
    personLayoutView.setOnClickListener(null);
    personLayoutView = null;
    borrowTimeView.setOnClickListener(null);
    borrowTimeView = null;
    payBackWayView.setOnClickListener(null);
    payBackWayView = null;
    loanBtnView.setOnClickListener(null);
    loanBtnView = null;
    messageImgView.setOnClickListener(null);
    messageImgView = null;
    expectRepayLayoutView.setOnClickListener(null);
    expectRepayLayoutView = null;

    this.target = null;
  }
}
