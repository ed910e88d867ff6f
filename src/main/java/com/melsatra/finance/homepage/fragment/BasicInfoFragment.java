/*
 * Shows and edits the user's basic profile form: identity, education, address, housing type, work,
 * income, marriage, repayment source, loan reason, and house and car holdings with up to three
 * loan-balance rows each. initViews sets which fields are shown or locked from the launch
 * arguments and session state, then loadBasicInfo fetches the record over the network into
 * basicInfo and fillForm copies it into the views. collectForm does the reverse and saves the
 * record through the manager; it runs on pause, on stop and before validation. Later onResume
 * calls reload that saved copy and refill the form. The save button runs validateForm and then
 * submitBasicInfo, which closes the host activity on success. The picker flags, the radio-answer
 * flags and the two slot lists are shared by the click, radio and form methods.
 */
package com.melsatra.finance.homepage.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.base.BaseCallback;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.util.ValidateUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.widget.InputEditText;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseFragment;
import com.melsatra.finance.common.bean.database.BasicInfo;
import com.melsatra.finance.common.bean.network.BasicInfoNet;
import com.melsatra.finance.common.dialog.OptionPickerDialog;
import com.melsatra.finance.common.dict.DictUtils;
import com.melsatra.finance.common.model.AddressEvent;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.monitor.ElapsedTimer;
import com.melsatra.finance.common.monitor.MonitorRecorder;
import com.melsatra.finance.homepage.loan.BasicInfoManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基本信息框
 */
public class BasicInfoFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.mNameEdit)
    InputEditText mNameEdit;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.mEmailEdit)
    InputEditText mEmailEdit;
    @BindView(R.id.mEmailLayout)
    RelativeLayout mEmailLayout;
    @BindView(R.id.mEducationTv)
    TextView mEducationTv;
    @BindView(R.id.mCurrentAddressEdit)
    InputEditText mCurrentAddressEdit;
    @BindView(R.id.mCurrentAddressImg)
    ImageView mCurrentAddressImg;
    @BindView(R.id.mCurrentAddressLayout)
    RelativeLayout mCurrentAddressLayout;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.mHomeRentTypeRB)
    RadioButton mHomeRentTypeRB;
    @BindView(R.id.mHomeSelfTypeRB)
    RadioButton mHomeSelfTypeRB;
    @BindView(R.id.mHomeTypeRG)
    RadioGroup mHomeTypeRG;
    @BindView(R.id.mCompanyNameEdit)
    InputEditText mCompanyNameEdit;
    @BindView(R.id.mCompanyNameLayout)
    RelativeLayout mCompanyNameLayout;
    @BindView(R.id.mJobTitleTv)
    TextView mJobTitleTv;
    @BindView(R.id.mJobTitleLayout)
    RelativeLayout mJobTitleLayout;
    @BindView(R.id.mYearSalaryEdit)
    InputEditText mYearSalaryEdit;
    @BindView(R.id.mYearSalaryLayout)
    RelativeLayout mYearSalaryLayout;
    @BindView(R.id.mMarriageTypeTv)
    TextView mMarriageTypeTv;
    @BindView(R.id.mMarriageLayout)
    RelativeLayout mMarriageLayout;
    @BindView(R.id.mPayBackEdit)
    InputEditText mPayBackEdit;
    @BindView(R.id.mPayBackLayout)
    RelativeLayout mPayBackLayout;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.mBorrowReasonEdit)
    InputEditText mBorrowReasonEdit;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.mHPropertyHaveRB)
    RadioButton mHPropertyHaveRB;
    @BindView(R.id.mHPropertyNotRB)
    RadioButton mHPropertyNotRB;
    @BindView(R.id.mHPropertyRG)
    RadioGroup mHPropertyRG;
    @BindView(R.id.mHouseLoan01Edit)
    InputEditText mHouseLoan01Edit;
    @BindView(R.id.mDeleteHouseLoan01Img)
    ImageView mDeleteHouseLoan01Img;
    @BindView(R.id.mHouseLoanLayout01)
    RelativeLayout mHouseLoanLayout01;
    @BindView(R.id.mHouseLoan02Edit)
    InputEditText mHouseLoan02Edit;
    @BindView(R.id.mDeleteHouseLoan02Img)
    ImageView mDeleteHouseLoan02Img;
    @BindView(R.id.mHouseLoanLayout02)
    RelativeLayout mHouseLoanLayout02;
    @BindView(R.id.mHouseLoan03Edit)
    InputEditText mHouseLoan03Edit;
    @BindView(R.id.mDeleteHouseLoan03Img)
    ImageView mDeleteHouseLoan03Img;
    @BindView(R.id.mHouseLoanLayout03)
    RelativeLayout mHouseLoanLayout03;
    @BindView(R.id.mHouseLoanLayout)
    LinearLayout mHouseLoanLayout;
    @BindView(R.id.mAddHPropertyBtn)
    LinearLayout mAddHPropertyBtn;
    @BindView(R.id.mCPropertyHaveRB)
    RadioButton mCPropertyHaveRB;
    @BindView(R.id.mCPropertyNotRB)
    RadioButton mCPropertyNotRB;
    @BindView(R.id.mCPropertyRG)
    RadioGroup mCPropertyRG;
    @BindView(R.id.mCarLoan01Edit)
    InputEditText mCarLoan01Edit;
    @BindView(R.id.mDeleteCarLoan01Img)
    ImageView mDeleteCarLoan01Img;
    @BindView(R.id.mCarLoanLayout01)
    RelativeLayout mCarLoanLayout01;
    @BindView(R.id.mCarLoan02Edit)
    InputEditText mCarLoan02Edit;
    @BindView(R.id.mDeleteCarLoan02Img)
    ImageView mDeleteCarLoan02Img;
    @BindView(R.id.mCarLoanLayout02)
    RelativeLayout mCarLoanLayout02;
    @BindView(R.id.mCarLoan03Edit)
    InputEditText mCarLoan03Edit;
    @BindView(R.id.mDeleteCarLoan03Img)
    ImageView mDeleteCarLoan03Img;
    @BindView(R.id.mCarLoanLayout03)
    RelativeLayout mCarLoanLayout03;
    @BindView(R.id.mCarLoanLayout)
    LinearLayout mCarLoanLayout;
    @BindView(R.id.mAddCPropertyBtn)
    LinearLayout mAddCPropertyBtn;
    @BindView(R.id.mOtherPropertyEdit)
    EditText mOtherPropertyEdit;
    @BindView(R.id.mOtherPropertyLayout)
    LinearLayout mOtherPropertyLayout;
    @BindView(R.id.mSaveBtn)
    TextView mSaveBtn;
    @BindView(R.id.mBottomTipsTv)
    TextView mBottomTipsTv;

    /**
     * Set only by the picker callbacks in onClick. collectForm reads the picker TextView only when
     * its flag is set or basicInfo already holds a value, so the prompt text shown before any
     * choice is not taken as an answer.
     */
    private boolean educationChosen = false;//学历选择标志位
    private boolean jobTitleChosen = false;//职位选择标志位
    private boolean marriageChosen = false;//婚姻状况选择标志位
    /**
     * Read once from the session in initViews. It decides whether the save button is hidden and
     * whether the add-property buttons appear when "have" is checked.
     */
    private int userStatus;//登录用户状态
    /**
     * Set to true by onCheckedChanged, including when fillForm checks a radio button in code,
     * since setChecked fires the group listener. validateForm requires them, and nothing in this
     * class sets them back to false.
     */
    private boolean housePropertyAnswered = false;//是否有房产标志位
    private boolean carPropertyAnswered = false;//是否有车产标志位
    private boolean homeTypeSelected = false;//是租房还是自有房产标志位
    /**
     * Holds one tag per visible loan row, "房产1" to "房产3". Its size becomes houseCount in
     * collectForm and gives the next row number in the add-button handler.
     */
    private ArrayList<String> houseLoanSlots;//存储用户新增的房产编号
    private ArrayList<String> carLoanSlots;//存储用户新增的车产编号
    //用户录入的信息
    private String userName;
    /**
     * Filled only by onEvent with type 0; no view writes it, so collectForm stores it only after
     * such an event.
     */
    private String huKouAddress;
    /**
     * Written both by onEvent and by collectForm from the address field. fillForm shows it in
     * preference to the stored address.
     */
    private String currentAddress;
    private String companyName;
    private String jobTitle;
    private String yearSalary;
    private String marriage;
    private String payBackFrom;
    private String loanReason;
    /**
     * Set by the radio listener and copied into basicInfo on every collectForm, so it is false
     * until "have" is checked.
     */
    private boolean houseProperty;
    private boolean carProperty;
    private String otherProperty;
    private String houseLoan01;
    private String houseLoan02;
    private String houseLoan03;
    private String carLoan01;
    private String carLoan02;
    private String carLoan03;
    private String email;
    private String education;
    /**
     * Reassigned by the add-button handler and again by collectForm from houseLoanSlots.size().
     * Its last value is what validateForm tests.
     */
    private int houseCount = 0;
    private int carCount = 0;
    /**
     * Created in initViews; every load, local save, local query and slot-list change goes through
     * it.
     */
    private BasicInfoManager repository;
    /**
     * The single record behind the form. It is replaced by the network load and by the local query
     * in onResume, and collectForm creates it if it is still null.
     */
    private BasicInfo basicInfo;

    /**
     * Lets the first onResume skip refilling, because initViews has already started the network
     * load that will fill the form.
     */
    private boolean firstResume = true;
    /**
     * Taken from the "fromActivity" argument and left at 0 when there are no arguments. The value
     * 101 selects the fuller layout in initViews.
     */
    private int fromActivity = 0;//启动该fragment的来源


    /**
     * 填充表单
     */
    private void fillForm() {
        // Before the load returns, or if it returned no data, nothing is filled.
        if (null != basicInfo) {
            mNameEdit.setText(basicInfo.getName());
            mEmailEdit.setText(basicInfo.getEmail());
            // Only a non-empty value overwrites the picker text, so the prompt stays visible
            // otherwise; the colour switch marks it as a real answer.
            if (!TextUtils.isEmpty(basicInfo.getEducation())) {
                mEducationTv.setText(basicInfo.getEducation());
                mEducationTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
            }
            // A pending address from onEvent wins over the stored one. For example, currentAddress
            // "A" with stored "B" shows "A"; with currentAddress empty it shows "B".
            if (!TextUtils.isEmpty(basicInfo.getCurrentAdress()) || !TextUtils.isEmpty(currentAddress)) {
                mCurrentAddressEdit.setText(TextUtils.isEmpty(currentAddress) ? basicInfo.getCurrentAdress() : currentAddress);
            }
            // Type 1 checks the rent button and type 2 the self-owned button. Either one fires
            // onCheckedChanged and sets homeTypeSelected; any other type leaves both unchecked.
            if (basicInfo.getUserAddressType() == 1) {
                mHomeRentTypeRB.setChecked(true);
            } else if (basicInfo.getUserAddressType() == 2) {
                mHomeSelfTypeRB.setChecked(true);
            }
            mCompanyNameEdit.setText(basicInfo.getCompanyName());
            if (!TextUtils.isEmpty(basicInfo.getJobTitle())) {
                mJobTitleTv.setText(basicInfo.getJobTitle());
                mJobTitleTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
            }
            mYearSalaryEdit.setText(basicInfo.getYearSalary());
            if (!TextUtils.isEmpty(basicInfo.getMarriage())) {
                mMarriageTypeTv.setText(basicInfo.getMarriage());
                mMarriageTypeTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
            }
            mPayBackEdit.setText(basicInfo.getPayBackFrom());
            mBorrowReasonEdit.setText(basicInfo.getLoanReason());
            // A count of 999 leaves the house radio group untouched, so the question still needs
            // an answer. Any other count checks "have" or "not" from the stored boolean.
            if (basicInfo.getHouseCount() != 999) {
                if (basicInfo.isHouseProperty()) {
                    mHPropertyHaveRB.setChecked(true);
                    // Each non-empty balance reveals its row and records its tag. Empty balances
                    // are not hidden here, so a refill only ever adds rows.
                    if (!TextUtils.isEmpty(basicInfo.getHouseLoan01())) {
                        mHouseLoanLayout01.setVisibility(View.VISIBLE);
                        repository.addItemIfAbsent(houseLoanSlots, "房产1");
                        mHouseLoan01Edit.setText(basicInfo.getHouseLoan01());
                    }
                    if (!TextUtils.isEmpty(basicInfo.getHouseLoan02())) {
                        mHouseLoanLayout02.setVisibility(View.VISIBLE);
                        repository.addItemIfAbsent(houseLoanSlots, "房产2");
                        mHouseLoan02Edit.setText(basicInfo.getHouseLoan02());
                    }
                    if (!TextUtils.isEmpty(basicInfo.getHouseLoan03())) {
                        mHouseLoanLayout03.setVisibility(View.VISIBLE);
                        repository.addItemIfAbsent(houseLoanSlots, "房产3");
                        mHouseLoan03Edit.setText(basicInfo.getHouseLoan03());
                    }
                } else {
                    // Checking "not" fires the listener, which clears houseLoanSlots and hides all
                    // three house rows.
                    mHPropertyNotRB.setChecked(true);
                }
            }
            // Same rules as the house block, applied to the car rows and tags.
            if (basicInfo.getCarCount() != 999) {
                if (basicInfo.isCarProperty()) {
                    mCPropertyHaveRB.setChecked(true);
                    if (!TextUtils.isEmpty(basicInfo.getCarLoan01())) {
                        repository.addItemIfAbsent(carLoanSlots, "车产1");
                        mCarLoanLayout01.setVisibility(View.VISIBLE);
                        mCarLoan01Edit.setText(basicInfo.getCarLoan01());
                    }
                    if (!TextUtils.isEmpty(basicInfo.getCarLoan02())) {
                        repository.addItemIfAbsent(carLoanSlots, "车产2");
                        mCarLoanLayout02.setVisibility(View.VISIBLE);
                        mCarLoan02Edit.setText(basicInfo.getCarLoan02());
                    }
                    if (!TextUtils.isEmpty(basicInfo.getCarLoan03())) {
                        repository.addItemIfAbsent(carLoanSlots, "车产3");
                        mCarLoanLayout03.setVisibility(View.VISIBLE);
                        mCarLoan03Edit.setText(basicInfo.getCarLoan03());
                    }
                } else {
                    mCPropertyNotRB.setChecked(true);
                }
            }
            mOtherPropertyEdit.setText(basicInfo.getOtherPerperty());
        }
    }

    /**
     * 收集表单
     */
    private void collectForm() {
        // Creating the record on demand lets a local save and a submit work even when the network
        // load failed or returned nothing.
        if (null == basicInfo) {
            basicInfo = new BasicInfo();
        }
        userName = mNameEdit.getTextContent();
        email = mEmailEdit.getTextContent();
        // Without a pick or a stored value, education keeps its previous field value. In the first
        // such case that is null, and validateForm then shows the picker's prompt text as its
        // message.
        if (educationChosen || !TextUtils.isEmpty(basicInfo.getEducation())) {
            education = mEducationTv.getText().toString();
        }
        // Overwrites any address delivered by onEvent with whatever the address field holds at
        // this moment.
        currentAddress = mCurrentAddressEdit.getTextContent();
        // With neither radio button checked, the stored address type is left as it was.
        if (mHomeRentTypeRB.isChecked()) {
            basicInfo.setUserAddressType(1);
        } else if (mHomeSelfTypeRB.isChecked()) {
            basicInfo.setUserAddressType(2);
        }
        companyName = mCompanyNameEdit.getTextContent();
        if (jobTitleChosen || !TextUtils.isEmpty(basicInfo.getJobTitle())) {
            jobTitle = mJobTitleTv.getText().toString();
        }
        yearSalary = mYearSalaryEdit.getTextContent();
        if (marriageChosen || !TextUtils.isEmpty(basicInfo.getMarriage())) {
            marriage = mMarriageTypeTv.getText().toString();
        }
        payBackFrom = mPayBackEdit.getTextContent();
        loanReason = mBorrowReasonEdit.getTextContent();
        houseLoan01 = mHouseLoan01Edit.getTextContent();
        houseLoan02 = mHouseLoan02Edit.getTextContent();
        houseLoan03 = mHouseLoan03Edit.getTextContent();
        carLoan01 = mCarLoan01Edit.getTextContent();
        carLoan02 = mCarLoan02Edit.getTextContent();
        carLoan03 = mCarLoan03Edit.getTextContent();
        otherProperty = mOtherPropertyEdit.getText().toString();
        // Each text is stored only when non-empty, so clearing a field does not erase the stored
        // value. That is why the delete handlers in onClick write "" into basicInfo themselves.
        if (!TextUtils.isEmpty(userName)) {
            basicInfo.setName(userName);
        }
        if (!TextUtils.isEmpty(email)) {
            basicInfo.setEmail(email);
        }
        if (!TextUtils.isEmpty(education)) {
            basicInfo.setEducation(education);
        }
        if (!TextUtils.isEmpty(huKouAddress)) {
            basicInfo.setHuKouAdress(huKouAddress);
        }
        if (!TextUtils.isEmpty(currentAddress)) {
            basicInfo.setCurrentAdress(currentAddress);
        }
        if (!TextUtils.isEmpty(companyName)) {
            basicInfo.setCompanyName(companyName);
        }
        if (!TextUtils.isEmpty(jobTitle)) {
            basicInfo.setJobTitle(jobTitle);
        }
        if (!TextUtils.isEmpty(yearSalary)) {
            basicInfo.setYearSalary(yearSalary);
        }
        if (!TextUtils.isEmpty(marriage)) {
            basicInfo.setMarriage(marriage);
        }
        if (!TextUtils.isEmpty(payBackFrom)) {
            basicInfo.setPayBackFrom(payBackFrom);
        }
        if (!TextUtils.isEmpty(loanReason)) {
            basicInfo.setLoanReason(loanReason);
        }
        // The two property booleans are copied without a check, so an unanswered question stores
        // false.
        basicInfo.setHouseProperty(houseProperty);
        if (!TextUtils.isEmpty(houseLoan01)) {
            basicInfo.setHouseLoan01(houseLoan01);
        }
        if (!TextUtils.isEmpty(houseLoan02)) {
            basicInfo.setHouseLoan02(houseLoan02);
        }
        if (!TextUtils.isEmpty(houseLoan03)) {
            basicInfo.setHouseLoan03(houseLoan03);
        }
        basicInfo.setCarProperty(carProperty);
        if (!TextUtils.isEmpty(carLoan01)) {
            basicInfo.setCarLoan01(carLoan01);
        }
        if (!TextUtils.isEmpty(carLoan02)) {
            basicInfo.setCarLoan02(carLoan02);
        }
        if (!TextUtils.isEmpty(carLoan03)) {
            basicInfo.setCarLoan03(carLoan03);
        }
        if (!TextUtils.isEmpty(otherProperty)) {
            basicInfo.setOtherPerperty(otherProperty);
        }
        // Counts come from the slot lists, not from the edit texts. For example, rows 1 and 3
        // visible gives houseCount 2.
        houseCount = houseLoanSlots.size();
        carCount = carLoanSlots.size();
        // 999 表示尚未选择，未新增时保持不变
        if (basicInfo.getHouseCount() != 999 || houseCount != 0) {
            basicInfo.setHouseCount(houseCount);
        }
        if (basicInfo.getCarCount() != 999 || carCount != 0) {
            basicInfo.setCarCount(carCount);
        }
        basicInfo.setLoanType(SessionState.getInstance().getUserId());
        // The record is saved locally through the manager on every call, which includes every
        // pause, stop and validation.
        repository.saveBasicInfo(basicInfo);
    }

    /**
     * 校验表单
     *
     * @return 校验是否通过
     */
    private boolean validateForm() {
        // Collecting first brings the fields up to date from the views. It also means a failed
        // validation still saves the local copy.
        collectForm();
        String detail = null;
        // Checks run in order and only the first failure is reported. The message is the field's
        // hint, the picker's prompt text or a fixed string.
        if (TextUtils.isEmpty(userName)) {
            detail = mNameEdit.getHint().toString();
        } else if (mEmailLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(email) && !ValidateUtils.isEmail(email)) {
            detail = "邮箱输入不正确，请重新输入";
        } else if (TextUtils.isEmpty(education)) {
            detail = mEducationTv.getText().toString();
        } else if (TextUtils.isEmpty(currentAddress)) {
            detail = mCurrentAddressEdit.getHint().toString();
        } else if (!homeTypeSelected) {
            detail = "请选择住房类型";
        } else if (mYearSalaryLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(yearSalary)) {
            detail = mYearSalaryEdit.getHint().toString();
        } else if (mMarriageLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(marriage)) {
            detail = mMarriageTypeTv.getText().toString();
        } else if (TextUtils.isEmpty(loanReason)) {
            detail = mBorrowReasonEdit.getHint().toString();
        } else if (!housePropertyAnswered) {
            detail = "请选择是否有房产";
        } else if (houseProperty && houseCount == 0) {
            detail = "请新增一套房产";
        } else if (!carPropertyAnswered) {
            detail = "请选择是否有车产";
        } else if (carProperty && carCount == 0) {
            detail = "请新增一套车产";
        } else if (mHouseLoanLayout01.getVisibility() == View.VISIBLE && TextUtils.isEmpty(houseLoan01)) {
            detail = "请输入房产1的贷款余额";
        } else if (mHouseLoanLayout02.getVisibility() == View.VISIBLE && TextUtils.isEmpty(houseLoan02)) {
            detail = "请输入房产2的贷款余额";
        } else if (mHouseLoanLayout03.getVisibility() == View.VISIBLE && TextUtils.isEmpty(houseLoan03)) {
            detail = "请输入房产3的贷款余额";
        } else if (mCarLoanLayout01.getVisibility() == View.VISIBLE && TextUtils.isEmpty(carLoan01)) {
            detail = "请输入车产1的贷款余额";
        } else if (mCarLoanLayout02.getVisibility() == View.VISIBLE && TextUtils.isEmpty(carLoan02)) {
            detail = "请输入车产2的贷款余额";
        } else if (mCarLoanLayout03.getVisibility() == View.VISIBLE && TextUtils.isEmpty(carLoan03)) {
            detail = "请输入车产3的贷款余额";
        } else {
            return true;
        }
        // Reached by every failing branch; the caller gets false and must not submit.
        showToast(detail);
        return false;
    }

    /**
     * 加载用户基本信息
     */
    private void loadBasicInfo() {
        // Asynchronous. On success the fetched record replaces basicInfo wholesale before the form
        // is filled; on failure the server message is shown and the form keeps its current
        // contents.
        repository.loadBasicInfo(new HttpTaskCallBack<BasicInfo>() {
            @Override
            public void onFail(HttpResult<BasicInfo> httpResult) {
                showToast(httpResult.getMsg());
            }

            @Override
            public void onSuccess(HttpResult<BasicInfo> httpResult) {
                basicInfo = httpResult.getData();
                fillForm();
            }
        });
    }

    /**
     * 提交用户基本信息
     */
    private void submitBasicInfo() {
        // Sends basicInfo as validateForm's collectForm just left it. On success it confirms and
        // finishes the host activity; on failure the user stays on the form.
        repository.submitBasicInfo(basicInfo, new HttpTaskCallBack<BasicInfoNet>() {
            @Override
            public void onFail(HttpResult<BasicInfoNet> httpResult) {
                ToastUtils.getInstance().showCustom(httpResult.getMsg());
            }

            @Override
            public void onSuccess(HttpResult<BasicInfoNet> httpResult) {
                ToastUtils.getInstance().showIfNotEmpty("保存成功");
                activity.finish();
            }
        });
    }

    private void initViews() {
        // The lists and the manager must exist before fillForm or any click handler runs, since
        // all of them use them.
        houseLoanSlots = new ArrayList<>();
        carLoanSlots = new ArrayList<>();
        repository = new BasicInfoManager(activity);
        // One listener serves all three groups. It is attached before loadBasicInfo so that checks
        // made in code by fillForm also update the answer flags.
        mHPropertyRG.setOnCheckedChangeListener(this);
        mCPropertyRG.setOnCheckedChangeListener(this);
        mHomeTypeRG.setOnCheckedChangeListener(this);
        Bundle extras = getArguments();
        // Read only here, so a status change during the fragment's life is not seen.
        userStatus = SessionState.getInstance().getLoanApplyStatus();
        if (null != extras) {
            fromActivity = extras.getInt("fromActivity");
        }
        // For launch value 101, status 2 hides the save button. Status 3 or a bound bank card
        // locks only the name, and every other status also locks education, address, housing, loan
        // reason and property inputs.
        if (fromActivity == 101) {
            if (userStatus == 2) {
                mSaveBtn.setVisibility(View.GONE);
            } else {
                if (userStatus == 3 || SessionState.getInstance().isBankCardBound()) {
                    mNameEdit.setEnabled(false);
                    mNameEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                } else {
                    mNameEdit.setEnabled(false);
                    mNameEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                    mEducationTv.setEnabled(false);
                    mEducationTv.setCompoundDrawables(null, null, null, null);
                    mEducationTv.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                    mCurrentAddressEdit.setEnabled(false);
                    mCurrentAddressEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                    // The locked address switches to multi-line full display and hides its chooser
                    // icon, since it can no longer be edited.
                    mCurrentAddressEdit.setSingleLine(false);
                    mCurrentAddressEdit.setNeedShowAll(true);
                    mCurrentAddressImg.setVisibility(View.GONE);
                    mHomeTypeRG.setEnabled(false);
                    mHomeRentTypeRB.setEnabled(false);
                    mHomeSelfTypeRB.setEnabled(false);
                    // Loan type 1 also locks salary; loan type 3 locks marriage and hides the
                    // company and job rows.
                    if (SessionState.getInstance().getLoanType() == 1) {
                        mYearSalaryEdit.setEnabled(false);
                        mYearSalaryEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                    } else if (SessionState.getInstance().getLoanType() == 3) {
                        mMarriageTypeTv.setEnabled(false);
                        mMarriageTypeTv.setCompoundDrawables(null, null, null, null);
                        mMarriageTypeTv.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                        mCompanyNameLayout.setVisibility(View.GONE);
                        mJobTitleLayout.setVisibility(View.GONE);
                    }
                    mBorrowReasonEdit.setEnabled(false);
                    mBorrowReasonEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                    mHPropertyRG.setEnabled(false);
                    mHPropertyHaveRB.setEnabled(false);
                    mHPropertyNotRB.setEnabled(false);
                    mAddHPropertyBtn.setEnabled(false);
                    mHouseLoan01Edit.setEnabled(false);
                    mHouseLoan02Edit.setEnabled(false);
                    mHouseLoan03Edit.setEnabled(false);
                    mHouseLoan01Edit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                    mHouseLoan02Edit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                    mHouseLoan03Edit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                    mDeleteHouseLoan01Img.setVisibility(View.GONE);
                    mDeleteHouseLoan02Img.setVisibility(View.GONE);
                    mDeleteHouseLoan03Img.setVisibility(View.GONE);
                    mCPropertyRG.setEnabled(false);
                    mCPropertyHaveRB.setEnabled(false);
                    mCPropertyNotRB.setEnabled(false);
                    mAddCPropertyBtn.setEnabled(false);
                    mCarLoan01Edit.setEnabled(false);
                    mCarLoan02Edit.setEnabled(false);
                    mCarLoan03Edit.setEnabled(false);
                    mCarLoan01Edit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                    mCarLoan02Edit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                    mCarLoan03Edit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                    mDeleteCarLoan01Img.setVisibility(View.GONE);
                    mDeleteCarLoan02Img.setVisibility(View.GONE);
                    mDeleteCarLoan03Img.setVisibility(View.GONE);
                }
            }
            // In this branch every optional section is shown whatever the lock state. Company and
            // job stay hidden for loan type 3, which repeats the hiding done for locked forms.
            mEmailLayout.setVisibility(View.VISIBLE);
            mCurrentAddressLayout.setVisibility(View.VISIBLE);
            if (SessionState.getInstance().getLoanType() == 3) {
                mCompanyNameLayout.setVisibility(View.GONE);
                mJobTitleLayout.setVisibility(View.GONE);
            } else {
                mCompanyNameLayout.setVisibility(View.VISIBLE);
                mJobTitleLayout.setVisibility(View.VISIBLE);
            }
            mPayBackLayout.setVisibility(View.VISIBLE);
            mOtherPropertyLayout.setVisibility(View.VISIBLE);
            mYearSalaryLayout.setVisibility(View.VISIBLE);
            mMarriageLayout.setVisibility(View.VISIBLE);
            mBottomTipsTv.setText(getString(R.string.encourage_complete_tips));
        } else {
            /**
             * 记录录入年收入事件
             */
            ElapsedTimer.getInstance().markRestart();
            // With a bound bank card the name is locked; everything else stays editable.
            if (SessionState.getInstance().isBankCardBound()) {
                mNameEdit.setEnabled(false);
                mNameEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
            }
            // Loan type 1 asks for salary but not marriage, and type 3 the reverse. Other types
            // keep the layout's default visibility, which also decides what validateForm requires.
            if (SessionState.getInstance().getLoanType() == 1) {
                mYearSalaryLayout.setVisibility(View.VISIBLE);
                mMarriageLayout.setVisibility(View.GONE);
            } else if (SessionState.getInstance().getLoanType() == 3) {
                mYearSalaryLayout.setVisibility(View.GONE);
                mMarriageLayout.setVisibility(View.VISIBLE);
            }
            mBottomTipsTv.setText(getString(R.string.info_safe_tips));
            // Gaining focus marks a start time, and losing it records the elapsed time under code
            // "21" through MonitorRecorder.
            mYearSalaryEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        ElapsedTimer.getInstance().markYearSalaryInput();
                    } else {
                        MonitorRecorder.addOperateDuration("21", ElapsedTimer.getInstance().elapsedSinceYearSalaryInput());
                    }
                }
            });
        }
        // Loading comes last so fillForm runs against views that are already configured and
        // listened to.
        loadBasicInfo();
    }

    /**
     * 展示弹窗
     * @param msg 提示内容
     */
    private void showToast(String msg) {
        ToastUtils.getInstance().showCustom(msg);
    }

    /**
     * 展示房产贷款输入项
     * @param position 房产数量
     */
    private void showHouseLoanSlot(int position) {
        // The position is the new row count from the add button. For example, slots {"房产3"} give
        // position 2: row 3 is visible, so only row 1 is shown, leaving rows 1 and 3.
        switch (position) {
            // Each row that becomes visible has its field emptied first, so a value left from an
            // earlier delete does not reappear.
            case 1:
                if (mHouseLoanLayout01.getVisibility() == View.GONE) {
                    repository.addItemIfAbsent(houseLoanSlots, "房产1");
                    mHouseLoan01Edit.setText("");
                    mHouseLoanLayout01.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // With row 3 hidden, position 2 makes sure rows 1 and 2 are both visible. For
                // example, slots {"房产2"} lead to row 1 being added.
                if (mHouseLoanLayout03.getVisibility() == View.GONE) {
                    if (mHouseLoanLayout01.getVisibility() == View.GONE) {
                        repository.addItemIfAbsent(houseLoanSlots, "房产1");
                        mHouseLoan01Edit.setText("");
                        mHouseLoanLayout01.setVisibility(View.VISIBLE);
                    }
                    if (mHouseLoanLayout02.getVisibility() == View.GONE) {
                        repository.addItemIfAbsent(houseLoanSlots, "房产2");
                        mHouseLoan02Edit.setText("");
                        mHouseLoanLayout02.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mHouseLoanLayout01.getVisibility() == View.GONE) {
                        repository.addItemIfAbsent(houseLoanSlots, "房产1");
                        mHouseLoan01Edit.setText("");
                        mHouseLoanLayout01.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 3:
                // Position 3 shows whichever of the three rows are still hidden. For example,
                // slots {"房产2","房产3"} add row 1.
                if (mHouseLoanLayout01.getVisibility() == View.GONE) {
                    repository.addItemIfAbsent(houseLoanSlots, "房产1");
                    mHouseLoan01Edit.setText("");
                    mHouseLoanLayout01.setVisibility(View.VISIBLE);
                }
                if (mHouseLoanLayout02.getVisibility() == View.GONE) {
                    repository.addItemIfAbsent(houseLoanSlots, "房产2");
                    mHouseLoan02Edit.setText("");
                    mHouseLoanLayout02.setVisibility(View.VISIBLE);
                }
                if (mHouseLoanLayout03.getVisibility() == View.GONE) {
                    repository.addItemIfAbsent(houseLoanSlots, "房产3");
                    mHouseLoan03Edit.setText("");
                    mHouseLoanLayout03.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 展示车产贷款输入项
     * @param position 车产数量
     */
    private void showCarLoanSlot(int position) {
        // Mirrors showHouseLoanSlot for the car rows and tags, with the same position rules.
        switch (position) {
            case 1:
                if (mCarLoanLayout01.getVisibility() == View.GONE) {
                    repository.addItemIfAbsent(carLoanSlots, "车产1");
                    mCarLoan01Edit.setText("");
                    mCarLoanLayout01.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (mCarLoanLayout03.getVisibility() == View.GONE) {
                    if (mCarLoanLayout01.getVisibility() == View.GONE) {
                        repository.addItemIfAbsent(carLoanSlots, "车产1");
                        mCarLoan01Edit.setText("");
                        mCarLoanLayout01.setVisibility(View.VISIBLE);
                    }
                    if (mCarLoanLayout02.getVisibility() == View.GONE) {
                        repository.addItemIfAbsent(carLoanSlots, "车产2");
                        mCarLoan02Edit.setText("");
                        mCarLoanLayout02.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mCarLoanLayout01.getVisibility() == View.GONE) {
                        repository.addItemIfAbsent(carLoanSlots, "车产1");
                        mCarLoan01Edit.setText("");
                        mCarLoanLayout01.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 3:
                if (mCarLoanLayout01.getVisibility() == View.GONE) {
                    repository.addItemIfAbsent(carLoanSlots, "车产1");
                    mCarLoan01Edit.setText("");
                    mCarLoanLayout01.setVisibility(View.VISIBLE);
                }
                if (mCarLoanLayout02.getVisibility() == View.GONE) {
                    repository.addItemIfAbsent(carLoanSlots, "车产2");
                    mCarLoan02Edit.setText("");
                    mCarLoanLayout02.setVisibility(View.VISIBLE);
                }
                if (mCarLoanLayout03.getVisibility() == View.GONE) {
                    repository.addItemIfAbsent(carLoanSlots, "车产3");
                    mCarLoan03Edit.setText("");
                    mCarLoanLayout03.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreateRootView(Bundle savedInstanceState) {
        super.onCreateRootView(savedInstanceState);
        // Binding must come before initViews because the bound view fields are null until
        // ButterKnife.bind runs.
        rootView = layoutInflater.inflate(R.layout.fragment_basic_info, null);
        ButterKnife.bind(this, rootView);
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the current input locally so the next onResume can restore it.
        collectForm();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first resume, the locally saved record for the session user replaces basicInfo
        // if one exists. Otherwise the in-memory record is refilled.
        if (!firstResume) {
            BasicInfo localBasicInfo = repository.queryBasicInfo(SessionState.getInstance().getUserId());
            if (null != localBasicInfo) {
                basicInfo = localBasicInfo;
            }
            fillForm();
        } else {
            firstResume = false;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked id tells which group changed. An id matching no case, such as one from a
        // cleared group, is ignored.
        switch (checkedId) {
            case R.id.mHPropertyHaveRB:
                housePropertyAnswered = true;
                houseProperty = true;
                // The add button appears only for status 3 or 0; for other statuses "have" is
                // recorded but no rows can be added.
                if (userStatus == 3 || userStatus == 0) {
                    mAddHPropertyBtn.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mHPropertyNotRB:
                // Choosing "not" empties the slot list and hides the rows but leaves their
                // edit-text contents and stored balances as they are.
                houseLoanSlots.clear();
                housePropertyAnswered = true;
                houseProperty = false;
                mAddHPropertyBtn.setVisibility(View.GONE);
                mHouseLoanLayout01.setVisibility(View.GONE);
                mHouseLoanLayout02.setVisibility(View.GONE);
                mHouseLoanLayout03.setVisibility(View.GONE);
                break;
            case R.id.mCPropertyHaveRB:
                carPropertyAnswered = true;
                carProperty = true;
                if (userStatus == 3 || userStatus == 0) {
                    mAddCPropertyBtn.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mCPropertyNotRB:
                carLoanSlots.clear();
                carPropertyAnswered = true;
                carProperty = false;
                mAddCPropertyBtn.setVisibility(View.GONE);
                mCarLoanLayout01.setVisibility(View.GONE);
                mCarLoanLayout02.setVisibility(View.GONE);
                mCarLoanLayout03.setVisibility(View.GONE);
                break;
            // Either housing button counts as an answer; which one is chosen is read later in
            // collectForm.
            case R.id.mHomeRentTypeRB:
            case R.id.mHomeSelfTypeRB:
                homeTypeSelected = true;
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.mEducationTv, R.id.mJobTitleTv, R.id.mMarriageTypeTv, R.id.mAddHPropertyBtn, R.id.mDeleteHouseLoan01Img, R.id.mDeleteHouseLoan02Img, R.id.mDeleteHouseLoan03Img, R.id.mAddCPropertyBtn, R.id.mDeleteCarLoan01Img, R.id.mDeleteCarLoan02Img, R.id.mDeleteCarLoan03Img, R.id.mCurrentAddressImg, R.id.mSaveBtn})
    @Override
    public void onClick(View v) {
        // Each picker callback stores the first selected object's text, sets the chosen flag and
        // restyles the field at 16.9sp.
        OptionPickerDialog optionPickerDialog = null;
        switch (v.getId()) {
            case R.id.mEducationTv:
                optionPickerDialog = new OptionPickerDialog(activity);
                optionPickerDialog.setItems(DictUtils.getEducationOptions());
                optionPickerDialog.setOnSelectListener(new BaseCallback.OnSelectListener() {
                    @Override
                    public void onSelect(Object... objs) {
                        educationChosen = true;
                        mEducationTv.setText(objs[0].toString());
                        mEducationTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
                        mEducationTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.9f);
                    }
                });
                optionPickerDialog.show();
                break;
            case R.id.mJobTitleTv:
                optionPickerDialog = new OptionPickerDialog(activity);
                optionPickerDialog.setItems(DictUtils.getOccupationOptions());
                optionPickerDialog.setOnSelectListener(new BaseCallback.OnSelectListener() {
                    @Override
                    public void onSelect(Object... objs) {
                        jobTitleChosen = true;
                        mJobTitleTv.setText(objs[0].toString());
                        mJobTitleTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
                        mJobTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.9f);
                    }
                });
                optionPickerDialog.show();
                break;
            case R.id.mMarriageTypeTv:
                optionPickerDialog = new OptionPickerDialog(activity);
                optionPickerDialog.setItems(DictUtils.getMaritalStatusOptions());
                optionPickerDialog.setOnSelectListener(new BaseCallback.OnSelectListener() {
                    @Override
                    public void onSelect(Object... objs) {
                        marriageChosen = true;
                        mMarriageTypeTv.setText(objs[0].toString());
                        mMarriageTypeTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
                        mMarriageTypeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.9f);
                    }
                });
                optionPickerDialog.show();
                break;
            case R.id.mAddHPropertyBtn:
                // The next row number is the current count plus one. For example, 2 slots give
                // houseCount 3 and showHouseLoanSlot(3); at 3 slots the count stays 3 and a limit
                // message is shown.
                if (houseLoanSlots.size() < 3) {
                    houseCount = houseLoanSlots.size() + 1;
                    showHouseLoanSlot(houseCount);
                } else {
                    houseCount = 3;
                    ToastUtils.getInstance().showIfNotEmpty("只能添加3套房产");
                }
                break;
            case R.id.mDeleteHouseLoan01Img:
                // Deleting drops the tag, clears the field and writes "" into the record.
                // collectForm skips empty text, so without this the old balance would stay stored
                // and fillForm would reveal the row again.
                repository.removeItem(houseLoanSlots, "房产1");
                mHouseLoan01Edit.setText("");
                if (null != basicInfo) {
                    basicInfo.setHouseLoan01("");
                }
                mHouseLoanLayout01.setVisibility(View.GONE);
                break;
            case R.id.mDeleteHouseLoan02Img:
                repository.removeItem(houseLoanSlots, "房产2");
                mHouseLoan02Edit.setText("");
                if (null != basicInfo) {
                    basicInfo.setHouseLoan02("");
                }
                mHouseLoanLayout02.setVisibility(View.GONE);
                break;
            case R.id.mDeleteHouseLoan03Img:
                repository.removeItem(houseLoanSlots, "房产3");
                mHouseLoan03Edit.setText("");
                if (null != basicInfo) {
                    basicInfo.setHouseLoan03("");
                }
                mHouseLoanLayout03.setVisibility(View.GONE);
                break;
            case R.id.mAddCPropertyBtn:
                // Same limit and numbering as the house add button, applied to carLoanSlots.
                if (carLoanSlots.size() < 3) {
                    carCount = carLoanSlots.size() + 1;
                    showCarLoanSlot(carCount);
                } else {
                    carCount = 3;
                    ToastUtils.getInstance().showIfNotEmpty("只能添加3套车产");
                }
                break;
            case R.id.mDeleteCarLoan01Img:
                repository.removeItem(carLoanSlots, "车产1");
                mCarLoan01Edit.setText("");
                if (null != basicInfo) {
                    basicInfo.setCarLoan01("");
                }
                mCarLoanLayout01.setVisibility(View.GONE);
                break;
            case R.id.mDeleteCarLoan02Img:
                repository.removeItem(carLoanSlots, "车产2");
                mCarLoan02Edit.setText("");
                if (null != basicInfo) {
                    basicInfo.setCarLoan02("");
                }
                mCarLoanLayout02.setVisibility(View.GONE);
                break;
            case R.id.mDeleteCarLoan03Img:
                repository.removeItem(carLoanSlots, "车产3");
                mCarLoan03Edit.setText("");
                if (null != basicInfo) {
                    basicInfo.setCarLoan03("");
                }
                mCarLoanLayout03.setVisibility(View.GONE);
                break;
            case R.id.mCurrentAddressImg:
                // Passes 1 to the manager's address chooser.
                repository.openChooseAddress(1);
                break;
            case R.id.mSaveBtn:
                // Submission only starts when every validation check passes.
                if (validateForm()) {
                    submitBasicInfo();
                }
            default:
                break;
        }
    }


    /**
     * Delivered on the main thread. Type 0 sets the household address and any other type the
     * current address, and the data is cast to String.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent event) {
        super.onEvent(event);
        if (event.getType() == 0) {
            huKouAddress = (String) event.getData();
        } else {
            // The address field is not updated here; fillForm prefers this value on its next run,
            // unless collectForm has replaced it from the field before then.
            currentAddress = (String) event.getData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the local copy again, after onPause already did.
        collectForm();
    }
}
