/*
 * Connects the basic-information form fragment to its inflated layout. The layout holds the
 * personal, work and income inputs, three radio groups, and three house-loan and three car-loan
 * rows, each row with a delete icon, plus assorted container layouts. The constructor fills the
 * fragment's fields by id and attaches debounced click listeners to thirteen of the views, all
 * forwarding to the fragment's single onClick method. The binder keeps its own references to those
 * thirteen views so unbind can detach their listeners after clearing the fragment's fields.
 * Binding must finish before the fragment uses any field, and unbind may be called only once.
 */
package com.melsatra.finance.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.commonlib.widget.InputEditText;
import com.melsatra.finance.R;

/**
 * BasicInfoFragment_ViewBinding class
 *
 * @Description 绑定基本信息界面
 */
public class BasicInfoFragment_ViewBinding<T extends BasicInfoFragment> implements Unbinder {
    /**
     * Fragment being bound. Any subclass of BasicInfoFragment is accepted. It is set to null at
     * the end of unbind, which marks the binder as used up.
     */
    protected T target;

    /**
     * One reference per view that gets a listener, thirteen in all, matching the thirteen
     * listeners set in the constructor and removed in unbind. Adding a clickable view means
     * touching all three places, or its listener stays attached after unbind.
     */
    private View educationView;
    private View currentAddressImgView;
    private View jobTitleView;
    private View addHPropertyView;
    private View deleteHouseLoan01View;
    private View deleteHouseLoan02View;
    private View deleteHouseLoan03View;
    private View addCPropertyView;
    private View deleteCarLoan01View;
    private View deleteCarLoan02View;
    private View deleteCarLoan03View;
    private View saveView;
    private View marriageTypeView;

    /**
     * Must run on the main thread. Each lookup throws IllegalStateException naming the quoted
     * field if source lacks the id or the view has another type. Lookups run top to bottom, so a
     * failure leaves every field and listener set before it in place on the fragment.
     */
    @UiThread
    public BasicInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Plain lookups with no listener. The quoted text only appears in the error message if the
        // lookup fails.
        target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.mNameEdit, "field 'mNameEdit'", InputEditText.class);
        target.mEmailEdit = Utils.findRequiredViewAsType(source, R.id.mEmailEdit, "field 'mEmailEdit'", InputEditText.class);

        // Fetched untyped so the same object can be cast into the fragment's TextView field and
        // also kept as educationView for removing the listener in unbind.
        View mEducationTv = Utils.findRequiredView(source, R.id.mEducationTv, "field 'mEducationTv' and method 'onClick'");
        target.mEducationTv = Utils.castView(mEducationTv, R.id.mEducationTv, "field 'mEducationTv'", TextView.class);
        educationView = mEducationTv;
        // The debounce flag is shared by every debounced listener. A tap on this view right after
        // a tap on any other bound view, before the main thread runs again, is ignored.
        educationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every listener in this class forwards to this one method, so onClick has to
                // branch on the view it receives, for example by its id.
                target.onClick(view);
            }
        });

        target.mCurrentAddressEdit = Utils.findRequiredViewAsType(source, R.id.mCurrentAddressEdit, "field 'mCurrentAddressEdit'", InputEditText.class);
        // The address icon is clickable while the address input beside it is a plain field.
        View mCurrentAddressImg = Utils.findRequiredView(source, R.id.mCurrentAddressImg, "field 'mCurrentAddressImg' and method 'onClick'");
        target.mCurrentAddressImg = Utils.castView(mCurrentAddressImg, R.id.mCurrentAddressImg, "field 'mCurrentAddressImg'", ImageView.class);
        currentAddressImgView = mCurrentAddressImg;
        currentAddressImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.mCompanyNameEdit = Utils.findRequiredViewAsType(source, R.id.mCompanyNameEdit, "field 'mCompanyNameEdit'", InputEditText.class);
        // Bound without a listener, so the fragment can work with this label directly.
        target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
        // Same pattern as the education picker: a typed field for the fragment and a binder
        // reference for unbind.
        View mJobTitleTv = Utils.findRequiredView(source, R.id.mJobTitleTv, "field 'mJobTitleTv' and method 'onClick'");
        target.mJobTitleTv = Utils.castView(mJobTitleTv, R.id.mJobTitleTv, "field 'mJobTitleTv'", TextView.class);
        jobTitleView = mJobTitleTv;
        jobTitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        target.mYearSalaryEdit = Utils.findRequiredViewAsType(source, R.id.mYearSalaryEdit, "field 'mYearSalaryEdit'", InputEditText.class);
        target.mPayBackEdit = Utils.findRequiredViewAsType(source, R.id.mPayBackEdit, "field 'mPayBackEdit'", InputEditText.class);
        target.mBorrowReasonEdit = Utils.findRequiredViewAsType(source, R.id.mBorrowReasonEdit, "field 'mBorrowReasonEdit'", InputEditText.class);
        // The radio buttons and their group are bound as separate plain fields. No listener is
        // attached to them here, so any reaction to checked changes has to be set up by the
        // fragment.
        target.mHPropertyHaveRB = Utils.findRequiredViewAsType(source, R.id.mHPropertyHaveRB, "field 'mHPropertyHaveRB'", RadioButton.class);
        target.mHPropertyNotRB = Utils.findRequiredViewAsType(source, R.id.mHPropertyNotRB, "field 'mHPropertyNotRB'", RadioButton.class);
        target.mHPropertyRG = Utils.findRequiredViewAsType(source, R.id.mHPropertyRG, "field 'mHPropertyRG'", RadioGroup.class);
        target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
        // The add button is bound as a LinearLayout. If the view at this id were another type, the
        // cast would fail during binding.
        View mAddHPropertyBtn = Utils.findRequiredView(source, R.id.mAddHPropertyBtn, "field 'mAddHPropertyBtn' and method 'onClick'");
        target.mAddHPropertyBtn = Utils.castView(mAddHPropertyBtn, R.id.mAddHPropertyBtn, "field 'mAddHPropertyBtn'", LinearLayout.class);
        addHPropertyView = mAddHPropertyBtn;
        addHPropertyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The house-loan rows are fixed at three by the ids bound here. Each row has an input, a
        // delete icon with its own listener and a RelativeLayout around it, and mHouseLoanLayout
        // is the LinearLayout that holds the rows.
        target.mHouseLoan01Edit = Utils.findRequiredViewAsType(source, R.id.mHouseLoan01Edit, "field 'mHouseLoan01Edit'", InputEditText.class);
        View mDeleteHouseLoan01Img = Utils.findRequiredView(source, R.id.mDeleteHouseLoan01Img, "field 'mDeleteHouseLoan01Img' and method 'onClick'");
        target.mDeleteHouseLoan01Img = Utils.castView(mDeleteHouseLoan01Img, R.id.mDeleteHouseLoan01Img, "field 'mDeleteHouseLoan01Img'", ImageView.class);
        deleteHouseLoan01View = mDeleteHouseLoan01Img;
        deleteHouseLoan01View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.mHouseLoanLayout01 = Utils.findRequiredViewAsType(source, R.id.mHouseLoanLayout01, "field 'mHouseLoanLayout01'", RelativeLayout.class);
        // Second row, bound exactly like the first. Its delete icon reaches the same onClick, so
        // only the view passed in tells the rows apart.
        target.mHouseLoan02Edit = Utils.findRequiredViewAsType(source, R.id.mHouseLoan02Edit, "field 'mHouseLoan02Edit'", InputEditText.class);
        View mDeleteHouseLoan02Img = Utils.findRequiredView(source, R.id.mDeleteHouseLoan02Img, "field 'mDeleteHouseLoan02Img' and method 'onClick'");
        target.mDeleteHouseLoan02Img = Utils.castView(mDeleteHouseLoan02Img, R.id.mDeleteHouseLoan02Img, "field 'mDeleteHouseLoan02Img'", ImageView.class);
        deleteHouseLoan02View = mDeleteHouseLoan02Img;
        deleteHouseLoan02View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.mHouseLoanLayout02 = Utils.findRequiredViewAsType(source, R.id.mHouseLoanLayout02, "field 'mHouseLoanLayout02'", RelativeLayout.class);
        // Third and last row. A fourth row would need new ids plus matching field, listener and
        // unbind lines.
        target.mHouseLoan03Edit = Utils.findRequiredViewAsType(source, R.id.mHouseLoan03Edit, "field 'mHouseLoan03Edit'", InputEditText.class);
        View mDeleteHouseLoan03Img = Utils.findRequiredView(source, R.id.mDeleteHouseLoan03Img, "field 'mDeleteHouseLoan03Img' and method 'onClick'");
        target.mDeleteHouseLoan03Img = Utils.castView(mDeleteHouseLoan03Img, R.id.mDeleteHouseLoan03Img, "field 'mDeleteHouseLoan03Img'", ImageView.class);
        deleteHouseLoan03View = mDeleteHouseLoan03Img;
        deleteHouseLoan03View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.mHouseLoanLayout03 = Utils.findRequiredViewAsType(source, R.id.mHouseLoanLayout03, "field 'mHouseLoanLayout03'", RelativeLayout.class);
        // Outer container of the three house-loan rows, bound without a listener.
        target.mHouseLoanLayout = Utils.findRequiredViewAsType(source, R.id.mHouseLoanLayout, "field 'mHouseLoanLayout'", LinearLayout.class);

        // Car section mirrors the house section: two radio buttons, their group, an add button,
        // then three rows.
        target.mCPropertyHaveRB = Utils.findRequiredViewAsType(source, R.id.mCPropertyHaveRB, "field 'mCPropertyHaveRB'", RadioButton.class);
        target.mCPropertyNotRB = Utils.findRequiredViewAsType(source, R.id.mCPropertyNotRB, "field 'mCPropertyNotRB'", RadioButton.class);
        target.mCPropertyRG = Utils.findRequiredViewAsType(source, R.id.mCPropertyRG, "field 'mCPropertyRG'", RadioGroup.class);

        // Also a LinearLayout, like the house add button, and also forwarded to onClick.
        View mAddCPropertyBtn = Utils.findRequiredView(source, R.id.mAddCPropertyBtn, "field 'mAddCPropertyBtn' and method 'onClick'");
        target.mAddCPropertyBtn = Utils.castView(mAddCPropertyBtn, R.id.mAddCPropertyBtn, "field 'mAddCPropertyBtn'", LinearLayout.class);
        addCPropertyView = mAddCPropertyBtn;
        addCPropertyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // Each car-loan row pairs an input with a delete icon and a row layout, exactly as the
        // house-loan rows do.
        target.mCarLoan01Edit = Utils.findRequiredViewAsType(source, R.id.mCarLoan01Edit, "field 'mCarLoan01Edit'", InputEditText.class);
        View mDeleteCarLoan01Img = Utils.findRequiredView(source, R.id.mDeleteCarLoan01Img, "field 'mDeleteCarLoan01Img' and method 'onClick'");
        target.mDeleteCarLoan01Img = Utils.castView(mDeleteCarLoan01Img, R.id.mDeleteCarLoan01Img, "field 'mDeleteCarLoan01Img'", ImageView.class);
        deleteCarLoan01View = mDeleteCarLoan01Img;
        deleteCarLoan01View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.mCarLoanLayout01 = Utils.findRequiredViewAsType(source, R.id.mCarLoanLayout01, "field 'mCarLoanLayout01'", RelativeLayout.class);
        // Second car row. Its delete listener is separate from the first row's and is cleared
        // separately in unbind.
        target.mCarLoan02Edit = Utils.findRequiredViewAsType(source, R.id.mCarLoan02Edit, "field 'mCarLoan02Edit'", InputEditText.class);
        View mDeleteCarLoan02Img = Utils.findRequiredView(source, R.id.mDeleteCarLoan02Img, "field 'mDeleteCarLoan02Img' and method 'onClick'");
        target.mDeleteCarLoan02Img = Utils.castView(mDeleteCarLoan02Img, R.id.mDeleteCarLoan02Img, "field 'mDeleteCarLoan02Img'", ImageView.class);
        deleteCarLoan02View = mDeleteCarLoan02Img;
        deleteCarLoan02View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.mCarLoanLayout02 = Utils.findRequiredViewAsType(source, R.id.mCarLoanLayout02, "field 'mCarLoanLayout02'", RelativeLayout.class);
        // Third car row, the last one bound.
        target.mCarLoan03Edit = Utils.findRequiredViewAsType(source, R.id.mCarLoan03Edit, "field 'mCarLoan03Edit'", InputEditText.class);
        View mDeleteCarLoan03Img = Utils.findRequiredView(source, R.id.mDeleteCarLoan03Img, "field 'mDeleteCarLoan03Img' and method 'onClick'");
        target.mDeleteCarLoan03Img = Utils.castView(mDeleteCarLoan03Img, R.id.mDeleteCarLoan03Img, "field 'mDeleteCarLoan03Img'", ImageView.class);
        deleteCarLoan03View = mDeleteCarLoan03Img;
        deleteCarLoan03View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.mCarLoanLayout03 = Utils.findRequiredViewAsType(source, R.id.mCarLoanLayout03, "field 'mCarLoanLayout03'", RelativeLayout.class);
        // Outer container of the three car-loan rows, with no listener.
        target.mCarLoanLayout = Utils.findRequiredViewAsType(source, R.id.mCarLoanLayout, "field 'mCarLoanLayout'", LinearLayout.class);

        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        // Typed as plain EditText, unlike the InputEditText fields above, so the fragment sees
        // only EditText's methods on this field.
        target.mOtherPropertyEdit = Utils.findRequiredViewAsType(source, R.id.mOtherPropertyEdit, "field 'mOtherPropertyEdit'", EditText.class);

        // Save goes through the same debounced onClick as the pickers, so a double tap cannot
        // reach the handler twice in one frame.
        View mSaveBtn = Utils.findRequiredView(source, R.id.mSaveBtn, "field 'mSaveBtn' and method 'onClick'");
        target.mSaveBtn = Utils.castView(mSaveBtn, R.id.mSaveBtn, "field 'mSaveBtn'", TextView.class);
        saveView = mSaveBtn;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Container layouts bound without listeners, one per input section, so the fragment can
        // work with a whole section at once.
        target.mEmailLayout = Utils.findRequiredViewAsType(source, R.id.mEmailLayout, "field 'mEmailLayout'", RelativeLayout.class);
        target.mCurrentAddressLayout = Utils.findRequiredViewAsType(source, R.id.mCurrentAddressLayout, "field 'mCurrentAddressLayout'", RelativeLayout.class);
        target.mCompanyNameLayout = Utils.findRequiredViewAsType(source, R.id.mCompanyNameLayout, "field 'mCompanyNameLayout'", RelativeLayout.class);
        target.mJobTitleLayout = Utils.findRequiredViewAsType(source, R.id.mJobTitleLayout, "field 'mJobTitleLayout'", RelativeLayout.class);
        target.mPayBackLayout = Utils.findRequiredViewAsType(source, R.id.mPayBackLayout, "field 'mPayBackLayout'", RelativeLayout.class);
        target.mOtherPropertyLayout = Utils.findRequiredViewAsType(source, R.id.mOtherPropertyLayout, "field 'mOtherPropertyLayout'", LinearLayout.class);
        target.mBottomTipsTv = Utils.findRequiredViewAsType(source, R.id.mBottomTipsTv, "field 'mBottomTipsTv'", TextView.class);

        // Third radio group, bound like the two property groups: buttons and group as plain
        // fields, with no listener here.
        target.mHomeRentTypeRB = Utils.findRequiredViewAsType(source, R.id.mHomeRentTypeRB, "field 'mHomeRentTypeRB'", RadioButton.class);
        target.mHomeSelfTypeRB = Utils.findRequiredViewAsType(source, R.id.mHomeSelfTypeRB, "field 'mHomeSelfTypeRB'", RadioButton.class);
        target.mHomeTypeRG = Utils.findRequiredViewAsType(source, R.id.mHomeTypeRG, "field 'mHomeTypeRG'", RadioGroup.class);

        // Last clickable view. A missing id here throws only after every earlier field and
        // listener has already been set.
        View mMarriageTypeTv = Utils.findRequiredView(source, R.id.mMarriageTypeTv, "field 'mMarriageTypeTv' and method 'onClick'");
        target.mMarriageTypeTv = Utils.castView(mMarriageTypeTv, R.id.mMarriageTypeTv, "field 'mMarriageTypeTv'", TextView.class);
        marriageTypeView = mMarriageTypeTv;
        marriageTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // Final plain lookups. Both must exist in the layout, or the constructor throws at this
        // point.
        target.mMarriageLayout = Utils.findRequiredViewAsType(source, R.id.mMarriageLayout, "field 'mMarriageLayout'", RelativeLayout.class);
        target.mYearSalaryLayout = Utils.findRequiredViewAsType(source, R.id.mYearSalaryLayout, "field 'mYearSalaryLayout'", RelativeLayout.class);

    }

    /**
     * Subclass overrides must call this. It clears every field the constructor set and every
     * listener it attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Target is nulled at the end of this method, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each fragment field assigned in the constructor is nulled here. A field added to the
        // constructor without a line here would keep its view after unbind.
        target.mNameEdit = null;
        target.mEmailEdit = null;
        target.mEducationTv = null;
        target.mCurrentAddressEdit = null;
        target.mCurrentAddressImg = null;
        target.mCompanyNameEdit = null;
        target.textView6 = null;
        target.mJobTitleTv = null;
        target.textView3 = null;
        target.mYearSalaryEdit = null;
        target.mPayBackEdit = null;
        target.mBorrowReasonEdit = null;
        target.mHPropertyHaveRB = null;
        target.mHPropertyNotRB = null;
        target.mHPropertyRG = null;
        target.textView5 = null;
        target.mAddHPropertyBtn = null;

        // House-loan row fields, cleared in the same order they were bound.
        target.mHouseLoan01Edit = null;
        target.mDeleteHouseLoan01Img = null;
        target.mHouseLoanLayout01 = null;
        target.mHouseLoan02Edit = null;
        target.mDeleteHouseLoan02Img = null;
        target.mHouseLoanLayout02 = null;
        target.mHouseLoan03Edit = null;
        target.mDeleteHouseLoan03Img = null;
        target.mHouseLoanLayout03 = null;
        target.mHouseLoanLayout = null;
        target.mCPropertyHaveRB = null;
        target.mCPropertyNotRB = null;
        target.mCPropertyRG = null;
        target.mAddCPropertyBtn = null;

        // Car-loan row fields, cleared in the same order they were bound.
        target.mCarLoan01Edit = null;
        target.mDeleteCarLoan01Img = null;
        target.mCarLoanLayout01 = null;
        target.mCarLoan02Edit = null;
        target.mDeleteCarLoan02Img = null;
        target.mCarLoanLayout02 = null;
        target.mCarLoan03Edit = null;
        target.mDeleteCarLoan03Img = null;
        target.mCarLoanLayout03 = null;
        target.mCarLoanLayout = null;
        target.textView2 = null;

        target.mOtherPropertyEdit = null;
        target.mSaveBtn = null;
        target.mEmailLayout = null;
        target.mCurrentAddressLayout = null;
        target.mCompanyNameLayout = null;
        target.mJobTitleLayout = null;
        target.mPayBackLayout = null;
        target.mOtherPropertyLayout = null;
        target.mBottomTipsTv = null;

        // Radio fields are cleared like the rest. They had no listeners, so nothing below applies
        // to them.
        target.mHomeRentTypeRB = null;
        target.mHomeSelfTypeRB = null;
        target.mHomeTypeRG = null;

        target.mMarriageTypeTv = null;
        target.mMarriageLayout = null;
        target.mYearSalaryLayout = null;

        // Listeners are removed only after the fragment's fields are cleared. This works because
        // these are the binder's own references. Detaching each listener drops the view's hold on
        // the anonymous class and, through it, on the fragment.
        educationView.setOnClickListener(null);
        educationView = null;
        currentAddressImgView.setOnClickListener(null);
        currentAddressImgView = null;
        jobTitleView.setOnClickListener(null);
        jobTitleView = null;
        addHPropertyView.setOnClickListener(null);
        addHPropertyView = null;
        deleteHouseLoan01View.setOnClickListener(null);
        deleteHouseLoan01View = null;
        deleteHouseLoan02View.setOnClickListener(null);
        deleteHouseLoan02View = null;
        deleteHouseLoan03View.setOnClickListener(null);
        deleteHouseLoan03View = null;
        addCPropertyView.setOnClickListener(null);
        addCPropertyView = null;
        deleteCarLoan01View.setOnClickListener(null);
        deleteCarLoan01View = null;
        deleteCarLoan02View.setOnClickListener(null);
        deleteCarLoan02View = null;
        deleteCarLoan03View.setOnClickListener(null);
        deleteCarLoan03View = null;
        saveView.setOnClickListener(null);
        saveView = null;
        marriageTypeView.setOnClickListener(null);
        marriageTypeView = null;

        // Clearing target last marks this binder as used, so any later unbind call hits the guard
        // at the top.
        this.target = null;
    }
}
