/*
 * Connects the bank-card form fragment to its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields. Taps on five of these views go
 * through debounced listeners to the fragment's single onClick method. The binder keeps its own
 * references to those five clickable views, so unbind can detach their listeners after it has
 * cleared the fragment's fields. Binding must finish before the fragment uses any of these fields,
 * and unbind may run only once.
 */
package com.melsatra.finance.homepage.fragment;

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

/**
 * BankInfoFragment_ViewBinding class
 *
 * @Description 绑定银行卡信息界面
 */
public class BankInfoFragment_ViewBinding<T extends BankInfoFragment> implements Unbinder {
    /**
     * Fragment whose fields are filled. It is set to null at the end of unbind, and that null is
     * how a second unbind is detected.
     */
    protected T target;

    /**
     * Clickable views held apart from the fragment's fields. Unbind nulls the fragment's fields
     * first and still needs these to remove the listeners.
     */
    private View bankCardCameraImgView;
    private View openBankNameView;
    private View getAuthCodeView;
    private View authProtocolView;
    private View saveView;

    /**
     * Runs on the main thread. A lookup throws IllegalStateException, naming the quoted field,
     * when source has no view with that id or the view has another type. A failure partway leaves
     * the fields assigned before it already set on the fragment.
     */
    @UiThread
    public BankInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.mNameEdit, "field 'mNameEdit'", InputEditText.class);
        target.mIDCardNumEdit = Utils.findRequiredViewAsType(source, R.id.mIDCardNumEdit, "field 'mIDCardNumEdit'", InputEditText.class);

        target.mBankCardNumEdit = Utils.findRequiredViewAsType(source, R.id.mBankCardNumEdit, "field 'mBankCardNumEdit'", InputEditText.class);
        // The view is fetched untyped first. That one object is cast for the fragment's field and
        // also kept by the binder for removing its listener later.
        View mBankCardCameraImg = Utils.findRequiredView(source, R.id.mBankCardCameraImg, "field 'mBankCardCameraImg' and method 'onClick'");
        target.mBankCardCameraImg = Utils.castView(mBankCardCameraImg, R.id.mBankCardCameraImg, "field 'mBankCardCameraImg'", ImageView.class);
        bankCardCameraImgView = mBankCardCameraImg;
        // Debounced listeners share one flag across all instances. A second tap on any of these
        // views before the main thread runs again is dropped, so onClick is not entered twice.
        bankCardCameraImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All five listeners call this same method, so onClick must tell the views apart
                // from the view it is passed, for example by its id.
                target.onClick(view);
            }
        });

        // Same pattern as the camera icon: a typed field on the fragment plus the binder's own
        // reference for unbind.
        View mOpenBankNameTv = Utils.findRequiredView(source, R.id.mOpenBankNameTv, "field 'mOpenBankNameTv' and method 'onClick'");
        target.mOpenBankNameTv = Utils.castView(mOpenBankNameTv, R.id.mOpenBankNameTv, "field 'mOpenBankNameTv'", TextView.class);
        openBankNameView = mOpenBankNameTv;
        openBankNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.mBankPhoneNumEdit = Utils.findRequiredViewAsType(source, R.id.mBankPhoneNumEdit, "field 'mBankPhoneNumEdit'", InputEditText.class);
        target.mPhoneAuthCodeEdit = Utils.findRequiredViewAsType(source, R.id.mPhoneAuthCodeEdit, "field 'mPhoneAuthCodeEdit'", InputEditText.class);
        View mGetAuthCodeBtn = Utils.findRequiredView(source, R.id.mGetAuthCodeBtn, "field 'mGetAuthCodeBtn' and method 'onClick'");
        target.mGetAuthCodeBtn = Utils.castView(mGetAuthCodeBtn, R.id.mGetAuthCodeBtn, "field 'mGetAuthCodeBtn'", TextView.class);
        getAuthCodeView = mGetAuthCodeBtn;
        getAuthCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The checkbox gets no listener here. Only the field is set, and the fragment reads its
        // state directly.
        target.mReadedCheckBox = Utils.findRequiredViewAsType(source, R.id.mReadedCheckBox, "field 'mReadedCheckBox'", CheckBox.class);
        View mAuthProtocolTv = Utils.findRequiredView(source, R.id.mAuthProtocolTv, "field 'mAuthProtocolTv' and method 'onClick'");
        target.mAuthProtocolTv = Utils.castView(mAuthProtocolTv, R.id.mAuthProtocolTv, "field 'mAuthProtocolTv'", TextView.class);
        authProtocolView = mAuthProtocolTv;
        authProtocolView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View mSaveBtn = Utils.findRequiredView(source, R.id.mSaveBtn, "field 'mSaveBtn' and method 'onClick'");
        target.mSaveBtn = Utils.castView(mSaveBtn, R.id.mSaveBtn, "field 'mSaveBtn'", TextView.class);
        saveView = mSaveBtn;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // Bound as a plain field with no listener, so the fragment can work with this layout
        // directly.
        target.mAuthCodeLayout = Utils.findRequiredViewAsType(source, R.id.mAuthCodeLayout, "field 'mAuthCodeLayout'", RelativeLayout.class);
    }

    /**
     * Subclasses that override this must call it. Afterwards the fragment holds none of these
     * views and no view holds a listener pointing back to the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Target is nulled on the last line of this method, so a repeated call fails here instead
        // of touching cleared references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mNameEdit = null;
        target.mIDCardNumEdit = null;
        target.mBankCardNumEdit = null;
        target.mBankCardCameraImg = null;
        target.mOpenBankNameTv = null;
        target.mBankPhoneNumEdit = null;
        target.mPhoneAuthCodeEdit = null;
        target.mGetAuthCodeBtn = null;
        target.mReadedCheckBox = null;
        target.mAuthProtocolTv = null;
        target.mSaveBtn = null;
        target.mAuthCodeLayout = null;

        // Clearing each listener drops the view's hold on the anonymous class, and with it the
        // hold on the fragment. The binder's own references are needed here because the fragment's
        // fields were nulled just above.
        bankCardCameraImgView.setOnClickListener(null);
        bankCardCameraImgView = null;
        openBankNameView.setOnClickListener(null);
        openBankNameView = null;
        getAuthCodeView.setOnClickListener(null);
        getAuthCodeView = null;
        authProtocolView.setOnClickListener(null);
        authProtocolView = null;
        saveView.setOnClickListener(null);
        saveView = null;

        this.target = null;
    }
}
