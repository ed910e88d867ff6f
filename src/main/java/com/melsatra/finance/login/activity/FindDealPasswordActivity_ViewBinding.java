/*
 * Connects FindDealPasswordActivity's annotated fields to views found under a source view, and
 * sends clicks on the four clickable views to the activity's onClick. Each clickable view is also
 * kept in a field of its own so unbind can detach its listener. unbind then nulls the activity's
 * fields and its own target, so a second call throws IllegalStateException.
 */
package com.melsatra.finance.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class FindDealPasswordActivity_ViewBinding<T extends FindDealPasswordActivity> implements Unbinder {
  /**
   * Becomes null after unbind, and unbind checks it to reject a repeat call.
   */
  protected T target;

  private View getAuthCodeView;

  private View soundAuthCodeView;

  private View nextView;

  private View clearView;

  @UiThread
  public FindDealPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has another type. A layout change
    // that drops or retypes one of these views therefore fails at bind time, and the description
    // string names the field.
    target.mAuthCodeEdit = Utils.findRequiredViewAsType(source, R.id.mAuthCodeEdit, "field 'mAuthCodeEdit'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.mGetAuthCodeBtn, "field 'mGetAuthCodeBtn' and method 'onClick'");
    target.mGetAuthCodeBtn = Utils.castView(view, R.id.mGetAuthCodeBtn, "field 'mGetAuthCodeBtn'", TextView.class);
    getAuthCodeView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the clicked view. Its
    // id then selects the case in the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mGetSoundAuthCodeTv, "field 'mGetSoundAuthCodeTv' and method 'onClick'");
    target.mGetSoundAuthCodeTv = Utils.castView(view, R.id.mGetSoundAuthCodeTv, "field 'mGetSoundAuthCodeTv'", TextView.class);
    soundAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound after the two auth-code views, but binding order does not matter because every lookup
    // is independent.
    target.mIDCardNumEdit = Utils.findRequiredViewAsType(source, R.id.mIDCardNumEdit, "field 'mIDCardNumEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mNextBtn, "field 'mNextBtn' and method 'onClick'");
    target.mNextBtn = Utils.castView(view, R.id.mNextBtn, "field 'mNextBtn'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGetSoundAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.mGetSoundAuthCodeLayout, "field 'mGetSoundAuthCodeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clearIDCardNumImg, "field 'clearIDCardNumImg' and method 'onClick'");
    target.clearIDCardNumImg = Utils.castView(view, R.id.clearIDCardNumImg, "field 'clearIDCardNumImg'", ImageView.class);
    clearView = view;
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
    // Guards against a second unbind, since the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mAuthCodeEdit = null;
    target.mGetAuthCodeBtn = null;
    target.mGetSoundAuthCodeTv = null;
    target.mIDCardNumEdit = null;
    target.mNextBtn = null;
    target.mGetSoundAuthCodeLayout = null;
    target.clearIDCardNumImg = null;

    // Listeners are removed through the view fields kept here, because the activity's own fields
    // were nulled just above.
    getAuthCodeView.setOnClickListener(null);
    getAuthCodeView = null;
    soundAuthCodeView.setOnClickListener(null);
    soundAuthCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    clearView.setOnClickListener(null);
    clearView = null;

    this.target = null;
  }
}
