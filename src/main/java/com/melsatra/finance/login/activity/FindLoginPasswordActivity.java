/*
 * Runs the screen for recovering the login password. The user types a mobile number, asks for an
 * SMS or voice code for it, enters the code and taps Next. PasswordService then checks the number
 * and code and submits them with recoverPassword. Both code requests first read the form and
 * proceed only if validateMobile accepts the number. The SMS request also starts a 60-step
 * countdown on countdownHandler, which reposts itself each second and is cancelled by a failed
 * request or onDestroy. After recovery succeeds, the number becomes the session mobile and the
 * saved login account, then ResetPasswordActivity opens and this screen finishes.
 */
package com.melsatra.finance.login.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.PreferenceHelper;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.widget.InputEditText;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.login.account.PasswordService;
import com.melsatra.finance.login.account.RegisterService;

public class FindLoginPasswordActivity extends BaseActivity {


    @BindView(R.id.mPhoneNumEdit)
    InputEditText mPhoneNumEdit;
    @BindView(R.id.mAuthCodeEdit)
    EditText mAuthCodeEdit;
    @BindView(R.id.mGetAuthCodeBtn)
    TextView mGetAuthCodeBtn;
    @BindView(R.id.mGetSoundAuthCodeTv)
    TextView mGetSoundAuthCodeTv;
    @BindView(R.id.mNextBtn)
    TextView mNextBtn;
    @BindView(R.id.mGetSoundAuthCodeLayout)
    LinearLayout mGetSoundAuthCodeLayout;

    /**
     * Filled only by readInputs. sendAuthCode and submitVerification read it, so every click path
     * that reaches them calls readInputs first.
     */
    private String phoneNum;
    private String authCode;
    @BindView(R.id.clearPhoneNumImg)
    ImageView clearPhoneNumImg;
    /**
     * Mirrors the phone field's focus. The text watcher uses it so the clear icon appears only
     * while the field is focused and non-empty.
     */
    private boolean inputFocused = false;

    private PasswordService accountRepository;
    private RegisterService smsCodeRepository;

    private final int totalCountdown = 60;
    /**
     * Reset to totalCountdown on each accepted SMS request. With 60, the label counts 60 down to 1
     * and the button re-enables on the 60th tick.
     */
    private int countdown = totalCountdown;
    /**
     * Built on the main thread with the activity, so each tick can update the button directly.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Decrement before the test, so the first tick shows 59. Hitting 0 restores the
            // enabled look and ends the repost chain.
            countdown--;
            if (countdown > 0) {
                mGetAuthCodeBtn.setText("重新获取" + countdown + "秒");
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                mGetAuthCodeBtn.setEnabled(true);
                mGetAuthCodeBtn.setBackgroundResource(R.drawable.button_main);
                mGetAuthCodeBtn.setTextColor(getResources().getColor(R.color.color_main));
                mGetAuthCodeBtn.setText("重新获取");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_login_password);
        ButterKnife.bind(this);
        setTitle("找回登录密码");
        accountRepository = new PasswordService(this);
        smsCodeRepository = new RegisterService(this);
        setupInputListeners();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending tick so the handler cannot update views of a destroyed activity.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void setupInputListeners() {
        mPhoneNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the focus listener, so the clear icon follows both text changes and
                // focus changes.
                String mobile = mPhoneNumEdit.getText().toString();
                if (inputFocused && !TextUtils.isEmpty(mobile)) {
                    if (inputFocused && !TextUtils.isEmpty(mobile)) {
                        clearPhoneNumImg.setVisibility(View.VISIBLE);
                    }
                } else {
                    clearPhoneNumImg.setVisibility(View.GONE);
                }
            }
        });

        mPhoneNumEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Stored first because the text watcher depends on this flag too.
                inputFocused = hasFocus;
                String mobile = mPhoneNumEdit.getText().toString();
                if (inputFocused && !TextUtils.isEmpty(mobile)) {
                    if (inputFocused && !TextUtils.isEmpty(mobile)) {
                        clearPhoneNumImg.setVisibility(View.VISIBLE);
                    }
                } else {
                    clearPhoneNumImg.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.mGetAuthCodeBtn, R.id.mGetSoundAuthCodeTv, R.id.mNextBtn,
            R.id.clearPhoneNumImg})
    public void onClick(View v) {
        switch (v.getId()) {
            //获取语音验证码
            case R.id.mGetSoundAuthCodeTv:
                // Reads the form before validating, so sendAuthCode uses the number currently
                // typed rather than an older snapshot.
                readInputs();
                if (accountRepository.validateMobile(phoneNum)) {
                    sendAuthCode(0);
                }
                break;
            //获取短信验证码
            case R.id.mGetAuthCodeBtn:
                readInputs();
                if (accountRepository.validateMobile(phoneNum)) {
                    // Waiting state is set right after the request is issued. onFail rolls it back
                    // for the SMS path.
                    sendAuthCode(1);
                    mGetAuthCodeBtn.setBackgroundResource(R.drawable.button_gray);
                    mGetAuthCodeBtn.setTextColor(getResources().getColor(R.color.color_main_gray));
                    // Restarting from the full count lets a second request, once the button is
                    // enabled again, show 60 again.
                    countdown = totalCountdown;
                    mGetAuthCodeBtn.setText("重新获取" + countdown + "秒");
                    mGetAuthCodeBtn.setEnabled(false);
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);
                }
                break;
            case R.id.mNextBtn:
                // isInputValid refreshes phoneNum and authCode, which submitVerification then
                // sends.
                if (isInputValid()) {
                    submitVerification();
                }
                break;
            case R.id.clearPhoneNumImg:
                // Empty text triggers afterTextChanged, which hides the clear icon.
                mPhoneNumEdit.setText("");
                break;
        }
    }


    private void sendAuthCode(final int codeType) {
        // The fixed third argument is 2 here, while the trade-password screen passes 4.
        smsCodeRepository.sendVerifyCode(phoneNum, codeType, 2, new HttpTaskCallBack() {
            @Override
            public void onFail(HttpResult ret) {
                ToastUtils.getInstance().showCustom(ret.getMsg());
                // Only SMS requests changed the button. On failure the pending tick is cancelled
                // and the first-time label is restored.
                if (codeType == 1) {
                    countdownHandler.removeCallbacksAndMessages(null);
                    mGetAuthCodeBtn.setEnabled(true);
                    mGetAuthCodeBtn.setBackgroundResource(R.drawable.button_main);
                    mGetAuthCodeBtn.setTextColor(getResources().getColor(R.color.color_main));
                    mGetAuthCodeBtn.setText("获取验证码");
                }
            }

            @Override
            public void onSuccess(HttpResult ret) {
                ToastUtils.getInstance().showCustom(ret.getMsg());
                // A successful SMS request reveals the voice-code option, which stays visible
                // afterwards.
                if (codeType == 1) {
                    mGetSoundAuthCodeLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void readInputs() {
        phoneNum = mPhoneNumEdit.getText().toString();
        authCode = mAuthCodeEdit.getText().toString();
    }

    private boolean isInputValid() {
        readInputs();
        // Checks the number and code together. Next does nothing further when this returns false.
        return accountRepository.validateMobileAndCode(phoneNum, authCode);
    }

    private void submitVerification() {
        accountRepository.recoverPassword(phoneNum, authCode, new HttpTaskCallBack() {
            @Override
            public void onFail(HttpResult ret) {
                ToastUtils.getInstance().showCustom(ret.getMsg());
            }

            @Override
            public void onSuccess(HttpResult ret) {
                ToastUtils.getInstance().show(ret.getMsg());
                // The recovered number is written to the session and to the "loginAccount"
                // preference before leaving, so both hold the account just recovered.
                SessionState.getInstance().setUserMobile(phoneNum);
                PreferenceHelper.getInstance().putString("loginAccount", phoneNum);
                Bundle bundle = new Bundle();
                // Passes fromTag 0 to ResetPasswordActivity; the trade-password screen passes 2.
                bundle.putInt("fromTag", 0);
                ActivityNavigator.startActivityWithBundleAndFinish(FindLoginPasswordActivity.this, ResetPasswordActivity.class,
                        bundle, true);
            }
        });
    }
}
