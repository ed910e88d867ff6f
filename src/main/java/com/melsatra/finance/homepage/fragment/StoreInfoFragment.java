/*
 * Shows a store-information form, loads a StoreInfo record into it, keeps it in step with the
 * user's choices, and saves or submits it. onCreateRootView binds the views, reads the
 * fromActivity argument, builds the repository, applies the mode rules in configureViews, adds the
 * rent title watchers, and only then starts fetchStoreInfo. Radio listeners and picker callbacks
 * set the *Chosen flags and the storeInfo fields. saveFormToStoreInfo and validateForm read those
 * flags and fields. saveFormToStoreInfo copies the views back into storeInfo and persists it on
 * pause, on stop and before validation. The save button validates, submits, and closes the host
 * activity when submission succeeds.
 */
package com.melsatra.finance.homepage.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.base.BaseCallback.OnSelectListener;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.BundleUtil;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.util.ValidateUtils;
import com.melsatra.commonlib.widget.InputEditText;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseFragment;
import com.melsatra.finance.common.bean.database.StoreInfo;
import com.melsatra.finance.common.bean.network.StoreInfoNet;
import com.melsatra.finance.common.dialog.ChooseMultipleItemDialog;
import com.melsatra.finance.common.dialog.OptionPickerDialog;
import com.melsatra.finance.common.dict.DictUtils;
import com.melsatra.finance.common.model.AddressEvent;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.homepage.loan.StoreInfoRepository;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own RadioGroup listener, so a single onCheckedChanged serves all five
 * groups; it tells them apart by the id of the checked button, not by the group.
 */
public class StoreInfoFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener{

    @BindView(R.id.mStoreNameEdit)
    InputEditText mStoreNameEdit;

    @BindView(R.id.mSTypeRG)
    RadioGroup mSTypeRG;

    @BindView(R.id.mSTypeJoinRB)
    RadioButton mSTypeJoinRB;

    @BindView(R.id.mSTypeSelfRB)
    RadioButton mSTypeSelfRB;

    @BindView(R.id.mSTypeOtherRB)
    RadioButton mSTypeOtherRB;

    @BindView(R.id.mLawPersonNameEdit)
    InputEditText mLawPersonNameEdit;

    @BindView(R.id.mLawPersonIDCardNumEdit)
    InputEditText mLawPersonIDCardNumEdit;

    @BindView(R.id.mLawPersonPhoneNumEdit)
    InputEditText mLawPersonPhoneNumEdit;

    @BindView(R.id.addressTitleTv)
    TextView addressTitleTv;

    @BindView(R.id.mOperateAddressEdit)
    InputEditText mOperateAddressEdit;

    @BindView(R.id.mOperateAddressImg)
    ImageView mOperateAddressImg;

    @BindView(R.id.mStoreStaffCountTv)
    TextView mStoreStaffCountTv;

    @BindView(R.id.mStoreAreaTv)
    TextView mStoreAreaTv;

    @BindView(R.id.mOPropertyRG)
    RadioGroup mOPropertyRG;

    @BindView(R.id.mOPropertySelfRB)
    RadioButton mOPropertySelfRB;

    @BindView(R.id.mOPropertyRentRB)
    RadioButton mOPropertyRentRB;

    @BindView(R.id.mOPropertySelfLayout)
    LinearLayout mOPropertySelfLayout;

    @BindView(R.id.mOPropertyRentLayout)
    LinearLayout mOPropertyRentLayout;

    @BindView(R.id.mOPropertySelfMortgageRG)
    RadioGroup mOPropertySelfMortgageRG;

    @BindView(R.id.mOPropertySelfMortgageHaveRB)
    RadioButton mOPropertySelfMortgageHaveRB;

    @BindView(R.id.mOPropertySelfMortgageNotRB)
    RadioButton mOPropertySelfMortgageNotRB;

    @BindView(R.id.mOPropertySelfMortgageHaveLayout)
    LinearLayout mOPropertySelfMortgageHaveLayout;

    @BindView(R.id.mOPropertySelfMortgageHaveMoneyEdit)
    InputEditText mOPropertySelfMortgageHaveMoneyEdit;

    @BindView(R.id.mOPropertyRentMonthMoneyEdit)
    InputEditText mOPropertyRentMonthMoneyEdit;

    @BindView(R.id.mOPropertyRentMonthMoneyTitleTv)
    TextView mOPropertyRentMonthMoneyTitleTv;

    @BindView(R.id.mOPropertyRentMortgageMoneyEdit)
    InputEditText mOPropertyRentMortgageMoneyEdit;

    @BindView(R.id.mOPropertyRentMortgageMoneyTitleTv)
    TextView mOPropertyRentMortgageMoneyTitleTv;

    @BindView(R.id.mOPropertyRentOtherFeeRG)
    RadioGroup mOPropertyRentOtherFeeRG;

    @BindView(R.id.mOPropertyRentOtherFeeHaveRB)
    RadioButton mOPropertyRentOtherFeeHaveRB;

    @BindView(R.id.mOPropertyRentOtherFeeNotRB)
    RadioButton mOPropertyRentOtherFeeNotRB;

    @BindView(R.id.mOPropertyRentOtherFeeHaveLayout)
    LinearLayout mOPropertyRentOtherFeeHaveLayout;

    @BindView(R.id.mOPropertyRentOtherFeeHaveEdit)
    InputEditText mOPropertyRentOtherFeeHaveEdit;

    @BindView(R.id.mOPropertyRentTimeEdit)
    InputEditText mOPropertyRentTimeEdit;

    @BindView(R.id.mOPropertyRentTimeTitleTv)
    TextView mOPropertyRentTimeTitleTv;

    @BindView(R.id.mOPropertyRentTimeLimitEdit)
    InputEditText mOPropertyRentTimeLimitEdit;

    @BindView(R.id.mOPropertyRentTimeLimitTitleTv)
    TextView mOPropertyRentTimeLimitTitleTv;

    @BindView(R.id.mMedicalInsuranceRG)
    RadioGroup mMedicalInsuranceRG;

    @BindView(R.id.mMedicalInsuranceYesRB)
    RadioButton mMedicalInsuranceYesRB;

    @BindView(R.id.mMedicalInsuranceNotRB)
    RadioButton mMedicalInsuranceNotRB;

    /**
     * This row, the operate range row and the store phone row are set to VISIBLE only in the
     * fromActivity == 101 branch of configureViews; in every other case they keep the visibility
     * from the layout.
     */
    @BindView(R.id.mPharmacistLayout)
    RelativeLayout mPharmacistLayout;

    @BindView(R.id.mPharmacistCountTv)
    TextView mPharmacistCountTv;

    @BindView(R.id.mTraditionalCMCountTv)
    TextView mTraditionalCMCountTv;

    @BindView(R.id.mOperateRangeLayout)
    RelativeLayout mOperateRangeLayout;

    @BindView(R.id.mOPerateRangeTv)
    TextView mOPerateRangeTv;

    @BindView(R.id.mStorePhoneLayout)
    RelativeLayout mStorePhoneLayout;

    @BindView(R.id.mStorePhoneNumEdit)
    InputEditText mStorePhoneNumEdit;

    /**
     * validateForm reads this layout's visibility to decide whether a loan reason is required, so
     * hiding it in configureViews also drops that check.
     */
    @BindView(R.id.mStoreBorrowReasonLayout)
    RelativeLayout mBorrowReasonLayout;

    @BindView(R.id.mStoreBorrowReasonEdit)
    InputEditText mBorrowReasonEdit;

    /**
     * Hidden when fromActivity is 101 and the loan apply status is 2, which leaves no way to run
     * validateForm or submitStoreInfo from this screen.
     */
    @BindView(R.id.mSaveBtn)
    TextView mSaveBtn;

    @BindView(R.id.mBottomTipsTv)
    TextView mBottomTipsTv;

    // 要保存的form
    private StoreInfo storeInfo;

    // 选中状态
    private boolean storeTypeChosen = false;
    /**
     * These flags only ever become true, through onCheckedChanged or the picker callbacks. A radio
     * button checked in code by showStoreInfo sets them too, because the group listener is already
     * registered by then. validateForm uses them to tell a real choice apart from a control the
     * user never touched.
     */
    private boolean joinTypeChosen = false;
    private boolean selfTypeChosen = false;
    private boolean otherTypeChosen = false;
    private boolean industryChosen = false;
    private boolean selfPropertyChosen = false;
    private boolean rentPropertyChosen = false;
    private boolean selfMortgageHaveChosen = false;
    private boolean rentOtherFeeHaveChosen = false;
    private boolean haveMedicalInsurance = false;// 是否医保定点
    private boolean reservedFlag = false;
    private boolean spareFlag = false;
    private boolean extraFlag = false;
    private boolean medicalInsuranceChosen = false;
    private boolean auxiliaryFlag = false;
    private boolean standbyFlag = false;
    private boolean selfMortgageChosen = false;
    private boolean rentOtherFeeChosen = false;
    private boolean leftoverFlag = false;
    /**
     * The four count and area flags are set only by the OptionPickerDialog callbacks in onClick.
     * saveFormToStoreInfo reads the matching TextView only when the flag is set or storeInfo
     * already holds a value.
     */
    private boolean staffCountChosen = false;
    private boolean operateAreaChosen = false;
    private boolean operateRangeChosen = false;
    private boolean traditionalCMCountChosen = false;
    private boolean pharmacistCountChosen = false;

    /**
     * Filled from SessionState.getLoanApplyStatus in configureViews and read only there; 2 hides
     * the save button, 3 leaves the form editable, and any other value disables the inputs.
     */
    private int userType;

    /**
     * Read from the "fromActivity" argument and left at 0 when there are no arguments; 101 selects
     * the extended layout branch in configureViews.
     */
    private int fromActivity;

    /**
     * Scratch copies of the form, refreshed by saveFormToStoreInfo on each call and kept between
     * calls. A guarded value keeps its previous content when its guard fails. onEvent also writes
     * operateAddress, and only the range dialog writes operateRange.
     */
    private String storeName;
    private String inputOtherStoreType;
    private String lawPersonName;
    private String lawPersonIdCardNum;
    private String lawPersonPhoneNum;
    private String operateAddress;
    private String staffCount;
    private String operateArea;
    private String selfMortgageMoney;
    private String rentMonthMoney;
    private String rentMortgageMoney;
    private String rentTime;
    private String rentTimeLimit;
    private String rentOtherFee;
    private String storePhoneNum;
    private String traditionalCMCount;
    private String pharmacistCount;
    private String operateRange;
    private String loanReason;

    // repo
    private StoreInfoRepository presenter;

    // EditText增加TextWatcher->设置title显示
    private void addRentTextWatchers() {
        // Each rent edit shows its floating title while it holds text and hides it when it is
        // empty. afterTextChanged also fires for setText calls, so values loaded by showStoreInfo
        // and fields cleared by onCheckedChanged keep the titles in step.
        mOPropertyRentMonthMoneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the edit's current text, which holds the same content as the Editable
                // passed in.
                if (TextUtils.isEmpty(mOPropertyRentMonthMoneyEdit.getText().toString())) {
                    mOPropertyRentMonthMoneyTitleTv.setVisibility(View.GONE);
                } else {
                    mOPropertyRentMonthMoneyTitleTv.setVisibility(View.VISIBLE);
                }
            }
        });
        mOPropertyRentMortgageMoneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mOPropertyRentMortgageMoneyEdit.getText().toString())) {
                    mOPropertyRentMortgageMoneyTitleTv.setVisibility(View.GONE);
                } else {
                    mOPropertyRentMortgageMoneyTitleTv.setVisibility(View.VISIBLE);
                }
            }
        });
        mOPropertyRentTimeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mOPropertyRentTimeEdit.getText().toString())) {
                    mOPropertyRentTimeTitleTv.setVisibility(View.GONE);
                } else {
                    mOPropertyRentTimeTitleTv.setVisibility(View.VISIBLE);
                }
            }
        });
        mOPropertyRentTimeLimitEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mOPropertyRentTimeLimitEdit.getText().toString())) {
                    mOPropertyRentTimeLimitTitleTv.setVisibility(View.GONE);
                } else {
                    mOPropertyRentTimeLimitTitleTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // 加载数据到页面
    private void showStoreInfo() {
        // With a record present, fills the views from it. With none, creates an empty StoreInfo,
        // so every later caller can write to storeInfo without a null check. fetchStoreInfo calls
        // this on both success and failure, and onFragmentResume calls it after the first resume.
        if (storeInfo != null) {
            mStoreNameEdit.setText(storeInfo.getStoreName());
            // Store types 1, 2 and 3 map to the three buttons. Any other value checks none of
            // them, so storeTypeChosen stays false until the user picks one.
            if (storeInfo.getStoreType() == 1) {
                mSTypeJoinRB.setChecked(true);
            } else if (storeInfo.getStoreType() == 2) {
                mSTypeSelfRB.setChecked(true);
            } else if (storeInfo.getStoreType() == 3) {
                mSTypeOtherRB.setChecked(true);
            }

            mLawPersonNameEdit.setText(storeInfo.getLawAgentName());
            mLawPersonIDCardNumEdit.setText(storeInfo.getLawAgentIDCardNum());
            mLawPersonPhoneNumEdit.setText(storeInfo.getLawAgentPhoneNum());
            mStorePhoneNumEdit.setText(storeInfo.getStorePhoneNum());
            mBorrowReasonEdit.setText(storeInfo.getLoanReason());
            // An address held in operateAddress, for example one delivered by onEvent, wins over
            // the stored address. If both are empty, the edit is left untouched.
            if (!TextUtils.isEmpty(storeInfo.getOperateAddress()) || !TextUtils.isEmpty(operateAddress)) {
                mOperateAddressEdit.setText(TextUtils.isEmpty(operateAddress) ? storeInfo.getOperateAddress() : operateAddress);
            }
            // The picker TextViews are replaced only by non-empty stored values; the black colour
            // marks the text as a real value rather than the prompt.
            if (!TextUtils.isEmpty(storeInfo.getStaffCount())) {
                mStoreStaffCountTv.setText(storeInfo.getStaffCount());
                mStoreStaffCountTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
            }
            if (!TextUtils.isEmpty(storeInfo.getOperateArea())) {
                mStoreAreaTv.setText(storeInfo.getOperateArea());
                mStoreAreaTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
            }

            // 经营物业: 1自有，2租赁
            if (storeInfo.getoPropertyType() == 1) {
                mOPropertySelfLayout.setVisibility(View.VISIBLE);
                mOPropertyRentLayout.setVisibility(View.GONE);
                // Checking this button runs onCheckedChanged, which empties the rent values in
                // storeInfo and in the rent edits. The self-owned mortgage data it reads next is
                // not touched by that clearing.
                mOPropertySelfRB.setChecked(true);

                // If StringUtils.parseIntOrZero returns 0 for the stored amount, the screen shows
                // "no mortgage" and hides the amount row. A stored "50" checks the have button and
                // puts 50 into the amount edit.
                if (StringUtils.parseIntOrZero(storeInfo.getsPropertyMortgageMoney()) == 0) {
                    mOPropertySelfMortgageHaveLayout.setVisibility(View.GONE);
                    mOPropertySelfMortgageNotRB.setChecked(true);
                } else {
                    mOPropertySelfMortgageHaveRB.setChecked(true);
                    mOPropertySelfMortgageHaveLayout.setVisibility(View.VISIBLE);
                    mOPropertySelfMortgageHaveMoneyEdit.setText(storeInfo.getsPropertyMortgageMoney());
                }
            } else if (storeInfo.getoPropertyType() == 2) {
                mOPropertyRentLayout.setVisibility(View.VISIBLE);
                mOPropertySelfLayout.setVisibility(View.GONE);
                // The checked change clears only the self-owned mortgage amount, so the rent
                // values written on the next lines survive it.
                mOPropertyRentRB.setChecked(true);
                mOPropertyRentMonthMoneyEdit.setText(storeInfo.getrPropertyMonthRentMoney());
                mOPropertyRentMortgageMoneyEdit.setText(storeInfo.getrPropertyMortgage());
                mOPropertyRentTimeEdit.setText(storeInfo.getrPropertyRentTime());
                mOPropertyRentTimeLimitEdit.setText(storeInfo.getrPropertyTimeLimit());
                // Uses the same zero rule as the mortgage: an amount parsed to 0 selects "no
                // transfer fee" and hides the fee row.
                if (StringUtils.parseIntOrZero(storeInfo.getrPropertyOtherFee()) == 0) {
                    mOPropertyRentOtherFeeNotRB.setChecked(true);
                    mOPropertyRentOtherFeeHaveLayout.setVisibility(View.GONE);
                } else {
                    mOPropertyRentOtherFeeHaveRB.setChecked(true);
                    mOPropertyRentOtherFeeHaveLayout.setVisibility(View.VISIBLE);
                    mOPropertyRentOtherFeeHaveEdit.setText(storeInfo.getrPropertyOtherFee());
                }

            }

            // Only 1 and 0 check a button. Any other stored value, such as 999, leaves both
            // unchecked, so medicalInsuranceChosen stays false until the user chooses.
            if (storeInfo.getHaveMedicalInsurance() == 1) {
                mMedicalInsuranceYesRB.setChecked(true);
            } else if (storeInfo.getHaveMedicalInsurance() == 0) {
                mMedicalInsuranceNotRB.setChecked(true);
            }

            // Same rule as the staff count: only a non-empty stored value replaces the prompt text
            // and turns the colour black.
            if (!TextUtils.isEmpty(storeInfo.getTraditionalCMCount())) {
                mTraditionalCMCountTv.setText(storeInfo.getTraditionalCMCount());
                mTraditionalCMCountTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
            }
            if (!TextUtils.isEmpty(storeInfo.getPharmacistCount())) {
                mPharmacistCountTv.setText(storeInfo.getPharmacistCount());
                mPharmacistCountTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
            }
            if (!TextUtils.isEmpty(storeInfo.getOperateRange())) {
                mOPerateRangeTv.setText(storeInfo.getOperateRange());
                mOPerateRangeTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
            }

        } else {
            // storeInfo为空时新建一个
            storeInfo = new StoreInfo();
        }
    }

    // 保存form到实体类storeInfo
    private void saveFormToStoreInfo() {
        // storeInfo为空时新建一个
        if (storeInfo == null) {
            // Called from validateForm, onFragmentPause and onFragmentStop. Each call pulls every
            // view into the scratch fields, writes them into storeInfo and persists the record
            // through presenter.saveStoreInfo, so a half-filled form survives leaving the screen.
            storeInfo = new StoreInfo();
        }

        storeName = mStoreNameEdit.getTextContent();

        lawPersonName = mLawPersonNameEdit.getTextContent();
        lawPersonIdCardNum = mLawPersonIDCardNumEdit.getTextContent();
        lawPersonPhoneNum = mLawPersonPhoneNumEdit.getTextContent();
        operateAddress = mOperateAddressEdit.getTextContent();
        // Before any pick or stored value exists, the TextView holds no chosen value, so reading
        // it is skipped and staffCount keeps its previous content. The same guard applies to the
        // area and the two counts below.
        if (staffCountChosen || !TextUtils.isEmpty(storeInfo.getStaffCount())) {
            staffCount = mStoreStaffCountTv.getText().toString();
        }
        if (operateAreaChosen || !TextUtils.isEmpty(storeInfo.getOperateArea())) {
            operateArea = mStoreAreaTv.getText().toString();
        }
        selfMortgageMoney = mOPropertySelfMortgageHaveMoneyEdit.getTextContent();
        rentMonthMoney = mOPropertyRentMonthMoneyEdit.getTextContent();
        rentMortgageMoney = mOPropertyRentMortgageMoneyEdit.getTextContent();
        rentTime = mOPropertyRentTimeEdit.getTextContent();
        rentTimeLimit = mOPropertyRentTimeLimitEdit.getTextContent();
        rentOtherFee = mOPropertyRentOtherFeeHaveEdit.getTextContent();

        storePhoneNum = mStorePhoneNumEdit.getTextContent();
        loanReason = mBorrowReasonEdit.getTextContent();

        if (traditionalCMCountChosen || !TextUtils.isEmpty(storeInfo.getTraditionalCMCount())) {
            traditionalCMCount = mTraditionalCMCountTv.getText().toString();
        }
        if (pharmacistCountChosen || !TextUtils.isEmpty(storeInfo.getPharmacistCount())) {
            pharmacistCount = mPharmacistCountTv.getText().toString();
        }

        // 药店类型: 1加盟，2自营，3其他
        storeInfo.setStoreName(storeName);
        // If no type button is checked, storeType in storeInfo is left as it was. The other-type
        // text is written only together with type 3.
        if (mSTypeJoinRB.isChecked()) {
            storeInfo.setStoreType(1);
        } else if (mSTypeSelfRB.isChecked()) {
            storeInfo.setStoreType(2);
        } else if (mSTypeOtherRB.isChecked()) {
            storeInfo.setStoreType(3);
            storeInfo.setInputOtherStoreType(inputOtherStoreType);
        }
        storeInfo.setLawAgentName(lawPersonName);
        storeInfo.setLawAgentIDCardNum(lawPersonIdCardNum);
        storeInfo.setLawAgentPhoneNum(lawPersonPhoneNum);
        storeInfo.setStorePhoneNum(storePhoneNum);
        storeInfo.setLoanReason(loanReason);
        // Each choose flag records whether a value is present. When the value is empty, the setter
        // for the value is skipped, so storeInfo keeps any earlier value while its flag reads
        // false. The staff count, area and range follow the same pattern.
        if (TextUtils.isEmpty(operateAddress)) {
            storeInfo.setChooseOperateAddress(false);
        } else {
            storeInfo.setChooseOperateAddress(true);
            storeInfo.setOperateAddress(operateAddress);
        }
        if (TextUtils.isEmpty(staffCount)) {
            storeInfo.setChooseStaffCount(false);
        } else {
            storeInfo.setChooseStaffCount(true);
            storeInfo.setStaffCount(staffCount);
        }
        if (TextUtils.isEmpty(operateArea)) {
            storeInfo.setChooseOperateArea(false);
        } else {
            storeInfo.setChooseOperateArea(true);
            storeInfo.setOperateArea(operateArea);
        }

        // 经营物业: 1自有，2租赁
        if (mOPropertySelfRB.isChecked()) {
            storeInfo.setoPropertyType(1);
            storeInfo.setsPropertyMortgageMoney(mOPropertySelfMortgageHaveRB.isChecked() ? selfMortgageMoney : "");
        } else if (mOPropertyRentRB.isChecked()) {
            storeInfo.setoPropertyType(2);
            storeInfo.setrPropertyMonthRentMoney(rentMonthMoney);
            storeInfo.setrPropertyMortgage(rentMortgageMoney);
            storeInfo.setrPropertyRentTime(rentTime);
            storeInfo.setrPropertyTimeLimit(rentTimeLimit);
            storeInfo.setrPropertyOtherFee(mOPropertyRentOtherFeeHaveRB.isChecked() ? rentOtherFee : "");
        }

        // A stored value of 999 is left as it is. Any other value is overwritten with 1 or 0 from
        // haveMedicalInsurance. Choosing a button in onCheckedChanged writes 1 or 0 directly,
        // which lifts a 999 for later saves.
        if (storeInfo.getHaveMedicalInsurance() != 999) {
            storeInfo.setHaveMedicalInsurance(haveMedicalInsurance ? 1 : 0);
        }

        // The two counts are written only when present, so an empty scratch value never erases a
        // stored count.
        if (BundleUtil.isNotEmpty(traditionalCMCount)) {
            storeInfo.setTraditionalCMCount(traditionalCMCount);
        }
        if (BundleUtil.isNotEmpty(pharmacistCount)) {
            storeInfo.setPharmacistCount(pharmacistCount);
        }
        if (TextUtils.isEmpty(operateRange)) {
            storeInfo.setChooseOperateRange(false);
        } else {
            storeInfo.setChooseOperateRange(true);
            storeInfo.setOperateRange(operateRange);
        }
        // The record is tagged with the session user id, the same key that onFragmentResume passes
        // to loadByLoanType to read it back.
        storeInfo.setLoanType(SessionState.getInstance().getUserId());
        presenter.saveStoreInfo(storeInfo);
    }

    // 校验form
    private boolean validateForm() {
        // Syncs first, so every scratch field is current and the form is persisted even when a
        // check fails. Checks run in screen order and stop at the first failure, toasting the
        // field's hint as the prompt. For example, an empty store name toasts that edit's hint and
        // returns false before the store type is looked at.
        saveFormToStoreInfo();

        if (TextUtils.isEmpty(storeName)) {
            showMessage(mStoreNameEdit.getHint().toString());
            return false;
        }
        if (!storeTypeChosen) {
            showMessage("请选择药店类型");
            return false;
        }


        if (TextUtils.isEmpty(lawPersonName)) {
            showMessage(mLawPersonNameEdit.getHint().toString());
            return false;
        }

        if (TextUtils.isEmpty(lawPersonIdCardNum)) {
            showMessage(mLawPersonIDCardNumEdit.getHint().toString());
            return false;
        }
        // The format checks through ValidateUtils run only after the presence checks, so an empty
        // ID number gets the hint message and not the format error.
        if (!ValidateUtils.isIdCard(lawPersonIdCardNum)) {
            showMessage("法定代表人身份证号码输入错误，请重新输入");
            return false;
        }
        if (TextUtils.isEmpty(lawPersonPhoneNum)) {
            showMessage(mLawPersonPhoneNumEdit.getHint().toString());
            return false;
        }
        if (!ValidateUtils.isMobile(lawPersonPhoneNum)) {
            showMessage("法定代表人手机号码输入错误，请重新输入");
            return false;
        }

        if (TextUtils.isEmpty(operateAddress)) {
            showMessage(mOperateAddressEdit.getHint().toString());
            return false;
        }

        // With staffCount empty, no value was picked, so the TextView's own current text is
        // toasted as the prompt; the area and count checks do the same.
        if (TextUtils.isEmpty(staffCount)) {
            showMessage(mStoreStaffCountTv.getText().toString());
            return false;
        }
        if (TextUtils.isEmpty(operateArea)) {
            showMessage(mStoreAreaTv.getText().toString());
            return false;
        }
        // Set by either property button, including the one checked by showStoreInfo for a loaded
        // record.
        if (!industryChosen) {
            showMessage("请选择经营物业");
            return false;
        }
        // Only the checked branch's fields are required; the hidden branch was emptied when the
        // other button was chosen.
        if (mOPropertySelfRB.isChecked()) {
            if (!selfMortgageChosen) {
                showMessage("请选择有无抵押");
                return false;
            } else {
                if (mOPropertySelfMortgageHaveRB.isChecked() && TextUtils.isEmpty(selfMortgageMoney)) {
                    showMessage(mOPropertySelfMortgageHaveMoneyEdit.getHint().toString());
                    return false;
                }
            }

        } else if (mOPropertyRentRB.isChecked()) {
            if (TextUtils.isEmpty(rentMonthMoney)) {
                showMessage(mOPropertyRentMonthMoneyEdit.getHint().toString());
                return false;
            }
            if (TextUtils.isEmpty(rentMortgageMoney)) {
                showMessage(mOPropertyRentMortgageMoneyEdit.getHint().toString());
                return false;
            }
            if (TextUtils.isEmpty(rentTime)) {
                showMessage(mOPropertyRentTimeEdit.getHint().toString());
                return false;
            }
            if (TextUtils.isEmpty(rentTimeLimit)) {
                showMessage(mOPropertyRentTimeLimitEdit.getHint().toString());
                return false;
            }

            // Both fee buttons count as a choice; the fee amount is required only when "have" is
            // checked.
            if (!rentOtherFeeChosen) {
                showMessage("请选择有无转让费");
                return false;
            } else {
                if (mOPropertyRentOtherFeeHaveRB.isChecked() && TextUtils.isEmpty(rentOtherFee)) {
                    showMessage(mOPropertyRentOtherFeeHaveEdit.getHint().toString());
                    return false;
                }
            }

        }

        if (!medicalInsuranceChosen) {
            showMessage("请选择是否医保定点");
            return false;
        }

        if (TextUtils.isEmpty(traditionalCMCount)) {
            showMessage(mTraditionalCMCountTv.getText().toString());
            return false;
        }
        if (TextUtils.isEmpty(pharmacistCount)) {
            showMessage(mPharmacistCountTv.getText().toString());
            return false;
        }

        // The loan reason is required only while its row is visible, which configureViews decides
        // from fromActivity and the loan type.
        if (mBorrowReasonLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(loanReason)) {
            showMessage(mBorrowReasonEdit.getHint().toString());
            return false;
        }

        return true;
    }


    // 查询storeInfo信息
    private void fetchStoreInfo() {
        // The result arrives through the callback and is not returned. Both branches end in
        // showStoreInfo, so storeInfo is never left null once the request finishes.
        presenter.fetchStoreInfo(new HttpTaskCallBack<StoreInfo>() {
            @Override
            public void onFail(HttpResult<StoreInfo> httpResult) {
                // On failure, the server message is shown and the form still renders from whatever
                // storeInfo already holds, or from a new empty record if it holds nothing.
                showMessage(httpResult.getMsg());
                showStoreInfo();
            }

            @Override
            public void onSuccess(HttpResult<StoreInfo> httpResult) {
                // httpResult.getData()网络返回的
                storeInfo = httpResult.getData();
                // storeInfo is replaced by the returned data. If that data is null, showStoreInfo
                // creates an empty record.
                showStoreInfo();
            }
        });
    }

    // 提交storeInfo到服务器
    private void submitStoreInfo() {
        // Sends storeInfo as it was last written by saveFormToStoreInfo inside validateForm; the
        // save button calls this only after validation passes.
        presenter.submitStoreInfo(storeInfo, new HttpTaskCallBack<StoreInfoNet>() {
            @Override
            public void onFail(HttpResult<StoreInfoNet> httpResult) {
                // On failure, the message is toasted and the fragment stays open, so the user can
                // correct the form and retry.
                ToastUtils.getInstance().showCustom(httpResult.getMsg());
            }

            @Override
            public void onSuccess(HttpResult<StoreInfoNet> storeInfoNetHttpResult) {
                ToastUtils.getInstance().showIfNotEmpty("保存成功");
                // Closes the host activity once the server accepts the record.
                activity.finish();
            }
        });
    }

    // 相关配置
    private void configureViews() {
        // 注册选中事件
        mSTypeRG.setOnCheckedChangeListener(this);
        // The listeners must be in place before fetchStoreInfo runs, so that showStoreInfo's
        // checks in code also set the chosen flags and clear the unused property branch.
        mOPropertyRG.setOnCheckedChangeListener(this);
        mOPropertySelfMortgageRG.setOnCheckedChangeListener(this);
        mOPropertyRentOtherFeeRG.setOnCheckedChangeListener(this);
        mMedicalInsuranceRG.setOnCheckedChangeListener(this);

        userType = SessionState.getInstance().getLoanApplyStatus();
        // In the 101 mode, the loan apply status decides editing. In any other mode, the form
        // stays editable and only the loan reason row and the tip text change.
        if (fromActivity == 101) {
            // userType为2时不显示保存按钮
            if (userType == 2) {
                mSaveBtn.setVisibility(View.GONE);
            } else if (userType == 3) {
                // 保持可编辑
            } else {
                // 其余用户不可编辑
                mStoreNameEdit.setEnabled(false);
                mStoreNameEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));

                // RadioGroup.setEnabled does not disable its child buttons, so each button is
                // disabled as well.
                mSTypeRG.setEnabled(false);
                mSTypeJoinRB.setEnabled(false);
                mSTypeOtherRB.setEnabled(false);
                mSTypeSelfRB.setEnabled(false);

                //法定代表人名字、身份证号码、手机号
                mLawPersonNameEdit.setEnabled(false);
                mLawPersonNameEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mLawPersonIDCardNumEdit.setEnabled(false);
                mLawPersonIDCardNumEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mLawPersonPhoneNumEdit.setEnabled(false);
                mLawPersonPhoneNumEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));

                //营业地址，管理人数，店面面积，经营物业
                mOperateAddressEdit.setEnabled(false);
                mOperateAddressEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                // The disabled address edit is switched to multi-line and set to show its full
                // text, and its chooser icon is hidden so the address cannot be changed.
                mOperateAddressEdit.setSingleLine(false);
                mOperateAddressEdit.setNeedShowAll(true);
                mOperateAddressImg.setEnabled(false);
                mOperateAddressImg.setVisibility(View.GONE);

                mStoreStaffCountTv.setEnabled(false);
                // Removing the compound drawables drops the picker arrow. A disabled view does not
                // fire its click listener, so these pickers cannot open.
                mStoreStaffCountTv.setCompoundDrawables(null, null, null, null);
                mStoreStaffCountTv.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mStoreAreaTv.setEnabled(false);
                mStoreAreaTv.setCompoundDrawables(null, null, null, null);
                mStoreAreaTv.setTextColor(getResources().getColor(R.color.color_main_black_p75));

                mOPropertyRG.setEnabled(false);
                mOPropertyRentRB.setEnabled(false);
                mOPropertySelfRB.setEnabled(false);
                mOPropertySelfMortgageRG.setEnabled(false);
                mOPropertySelfMortgageHaveRB.setEnabled(false);
                mOPropertySelfMortgageNotRB.setEnabled(false);
                mOPropertySelfMortgageHaveMoneyEdit.setEnabled(false);
                mOPropertySelfMortgageHaveMoneyEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mOPropertyRentMonthMoneyEdit.setEnabled(false);
                mOPropertyRentMonthMoneyEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mOPropertyRentMortgageMoneyEdit.setEnabled(false);
                mOPropertyRentMortgageMoneyEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mOPropertyRentOtherFeeHaveEdit.setEnabled(false);
                mOPropertyRentOtherFeeHaveEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mOPropertyRentTimeEdit.setEnabled(false);
                mOPropertyRentTimeEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mOPropertyRentTimeLimitEdit.setEnabled(false);
                mOPropertyRentTimeLimitEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mOPropertyRentOtherFeeRG.setEnabled(false);
                mOPropertyRentOtherFeeHaveRB.setEnabled(false);
                mOPropertyRentOtherFeeNotRB.setEnabled(false);

                mMedicalInsuranceRG.setEnabled(false);
                mMedicalInsuranceYesRB.setEnabled(false);
                mMedicalInsuranceNotRB.setEnabled(false);

                mTraditionalCMCountTv.setEnabled(false);
                mTraditionalCMCountTv.setCompoundDrawables(null, null, null, null);
                mTraditionalCMCountTv.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mPharmacistCountTv.setEnabled(false);
                mPharmacistCountTv.setCompoundDrawables(null, null, null, null);
                mPharmacistCountTv.setTextColor(getResources().getColor(R.color.color_main_black_p75));

                mBorrowReasonEdit.setEnabled(false);
                mBorrowReasonEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
            }

            // These rows are made visible in every 101 case, whether the inputs are disabled or
            // not.
            mPharmacistLayout.setVisibility(View.VISIBLE);
            mOperateRangeLayout.setVisibility(View.VISIBLE);
            mStorePhoneLayout.setVisibility(View.VISIBLE);
            mBottomTipsTv.setText(getString(R.string.encourage_complete_tips));
        } else {
            // Loan type 1 hides the loan reason row, which also removes the reason check in
            // validateForm; any other loan type shows the row and requires the reason.
            if (SessionState.getInstance().getLoanType() == 1) {
                mBorrowReasonLayout.setVisibility(View.GONE);
            } else {
                mBorrowReasonLayout.setVisibility(View.VISIBLE);
            }
            mBottomTipsTv.setText(getString(R.string.info_safe_tips));
        }
    }

    // toast提示信息
    private void showMessage(String msg) {
        // Every validation and fetch error goes through this single custom toast.
        ToastUtils.getInstance().showCustom(msg);
    }

    // 首次调用o()时不重新加载
    private boolean firstResume = true;

    /**
     * Order matters here. Binding comes before any view access, and fromActivity must be read
     * before configureViews uses it. The repository must exist before fetchStoreInfo, and the
     * listeners must be registered before the fetch fills the form.
     */
    @Override
    public void onCreateRootView(Bundle savedInstanceState) {
        super.onCreateRootView(savedInstanceState);

        // Inflated without a parent, so the layout's root params are not applied at this point.
        rootView = layoutInflater.inflate(R.layout.fragment_store_info, null);
        ButterKnife.bind(this, rootView);

        Bundle arg = getArguments();
        if (arg != null) {
            // Bundle.getInt returns 0 when the key is missing, which selects the non-101 branch.
            fromActivity = arg.getInt("fromActivity");
        }
        // The repository receives the host activity; it serves fetch, submit, local save and load,
        // and the address chooser.
        presenter = new StoreInfoRepository(activity);
        // 相关配置
        configureViews();
        // 绑定数值有变化时，数值就不为空了，设置title显示
        addRentTextWatchers();
        // 查询storeInfo
        fetchStoreInfo();
    }

    // 保存form
    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Persists the form whenever the fragment pauses, so the record onFragmentResume reads
        // back holds the latest edits.
        saveFormToStoreInfo();
    }

    // 第一次不重新加载；之后每次从数据库读取并显示
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // The first resume is skipped because fetchStoreInfo, started in onCreateRootView, already
        // renders the form. Each later resume re-reads the local record saved by
        // saveFormToStoreInfo.
        if (!firstResume) {
            StoreInfo storeInfoNew = presenter.loadByLoanType(SessionState.getInstance().getUserId());
            if (storeInfoNew != null) {
                // If no local record is found, the current in-memory storeInfo is kept and shown
                // again.
                storeInfo = storeInfoNew;
            }
            showStoreInfo();
        } else {
            firstResume = false;
        }
    }

    // 保存form
    @Override
    public void onFragmentStop() {
        super.onFragmentStop();
        // Saves the form again on stop, duplicating the pause save, for the case where only the
        // stop callback arrives.
        saveFormToStoreInfo();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Writes to storeInfo below, and may fire during showStoreInfo's checks in code or before
        // any fetch result has arrived, so storeInfo is created here if it is missing.
        if (storeInfo == null) {
            storeInfo = new StoreInfo();
        }
        switch (checkedId) {
            case R.id.mSTypeJoinRB:
                storeTypeChosen = true;
                joinTypeChosen = true;
                selfTypeChosen = false;
                break;
            case R.id.mSTypeSelfRB:
                storeTypeChosen = true;
                selfTypeChosen = true;
                break;
            case R.id.mSTypeOtherRB:
                storeTypeChosen = true;
                otherTypeChosen = true;
                break;

            // Choosing self-owned wipes every rent value in both storeInfo and the edits. The
            // cleared edits fire the rent watchers, which hide their titles.
            case R.id.mOPropertySelfRB:
                industryChosen = true;
                selfPropertyChosen = true;
                rentPropertyChosen = false;
                storeInfo.setrPropertyTimeLimit("");
                storeInfo.setrPropertyMortgage("");
                storeInfo.setrPropertyMonthRentMoney("");
                storeInfo.setrPropertyOtherFee("");
                storeInfo.setrPropertyRentTime("");
                mOPropertyRentMonthMoneyEdit.setText("");
                mOPropertyRentTimeEdit.setText("");
                mOPropertyRentOtherFeeHaveEdit.setText("");
                mOPropertyRentTimeLimitEdit.setText("");
                mOPropertyRentMortgageMoneyEdit.setText("");
                mOPropertySelfLayout.setVisibility(View.VISIBLE);
                mOPropertyRentLayout.setVisibility(View.GONE);
                break;
            // Choosing rented wipes only the self-owned mortgage amount, in the record and in the
            // edit.
            case R.id.mOPropertyRentRB:
                industryChosen = true;
                rentPropertyChosen = true;
                selfPropertyChosen = false;
                if (storeInfo == null) {
                    return;
                }
                storeInfo.setsPropertyMortgageMoney("");
                mOPropertySelfMortgageHaveMoneyEdit.setText("");
                mOPropertySelfLayout.setVisibility(View.GONE);
                mOPropertyRentLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.mOPropertySelfMortgageHaveRB:
                selfMortgageChosen = true;
                selfMortgageHaveChosen = true;
                mOPropertySelfMortgageHaveLayout.setVisibility(View.VISIBLE);
                break;
            // Choosing "no mortgage" empties the amount edit; saveFormToStoreInfo then stores an
            // empty amount because the have button is not checked.
            case R.id.mOPropertySelfMortgageNotRB:
                selfMortgageChosen = true;
                selfMortgageHaveChosen = false;
                mOPropertySelfMortgageHaveMoneyEdit.setText("");
                mOPropertySelfMortgageHaveLayout.setVisibility(View.GONE);
                break;
            case R.id.mOPropertyRentOtherFeeHaveRB:
                rentOtherFeeChosen = true;
                rentOtherFeeHaveChosen = true;
                mOPropertyRentOtherFeeHaveLayout.setVisibility(View.VISIBLE);
                break;
            // Choosing "no transfer fee" empties the fee edit in the same way, so no stale fee is
            // saved.
            case R.id.mOPropertyRentOtherFeeNotRB:
                rentOtherFeeChosen = true;
                rentOtherFeeHaveChosen = false;
                mOPropertyRentOtherFeeHaveEdit.setText("");
                mOPropertyRentOtherFeeHaveLayout.setVisibility(View.GONE);
                break;
            case R.id.mMedicalInsuranceYesRB:
                medicalInsuranceChosen = true;
                haveMedicalInsurance = true;
                // Writes 1 or 0 into storeInfo at once, which also replaces a stored 999, so later
                // saves copy haveMedicalInsurance.
                storeInfo.setHaveMedicalInsurance(1);
                break;
            case R.id.mMedicalInsuranceNotRB:
                medicalInsuranceChosen = true;
                haveMedicalInsurance = false;
                storeInfo.setHaveMedicalInsurance(0);
                break;
            default:
                break;
        }
    }

    // 点击事件
    @OnClick({R.id.mStoreStaffCountTv, R.id.mStoreAreaTv, R.id.mTraditionalCMCountTv,
            R.id.mPharmacistCountTv, R.id.mOperateAddressImg, R.id.mOPerateRangeTv, R.id.mSaveBtn})
    @Override
    public void onClick(View v) {
        // The four pickers share one pattern. Each opens an OptionPickerDialog filled from
        // DictUtils, and on selection sets its chosen flag and shows args[0] in black at 16.9. The
        // unit 2 is TypedValue.COMPLEX_UNIT_SP.
        OptionPickerDialog dialog;
        switch (v.getId()) {
            case R.id.mStoreStaffCountTv:
                dialog = new OptionPickerDialog(activity);
                dialog.setItems(DictUtils.getHouseholdSizeOptions());
                dialog.setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(Object... args) {
                        staffCountChosen = true;
                        mStoreStaffCountTv.setText(args[0].toString());
                        mStoreStaffCountTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
                        mStoreStaffCountTv.setTextSize(2, 16.9f);
                    }
                });
                dialog.show();
                break;
            case R.id.mStoreAreaTv:
                dialog = new OptionPickerDialog(activity);
                dialog.setItems(DictUtils.getAreaOptions());
                dialog.setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(Object... args) {
                        operateAreaChosen = true;
                        mStoreAreaTv.setText(args[0].toString());
                        mStoreAreaTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
                        mStoreAreaTv.setTextSize(2, 16.9f);
                    }
                });
                dialog.show();
                break;
            case R.id.mTraditionalCMCountTv:
                dialog = new OptionPickerDialog(activity);
                // The two count pickers offer the same option list from
                // DictUtils.getDebtCountOptions.
                dialog.setItems(DictUtils.getDebtCountOptions());
                dialog.setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(Object... args) {
                        traditionalCMCountChosen = true;
                        mTraditionalCMCountTv.setText(args[0].toString());
                        mTraditionalCMCountTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
                        mTraditionalCMCountTv.setTextSize(2, 16.9f);
                    }
                });
                dialog.show();
                break;
            case R.id.mPharmacistCountTv:
                dialog = new OptionPickerDialog(activity);
                dialog.setItems(DictUtils.getDebtCountOptions());
                dialog.setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(Object... args) {
                        pharmacistCountChosen = true;
                        mPharmacistCountTv.setText(args[0].toString());
                        mPharmacistCountTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
                        mPharmacistCountTv.setTextSize(2, 16.9f);
                    }
                });
                dialog.show();
                break;
            case R.id.mOperateAddressImg:
                // Only opens the chooser; the picked address arrives in onEvent.
                presenter.openAddressChooser(3);
                break;
            case R.id.mOPerateRangeTv:
                // The multi-select dialog is seeded with the current range. Its result is stored
                // in operateRange, in the range on storeInfo, and as codes from
                // DictUtils.toMedicineTypeCodes, so saveFormToStoreInfo finds it in operateRange.
                if (storeInfo == null) {
                    storeInfo = new StoreInfo();
                }
                ChooseMultipleItemDialog chooseMultipleItemDialog = new ChooseMultipleItemDialog(activity, storeInfo.getOperateRange());
                chooseMultipleItemDialog.addItems(DictUtils.getMedicineTypeNames());
                chooseMultipleItemDialog.setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(Object... args) {
                        operateRangeChosen = true;
                        operateRange = args[0].toString();
                        mOPerateRangeTv.setText(args[0].toString());
                        storeInfo.setOperateRange(args[0].toString());
                        storeInfo.setOperateRangeType(DictUtils.toMedicineTypeCodes(args[0].toString()));
                        mOPerateRangeTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
                        mOPerateRangeTv.setTextSize(2, 16.9f);
                    }
                });
                chooseMultipleItemDialog.show();
                break;
            case R.id.mSaveBtn:
                // Submission runs only after every check passes; a failed check has still
                // persisted the form through saveFormToStoreInfo.
                if (validateForm()) {
                    submitStoreInfo();
                }
        }
    }

    /**
     * Delivered on the main thread, so the view calls here run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent event) {
        super.onEvent(event);
        // Only the scratch field is set here. The edit shows the address when showStoreInfo next
        // runs, since that method prefers operateAddress over the stored address.
        operateAddress = (String) event.getData();
        mOperateAddressEdit.clearFocus();
    }

}
