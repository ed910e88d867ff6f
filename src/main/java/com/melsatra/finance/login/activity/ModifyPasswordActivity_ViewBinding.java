/*
 * Wires the modify-password screen's views into a ModifyPasswordActivity and later undoes that
 * wiring. The constructor looks up each view in the source hierarchy, casts it and stores it in
 * the matching field of the target. For the eight clickable views it also keeps a private
 * reference and installs a debounced listener that forwards the click to target.onClick. unbind
 * must run once after construction: it nulls the target's view fields, removes the listeners and
 * drops every reference, so a second call throws.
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

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
    protected T target;
    /**
     * Each of these eight references is kept only so unbind can detach the listener on that view;
     * views without a click handler (the three edit fields and the three labels) live only in the
     * target's fields.
     */
    private View originalPasswordEyeView;
    private View newPasswordEyeView;
    private View affirmPasswordEyeView;
    private View okBtnView;
    private View findDealPasswordView;
    private View clearOriginalPasswordView;
    private View clearNewPasswordView;
    private View clearAffirmPasswordView;

    /**
     * Must run on the UI thread. If an id is missing from source, ButterKnife's lookup throws with
     * the description string in its message, so layout ids and field names have to stay in step.
     */
    @UiThread
    public ModifyPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Reused holder: each clickable view is looked up once as a plain View, then cast for the
        // target field and reused for listener setup.
        View view;
        view = Utils.findRequiredView(source, R.id.mOriginalPasswordEyeImg, "field 'mOriginalPasswordEyeImg' and method 'onClick'");
        target.mOriginalPasswordEyeImg = Utils.castView(view, R.id.mOriginalPasswordEyeImg, "field 'mOriginalPasswordEyeImg'", ImageView.class);
        originalPasswordEyeView = view;
        // The debouncing listener swallows a click that arrives while a previous one is still
        // pending, so a double tap reaches onClick once; the view passed on lets the activity's
        // single onClick tell the eight sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Fields without a click handler use findRequiredViewAsType, which looks up and casts in
        // one step.
        target.mOriginalPasswordEdit = Utils.findRequiredViewAsType(source, R.id.mOriginalPasswordEdit, "field 'mOriginalPasswordEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mNewPasswordEyeImg, "field 'mNewPasswordEyeImg' and method 'onClick'");
        target.mNewPasswordEyeImg = Utils.castView(view, R.id.mNewPasswordEyeImg, "field 'mNewPasswordEyeImg'", ImageView.class);
        newPasswordEyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mNewPasswordEdit = Utils.findRequiredViewAsType(source, R.id.mNewPasswordEdit, "field 'mNewPasswordEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mAffirmPasswordEyeImg, "field 'mAffirmPasswordEyeImg' and method 'onClick'");
        target.mAffirmPasswordEyeImg = Utils.castView(view, R.id.mAffirmPasswordEyeImg, "field 'mAffirmPasswordEyeImg'", ImageView.class);
        affirmPasswordEyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mAffirmPasswordEdit = Utils.findRequiredViewAsType(source, R.id.mAffirmPasswordEdit, "field 'mAffirmPasswordEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mOkBtn, "field 'mOkBtn' and method 'onClick'");
        target.mOkBtn = Utils.castView(view, R.id.mOkBtn, "field 'mOkBtn'", TextView.class);
        okBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The three labels are bound without listeners, so nothing about them is kept here for
        // unbind.
        target.mOriginalPasswordTv = Utils.findRequiredViewAsType(source, R.id.mOriginalPasswordTv, "field 'mOriginalPasswordTv'", TextView.class);
        target.mNewPasswordTv = Utils.findRequiredViewAsType(source, R.id.mNewPasswordTv, "field 'mNewPasswordTv'", TextView.class);
        target.mAffirmPasswordTv = Utils.findRequiredViewAsType(source, R.id.mAffirmPasswordTv, "field 'mAffirmPasswordTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mFindDealPasswordTv, "field 'mFindDealPasswordTv' and method 'onClick'");
        target.mFindDealPasswordTv = Utils.castView(view, R.id.mFindDealPasswordTv, "field 'mFindDealPasswordTv'", TextView.class);
        findDealPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clearOriginalPasswordImg, "field 'clearOriginalPasswordImg' and method 'onClick'");
        target.clearOriginalPasswordImg = Utils.castView(view, R.id.clearOriginalPasswordImg, "field 'clearOriginalPasswordImg'", ImageView.class);
        clearOriginalPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clearNewPasswordImg, "field 'clearNewPasswordImg' and method 'onClick'");
        target.clearNewPasswordImg = Utils.castView(view, R.id.clearNewPasswordImg, "field 'clearNewPasswordImg'", ImageView.class);
        clearNewPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clearAffirmPasswordImg, "field 'clearAffirmPasswordImg' and method 'onClick'");
        target.clearAffirmPasswordImg = Utils.castView(view, R.id.clearAffirmPasswordImg, "field 'clearAffirmPasswordImg'", ImageView.class);
        clearAffirmPasswordView = view;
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
        T target = this.target;
        // A null target means unbind already ran; throwing reports the double call instead of
        // dereferencing the nulled view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mOriginalPasswordEyeImg = null;
        target.mOriginalPasswordEdit = null;
        target.mNewPasswordEyeImg = null;
        target.mNewPasswordEdit = null;
        target.mAffirmPasswordEyeImg = null;
        target.mAffirmPasswordEdit = null;
        target.mOkBtn = null;
        target.mOriginalPasswordTv = null;
        target.mNewPasswordTv = null;
        target.mAffirmPasswordTv = null;
        target.mFindDealPasswordTv = null;
        target.clearOriginalPasswordImg = null;
        target.clearNewPasswordImg = null;
        target.clearAffirmPasswordImg = null;
        // Each listener is an inner class holding target, so removing it stops a view that
        // outlives this binding from keeping the activity reachable.
        originalPasswordEyeView.setOnClickListener(null);
        originalPasswordEyeView = null;
        newPasswordEyeView.setOnClickListener(null);
        newPasswordEyeView = null;
        affirmPasswordEyeView.setOnClickListener(null);
        affirmPasswordEyeView = null;
        okBtnView.setOnClickListener(null);
        okBtnView = null;
        findDealPasswordView.setOnClickListener(null);
        findDealPasswordView = null;
        clearOriginalPasswordView.setOnClickListener(null);
        clearOriginalPasswordView = null;
        clearNewPasswordView.setOnClickListener(null);
        clearNewPasswordView = null;
        clearAffirmPasswordView.setOnClickListener(null);
        clearAffirmPasswordView = null;
        this.target = null;
    }
}
