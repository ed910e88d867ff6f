/*
 * Wires MineDepositAccountActivity's view fields and its eye-icon click for ButterKnife. The
 * constructor looks up each required view in source by id, casts it and assigns it to the target.
 * It also keeps the eye view so that its listener can be removed later. unbind clears the fields,
 * the listener and the target, and a second call throws IllegalStateException.
 */
package com.melsatra.finance.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class MineDepositAccountActivity_ViewBinding<T extends MineDepositAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately because unbind nulls target.mBankAccountEyeImg before it removes the listener,
   * so this reference is the only one left to clear it through.
   */
  private View eyeImgView;

  @UiThread
  public MineDepositAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mBankAcountTv = Utils.findRequiredViewAsType(source, R.id.mBankAcountTv, "field 'mBankAcountTv'", TextView.class);
    View view;
    // A missing id makes the lookup fail, and this description string names both the field and the
    // method in the error.
    view = Utils.findRequiredView(source, R.id.mBankAccountEyeImg, "field 'mBankAccountEyeImg' and method 'onViewClicked'");
    target.mBankAccountEyeImg = Utils.castView(view, R.id.mBankAccountEyeImg, "field 'mBankAccountEyeImg'", ImageView.class);
    eyeImgView = view;
    // ButterKnife's DebouncingOnClickListener ignores a further tap while an earlier debounced
    // click is still pending, so fast double taps toggle the eye only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mBankAccountNameTv = Utils.findRequiredViewAsType(source, R.id.mBankAccountNameTv, "field 'mBankAccountNameTv'", TextView.class);
    target.mBankAccountBanlanceTv = Utils.findRequiredViewAsType(source, R.id.mBankAccountBanlanceTv, "field 'mBankAccountBanlanceTv'", TextView.class);
    target.mDealPasswordTipsTv = Utils.findRequiredViewAsType(source, R.id.mDealPasswordTipsTv, "field 'mDealPasswordTipsTv'", TextView.class);
    target.mBankCardLayout = Utils.findRequiredViewAsType(source, R.id.mBankCardLayout, "field 'mBankCardLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBankAcountTv = null;
    target.mBankAccountEyeImg = null;
    target.mBankAccountNameTv = null;
    target.mBankAccountBanlanceTv = null;
    target.mDealPasswordTipsTv = null;
    target.mBankCardLayout = null;

    // Dropping the listener stops the view from holding the anonymous class, and through it the
    // activity, after unbind.
    eyeImgView.setOnClickListener(null);
    eyeImgView = null;

    this.target = null;
  }
}
