/*
 * Connects LoanMoneyWithdrawActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks up each view by id in source, checks its type and stores it in the
 * target's field. The four clickable views also get a DebouncingOnClickListener that forwards the
 * clicked view to target.onViewClicked, which switches on its id. References to those four views
 * are kept so that unbind can detach their listeners after clearing the target's fields; unbind
 * may run only once.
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

import com.melsatra.commonlib.widget.InputEditText;
import com.melsatra.finance.R;

public class LoanMoneyWithdrawActivity_ViewBinding<T extends LoanMoneyWithdrawActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the three view fields below serve
   * the same purpose for their views.
   */
  private View viewWithdrawMoneyRemindImg;

  private View viewOpenAccountBankNumImg;

  private View viewOpenAccountBankNumFindAddressTv;

  private View viewAffirmWithdrawBtn;

  @UiThread
  public LoanMoneyWithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type, so a layout that lacks one of these views fails at
    // bind time.
    target.mWithdrawMoneyTv = Utils.findRequiredViewAsType(source, R.id.mWithdrawMoneyTv, "field 'mWithdrawMoneyTv'", TextView.class);
    // Each click target is looked up once, then cast for the field and reused for the listener, so
    // the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.mWithdrawMoneyRemindImg, "field 'mWithdrawMoneyRemindImg' and method 'onViewClicked'");
    target.mWithdrawMoneyRemindImg = Utils.castView(view, R.id.mWithdrawMoneyRemindImg, "field 'mWithdrawMoneyRemindImg'", ImageView.class);
    viewWithdrawMoneyRemindImg = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so rapid taps reach onViewClicked once per cycle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOpenAccountBankNumEdit = Utils.findRequiredViewAsType(source, R.id.mOpenAccountBankNumEdit, "field 'mOpenAccountBankNumEdit'", InputEditText.class);
    view = Utils.findRequiredView(source, R.id.mOpenAccountBankNumImg, "field 'mOpenAccountBankNumImg' and method 'onViewClicked'");
    target.mOpenAccountBankNumImg = Utils.castView(view, R.id.mOpenAccountBankNumImg, "field 'mOpenAccountBankNumImg'", ImageView.class);
    viewOpenAccountBankNumImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOpenAccountBankNumLayout = Utils.findRequiredViewAsType(source, R.id.mOpenAccountBankNumLayout, "field 'mOpenAccountBankNumLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mOpenAccountBankNumFindAddressTv, "field 'mOpenAccountBankNumFindAddressTv' and method 'onViewClicked'");
    target.mOpenAccountBankNumFindAddressTv = Utils.castView(view, R.id.mOpenAccountBankNumFindAddressTv, "field 'mOpenAccountBankNumFindAddressTv'", TextView.class);
    viewOpenAccountBankNumFindAddressTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOpenAccountBankNumFindAddressLayout = Utils.findRequiredViewAsType(source, R.id.mOpenAccountBankNumFindAddressLayout, "field 'mOpenAccountBankNumFindAddressLayout'", LinearLayout.class);
    target.mBankIconImg = Utils.findRequiredViewAsType(source, R.id.mBankIconImg, "field 'mBankIconImg'", ImageView.class);
    target.mBankNameTv = Utils.findRequiredViewAsType(source, R.id.mBankNameTv, "field 'mBankNameTv'", TextView.class);
    target.mAccountNameTv = Utils.findRequiredViewAsType(source, R.id.mAccountNameTv, "field 'mAccountNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mAffirmWithdrawBtn, "field 'mAffirmWithdrawBtn' and method 'onViewClicked'");
    target.mAffirmWithdrawBtn = Utils.castView(view, R.id.mAffirmWithdrawBtn, "field 'mAffirmWithdrawBtn'", TextView.class);
    viewAffirmWithdrawBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWithdrawTipsTv = Utils.findRequiredViewAsType(source, R.id.mWithdrawTipsTv, "field 'mWithdrawTipsTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second call hits the null
    // check and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the bound views.
    target.mWithdrawMoneyTv = null;
    target.mWithdrawMoneyRemindImg = null;
    target.mOpenAccountBankNumEdit = null;
    target.mOpenAccountBankNumImg = null;
    target.mOpenAccountBankNumLayout = null;
    target.mOpenAccountBankNumFindAddressTv = null;
    target.mOpenAccountBankNumFindAddressLayout = null;
    target.mBankIconImg = null;
    target.mBankNameTv = null;
    target.mAccountNameTv = null;
    target.mAffirmWithdrawBtn = null;
    target.mWithdrawTipsTv = null;

    // Listeners are removed through the kept references, because the target's fields were nulled
    // just above.
    viewWithdrawMoneyRemindImg.setOnClickListener(null);
    viewWithdrawMoneyRemindImg = null;
    viewOpenAccountBankNumImg.setOnClickListener(null);
    viewOpenAccountBankNumImg = null;
    viewOpenAccountBankNumFindAddressTv.setOnClickListener(null);
    viewOpenAccountBankNumFindAddressTv = null;
    viewAffirmWithdrawBtn.setOnClickListener(null);
    viewAffirmWithdrawBtn = null;
  }
}
