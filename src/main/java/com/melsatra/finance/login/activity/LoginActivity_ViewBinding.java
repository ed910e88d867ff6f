/*
 * Binds the login screen's widgets to fields of a LoginActivity and sends clicks on seven of them
 * to the activity's single onClick method, following ButterKnife's view-binding pattern. The
 * constructor finds each view in the given source view, casts it to the field's widget type and
 * stores it on the target. Clickable views are also kept in private fields. unbind later uses
 * those fields to detach listeners, then nulls every reference, so it must run once and only after
 * the constructor has finished.
 */
package com.melsatra.finance.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, and that null is how a
     * second unbind call is detected.
     */
    protected T target;
    /**
     * Each private View field holds one clickable view. unbind uses it to remove the view's
     * listener without going back through the target's fields, which it clears first.
     */
    private View passwordEyeView;
    private View loginButtonView;
    private View forgetPasswordView;
    private View quickRegistView;
    private View authCodeImgView;
    private View clearPhoneNumView;
    private View clearPasswordView;

    /**
     * Must run on the UI thread. If an id is missing from source, findRequiredView throws an
     * exception whose message includes the description string. So a layout that lacks any of these
     * ids stops binding partway.
     */
    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable widget: it is found once, cast into the target field, kept in
        // the matching private field, and then given a listener.
        View view;
        target.mPhoneNumEdit = Utils.findRequiredViewAsType(source, R.id.loginPhoneNumEdit, "field 'mPhoneNumEdit'", EditText.class);
        target.mLockImg = Utils.findRequiredViewAsType(source, R.id.loginLockImg, "field 'mLockImg'", ImageView.class);
        target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.loginPasswordEdit, "field 'mPasswordEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.loginPasswordEyeImg, "field 'mPasswordEyeImg' and method 'onClick'");
        target.mPasswordEyeImg = Utils.castView(view, R.id.loginPasswordEyeImg, "field 'mPasswordEyeImg'", ImageView.class);
        this.passwordEyeView = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable task posted to the
        // main thread has run, so a fast double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven listeners call the same target.onClick, which has to tell the views
                // apart by v's id.
                target.onClick(v);
            }
        });
        // The lock image, the auth-code layout and the three edit fields get no listeners. They
        // are only assigned, so unbind only has to null them.
        target.mAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.loginAuthCodeLayout, "field 'mAuthCodeLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.loginBtn, "field 'mLoginBtn' and method 'onClick'");
        target.mLoginBtn = Utils.castView(view, R.id.loginBtn, "field 'mLoginBtn'", TextView.class);
        this.loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.loginForgetPasswordTv, "field 'mForgetPasswordTv' and method 'onClick'");
        target.mForgetPasswordTv = Utils.castView(view, R.id.loginForgetPasswordTv, "field 'mForgetPasswordTv'", TextView.class);
        this.forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.loginQuickRegistTv, "field 'mQuickRegistTv' and method 'onClick'");
        target.mQuickRegistTv = Utils.castView(view, R.id.loginQuickRegistTv, "field 'mQuickRegistTv'", TextView.class);
        this.quickRegistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.loginAuthCodeImg, "field 'mAuthCodeImg' and method 'onClick'");
        target.mAuthCodeImg = Utils.castView(view, R.id.loginAuthCodeImg, "field 'mAuthCodeImg'", ImageView.class);
        this.authCodeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAuthCodeEdit = Utils.findRequiredViewAsType(source, R.id.loginAuthCodeEdit, "field 'mAuthCodeEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.clearPhoneNumImg, "field 'clearPhoneNumImg' and method 'onClick'");
        target.clearPhoneNumImg = Utils.castView(view, R.id.clearPhoneNumImg, "field 'clearPhoneNumImg'", ImageView.class);
        this.clearPhoneNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clearPasswordImg, "field 'clearPasswordImg' and method 'onClick'");
        target.clearPasswordImg = Utils.castView(view, R.id.clearPasswordImg, "field 'clearPasswordImg'", ImageView.class);
        this.clearPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is used so the null check and the clearing below act on one reference.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mPhoneNumEdit = null;
            target.mLockImg = null;
            target.mPasswordEdit = null;
            target.mPasswordEyeImg = null;
            target.mAuthCodeLayout = null;
            target.mLoginBtn = null;
            target.mForgetPasswordTv = null;
            target.mQuickRegistTv = null;
            target.mAuthCodeImg = null;
            target.mAuthCodeEdit = null;
            target.clearPhoneNumImg = null;
            target.clearPasswordImg = null;
            // Each listener is removed before its view field is nulled. A listener left attached
            // would still reach the target through the anonymous class's captured variable.
            this.passwordEyeView.setOnClickListener(null);
            this.passwordEyeView = null;
            this.loginButtonView.setOnClickListener(null);
            this.loginButtonView = null;
            this.forgetPasswordView.setOnClickListener(null);
            this.forgetPasswordView = null;
            this.quickRegistView.setOnClickListener(null);
            this.quickRegistView = null;
            this.authCodeImgView.setOnClickListener(null);
            this.authCodeImgView = null;
            this.clearPhoneNumView.setOnClickListener(null);
            this.clearPhoneNumView = null;
            this.clearPasswordView.setOnClickListener(null);
            this.clearPasswordView = null;
            // Nulling target last is what makes any later unbind call throw IllegalStateException.
            this.target = null;
        }
    }
}
