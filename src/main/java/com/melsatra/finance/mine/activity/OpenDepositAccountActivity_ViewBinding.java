/*
 * Binds OpenDepositAccountActivity's eleven view fields from source. Taps on the auth-code button,
 * the agreement link and the confirm button go to the activity's onClick(View), which switches on
 * the view id. unbind nulls all fields, detaches the three listeners through the retained View
 * references and clears target, so the binding is single-use.
 */
package com.melsatra.finance.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.commonlib.widget.InputEditText;
import com.melsatra.finance.R;

public class OpenDepositAccountActivity_ViewBinding<T extends OpenDepositAccountActivity> implements
        Unbinder {

    /**
     * Null once unbound; unbind checks it to reject a second call.
     */
    protected T target;

    /**
     * These three View fields exist only so unbind can remove the click listeners; each holds the
     * same object as the matching target field.
     */
    private View affirmOpenBtnView;

    private View authProtocolView;

    private View getAuthCodeBtnView;

    @UiThread
    public OpenDepositAccountActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mAccountNameTv = Utils.findRequiredViewAsType(
                source, R.id.mAccountNameTv, "field 'mAccountNameTv'", TextView.class);
        target.mBankCardNumTv = Utils.findRequiredViewAsType(
                source, R.id.mBankCardNumTv, "field 'mBankCardNumTv'", TextView.class);
        target.mIDCardNumTv = Utils.findRequiredViewAsType(
                source, R.id.mIDCardNumTv, "field 'mIDCardNumTv'", TextView.class);
        target.mPhoneNumTv = Utils.findRequiredViewAsType(
                source, R.id.mPhoneNumTv, "field 'mPhoneNumTv'", TextView.class);
        // The view must be an InputEditText, whose getTextContent the activity reads; a plain
        // EditText with this id would fail the type check.
        target.mPhoneAuthCodeEdit = Utils.findRequiredViewAsType(
                source, R.id.mPhoneAuthCodeEdit, "field 'mPhoneAuthCodeEdit'", InputEditText.class);
        View view;
        // Clickable views are first looked up untyped, so the same View can be cast into the
        // field, kept for unbind and given a listener.
        view = Utils.findRequiredView(
                source, R.id.mGetAuthCodeBtn, "field 'mGetAuthCodeBtn' and method 'onClick'");
        target.mGetAuthCodeBtn = Utils.castView(view, R.id.mGetAuthCodeBtn, "field 'mGetAuthCodeBtn'",
                TextView.class);
        getAuthCodeBtnView = view;
        // The debouncing listener ignores a tap that arrives while the previous one is still being
        // handled, which keeps a double tap from sending two code requests or two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        target.mAuthCodeLayout = Utils.findRequiredViewAsType(
                source, R.id.mAuthCodeLayout, "field 'mAuthCodeLayout'", RelativeLayout.class);
        target.mReadedCheckBox = Utils.findRequiredViewAsType(
                source, R.id.mReadedCheckBox, "field 'mReadedCheckBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.mAuthProtocolTv, "field 'mAuthProtocolTv' and method 'onClick'");
        target.mAuthProtocolTv = Utils.castView(view, R.id.mAuthProtocolTv, "field 'mAuthProtocolTv'", TextView.class);
        authProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.mAffirmOpenBtn, "field 'mAffirmOpenBtn' and method 'onClick'");
        target.mAffirmOpenBtn = Utils.castView(view, R.id.mAffirmOpenBtn, "field 'mAffirmOpenBtn'", TextView.class);
        affirmOpenBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        // The root layout is bound so the activity can attach its layout-change listener to it in
        // onResume.
        target.openDepositAccountLayout = Utils.findRequiredViewAsType(
                source, R.id.open_deposit_account_layout, "field 'openDepositAccountLayout'",
                LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.mAccountNameTv = null;
        target.mBankCardNumTv = null;
        target.mIDCardNumTv = null;
        target.mPhoneNumTv = null;
        target.mPhoneAuthCodeEdit = null;
        target.mGetAuthCodeBtn = null;
        target.mAuthCodeLayout = null;
        target.mReadedCheckBox = null;
        target.mAuthProtocolTv = null;
        target.mAffirmOpenBtn = null;
        target.openDepositAccountLayout = null;

        // Detaching each listener before nulling the reference means the views stop referencing
        // the listener, and through it the activity.
        getAuthCodeBtnView.setOnClickListener(null);
        getAuthCodeBtnView = null;
        authProtocolView.setOnClickListener(null);
        authProtocolView = null;
        affirmOpenBtnView.setOnClickListener(null);
        affirmOpenBtnView = null;
        this.target = null;
    }

}
