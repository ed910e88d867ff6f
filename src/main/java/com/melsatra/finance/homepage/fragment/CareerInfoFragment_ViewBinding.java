/*
 * Binds CareerInfoFragment's annotated view fields to views in the inflated layout by id, and
 * routes clicks on the level picker, the address icon, the duty picker and the save button to
 * onViewClicked. The constructor must run on the source view before the fragment uses its fields.
 * unbind reverses both steps and may run only once per binding.
 */
package com.melsatra.finance.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.commonlib.widget.InputEditText;
import com.melsatra.finance.R;

/**
 * The generic target allows subclasses of CareerInfoFragment to reuse the same bindings.
 */
public class CareerInfoFragment_ViewBinding<T extends CareerInfoFragment> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept here so that unbind can detach their listeners after the
     * target's fields are cleared.
     */
    private View saveBtnView;
    private View hospitalAddressImgView;
    private View hospitalLevelView;
    private View dutyView;

    @UiThread
    public CareerInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // uses the quoted description in the error.
        target.mHospitalNameEdit = Utils.findRequiredViewAsType(source, R.id.mHospitalNameEdit, "field 'mHospitalNameEdit'", InputEditText.class);
        View view;
        // Views that both fill a field and take clicks are found once as a plain View and then
        // cast, so the same object gets the listener.
        view = Utils.findRequiredView(source, R.id.mHospitalLevelTv, "field 'mHospitalLevelTv' and method 'onViewClicked'");
        target.mHospitalLevelTv = Utils.castView(view, R.id.mHospitalLevelTv, "field 'mHospitalLevelTv'", TextView.class);
        hospitalLevelView = view;
        // DebouncingOnClickListener ignores repeat clicks that come too quickly, so a double tap
        // on save does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mHospitalAddressEdit = Utils.findRequiredViewAsType(source, R.id.mHospitalAddressEdit, "field 'mHospitalAddressEdit'", InputEditText.class);
        view = Utils.findRequiredView(source, R.id.mHospitalAddressImg, "field 'mHospitalAddressImg' and method 'onViewClicked'");
        target.mHospitalAddressImg = Utils.castView(view, R.id.mHospitalAddressImg, "field 'mHospitalAddressImg'", ImageView.class);
        hospitalAddressImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mHospitalPhoneEdit = Utils.findRequiredViewAsType(source, R.id.mHospitalPhoneEdit, "field 'mHospitalPhoneEdit'", InputEditText.class);
        target.mDepartmentNameEdit = Utils.findRequiredViewAsType(source, R.id.mDepartmentNameEdit, "field 'mDepartmentNameEdit'", InputEditText.class);
        view = Utils.findRequiredView(source, R.id.mDutyTv, "field 'mDutyTv' and method 'onViewClicked'");
        target.mDutyTv = Utils.castView(view, R.id.mDutyTv, "field 'mDutyTv'", TextView.class);
        dutyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mFormalClerkYesRB = Utils.findRequiredViewAsType(source, R.id.mFormalClerkYesRB, "field 'mFormalClerkYesRB'", RadioButton.class);
        target.mFormalClerkNoRB = Utils.findRequiredViewAsType(source, R.id.mFormalClerkNoRB, "field 'mFormalClerkNoRB'", RadioButton.class);
        target.mFormalClerkRG = Utils.findRequiredViewAsType(source, R.id.mFormalClerkRG, "field 'mFormalClerkRG'", RadioGroup.class);
        target.mWorkExpEdit = Utils.findRequiredViewAsType(source, R.id.mWorkExpEdit, "field 'mWorkExpEdit'", InputEditText.class);
        target.mSalaryEdit = Utils.findRequiredViewAsType(source, R.id.mSalaryEdit, "field 'mSalaryEdit'", InputEditText.class);
        view = Utils.findRequiredView(source, R.id.mSaveBtn, "field 'mSaveBtn' and method 'onViewClicked'");
        target.mSaveBtn = Utils.castView(view, R.id.mSaveBtn, "field 'mSaveBtn'", TextView.class);
        saveBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBottomTipsTv = Utils.findRequiredViewAsType(source, R.id.mBottomTipsTv, "field 'mBottomTipsTv'", TextView.class);
    }

    /**
     * Subclasses that add bindings must call this method from their own unbind.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end, so a second unbind fails here and not later on null
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHospitalNameEdit = null;
        target.mHospitalLevelTv = null;
        target.mHospitalAddressEdit = null;
        target.mHospitalAddressImg = null;
        target.mHospitalPhoneEdit = null;
        target.mDepartmentNameEdit = null;
        target.mDutyTv = null;
        target.mFormalClerkYesRB = null;
        target.mFormalClerkNoRB = null;
        target.mFormalClerkRG = null;
        target.mWorkExpEdit = null;
        target.mSalaryEdit = null;
        target.mSaveBtn = null;
        target.mBottomTipsTv = null;

        // Detaching the listeners removes their references to the target, so the views no longer
        // hold the fragment.
        hospitalLevelView.setOnClickListener(null);
        hospitalLevelView = null;
        hospitalAddressImgView.setOnClickListener(null);
        hospitalAddressImgView = null;
        dutyView.setOnClickListener(null);
        dutyView = null;
        saveBtnView.setOnClickListener(null);
        saveBtnView = null;

        this.target = null;
    }
}
