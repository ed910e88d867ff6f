/*
 * Connects BindBankCardActivity's annotated fields to views in the inflated layout and routes
 * clicks on five of those views to its onClick. The constructor looks up every view by id and
 * assigns it to the target's field; for clickable views it also keeps the view in a private field
 * and sets a click listener. unbind reverses this: it clears the target's fields, detaches each
 * stored listener and forgets the target, so it may run only once.
 */
package com.melsatra.finance.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.commonlib.widget.InputEditText;
import com.melsatra.finance.R;

public class BindBankCardActivity_ViewBinding<T extends BindBankCardActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    protected T target;

    /**
     * Views that were given click listeners, kept so unbind can detach them without looking them
     * up again.
     */
    private View viewBankCardCameraImg;
    private View viewOpenBankNameTv;
    private View viewGetAuthCodeBtn;
    private View viewAuthProtocolTv;
    private View viewSubmitBtn;

    @UiThread
    public BindBankCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change fails here rather than as a later null.
        target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.mNameEdit, "field 'mNameEdit'", InputEditText.class);
        target.mIDCardNumEdit = Utils.findRequiredViewAsType(source, R.id.mIDCardNumEdit, "field 'mIDCardNumEdit'", InputEditText.class);
        target.mBankCardNumEdit = Utils.findRequiredViewAsType(source, R.id.mBankCardNumEdit, "field 'mBankCardNumEdit'", InputEditText.class);
        // A view that is both a field and a click target is looked up once, cast for the field,
        // stored for unbind and given a listener.
        View view = Utils.findRequiredView(source, R.id.mBankCardCameraImg, "field 'mBankCardCameraImg' and method 'onClick'");
        target.mBankCardCameraImg = Utils.castView(view, R.id.mBankCardCameraImg, "field 'mBankCardCameraImg'", ImageView.class);
        viewBankCardCameraImg = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has
        // finished with the first, so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same onClick, which switches on the view id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mOpenBankNameTv, "field 'mOpenBankNameTv' and method 'onClick'");
        target.mOpenBankNameTv = Utils.castView(view, R.id.mOpenBankNameTv, "field 'mOpenBankNameTv'", TextView.class);
        viewOpenBankNameTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mBankPhoneNumEdit = Utils.findRequiredViewAsType(source, R.id.mBankPhoneNumEdit, "field 'mBankPhoneNumEdit'", InputEditText.class);
        target.mPhoneAuthCodeEdit = Utils.findRequiredViewAsType(source, R.id.mPhoneAuthCodeEdit, "field 'mPhoneAuthCodeEdit'", InputEditText.class);
        view = Utils.findRequiredView(source, R.id.mGetAuthCodeBtn, "field 'mGetAuthCodeBtn' and method 'onClick'");
        target.mGetAuthCodeBtn = Utils.castView(view, R.id.mGetAuthCodeBtn, "field 'mGetAuthCodeBtn'", TextView.class);
        viewGetAuthCodeBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // mAuthCodeLayout and mReadedCheckBox are fields only and get no listeners here.
        target.mAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.mAuthCodeLayout, "field 'mAuthCodeLayout'", RelativeLayout.class);
        target.mReadedCheckBox = Utils.findRequiredViewAsType(source, R.id.mReadedCheckBox, "field 'mReadedCheckBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.mAuthProtocolTv, "field 'mAuthProtocolTv' and method 'onClick'");
        target.mAuthProtocolTv = Utils.castView(view, R.id.mAuthProtocolTv, "field 'mAuthProtocolTv'", TextView.class);
        viewAuthProtocolTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.mSubmitBtn, "field 'mSubmitBtn' and method 'onClick'");
        target.mSubmitBtn = Utils.castView(view, R.id.mSubmitBtn, "field 'mSubmitBtn'", TextView.class);
        viewSubmitBtn = view;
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
        // A second unbind fails fast because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the activity drop its view references; any code that uses them
        // afterwards sees null.
        target.mNameEdit = null;
        target.mIDCardNumEdit = null;
        target.mBankCardNumEdit = null;
        target.mBankCardCameraImg = null;
        target.mOpenBankNameTv = null;
        target.mBankPhoneNumEdit = null;
        target.mPhoneAuthCodeEdit = null;
        target.mGetAuthCodeBtn = null;
        target.mAuthCodeLayout = null;
        target.mReadedCheckBox = null;
        target.mAuthProtocolTv = null;
        target.mSubmitBtn = null;

        // Listeners are removed so the views stop holding the anonymous listeners, which reference
        // target.
        viewBankCardCameraImg.setOnClickListener(null);
        viewBankCardCameraImg = null;
        viewOpenBankNameTv.setOnClickListener(null);
        viewOpenBankNameTv = null;
        viewGetAuthCodeBtn.setOnClickListener(null);
        viewGetAuthCodeBtn = null;
        viewAuthProtocolTv.setOnClickListener(null);
        viewAuthProtocolTv = null;
        viewSubmitBtn.setOnClickListener(null);
        viewSubmitBtn = null;

        // Cleared last, which arms the check at the start of unbind.
        this.target = null;
    }
}
