/*
 * Edits a user's career details: the employer name, level, address, phone, department, duty,
 * whether the user is a formal clerk, work experience and monthly salary. setupViews loads the
 * record through CareerInfoManager, and fillForm copies it into the views. On pause, on stop and
 * before each submit, collectForm copies the views back into careerInfo and saves it locally,
 * keyed by the session user id. Later resumes read that local copy back with queryByLoanType. The
 * save button runs validateForm and, if it passes, submitCareerInfo, which finishes the activity
 * on success.
 */
package com.melsatra.finance.homepage.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.base.BaseCallback.OnSelectListener;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.util.ValidateUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.widget.InputEditText;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseFragment;
import com.melsatra.finance.common.bean.database.CareerInfo;
import com.melsatra.finance.common.bean.network.CareerInfoNet;
import com.melsatra.finance.common.dialog.OptionPickerDialog;
import com.melsatra.finance.common.dict.DictUtils;
import com.melsatra.finance.common.model.AddressEvent;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.homepage.loan.CareerInfoManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the radio group's listener, so that any checked button, whether tapped or
 * set by fillForm, marks the formal-clerk question as answered.
 */
public class CareerInfoFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.mHospitalNameEdit)
    InputEditText mHospitalNameEdit;
    @BindView(R.id.mHospitalLevelTv)
    TextView mHospitalLevelTv;
    @BindView(R.id.mHospitalAddressEdit)
    InputEditText mHospitalAddressEdit;
    @BindView(R.id.mHospitalAddressImg)
    ImageView mHospitalAddressImg;
    @BindView(R.id.mHospitalPhoneEdit)
    InputEditText mHospitalPhoneEdit;
    @BindView(R.id.mDepartmentNameEdit)
    InputEditText mDepartmentNameEdit;
    @BindView(R.id.mDutyTv)
    TextView mDutyTv;
    @BindView(R.id.mFormalClerkYesRB)
    RadioButton mFormalClerkYesRB;
    @BindView(R.id.mFormalClerkNoRB)
    RadioButton mFormalClerkNoRB;
    @BindView(R.id.mFormalClerkRG)
    RadioGroup mFormalClerkRG;
    @BindView(R.id.mWorkExpEdit)
    InputEditText mWorkExpEdit;
    @BindView(R.id.mSalaryEdit)
    InputEditText mSalaryEdit;
    @BindView(R.id.mSaveBtn)
    TextView mSaveBtn;
    @BindView(R.id.mBottomTipsTv)
    TextView mBottomTipsTv;
    private CareerInfo careerInfo;
    /**
     * The picker TextViews show prompt text until an option is chosen, so these flags record
     * whether their text is a real value; formalClerkPicked is the only input validateForm checks
     * for the radio group.
     */
    private boolean hospitalLevelPicked = false, dutyPicked = false, formalClerkPicked = false;
    /**
     * Values from the last collectForm call, which validateForm reads; address is also set
     * directly by onEvent.
     */
    private String hospitalName, hospitalLevel, address, hospitalPhone, departmentName, duty, workExp, monthSalary;
    private CareerInfoManager repository;
    private boolean firstResume = true;
    /**
     * sourceFrom stays 0 when there are no arguments, which selects the info_safe_tips branch in
     * setupViews.
     */
    private int sourceFrom = 0, approvalStatus;

    /**
     * Does nothing while careerInfo is null, for example when the fetched data is empty; empty
     * picker values are skipped so the prompt text and its colour stay.
     */
    private void fillForm() {
        if (careerInfo != null) {
            mHospitalNameEdit.setText(careerInfo.getHospitalName());
            if (!TextUtils.isEmpty(careerInfo.getHospitalLevel())) {
                mHospitalLevelTv.setText(careerInfo.getHospitalLevel());
                mHospitalLevelTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
            }
            // A non-empty address field, such as one set by onEvent, takes precedence over the
            // stored address, so a chosen address survives the refill on resume.
            if (!TextUtils.isEmpty(careerInfo.getAddress()) || !TextUtils.isEmpty(address)) {
                if (TextUtils.isEmpty(address)) {
                    mHospitalAddressEdit.setText(careerInfo.getAddress());
                } else {
                    mHospitalAddressEdit.setText(address);
                }
            }
            mHospitalPhoneEdit.setText(careerInfo.getHospitalPhone());
            mDepartmentNameEdit.setText(careerInfo.getDepartmentName());
            if (!TextUtils.isEmpty(careerInfo.getDuty())) {
                mDutyTv.setText(careerInfo.getDuty());
                mDutyTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
            }
            // A formalClerk value other than 1 or 0 leaves both buttons as they are; setChecked
            // fires onCheckedChanged, which sets formalClerkPicked.
            if (careerInfo.getFormalClerk() == 1) {
                mFormalClerkYesRB.setChecked(true);
            } else if (careerInfo.getFormalClerk() == 0) {
                mFormalClerkNoRB.setChecked(true);
            }
            mWorkExpEdit.setText(careerInfo.getWorkExp());
            mSalaryEdit.setText(careerInfo.getMonthSalary());
        }
    }

    /**
     * Creates careerInfo if needed, so the result is never null; it runs on pause, on stop and
     * inside validateForm.
     */
    private void collectForm() {
        if (careerInfo == null) {
            careerInfo = new CareerInfo();
        }
        hospitalName = mHospitalNameEdit.getTextContent();
        // Reads the picker text only after a pick or when a level is already stored; otherwise
        // hospitalLevel keeps its old value and the prompt text is never saved as a level.
        if (hospitalLevelPicked || !TextUtils.isEmpty(careerInfo.getHospitalLevel())) {
            hospitalLevel = mHospitalLevelTv.getText().toString();
        }
        address = mHospitalAddressEdit.getTextContent();
        hospitalPhone = mHospitalPhoneEdit.getTextContent();
        departmentName = mDepartmentNameEdit.getTextContent();
        if (dutyPicked || !TextUtils.isEmpty(careerInfo.getDuty())) {
            duty = mDutyTv.getText().toString();
        }
        if (mFormalClerkYesRB.isChecked()) {
            careerInfo.setFormalClerk(1);
        } else if (mFormalClerkNoRB.isChecked()) {
            careerInfo.setFormalClerk(0);
        }
        workExp = mWorkExpEdit.getTextContent();
        monthSalary = mSalaryEdit.getTextContent();

        // Only non-empty values overwrite the record, so clearing a field keeps the earlier stored
        // value in careerInfo, although validation still sees the empty field.
        if (!TextUtils.isEmpty(hospitalName)) {
            careerInfo.setHospitalName(hospitalName);
        }
        if (!TextUtils.isEmpty(hospitalLevel)) {
            careerInfo.setHospitalLevel(hospitalLevel);
        }
        if (!TextUtils.isEmpty(address)) {
            careerInfo.setAddress(address);
        }
        if (!TextUtils.isEmpty(hospitalPhone)) {
            careerInfo.setHospitalPhone(hospitalPhone);
        }
        if (!TextUtils.isEmpty(departmentName)) {
            careerInfo.setDepartmentName(departmentName);
        }
        if (!TextUtils.isEmpty(duty)) {
            careerInfo.setDuty(duty);
        }
        if (!TextUtils.isEmpty(workExp)) {
            careerInfo.setWorkExp(workExp);
        }
        if (!TextUtils.isEmpty(monthSalary)) {
            careerInfo.setMonthSalary(monthSalary);
        }
        // The user id is stored through setLoanType, and onResume queries with the same id, so the
        // two must match for the local copy to be found.
        careerInfo.setLoanType(SessionState.getInstance().getUserId());
        repository.saveCareerInfo(careerInfo);
    }

    /**
     * Collects (and saves locally) first, then checks fields in screen order and toasts only the
     * first failure; most messages reuse the field's hint, and for the pickers they reuse the
     * prompt text still shown.
     */
    private boolean validateForm() {
        String errMsg = "";
        collectForm();
        if (TextUtils.isEmpty(hospitalName)) {
            errMsg = mHospitalNameEdit.getHint().toString();
        } else if (TextUtils.isEmpty(hospitalLevel)) {
            errMsg = mHospitalLevelTv.getText().toString();
        } else if (TextUtils.isEmpty(address)) {
            errMsg = mHospitalAddressEdit.getHint().toString();
        } else if (TextUtils.isEmpty(hospitalPhone)) {
            errMsg = mHospitalPhoneEdit.getHint().toString();
        } else if (!ValidateUtils.isValidPhone(hospitalPhone)) {
            // The phone must be non-empty and also pass ValidateUtils.isValidPhone; this fixed
            // message covers the format failure.
            errMsg = "请输入正确的单位电话（区号-XXXXXXXX，例如0755-XXXXXXXX";
        } else if (TextUtils.isEmpty(departmentName)) {
            errMsg = mDepartmentNameEdit.getHint().toString();
        } else if (TextUtils.isEmpty(duty)) {
            errMsg = mDutyTv.getText().toString();
        } else if (!formalClerkPicked) {
            errMsg = "请选择是否编制";
        } else if (TextUtils.isEmpty(workExp)) {
            errMsg = mWorkExpEdit.getHint().toString();
        } else if (TextUtils.isEmpty(monthSalary)) {
            errMsg = mSalaryEdit.getHint().toString();
        } else {
            return true;
        }
        showToast(errMsg);
        return false;
    }

    /**
     * On success the server copy replaces careerInfo and fills the form; on failure the form stays
     * unchanged.
     */
    private void loadCareerInfo() {
        repository.fetchCareerInfo(new HttpTaskCallBack<CareerInfo>() {
            @Override
            public void onFail(HttpResult<CareerInfo> result) {
            }

            @Override
            public void onSuccess(HttpResult<CareerInfo> result) {
                careerInfo = result.getData();
                fillForm();
            }
        });
    }

    /**
     * Submits careerInfo as last filled by collectForm inside validateForm; a failure toasts the
     * server message and leaves the screen open.
     */
    private void saveCareerInfo() {
        repository.submitCareerInfo(careerInfo, new HttpTaskCallBack<CareerInfoNet>() {
            @Override
            public void onFail(HttpResult<CareerInfoNet> result) {
                ToastUtils.getInstance().showCustom(result.getMsg());
            }

            @Override
            public void onSuccess(HttpResult<CareerInfoNet> result) {
                ToastUtils.getInstance().showIfNotEmpty("保存成功");
                activity.finish();
            }
        });
    }

    /**
     * The radio listener is set before loadCareerInfo, so the checked state restored by fillForm
     * marks the question as answered.
     */
    private void setupViews() {
        repository = new CareerInfoManager(activity);

        mFormalClerkRG.setOnCheckedChangeListener(this);

        Bundle args = getArguments();
        approvalStatus = SessionState.getInstance().getLoanApplyStatus();
        if (args != null) {
            sourceFrom = args.getInt("fromActivity");
        }
        // With sourceFrom 101: approvalStatus 2 hides only the save button; status 3 leaves
        // everything editable; any other status disables every input, greys the text, removes the
        // picker arrows and the address icon, and lets the address wrap in full.
        if (sourceFrom == 101) {
            if (approvalStatus == 2) {
                mSaveBtn.setVisibility(View.GONE);
            } else if (approvalStatus != 3) {
                mHospitalNameEdit.setEnabled(false);
                mHospitalNameEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mHospitalLevelTv.setEnabled(false);
                mHospitalLevelTv.setCompoundDrawables(null, null, null, null);
                mHospitalLevelTv.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mHospitalAddressEdit.setEnabled(false);
                mHospitalAddressEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mHospitalAddressEdit.setSingleLine(false);
                mHospitalAddressEdit.setNeedShowAll(true);
                mHospitalAddressImg.setVisibility(View.GONE);
                mHospitalPhoneEdit.setEnabled(false);
                mHospitalPhoneEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mDepartmentNameEdit.setEnabled(false);
                mDepartmentNameEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mDutyTv.setEnabled(false);
                mDutyTv.setCompoundDrawables(null, null, null, null);
                mDutyTv.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mFormalClerkRG.setEnabled(false);
                mFormalClerkYesRB.setEnabled(false);
                mFormalClerkNoRB.setEnabled(false);

                mWorkExpEdit.setEnabled(false);
                mWorkExpEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mSalaryEdit.setEnabled(false);
                mSalaryEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
            }
            mBottomTipsTv.setText(getString(R.string.encourage_complete_tips));
        } else {
            mBottomTipsTv.setText(getString(R.string.info_safe_tips));
        }
        // Runs after the views and the repository exist, because the success callback writes into
        // the views.
        loadCareerInfo();
    }

    private void showToast(String msg) {
        ToastUtils.getInstance().showCustom(msg);
    }

    @Override
    public void onCreateRootView(Bundle savedInstanceState) {
        super.onCreateRootView(savedInstanceState);
        rootView = layoutInflater.inflate(R.layout.fragment_career_info, null);
        ButterKnife.bind(this, rootView);
        setupViews();
    }

    /**
     * Saving on pause keeps the typed values while the address chooser or another screen covers
     * this one.
     */
    @Override
    public void onPause() {
        super.onPause();
        collectForm();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows setupViews, which already loads the data
        if (!firstResume) {
            // Prefers the locally saved copy; if none is found the current careerInfo is refilled
            // instead.
            CareerInfo config = repository.queryByLoanType(SessionState.getInstance().getUserId());
            if (config != null) {
                careerInfo = config;
            }
            fillForm();
        } else {
            firstResume = false;
        }
    }

    /**
     * Either button marks the question as answered; the chosen value itself is read from the
     * buttons in collectForm.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.mFormalClerkNoRB:
                formalClerkPicked = true;
                break;
            case R.id.mFormalClerkYesRB:
                formalClerkPicked = true;
                break;
        }
    }

    /**
     * Stores the chosen address in the field as well as the view, so that fillForm on the next
     * resume keeps it over the stored one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent event) {
        super.onEvent(event);
        address = (String) event.getData();
        mHospitalAddressEdit.setText(address);
    }

    /**
     * Each picker option sets its flag first, so collectForm will then read the picked text
     * instead of ignoring it.
     */
    @OnClick({R.id.mHospitalLevelTv, R.id.mHospitalAddressImg, R.id.mDutyTv, R.id.mSaveBtn})
    public void onViewClicked(View v) {
        OptionPickerDialog dialog;
        switch (v.getId()) {
            case R.id.mHospitalLevelTv:
                dialog = new OptionPickerDialog(activity);
                dialog.setItems(DictUtils.getHospitalLevelOptions());

                dialog.setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(Object... result) {
                        hospitalLevelPicked = true;
                        mHospitalLevelTv.setText(result[0].toString());
                        mHospitalLevelTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
                        mHospitalLevelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.9f);
                    }
                });
                dialog.show();
                break;
            case R.id.mHospitalAddressImg:
                // The result comes back later as an AddressEvent handled by onEvent.
                repository.chooseAddress(2);
                break;
            case R.id.mDutyTv:
                dialog = new OptionPickerDialog(activity);
                dialog.setItems(DictUtils.getTitleOptions());

                dialog.setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(Object... result) {
                        dutyPicked = true;
                        mDutyTv.setText(result[0].toString());
                        mDutyTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
                        mDutyTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.9f);
                    }
                });
                dialog.show();
                break;
            // Submission only starts when every check in validateForm passes.
            case R.id.mSaveBtn:
                if (validateForm()) {
                    saveCareerInfo();
                }
                break;
        }
    }

    /**
     * Collects again on stop, so edits made after the last pause are also saved locally.
     */
    @Override
    public void onStop() {
        super.onStop();
        collectForm();
    }
}
