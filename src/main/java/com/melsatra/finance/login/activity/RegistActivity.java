/*
 * Runs the registration screen: it gathers phone number, password, verification code, optional
 * referrer and the agreement checkbox, requests a verification code and submits the registration
 * through a RegisterService created in onCreate. Every click goes through onClick, which copies
 * the fields into instance strings via collectInputs before validating or sending, so the service
 * sees the current text. Requesting a code first checks the account, then sends the code, and for
 * the SMS kind drives a 60-second countdown on the button through countdownHandler, which
 * onDestroy clears.
 */
package com.melsatra.finance.login.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.event.StatisticsUtils;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.PreferenceHelper;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.widget.callback.BanCopyPasteCallback;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.manager.AppData;
import com.melsatra.finance.login.account.RegisterService;
import com.melsatra.finance.main.activity.BrowserActivity;

public class RegistActivity extends BaseActivity {
    /** 账号输入框(用于用户输入账号） */
    @BindView(R.id.registPhoneNumEdit)
    EditText mPhoneNumEdit;
    @BindView(R.id.registLockImg)
    ImageView mLockImg;
    /**
     * The focus flags are written by the focus listeners and read by the text watchers, because
     * afterTextChanged cannot tell on its own whether its field has focus.
     */
    private boolean phoneFocused = false;
    /** “清除”按钮(用于清空账号输入框） */
    @BindView(R.id.clearPhoneNumImg)
    ImageView clearPhoneNumImg;
/** “清除”按钮(用于清空密码输入框） */
    @BindView(R.id.clearPasswordImg)
    ImageView clearPasswordImg;
    /** 密码输入框(用于用户输入密码） */
    @BindView(R.id.registPasswordEdit)
    EditText mPasswordEdit;
    private boolean passwordFocused = false;
    /** 密码是否可见 */
    @BindView(R.id.registPasswordEyeImg)
    ImageView mPasswordEyeImg;
    /**
     * Flipped by each eye-icon tap; true means the password field currently shows plain text.
     */
    private boolean passwordVisible = false;//默认密码不可见
    /** 验证码输入框(用于用户输入短信验证码） */
    @BindView(R.id.registAuthCodeEdit)
    EditText mAuthCodeEdit;
    /** “获取验证码”按钮(用于用户获取短信验证码） */
    @BindView(R.id.registGetAuthCodeBtn)
    TextView mGetAuthCodeBtn;
    /** “获取语音验证码”布局（当短信验证码发送后显示） */
    @BindView(R.id.registGetSoundAuthCodeLayout)
    LinearLayout mGetSoundAuthCodeLayout;
    /** “获取语音验证码”按钮 */
    @BindView(R.id.registGetSoundAuthCodeTv)
    TextView mGetSoundAuthCodeTv;
    /** 推荐人输入框(用于用户输入推荐人账号） */
    @BindView(R.id.mRecommendNumEdit)
    EditText mRecommendNumEdit;
    private boolean recommendFocused = false;
    /** 推荐人输入框布局（点击箭头或提示文字时显示/隐藏） */
    @BindView(R.id.mRecommendNumLayout)
    RelativeLayout mRecommendNumLayout;
    /** “推荐人输入框”布局中的箭头（布局隐藏时向下，显示时向上） */
    @BindView(R.id.mRecommendDirectionImg)
    ImageView mRecommendDirectionImg;
    /** “清除”按钮(用于清空推荐人输入框） */
    @BindView(R.id.clearRecommendNumImg)
    ImageView clearRecommendNumImg;
    /** “勾选同意服务协议”按钮（点击表示勾选同意服务协议/不勾选不同意服务协议） */
    @BindView(R.id.registChooseAgreeCheckBox)
    CheckBox mChooseAgreeCheckBox;
    /** 代理人注册协议跳转按钮 */
    @BindView(R.id.registAgentProtocolTv)
    TextView mAgentProtocolTv;
    /** “注册”按钮(用于调用注册接口） */
    @BindView(R.id.registBtn)
    TextView mRegistBtn;
    /** “已有账号，去登录”按钮(跳转回登录界面） */
    @BindView(R.id.registGotoLogin)
    TextView mGotoLogin;
    //  account content
    private String phoneNum;
    /**
     * Snapshots of the inputs, refreshed by collectInputs; the request callbacks read phoneNum
     * later, so it holds the value from the most recent collection.
     */
    private String password;
    private String authCode;
    private String recommendNum;
    private boolean agreeChecked;
    private RegisterService registService;
    /**
     * countdownLeft is reset to countdownTotal when an SMS countdown starts and lowered by one per
     * handler tick.
     */
    private final int countdownTotal = 60;  // Resend code cooldown time (seconds)
    private int countdownLeft = 60;
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);

    }

    /**
     * Called once from onCreate after binding, because every listener here reads bound views.
     */
    private void setupInputListeners() {
        // With long-click and text selection turned off and the custom action-mode callback set,
        // the selection menu does not open on the password field.
        mPasswordEdit.setCustomSelectionActionModeCallback(new BanCopyPasteCallback());
        mPasswordEdit.setLongClickable(false);
        mPasswordEdit.setTextIsSelectable(false);

        // The watchers and focus listeners below apply one rule from both sides: a clear icon
        // shows only while its field is focused and non-empty, so typing, clearing, gaining or
        // losing focus each re-check it. Example: typing a first digit into the focused phone
        // field shows its icon; deleting back to empty or moving focus away hides it.
        mPhoneNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String account = mPhoneNumEdit.getText().toString();
                if (phoneFocused && !TextUtils.isEmpty(account)) {
                    clearPhoneNumImg.setVisibility(View.VISIBLE);
                } else {
                    clearPhoneNumImg.setVisibility(View.GONE);
                }
            }
        });

        mPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String account = mPasswordEdit.getText().toString();
                if (passwordFocused && !TextUtils.isEmpty(account)) {
                    clearPasswordImg.setVisibility(View.VISIBLE);
                } else {
                    clearPasswordImg.setVisibility(View.GONE);
                }
            }
        });

        mRecommendNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String account = mRecommendNumEdit.getText().toString();
                if (recommendFocused && !TextUtils.isEmpty(account)) {
                    clearRecommendNumImg.setVisibility(View.VISIBLE);
                } else {
                    clearRecommendNumImg.setVisibility(View.GONE);
                }
            }
        });

        mPhoneNumEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                phoneFocused = hasFocus;
                String account = mPhoneNumEdit.getText().toString();
                if (phoneFocused && !TextUtils.isEmpty(account)) {
                    clearPhoneNumImg.setVisibility(View.VISIBLE);
                } else {
                    clearPhoneNumImg.setVisibility(View.GONE);
                }
            }
        });

        mPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                passwordFocused = hasFocus;
                String account = mPasswordEdit.getText().toString();
                if (passwordFocused && !TextUtils.isEmpty(account)) {
                    clearPasswordImg.setVisibility(View.VISIBLE);
                } else {
                    clearPasswordImg.setVisibility(View.GONE);
                }
            }
        });

        mRecommendNumEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                recommendFocused = hasFocus;
                String account = mRecommendNumEdit.getText().toString();
                if (recommendFocused && !TextUtils.isEmpty(account)) {
                    clearRecommendNumImg.setVisibility(View.VISIBLE);
                } else {
                    clearRecommendNumImg.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The no-argument Handler runs messages on the looper of the thread that built the activity.
     * Each message is one tick: it lowers countdownLeft and reschedules itself a second later
     * while time remains. Starting from 60 the button reads 60 seconds, then 59 down to 1, and on
     * the 60th tick the count reaches 0, so the button is re-enabled with its normal style and
     * text.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdownLeft--;
            if (countdownLeft > 0){
                mGetAuthCodeBtn.setText("重新获取" + countdownLeft + "秒");
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                mGetAuthCodeBtn.setEnabled(true);
                mGetAuthCodeBtn.setBackgroundResource(R.drawable.button_main);
                mGetAuthCodeBtn.setTextColor(getResources().getColor(R.color.color_main));
                mGetAuthCodeBtn.setText("重新获取");
            }
        }
    };

    /**
     * type is passed on to sendAuthCode; only type 1 touches the button and countdown, so a voice
     * request leaves a running SMS countdown alone. The account check runs first and the code is
     * sent only when it succeeds.
     */
    private void startAuthCodeCountdown(final int type){
        // Disabling before the check blocks further taps while it is pending; both outcomes set
        // the button's state again.
        if (type == 1){
            mGetAuthCodeBtn.setEnabled(false);
        }
        registService.checkAccount(phoneNum, new HttpTaskCallBack() {
            @Override
            public void onSuccess(HttpResult result) {
                // The send request is issued before the countdown starts; if it fails,
                // sendAuthCode's failure handler removes the pending tick and restores the button,
                // cancelling the countdown begun here.
                sendAuthCode(type);
                if (type == 1){
                    mGetAuthCodeBtn.setBackgroundResource(R.drawable.button_gray);
                    mGetAuthCodeBtn.setTextColor(getResources().getColor(R.color.color_main_gray));
                    countdownLeft = countdownTotal;
                    mGetAuthCodeBtn.setText("重新获取" + countdownLeft + "秒");
                    mGetAuthCodeBtn.setEnabled(false);
                    countdownHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }

            @Override
            public void onFail(HttpResult result) {
                // On a failed check nothing is sent and no countdown starts; for SMS the button
                // becomes tappable again.
                ToastUtils.getInstance().showCustom(result.getMsg());
                if (type == 1){
                    mGetAuthCodeBtn.setEnabled(true);
                }
            }
        });
    }

    /**
     * Must run before any validation or request, since those read these fields rather than the
     * views.
     */
    private void collectInputs(){
        phoneNum = mPhoneNumEdit.getText().toString();
        password = mPasswordEdit.getText().toString();
        authCode = mAuthCodeEdit.getText().toString();
        recommendNum = mRecommendNumEdit.getText().toString();
        agreeChecked = mChooseAgreeCheckBox.isChecked();
    }

    /**
     * After a successful SMS send the voice-code row is shown, so the voice option appears only
     * once a text message has gone out.
     */
    private void sendAuthCode(final int type){
        //注册获取验证码 type=1短信;type=0语音
        registService.sendVerifyCode(phoneNum, type, 0, new HttpTaskCallBack() {
            @Override
            public void onSuccess(HttpResult result) {
                ToastUtils.getInstance().showCustom(result.getMsg());
                if (type == 1) {
                    mGetSoundAuthCodeLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(HttpResult result) {
                ToastUtils.getInstance().showCustom(result.getMsg());
                if (type == 1){
                    // Drops the pending tick so the handler cannot overwrite the reset text set
                    // below.
                    countdownHandler.removeCallbacksAndMessages(null);
                    mGetAuthCodeBtn.setEnabled(true);
                    mGetAuthCodeBtn.setBackgroundResource(R.drawable.button_main);
                    mGetAuthCodeBtn.setTextColor(getResources().getColor(R.color.color_main));
                    mGetAuthCodeBtn.setText("获取验证码");
                }
            }
        });
    }

    /**
     * Refreshes the snapshots and leaves every rule to the service; onClick calls doRegist only
     * when this returns true.
     */
    private boolean checkRegistInput(){
        collectInputs();
        return registService.validateRegisterInput(phoneNum, password, authCode, recommendNum, agreeChecked);
    }

    /**
     * On success the phone number is saved under the loginAccount preference key and the screen
     * finishes; on failure the server message is shown and the user stays on the form.
     */
    private void doRegist(){
        registService.register(phoneNum, password, authCode, recommendNum, new HttpTaskCallBack() {
            @Override
            public void onSuccess(HttpResult result) {
                PreferenceHelper.getInstance().putString("loginAccount", phoneNum);
                ToastUtils.getInstance().showIfNotEmpty("欢迎您注册为星河平台用户");
                StatisticsUtils.onEvent(RegistActivity.this, "10023");
                finish();
            }

            @Override
            public void onFail(HttpResult result) {
                ToastUtils.getInstance().showCustom(result.getMsg());
            }
        });
    }

    /**
     * One handler for all annotated ids; BaseActivity's onClick runs first so the base class still
     * receives every click.
     */
    @Override
    @OnClick({ R.id.clearPasswordImg,R.id.clearPhoneNumImg, R.id.clearRecommendNumImg, R.id.registPasswordEyeImg,
            R.id.registGetAuthCodeBtn, R.id.registGetSoundAuthCodeTv, R.id.registBtn, R.id.registGotoLogin, R.id.registAgentProtocolTv,
            R.id.mRecommendDirectionImg, R.id.mRecommendDirTipsTv})
    public void onClick(View view) {
        super.onClick(view);
        switch(view.getId()) {
            case R.id.clearPhoneNumImg:
                // Clearing fires the text watcher, which hides the clear icon because the field is
                // now empty.
                mPhoneNumEdit.setText("");
                break;
            case R.id.clearPasswordImg:
                mPasswordEdit.setText("");
                break;
            case R.id.clearRecommendNumImg:
                mRecommendNumEdit.setText("");
                break;
            case R.id.registPasswordEyeImg:
                // Focus is requested first so the focus listener marks the field focused.
                // Re-setting the text and selecting at its length puts the cursor back at the end
                // after the input type changes; for a 6-character password the cursor lands at 6.
                mPasswordEdit.requestFocus();
                if (passwordVisible) {
                    mPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    mPasswordEyeImg.setBackgroundResource(R.drawable.login_eye_close);
                    mPasswordEdit.setText(mPasswordEdit.getText().toString());
                    mPasswordEdit.setSelection(mPasswordEdit.getText().toString().length());
                    passwordVisible = false;
                } else {
                    mPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mPasswordEyeImg.setBackgroundResource(R.drawable.login_eye_open);
                    mPasswordEdit.setText(mPasswordEdit.getText().toString());
                    mPasswordEdit.setSelection(mPasswordEdit.getText().toString().length());
                    passwordVisible = true;
                }
                break;
            case R.id.registGetAuthCodeBtn:
                //注册获取验证码
                collectInputs();
                // A code is requested only when both phone number and password pass the service's
                // checks; the voice branch below applies the same rule.
                if (registService.validateMobile(phoneNum) && registService.validateLoginPassword(password)){
                    startAuthCodeCountdown(1);
            }
                break;
            case R.id.registGetSoundAuthCodeTv:
                collectInputs();
                if (registService.validateMobile(phoneNum) && registService.validateLoginPassword(password)){
                    startAuthCodeCountdown(0);
                }
                //获取语音验证码 type=0执行与获取验证码一样
                break;
            case R.id.registBtn:
                if (checkRegistInput()){
                    doRegist();
                }
                break;
            case R.id.registGotoLogin:
                finish();
                break;
            case R.id.registAgentProtocolTv:
                // Opens the agreement page in BrowserActivity, passing the URL from AppData under
                // the url key.
                Bundle bundle = new Bundle();
                bundle.putString("url", AppData.getInstance().getRegisterAgreementUrl());
                ActivityNavigator.startActivityWithBundle(this, BrowserActivity.class, bundle);
                break;
            case R.id.mRecommendDirectionImg:
            case R.id.mRecommendDirTipsTv:
                // Arrow and hint text both toggle the referrer field; the arrow points down while
                // the field is hidden and up while it is shown.
                if (mRecommendNumLayout.getVisibility() == View.VISIBLE) {
                    mRecommendDirectionImg.setBackgroundResource(R.drawable.regist_arrow_down);
                    mRecommendNumLayout.setVisibility(View.GONE);
                } else {
                    mRecommendDirectionImg.setBackgroundResource(R.drawable.regist_arrow_up);
                    mRecommendNumLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound after setContentView and before setupInputListeners, and
        // registService must exist before any click reaches onClick.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        setTitle("注册");
        registService = new RegisterService(this);
        setupInputListeners();
    }

    @Override
    protected void onDestroy() {
        // Removing queued ticks keeps the countdown handler from touching the button after the
        // activity is destroyed.
        super.onDestroy();
        countdownHandler.removeCallbacksAndMessages(null);
    }
}
