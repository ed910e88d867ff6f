/*
 * Connects the views of a store-information form to the fields of a StoreInfoFragment and sends
 * taps on seven of those views to the fragment's single onClick method, then undoes all of this in
 * unbind. The constructor looks up each view by resource id inside the given source view, casts it
 * to the field's declared type and assigns it to the fragment. It keeps the seven clickable views
 * in its own fields so that unbind can remove their listeners after the fragment's fields are
 * cleared. Calls must go in order: the constructor, then unbind once; a second unbind throws,
 * because target is cleared at the end of the first.
 */
package com.melsatra.finance.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melsatra.commonlib.widget.InputEditText;
import com.melsatra.finance.R;

/**
 * T may be StoreInfoFragment or a subclass, so the same binding serves both and assigns the fields
 * declared on StoreInfoFragment.
 */
public class StoreInfoFragment_ViewBinding<T extends StoreInfoFragment> implements Unbinder {
    /**
     * Holds the bound fragment until unbind; a null value means the bindings are already cleared,
     * and unbind checks that.
     */
    protected T target;
    /**
     * These seven views get click listeners; they are kept here so unbind can detach the listeners
     * without going through the fragment's fields, which it nulls first.
     */
    private View viewOperateAddressImg;
    private View viewStoreStaffCountTv;
    private View viewStoreAreaTv;
    private View viewOPerateRangeTv;
    private View viewSaveBtn;
    private View viewTraditionalCMCountTv;
    private View viewPharmacistCountTv;

    /**
     * The constructor reads and changes views, so callers run it on the UI thread as the
     * annotation states.
     */
    @UiThread
    public StoreInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the source has no view with this
        // id or the view is not of the given class; the quoted text names the field in that
        // message, so a missing id fails at bind time rather than at first use.
        target.mStoreNameEdit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mStoreNameEdit, "field 'mStoreNameEdit'", InputEditText.class);
        target.mSTypeJoinRB = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mSTypeJoinRB, "field 'mSTypeJoinRB'", RadioButton.class);
        target.mSTypeSelfRB = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mSTypeSelfRB, "field 'mSTypeSelfRB'", RadioButton.class);
        target.mSTypeOtherRB = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mSTypeOtherRB, "field 'mSTypeOtherRB'", RadioButton.class);
        target.mSTypeRG = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mSTypeRG, "field 'mSTypeRG'", RadioGroup.class);
        target.mLawPersonNameEdit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mLawPersonNameEdit, "field 'mLawPersonNameEdit'", InputEditText.class);
        target.mLawPersonIDCardNumEdit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mLawPersonIDCardNumEdit, "field 'mLawPersonIDCardNumEdit'", InputEditText.class);
        target.mLawPersonPhoneNumEdit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mLawPersonPhoneNumEdit, "field 'mLawPersonPhoneNumEdit'", InputEditText.class);
        target.mOperateAddressEdit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOperateAddressEdit, "field 'mOperateAddressEdit'", InputEditText.class);
        // One local is reused for every clickable view; each is found as a plain View so the same
        // instance can be cast into the fragment's field and also given a listener.
        View view;
        // The description names both the field and onClick, because a missing view breaks the
        // field assignment and the click wiring alike.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.mOperateAddressImg, "field 'mOperateAddressImg' and method 'onClick'");
        target.mOperateAddressImg = butterknife.internal.Utils.castView(view, R.id.mOperateAddressImg, "field 'mOperateAddressImg'", ImageView.class);
        viewOperateAddressImg = view;
        // DebouncingOnClickListener ignores a tap on any debounced view that arrives before the
        // main thread handles its posted re-enable task, so a quick double tap reaches doClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view routes to the same onClick, so the fragment must tell them
                // apart by v.getId(); adding a new clickable view here also needs a matching case
                // there.
                target.onClick(v);
            }
        });
        // Same three steps as the address image: cast into the field, keep the view for unbind,
        // attach the debounced click.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.mStoreStaffCountTv, "field 'mStoreStaffCountTv' and method 'onClick'");
        target.mStoreStaffCountTv = butterknife.internal.Utils.castView(view, R.id.mStoreStaffCountTv, "field 'mStoreStaffCountTv'", TextView.class);
        viewStoreStaffCountTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same pattern for the store area view.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.mStoreAreaTv, "field 'mStoreAreaTv' and method 'onClick'");
        target.mStoreAreaTv = butterknife.internal.Utils.castView(view, R.id.mStoreAreaTv, "field 'mStoreAreaTv'", TextView.class);
        viewStoreAreaTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both the radio buttons and their RadioGroup are bound, so the fragment can read the
        // checked button from the group or check a button directly.
        target.mOPropertySelfRB = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOPropertySelfRB, "field 'mOPropertySelfRB'", RadioButton.class);
        target.mOPropertyRentRB = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOPropertyRentRB, "field 'mOPropertyRentRB'", RadioButton.class);
        target.mOPropertyRG = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOPropertyRG, "field 'mOPropertyRG'", RadioGroup.class);
        target.mOPropertySelfMortgageHaveRB = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOPropertySelfMortgageHaveRB, "field 'mOPropertySelfMortgageHaveRB'", RadioButton.class);
        target.mOPropertySelfMortgageNotRB = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOPropertySelfMortgageNotRB, "field 'mOPropertySelfMortgageNotRB'", RadioButton.class);
        target.mOPropertySelfMortgageRG = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOPropertySelfMortgageRG, "field 'mOPropertySelfMortgageRG'", RadioGroup.class);
        target.mOPropertySelfMortgageHaveMoneyEdit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOPropertySelfMortgageHaveMoneyEdit, "field 'mOPropertySelfMortgageHaveMoneyEdit'", InputEditText.class);
        // The nested layouts for the self-owned and rented property sections are bound as plain
        // LinearLayouts, which lets the fragment show or hide a whole section at once.
        target.mOPropertySelfMortgageHaveLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOPropertySelfMortgageHaveLayout, "field 'mOPropertySelfMortgageHaveLayout'", LinearLayout.class);
        target.mOPropertySelfLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOPropertySelfLayout, "field 'mOPropertySelfLayout'", LinearLayout.class);
        target.mOPropertyRentMonthMoneyEdit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOPropertyRentMonthMoneyEdit, "field 'mOPropertyRentMonthMoneyEdit'", InputEditText.class);
        target.mOPropertyRentMortgageMoneyEdit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOPropertyRentMortgageMoneyEdit, "field 'mOPropertyRentMortgageMoneyEdit'", InputEditText.class);
        target.mOPropertyRentTimeEdit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOPropertyRentTimeEdit, "field 'mOPropertyRentTimeEdit'", InputEditText.class);
        target.mOPropertyRentTimeLimitEdit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOPropertyRentTimeLimitEdit, "field 'mOPropertyRentTimeLimitEdit'", InputEditText.class);
        target.mOPropertyRentOtherFeeHaveRB = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOPropertyRentOtherFeeHaveRB, "field 'mOPropertyRentOtherFeeHaveRB'", RadioButton.class);
        target.mOPropertyRentOtherFeeNotRB = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOPropertyRentOtherFeeNotRB, "field 'mOPropertyRentOtherFeeNotRB'", RadioButton.class);
        target.mOPropertyRentOtherFeeRG = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOPropertyRentOtherFeeRG, "field 'mOPropertyRentOtherFeeRG'", RadioGroup.class);
        target.mOPropertyRentOtherFeeHaveEdit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOPropertyRentOtherFeeHaveEdit, "field 'mOPropertyRentOtherFeeHaveEdit'", InputEditText.class);
        target.mOPropertyRentOtherFeeHaveLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOPropertyRentOtherFeeHaveLayout, "field 'mOPropertyRentOtherFeeHaveLayout'", LinearLayout.class);
        target.mOPropertyRentLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOPropertyRentLayout, "field 'mOPropertyRentLayout'", LinearLayout.class);
        // Medical insurance is another yes/no RadioGroup with its own two buttons.
        target.mMedicalInsuranceYesRB = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mMedicalInsuranceYesRB, "field 'mMedicalInsuranceYesRB'", RadioButton.class);
        target.mMedicalInsuranceNotRB = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mMedicalInsuranceNotRB, "field 'mMedicalInsuranceNotRB'", RadioButton.class);
        target.mMedicalInsuranceRG = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mMedicalInsuranceRG, "field 'mMedicalInsuranceRG'", RadioGroup.class);
        // Same click pattern for the operating range view.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.mOPerateRangeTv, "field 'mOPerateRangeTv' and method 'onClick'");
        target.mOPerateRangeTv = butterknife.internal.Utils.castView(view, R.id.mOPerateRangeTv, "field 'mOPerateRangeTv'", TextView.class);
        viewOPerateRangeTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mSaveBtn is cast to TextView, so the layout element must be a TextView or a subclass
        // such as Button, or castView throws.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.mSaveBtn, "field 'mSaveBtn' and method 'onClick'");
        target.mSaveBtn = butterknife.internal.Utils.castView(view, R.id.mSaveBtn, "field 'mSaveBtn'", TextView.class);
        viewSaveBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The pharmacist and operating-range rows are RelativeLayouts; changing their type in the
        // layout requires changing the class here and the fragment's field type together.
        target.mPharmacistLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mPharmacistLayout, "field 'mPharmacistLayout'", RelativeLayout.class);
        target.mOperateRangeLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOperateRangeLayout, "field 'mOperateRangeLayout'", RelativeLayout.class);
        target.mBottomTipsTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mBottomTipsTv, "field 'mBottomTipsTv'", TextView.class);
        target.mOPropertyRentMonthMoneyTitleTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOPropertyRentMonthMoneyTitleTv, "field 'mOPropertyRentMonthMoneyTitleTv'", TextView.class);
        target.mOPropertyRentMortgageMoneyTitleTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOPropertyRentMortgageMoneyTitleTv, "field 'mOPropertyRentMortgageMoneyTitleTv'", TextView.class);
        target.mOPropertyRentTimeTitleTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOPropertyRentTimeTitleTv, "field 'mOPropertyRentTimeTitleTv'", TextView.class);
        target.mOPropertyRentTimeLimitTitleTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mOPropertyRentTimeLimitTitleTv, "field 'mOPropertyRentTimeLimitTitleTv'", TextView.class);
        target.addressTitleTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.addressTitleTv, "field 'addressTitleTv'", TextView.class);
        target.mStorePhoneNumEdit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mStorePhoneNumEdit, "field 'mStorePhoneNumEdit'", InputEditText.class);
        target.mStorePhoneLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mStorePhoneLayout, "field 'mStorePhoneLayout'", RelativeLayout.class);
        // The resource id here is mStoreBorrowReasonEdit while the field is mBorrowReasonEdit;
        // renaming either one means updating this line, because the id and field are not tied by
        // name.
        target.mBorrowReasonEdit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mStoreBorrowReasonEdit, "field 'mBorrowReasonEdit'", InputEditText.class);
        target.mBorrowReasonLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mStoreBorrowReasonLayout, "field 'mBorrowReasonLayout'", RelativeLayout.class);
        // Same click pattern for the traditional-medicine count view.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.mTraditionalCMCountTv, "field 'mTraditionalCMCountTv' and method 'onClick'");
        target.mTraditionalCMCountTv = butterknife.internal.Utils.castView(view, R.id.mTraditionalCMCountTv, "field 'mTraditionalCMCountTv'", TextView.class);
        viewTraditionalCMCountTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same click pattern for the pharmacist count view; it is the last clickable view and the
        // last one bound.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.mPharmacistCountTv, "field 'mPharmacistCountTv' and method 'onClick'");
        target.mPharmacistCountTv = butterknife.internal.Utils.castView(view, R.id.mPharmacistCountTv, "field 'mPharmacistCountTv'", TextView.class);
        viewPharmacistCountTv = view;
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
        // Reads target into a local so the checks and clears below all work on one value even
        // though this.target is nulled at the end.
        T target = this.target;
        // Guards against a second call: the first unbind leaves target null, so calling again
        // fails fast instead of dereferencing null listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Nulling every bound field drops the fragment's references to this layout, so later code
        // in the fragment that touches a view gets a NullPointerException instead of quietly
        // changing a layout that is no longer shown.
        target.mStoreNameEdit = null;
        target.mSTypeJoinRB = null;
        target.mSTypeSelfRB = null;
        target.mSTypeOtherRB = null;
        target.mSTypeRG = null;
        target.mLawPersonNameEdit = null;
        target.mLawPersonIDCardNumEdit = null;
        target.mLawPersonPhoneNumEdit = null;
        target.mOperateAddressEdit = null;
        target.mOperateAddressImg = null;
        target.mStoreStaffCountTv = null;
        target.mStoreAreaTv = null;
        target.mOPropertySelfRB = null;
        target.mOPropertyRentRB = null;
        target.mOPropertyRG = null;
        target.mOPropertySelfMortgageHaveRB = null;
        target.mOPropertySelfMortgageNotRB = null;
        target.mOPropertySelfMortgageRG = null;
        target.mOPropertySelfMortgageHaveMoneyEdit = null;
        target.mOPropertySelfMortgageHaveLayout = null;
        target.mOPropertySelfLayout = null;
        target.mOPropertyRentMonthMoneyEdit = null;
        target.mOPropertyRentMortgageMoneyEdit = null;
        target.mOPropertyRentTimeEdit = null;
        target.mOPropertyRentTimeLimitEdit = null;
        target.mOPropertyRentOtherFeeHaveRB = null;
        target.mOPropertyRentOtherFeeNotRB = null;
        target.mOPropertyRentOtherFeeRG = null;
        target.mOPropertyRentOtherFeeHaveEdit = null;
        target.mOPropertyRentOtherFeeHaveLayout = null;
        target.mOPropertyRentLayout = null;
        target.mMedicalInsuranceYesRB = null;
        target.mMedicalInsuranceNotRB = null;
        target.mMedicalInsuranceRG = null;
        target.mOPerateRangeTv = null;
        target.mSaveBtn = null;
        target.mPharmacistLayout = null;
        target.mOperateRangeLayout = null;
        target.mBottomTipsTv = null;
        target.mOPropertyRentMonthMoneyTitleTv = null;
        target.mOPropertyRentMortgageMoneyTitleTv = null;
        target.mOPropertyRentTimeTitleTv = null;
        target.mOPropertyRentTimeLimitTitleTv = null;
        target.addressTitleTv = null;
        target.mStorePhoneNumEdit = null;
        target.mStorePhoneLayout = null;
        target.mBorrowReasonEdit = null;
        target.mBorrowReasonLayout = null;
        target.mTraditionalCMCountTv = null;
        target.mPharmacistCountTv = null;

        // Each listener is an anonymous class holding target, so it is removed from its view;
        // otherwise a view that outlives this binding would keep the fragment reachable and could
        // still call onClick.
        viewOperateAddressImg.setOnClickListener(null);
        viewOperateAddressImg = null;
        viewStoreStaffCountTv.setOnClickListener(null);
        viewStoreStaffCountTv = null;
        viewStoreAreaTv.setOnClickListener(null);
        viewStoreAreaTv = null;
        viewOPerateRangeTv.setOnClickListener(null);
        viewOPerateRangeTv = null;
        viewSaveBtn.setOnClickListener(null);
        viewSaveBtn = null;
        viewTraditionalCMCountTv.setOnClickListener(null);
        viewTraditionalCMCountTv = null;
        viewPharmacistCountTv.setOnClickListener(null);
        viewPharmacistCountTv = null;

        // Cleared last, after all fields and listeners, so the already-cleared check above only
        // passes once every binding has been released.
        this.target = null;
    }
}
