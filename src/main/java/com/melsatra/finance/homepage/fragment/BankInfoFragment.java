/*
 * 银行卡信息表单. The user enters name, ID number, card number, issuing bank, reserved phone and SMS
 * code, then either binds the card or, when a card is already bound or mode is 3, only confirms
 * the agreement and closes. On creation, initData builds the BankInfoManager and RegisterService
 * before loadBankInfo fetches bankInfo and showBankInfo fills the views. readInputs copies the
 * views into both the string fields and bankInfo and hands bankInfo to saveBankInfo on every
 * pause, stop and validation; each later resume queries it back by user id. A Handler runs a
 * 60-second countdown before the code can be requested again.
 */
package com.melsatra.finance.homepage.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.base.BaseCallback;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.BundleUtil;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.util.ValidateUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.widget.InputEditText;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseFragment;
import com.melsatra.finance.common.bean.database.BankInfo;
import com.melsatra.finance.common.bean.network.BankInfoNet;
import com.melsatra.finance.common.dialog.OptionPickerDialog;
import com.melsatra.finance.common.dict.DictUtils;
import com.melsatra.finance.common.manager.AppData;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.monitor.ElapsedTimer;
import com.melsatra.finance.common.monitor.MonitorRecorder;
import com.melsatra.finance.homepage.loan.BankInfoManager;
import com.melsatra.finance.login.account.RegisterService;
import com.melsatra.finance.main.activity.BrowserActivity;

/**
 * 银行卡信息
 */

public class BankInfoFragment extends BaseFragment {

    @BindView(R.id.mNameEdit)
    InputEditText mNameEdit;
    @BindView(R.id.mIDCardNumEdit)
    InputEditText mIDCardNumEdit;
    @BindView(R.id.mBankCardNumEdit)
    InputEditText mBankCardNumEdit;
    @BindView(R.id.mOpenBankNameTv)
    TextView mOpenBankNameTv;
    @BindView(R.id.mBankPhoneNumEdit)
    InputEditText mBankPhoneNumEdit;
    @BindView(R.id.mAuthCodeLayout)
    RelativeLayout mAuthCodeLayout;
    @BindView(R.id.mGetAuthCodeBtn)
    TextView mGetAuthCodeBtn;
    @BindView(R.id.mPhoneAuthCodeEdit)
    InputEditText mPhoneAuthCodeEdit;
    @BindView(R.id.mReadedCheckBox)
    CheckBox mReadedCheckBox;
    @BindView(R.id.mAuthProtocolTv)
    TextView mAuthProtocolTv;
    @BindView(R.id.mBankCardCameraImg)
    ImageView mBankCardCameraImg;
    @BindView(R.id.mSaveBtn)
    TextView mSaveBtn;

    private BankInfoManager bankInfoModel;
    private BankInfo bankInfo;
    /**
     * Set once a bank is picked in the dialog. Together with a stored bank name, it decides
     * whether readInputs takes the label's text as the bank name.
     */
    private boolean openBankChanged;
    /**
     * Filled by readInputs. validateInput checks these strings, not bankInfo, so an emptied field
     * fails validation even though bankInfo keeps its old value.
     */
    private String name, idCardNum, bankCardNum, openBankName, phoneNum, authCode;
    /**
     * The loan apply status, read once in initData. A value of 3 locks the fields and reduces save
     * to an agreement check.
     */
    private int mode;
    private boolean readedAgreement;
    private RegisterService smsSender;
    /**
     * Lets the first resume skip the reload, because onCreateRootView has already started
     * loadBankInfo.
     */
    private boolean firstResume = true;

    private final int maxCountdown = 60;
    /**
     * Seconds left before a new code can be requested; reset to 60 on each request.
     */
    private int countdown = maxCountdown;

    /**
     * Each message lowers countdown by one and, while it is above zero, posts itself again a
     * second later. Starting from 60, the label counts 59 down to 1, and after about 60 seconds
     * the button is enabled again and reads 重新获取.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdown--;
            if (countdown > 0) {
                mGetAuthCodeBtn.setText("重新获取" + countdown + "秒");
                sendEmptyMessageDelayed(0, 1000);
            } else {
                mGetAuthCodeBtn.setEnabled(true);
                mGetAuthCodeBtn.setBackgroundResource(R.drawable.button_main);
                mGetAuthCodeBtn.setTextColor(getResources().getColor(R.color.color_main));
                mGetAuthCodeBtn.setText("重新获取");
            }
        }
    };

    @Override
    public void onCreateRootView(Bundle savedInstanceState) {
        super.onCreateRootView(savedInstanceState);
        // Binding must come before initData, which touches mNameEdit, and initData must come
        // before loadBankInfo, which needs bankInfoModel.
        rootView = layoutInflater.inflate(R.layout.fragment_bank_info, null);
        ButterKnife.bind(this, rootView);
        initData();
        loadBankInfo();
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        // Drops pending countdown messages so that the handler does not touch views after the
        // fragment is gone.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onFragmentStop() {
        super.onFragmentStop();
        // Saves whatever is typed, so the values survive while the fragment is hidden.
        readInputs();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();

        // Later resumes re-read the saved info for the current user. A null result keeps the
        // in-memory bankInfo instead of clearing the form.
        if (!firstResume) {
            BankInfo temp = bankInfoModel.queryBankInfo(SessionState.getInstance().getUserId());
            if (temp != null) bankInfo = temp;
            showBankInfo();
        } else {
            firstResume = false;
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        readInputs();
    }

    @OnClick({R.id.mAuthProtocolTv, R.id.mOpenBankNameTv, R.id.mGetAuthCodeBtn,
            R.id.mSaveBtn, R.id.mBankCardCameraImg})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mAuthProtocolTv:
                Bundle bundle = new Bundle();
                // BrowserActivity receives the payment agreement address under the key "url".
                bundle.putString("url", AppData.getInstance().getPayAgreementUrl());
                ActivityNavigator.startActivityWithBundle(activity, BrowserActivity.class, bundle);
                break;
            case R.id.mOpenBankNameTv:
                final OptionPickerDialog dialog = new OptionPickerDialog(activity);
                // The picker's first callback argument becomes the label text that readInputs
                // later reads as the bank name.
                dialog.setItems(DictUtils.getBankNames());
                dialog.setOnSelectListener(new BaseCallback.OnSelectListener() {
                    @Override
                    public void onSelect(Object... o) {
                        openBankChanged = true;
                        mOpenBankNameTv.setText(o[0].toString());
                        mOpenBankNameTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
                        mOpenBankNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.9f);
                    }
                });
                dialog.show();
                break;
            case R.id.mGetAuthCodeBtn:
                // Passing true skips the code and agreement checks. The readInputs call inside
                // validateInput also refreshes bankInfo before sendAuthCode sends it.
                if (validateInput(true)) {
                    phoneNum = mBankPhoneNumEdit.getTextContent();
                    // A second phone check, through RegisterService, must also pass before a code
                    // is sent.
                    if (smsSender.validateMobile(phoneNum)) {
                        sendAuthCode();
                        // The countdown starts as soon as the request goes out, whatever its
                        // result. Disabling the button blocks repeat taps until the handler
                        // enables it again.
                        mGetAuthCodeBtn.setBackgroundResource(R.drawable.button_gray);
                        mGetAuthCodeBtn.setTextColor(getResources().getColor(R.color.color_main_gray));
                        countdown = maxCountdown;
                        mGetAuthCodeBtn.setText("重新获取" + countdown + "秒");
                        mGetAuthCodeBtn.setEnabled(false);
                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                }
                break;
            case R.id.mSaveBtn:
                // With a card already bound or mode 3, no request is sent; only the agreement
                // checkbox stands between the user and closing the screen.
                if (mode == 3 || SessionState.getInstance().isBankCardBound()) {
                    if (mReadedCheckBox.isChecked()) {
                        activity.finish();
                    } else {
                        showToast("请勾选已阅读且同意《银行卡认证支付协议》");
                    }
                } else {
                    // Passing false also requires the SMS code and the agreement before the card
                    // is bound.
                    if (validateInput(false)) {
                        submitBankInfo();
                    }
                }
                break;
            case R.id.mBankCardCameraImg:

                break;
        }
    }

    private void loadBankInfo() {
        // A failed load is ignored, so the views keep whatever they already showed.
        bankInfoModel.loadBankInfo(new HttpTaskCallBack<BankInfo>() {
            @Override
            public void onSuccess(HttpResult<BankInfo> result) {
                bankInfo = result.getData();
                showBankInfo();
            }

            @Override
            public void onFail(HttpResult<BankInfo> result) {

            }
        });
    }

    /**
     * 展示填写的信息
     */
    private void showBankInfo() {
        // For loan types 1 and 3, the name always comes from getUserName. For other types, it
        // comes from getName, and only when an ID number is stored.
        if (SessionState.getInstance().getLoanType() == 1 || SessionState.getInstance().getLoanType() == 3) {
            if (bankInfo != null) mNameEdit.setText(bankInfo.getUserName());
        } else if (bankInfo != null && BundleUtil.isNotEmpty(bankInfo.getIDCardNum())) {
            mNameEdit.setText(bankInfo.getName());
        }
        // Without a stored ID number, none of the other fields are filled.
        if (bankInfo != null && BundleUtil.isNotEmpty(bankInfo.getIDCardNum())) {
            mIDCardNumEdit.setText(bankInfo.getIDCardNum());
            mBankCardNumEdit.setText(bankInfo.getBankCardNum());
            // An empty stored bank name leaves the label's own text and color untouched.
            if (!TextUtils.isEmpty(bankInfo.getOpenBankName())) {
                mOpenBankNameTv.setText(bankInfo.getOpenBankName());
                mOpenBankNameTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
            }
            mBankPhoneNumEdit.setText(bankInfo.getBankPhoneNum());
            mReadedCheckBox.setChecked(bankInfo.isReadedAgreement());
            if (!TextUtils.isEmpty(mPhoneAuthCodeEdit.getText().toString())) {
                mPhoneAuthCodeEdit.setText(mPhoneAuthCodeEdit.getText().toString());
            }

            // For a bound card or mode 3, the fields are locked and greyed, the picker arrow is
            // removed, and the code row is hidden.
            if (mode == 3 || SessionState.getInstance().isBankCardBound()) {
                mNameEdit.setEnabled(false);
                mNameEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mIDCardNumEdit.setEnabled(false);
                mIDCardNumEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mBankCardNumEdit.setEnabled(false);
                mBankCardNumEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mOpenBankNameTv.setEnabled(false);
                mOpenBankNameTv.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mOpenBankNameTv.setCompoundDrawables(null, null, null, null);
                mBankPhoneNumEdit.setEnabled(false);
                mBankPhoneNumEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mAuthCodeLayout.setVisibility(View.GONE);
            }
        }
    }

    private void readInputs() {
        // Creates bankInfo if missing, because a pause can come before loadBankInfo returns.
        if (bankInfo == null) bankInfo = new BankInfo();
        name = mNameEdit.getTextContent();
        idCardNum = mIDCardNumEdit.getTextContent();
        bankCardNum = mBankCardNumEdit.getTextContent();
        // When neither condition holds, openBankName keeps its previous value, which is null until
        // a bank has been read.
        if (openBankChanged || !TextUtils.isEmpty(bankInfo.getOpenBankName())) {
            openBankName = mOpenBankNameTv.getText().toString();
        }
        phoneNum = mBankPhoneNumEdit.getTextContent();
        authCode = mPhoneAuthCodeEdit.getTextContent();
        readedAgreement = mReadedCheckBox.isChecked();

        // Empty inputs never overwrite stored values, so bankInfo keeps the last non-empty entry
        // for each field. The name goes into both name and userName.
        if (!TextUtils.isEmpty(name)) {
            bankInfo.setName(name);
            bankInfo.setUserName(name);
        }

        if (!TextUtils.isEmpty(idCardNum))
            bankInfo.setIDCardNum(idCardNum);
        if (!TextUtils.isEmpty(bankCardNum))
            bankInfo.setBankCardNum(bankCardNum);
        if (!TextUtils.isEmpty(openBankName))
            bankInfo.setOpenBankName(openBankName);
        if (!TextUtils.isEmpty(phoneNum))
            bankInfo.setBankPhoneNum(phoneNum);
        if (!TextUtils.isEmpty(authCode))
            bankInfo.setAuthCode(authCode);

        // The agreement flag is always copied, so unticking the box clears it in bankInfo.
        bankInfo.setReadedAgreement(readedAgreement);
        bankInfo.setLoanType(SessionState.getInstance().getUserId());

        // Runs on every call, including each validation and each pause or stop.
        bankInfoModel.saveBankInfo(bankInfo);
    }

    /**
     * 发送验证码
     */
    private void sendAuthCode() {
        // Sends the whole bankInfo to verifyBankCard, and the server message is toasted whether
        // the call succeeds or fails.
        bankInfoModel.verifyBankCard(bankInfo, new HttpTaskCallBack<BankInfoNet>() {
            @Override
            public void onSuccess(HttpResult<BankInfoNet> result) {
                showToast(result.getMsg());
            }

            @Override
            public void onFail(HttpResult<BankInfoNet> result) {
                showToast(result.getMsg());
            }
        });
    }

    /**
     * 提交银行卡信息
     */
    private void submitBankInfo() {
        bankInfoModel.bindBankCard(bankInfo, new HttpTaskCallBack<BankInfoNet>() {
            @Override
            public void onSuccess(HttpResult<BankInfoNet> result) {
                // Loan type 1 records durations under codes 26 and 27; any other loan type records
                // them under 33 and 34.
                if (SessionState.getInstance().getLoanType() == 1) {
                    MonitorRecorder.updateOperateDuration("26", ElapsedTimer.getInstance().elapsedSincePersonBankForm());
                    MonitorRecorder.updateOperateDuration("27", ElapsedTimer.getInstance().elapsedSinceFrame());
                } else {
                    MonitorRecorder.updateOperateDuration("33", ElapsedTimer.getInstance().elapsedSinceEnterpriseBankForm());
                    MonitorRecorder.updateOperateDuration("34", ElapsedTimer.getInstance().elapsedSinceIdle());
                }

                // On success the card is marked as bound, which makes later save taps only check
                // the agreement.
                SessionState.getInstance().setBankCardBound(true);
                activity.finish();
            }

            @Override
            public void onFail(HttpResult<BankInfoNet> result) {
                // A failed bind clears the bound flag, so the next save tap validates and submits
                // again.
                SessionState.getInstance().setBankCardBound(false);
                showToast(result.getMsg());
            }
        });
    }

    private void initData() {
        bankInfoModel = new BankInfoManager(activity);
        smsSender = new RegisterService(activity);
        mode = SessionState.getInstance().getLoanApplyStatus();
        // Loan types 1 and 3 get a locked name field and start the person form timer; every other
        // type starts the enterprise form timer.
        if (SessionState.getInstance().getLoanType() == 1 || SessionState.getInstance().getLoanType() == 3) {
            ElapsedTimer.getInstance().markPersonBankForm();
            mNameEdit.setFocusable(false);
            mNameEdit.setEnabled(false);
        } else {
            ElapsedTimer.getInstance().markEnterpriseBankForm();
        }
    }

    /**
     * The first failing check sets the message and the rest are skipped. Most messages are the
     * field's hint; for the bank, the message is the label's current text. For example, a name is
     * present but the ID number is empty: the ID field's hint is toasted and false is returned.
     */
    private boolean validateInput(boolean authcode) {
        String alert = null;
        readInputs();
        if (TextUtils.isEmpty(name)) {
            alert = mNameEdit.getHint().toString();
        } else if (TextUtils.isEmpty(idCardNum)) {
            alert = mIDCardNumEdit.getHint().toString();
        } else if (!ValidateUtils.isIdCard(idCardNum)) {
            alert = "您的身份证号码输入有误，请重新输入";
        } else if (TextUtils.isEmpty(bankCardNum)) {
            alert = mBankCardNumEdit.getHint().toString();
        } else if (!ValidateUtils.isBankCard(bankCardNum)) {
            alert = "您的银行卡号码输入有误，请重新输入";
        } else if (TextUtils.isEmpty(openBankName)) {
            alert = mOpenBankNameTv.getText().toString();
        } else if (TextUtils.isEmpty(phoneNum)) {
            alert = mBankPhoneNumEdit.getHint().toString();
        } else if (!ValidateUtils.isMobile(phoneNum)) {
            alert = "银行预留手机号码，输入错误，请重新输入";
        } else if (!authcode) {
            if (TextUtils.isEmpty(authCode)) {
                alert = mPhoneAuthCodeEdit.getHint().toString();
            } else if (!readedAgreement) {
                alert = "请勾选已阅读且同意《银行卡认证支付协议》";
            } else return true;
        } else {
            return true;
        }
        showToast(alert);
        return false;
    }

    private void showToast(String toast) {
        // Every message here goes through the shared custom toast.
        ToastUtils.getInstance().showCustom(toast);
    }

}
