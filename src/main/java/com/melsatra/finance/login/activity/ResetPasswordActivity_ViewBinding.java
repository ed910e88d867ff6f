/*
 * Connects ResetPasswordActivity's view fields and its onClick handler to a layout. The
 * constructor looks up each id under source, checks its type and stores it in the activity. Five
 * clickable views get a debouncing listener that forwards to target.onClick, and they are kept
 * here so unbind can detach the listeners. unbind clears the activity's fields, removes the
 * listeners and drops the target; a second call throws.
 */
package com.melsatra.finance.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> implements Unbinder {
  /**
   * Set to null by unbind and checked there to detect a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View clearNewPasswordView;

  private View newPasswordEyeView;

  private View clearAffirmPasswordView;

  private View affirmPasswordEyeView;

  private View okBtnView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in the error message.
    target.mNewPasswordTv = Utils.findRequiredViewAsType(source, R.id.mNewPasswordTv, "field 'mNewPasswordTv'", TextView.class);
    target.mNewPasswordEdit = Utils.findRequiredViewAsType(source, R.id.mNewPasswordEdit, "field 'mNewPasswordEdit'", EditText.class);
    // Lookup and cast are separate because the same view needs both a field and a click listener.
    view = Utils.findRequiredView(source, R.id.clearNewPasswordImg, "field 'clearNewPasswordImg' and method 'onClick'");
    target.clearNewPasswordImg = Utils.castView(view, R.id.clearNewPasswordImg, "field 'clearNewPasswordImg'", ImageView.class);
    clearNewPasswordView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mNewPasswordEyeImg, "field 'mNewPasswordEyeImg' and method 'onClick'");
    target.mNewPasswordEyeImg = Utils.castView(view, R.id.mNewPasswordEyeImg, "field 'mNewPasswordEyeImg'", ImageView.class);
    newPasswordEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAffirmPasswordTv = Utils.findRequiredViewAsType(source, R.id.mAffirmPasswordTv, "field 'mAffirmPasswordTv'", TextView.class);
    target.mAffirmPasswordEdit = Utils.findRequiredViewAsType(source, R.id.mAffirmPasswordEdit, "field 'mAffirmPasswordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearAffirmPasswordImg, "field 'clearAffirmPasswordImg' and method 'onClick'");
    target.clearAffirmPasswordImg = Utils.castView(view, R.id.clearAffirmPasswordImg, "field 'clearAffirmPasswordImg'", ImageView.class);
    clearAffirmPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAffirmPasswordEyeImg, "field 'mAffirmPasswordEyeImg' and method 'onClick'");
    target.mAffirmPasswordEyeImg = Utils.castView(view, R.id.mAffirmPasswordEyeImg, "field 'mAffirmPasswordEyeImg'", ImageView.class);
    affirmPasswordEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button gets only a click binding, with no activity field, but is still kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.mOkBtn, "method 'onClick'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNewPasswordTv = null;
    target.mNewPasswordEdit = null;
    target.clearNewPasswordImg = null;
    target.mNewPasswordEyeImg = null;
    target.mAffirmPasswordTv = null;
    target.mAffirmPasswordEdit = null;
    target.clearAffirmPasswordImg = null;
    target.mAffirmPasswordEyeImg = null;

    // Removing the listeners drops the views' references to the activity through the forwarding
    // callbacks.
    clearNewPasswordView.setOnClickListener(null);
    clearNewPasswordView = null;
    newPasswordEyeView.setOnClickListener(null);
    newPasswordEyeView = null;
    clearAffirmPasswordView.setOnClickListener(null);
    clearAffirmPasswordView = null;
    affirmPasswordEyeView.setOnClickListener(null);
    affirmPasswordEyeView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;

    // Cleared last, so the check above catches any later call.
    this.target = null;
  }
}
