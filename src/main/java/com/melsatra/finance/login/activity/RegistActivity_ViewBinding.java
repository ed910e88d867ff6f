/*
 * Wires the registration screen's views into fields of a RegistActivity and routes their clicks to
 * the activity's single onClick method. The constructor looks up each view in the given source
 * view by resource id, stores it on the target and, for clickable views, also keeps its own
 * reference and attaches a debouncing listener. unbind reverses this: it nulls every field set on
 * the target, detaches every listener it attached and clears target, so it can run only once per
 * binding.
 */
package com.melsatra.finance.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melsatra.finance.R;

/**
 * Binds exactly one target; the generic bound lets the same code serve RegistActivity or a
 * subclass of it.
 */
public class RegistActivity_ViewBinding<T extends RegistActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its marker that the
     * bindings are already cleared.
     */
    protected T target;
    /**
     * Each of these eleven fields holds a view that got a click listener, so unbind can remove
     * that listener even though some of these views are never stored on the target.
     */
    private View authCodeBtnView;
    private View soundAuthCodeView;
    private View agentProtocolView;
    private View registBtnView;
    private View gotoLoginView;
    private View passwordEyeView;
    private View clearPhoneNumView;
    private View clearPasswordView;
    private View recommendDirectionView;
    private View clearRecommendNumView;
    private View recommendDirTipsView;

    /**
     * Must run on the UI thread after the activity's layout is in place under source, since every
     * lookup is required and fails at once if an id is absent.
     */
    @UiThread
    public RegistActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType combines lookup and cast; the quoted text names the field only so
        // a missing or wrongly typed view gives a readable error.
        target.mPhoneNumEdit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.registPhoneNumEdit,
                "field 'mPhoneNumEdit'", EditText.class);
        target.mLockImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.registLockImg,
                "field 'mLockImg'", ImageView.class);
        target.mPasswordEdit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.registPasswordEdit,
                "field 'mPasswordEdit'", EditText.class);
        target.mAuthCodeEdit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.registAuthCodeEdit,
                "field 'mAuthCodeEdit'", EditText.class);
        // Lookup and cast are split here because the raw View is needed twice: once cast for the
        // field and once, uncast, for the listener and the local reference below.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.registGetAuthCodeBtn,
                "field 'mGetAuthCodeBtn' and method 'onClick'");
        target.mGetAuthCodeBtn = butterknife.internal.Utils.castView(view, R.id.registGetAuthCodeBtn,
                "field 'mGetAuthCodeBtn'", TextView.class);
        // Kept so unbind can reach this view without going through the target, whose field it
        // nulls first.
        authCodeBtnView = view;

        // Each listener forwards to the same target.onClick(v), so the activity must tell the
        // clicks apart by v's id. The debouncing base class drops a further click that arrives
        // before the pending one has been handled, which keeps a double tap from firing a request
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The local variable view is reused for every clickable view; its reference is copied into
        // a field before reassignment, so nothing is lost.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.registGetSoundAuthCodeTv,
                "field 'mGetSoundAuthCodeTv' and method 'onClick'");
        target.mGetSoundAuthCodeTv = butterknife.internal.Utils.castView(view, R.id.registGetSoundAuthCodeTv,
                "field 'mGetSoundAuthCodeTv'", TextView.class);
        soundAuthCodeView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The checkbox only gets a field and no listener, so the activity reads its state rather
        // than reacting to it here.
        target.mChooseAgreeCheckBox = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.registChooseAgreeCheckBox,
                "field 'mChooseAgreeCheckBox'", CheckBox.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.registAgentProtocolTv,
                "field 'mAgentProtocolTv' and method 'onClick'");
        target.mAgentProtocolTv = butterknife.internal.Utils.castView(view, R.id.registAgentProtocolTv,
                "field 'mAgentProtocolTv'", TextView.class);
        agentProtocolView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.registBtn,
                "field 'mRegistBtn' and method 'onClick'");
        target.mRegistBtn = butterknife.internal.Utils.castView(view, R.id.registBtn,
                "field 'mRegistBtn'", TextView.class);
        registBtnView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.registGotoLogin,
                "field 'mGotoLogin' and method 'onClick'");
        target.mGotoLogin = butterknife.internal.Utils.castView(view, R.id.registGotoLogin,
                "field 'mGotoLogin'", TextView.class);
        gotoLoginView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Plain container views get no listener and so have no matching reference field in this
        // class.
        target.mGetSoundAuthCodeLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.registGetSoundAuthCodeLayout,
                "field 'mGetSoundAuthCodeLayout'", LinearLayout.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.clearPhoneNumImg,
                "field 'clearPhoneNumImg' and method 'onClick'");
        target.clearPhoneNumImg = butterknife.internal.Utils.castView(view, R.id.clearPhoneNumImg,
                "field 'clearPhoneNumImg'", ImageView.class);
        clearPhoneNumView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.clearPasswordImg,
                "field 'clearPasswordImg' and method 'onClick'");
        target.clearPasswordImg = butterknife.internal.Utils.castView(view, R.id.clearPasswordImg,
                "field 'clearPasswordImg'", ImageView.class);
        clearPasswordView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.registPasswordEyeImg,
                "field 'mPasswordEyeImg' and method 'onClick'");
        target.mPasswordEyeImg = butterknife.internal.Utils.castView(view, R.id.registPasswordEyeImg,
                "field 'mPasswordEyeImg'", ImageView.class);
        passwordEyeView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The recommendation arrow and text below share onClick with the other controls; the
        // activity decides what a tap on them shows.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.mRecommendDirectionImg,
                "field 'mRecommendDirectionImg' and method 'onClick'");
        target.mRecommendDirectionImg = butterknife.internal.Utils.castView(view, R.id.mRecommendDirectionImg,
                "field 'mRecommendDirectionImg'", ImageView.class);
        recommendDirectionView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRecommendNumEdit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mRecommendNumEdit,
                "field 'mRecommendNumEdit'", EditText.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.clearRecommendNumImg,
                "field 'clearRecommendNumImg' and method 'onClick'");
        target.clearRecommendNumImg = butterknife.internal.Utils.castView(view, R.id.clearRecommendNumImg,
                "field 'clearRecommendNumImg'", ImageView.class);
        clearRecommendNumView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRecommendNumLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mRecommendNumLayout,
                "field 'mRecommendNumLayout'", RelativeLayout.class);
        // This view has only a click handler and no field on the target, so recommendDirTipsView
        // is the only reference to it, and unbind relies on it to detach the listener.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.mRecommendDirTipsTv,
                "method 'onClick'");
        recommendDirTipsView = view;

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
        // Reads target once so the null check and all the clearing below act on the same instance.
        T t = this.target;
        // A second unbind on the same binding lands here, because the final step below sets target
        // to null.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target's fields stops the activity from touching views after unbind;
            // any later use of them then throws a NullPointerException instead of acting on
            // detached views.
            t.mPhoneNumEdit = null;
            t.mLockImg = null;
            t.mPasswordEdit = null;
            t.mAuthCodeEdit = null;
            t.mGetAuthCodeBtn = null;
            t.mGetSoundAuthCodeTv = null;
            t.mChooseAgreeCheckBox = null;
            t.mAgentProtocolTv = null;
            t.mRegistBtn = null;
            t.mGotoLogin = null;
            t.mGetSoundAuthCodeLayout = null;
            t.clearPhoneNumImg = null;
            t.clearPasswordImg = null;
            t.mPasswordEyeImg = null;
            t.mRecommendDirectionImg = null;
            t.mRecommendNumEdit = null;
            t.clearRecommendNumImg = null;
            t.mRecommendNumLayout = null;
            // Each listener holds the captured target, so removing it breaks the path from a view
            // back to the activity; setting the field to null then drops this object's own hold on
            // the view. Both steps are repeated for all eleven clickable views.
            authCodeBtnView.setOnClickListener(null);
            authCodeBtnView = null;
            soundAuthCodeView.setOnClickListener(null);
            soundAuthCodeView = null;
            agentProtocolView.setOnClickListener(null);
            agentProtocolView = null;
            registBtnView.setOnClickListener(null);
            registBtnView = null;
            gotoLoginView.setOnClickListener(null);
            gotoLoginView = null;
            clearPhoneNumView.setOnClickListener(null);
            clearPhoneNumView = null;
            clearPasswordView.setOnClickListener(null);
            clearPasswordView = null;
            passwordEyeView.setOnClickListener(null);
            passwordEyeView = null;
            recommendDirectionView.setOnClickListener(null);
            recommendDirectionView = null;
            clearRecommendNumView.setOnClickListener(null);
            clearRecommendNumView = null;
            recommendDirTipsView.setOnClickListener(null);
            recommendDirTipsView = null;
            // Done last so that the guard above treats any later call as already cleared, while
            // every step before it could still use the references.
            this.target = null;
        }
    }
}
