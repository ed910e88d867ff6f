/*
 * Signs a user in with phone number and password, and adds an image captcha once the fail count
 * reaches three. Every click arrives at one onClick bound with @OnClick. A login press runs
 * validateInput, which reads the fields through readInputs; doLogin then calls
 * AccountService.login with mode 1. After success the account is saved for later visits and for
 * gesture login, the current loan is fetched, and routeAfterLogin opens MainActivity or gesture
 * setup depending on the isHaveGesturePassword flag. Focus and text listeners show each clear
 * button only while its field is focused and not empty.
 */
package com.melsatra.finance.login.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.CaptchaHelper;
import com.melsatra.commonlib.util.PreferenceHelper;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.widget.callback.BanCopyPasteCallback;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.network.LoanApplyInfo;
import com.melsatra.finance.common.bean.network.Login;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.homepage.loan.LoanStatusManager;
import com.melsatra.finance.login.account.AccountService;
import com.melsatra.finance.main.activity.MainActivity;
import com.tracking.sdk.UserTracker;

/**
 * @describe 登陆页面
 */

public class LoginActivity extends BaseActivity {

    @BindView(R.id.loginPhoneNumEdit)
    EditText mPhoneNumEdit; //手机号
    @BindView(R.id.loginPasswordEdit)
    EditText mPasswordEdit; //密码
    @BindView(R.id.loginAuthCodeEdit)
    EditText mAuthCodeEdit; //验证码
    @BindView(R.id.loginAuthCodeImg)
    ImageView mAuthCodeImg; //验证码图片
    @BindView(R.id.loginAuthCodeLayout)
    RelativeLayout mAuthCodeLayout; //验证码框布局
    @BindView(R.id.clearPhoneNumImg)
    ImageView clearPhoneNumImg;
    @BindView(R.id.clearPasswordImg)
    ImageView clearPasswordImg;

    @BindView(R.id.loginBtn)
    TextView mLoginBtn;           //登陆按钮
    @BindView(R.id.loginForgetPasswordTv)
    TextView mForgetPasswordTv;   //忘记密码
    @BindView(R.id.loginQuickRegistTv)
    TextView mQuickRegistTv;      //快速注册
    @BindView(R.id.loginPasswordEyeImg)
    ImageView mPasswordEyeImg;
    @BindView(R.id.loginLockImg)
    ImageView mLockImg;

    private AccountService loginApi;
    /**
     * Stays 0 when there is no launch bundle; only the value 1 changes what Back does.
     */
    private int entryMode;    //入口模式，为1时返回键回到首页
    private String lastAccount = "";
    /**
     * Stored in lowercase, and the typed captcha is lowercased too, so the comparison ignores
     * case.
     */
    private String captchaCode;     //验证码
    private String accountInput = "";   //账号输入框内容
    private String passwordInput = "";  //密码输入框内容
    private String authCodeInput = "";  //验证码输入框内容

    /**
     * These flags copy the focus state, because the text watchers get no focus information but
     * must still decide whether the clear buttons show.
     */
    private boolean phoneFocused = false;
    private boolean passwordFocused = false;

    private boolean passwordVisible = false; //是否可见

    @OnClick({R.id.clearPhoneNumImg,R.id.clearPasswordImg,R.id.loginForgetPasswordTv, R.id.loginQuickRegistTv, R.id.loginBtn, R.id.loginAuthCodeImg, R.id.loginPasswordEyeImg})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.clearPhoneNumImg:
                mPhoneNumEdit.setText("");
                break;
            case R.id.clearPasswordImg:
                mPasswordEdit.setText("");
                break;
            case R.id.loginAuthCodeImg:
                // captchaCode is refreshed together with the image. Otherwise validateInput would
                // compare the input against the previous challenge.
                mAuthCodeImg.setImageBitmap(CaptchaHelper.getInstance().getCaptchaBitmap());
                captchaCode = CaptchaHelper.getInstance().getCaptchaText().toLowerCase();
                break;
            case R.id.loginBtn:
                // validateInput fills accountInput and passwordInput through readInputs, so it
                // must run before doLogin, which sends those fields.
                if (validateInput()) {
                    doLogin();
                }
                break;
            case R.id.loginForgetPasswordTv:
                ActivityNavigator.startActivity(this, FindLoginPasswordActivity.class);
                break;
            case R.id.loginQuickRegistTv:
                ActivityNavigator.startActivity(this, RegistActivity.class);
                break;
            case R.id.loginPasswordEyeImg:
                // After the input type changes, the same text is set again and the selection is
                // moved to its length. This keeps the cursor after the last character.
                mPasswordEdit.requestFocus();
                if (passwordVisible) {
                    mPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mPasswordEyeImg.setBackgroundResource(R.drawable.login_eye_close);
                    mPasswordEdit.setText(mPasswordEdit.getText().toString());
                    mPasswordEdit.setSelection(mPasswordEdit.getText().toString().length());
                    passwordVisible = false;
                } else {
                    mPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mPasswordEyeImg.setBackgroundResource(R.drawable.login_eye_open);
                    mPasswordEdit.setText(mPasswordEdit.getText().toString());
                    mPasswordEdit.setSelection(mPasswordEdit.getText().toString().length());
                    passwordVisible = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setTitle("登录");

        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if (bundle != null) {
            entryMode = bundle.getInt(ActivityNavigator.BUNDLE_KEY, 0);
        }

        loginApi = new AccountService(this);

        // A first challenge is prepared even while the captcha layout may be hidden, so
        // captchaCode is never null when validateInput compares against it.
        mAuthCodeImg.setImageBitmap(CaptchaHelper.getInstance().getCaptchaBitmap());
        captchaCode = CaptchaHelper.getInstance().getCaptchaText().toLowerCase();

        setupListeners();

    }

    private void setupListeners(){
        //禁止剪切板粘贴
        mPasswordEdit.setCustomSelectionActionModeCallback(new BanCopyPasteCallback());
        mPasswordEdit.setLongClickable(false);   //不允许长按
        mPasswordEdit.setTextIsSelectable(false);//不允许选中文字

        mPhoneNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phoneNum = mPhoneNumEdit.getText().toString();
                // Because focus is checked as well, text filled in while the field is unfocused,
                // as onResume may do, leaves the clear button hidden.
                if ((phoneFocused) && (!TextUtils.isEmpty(phoneNum))) {
                    clearPhoneNumImg.setVisibility(View.VISIBLE);
                } else {
                    clearPhoneNumImg.setVisibility(View.GONE);
                }
            }
        });

        mPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String password = mPasswordEdit.getText().toString();
                if ((passwordFocused) && (!TextUtils.isEmpty(password))) {
                    clearPasswordImg.setVisibility(View.VISIBLE);
                } else {
                    clearPasswordImg.setVisibility(View.GONE);
                }
            }
        });

        mPhoneNumEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // This updates the button as soon as focus changes, so existing text gets a clear
                // button without any edit.
                LoginActivity.this.phoneFocused = hasFocus;
                //获取EditText内容
                String contentstring = mPhoneNumEdit.getText().toString();
                if ((phoneFocused) && (!TextUtils.isEmpty(contentstring))) {
                    clearPhoneNumImg.setVisibility(View.VISIBLE);
                } else {
                    clearPhoneNumImg.setVisibility(View.GONE);
                }
            }
        });
        mPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                LoginActivity.this.passwordFocused = hasFocus;
                //获取EditText内容
                String contentstring = mPasswordEdit.getText().toString();
                if ((passwordFocused) && (!TextUtils.isEmpty(contentstring))) {
                    clearPasswordImg.setVisibility(View.VISIBLE);
                } else {
                    clearPasswordImg.setVisibility(View.GONE);
                }
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        // On every resume, including a return from the registration or password-recovery screens,
        // a saved account replaces the phone field's text; an empty saved value leaves the field
        // as it is.
        String hophaString = PreferenceHelper.getInstance().getString("loginAccount", "");
        if (!TextUtils.isEmpty(hophaString)) {
            mPhoneNumEdit.setText(hophaString);
        }
    }

    private void readInputs() {
        accountInput = mPhoneNumEdit.getText().toString();
        passwordInput = mPasswordEdit.getText().toString();
        // Lowercased to match captchaCode.
        authCodeInput = mAuthCodeEdit.getText().toString().toLowerCase();
        // At three or more failures the captcha layout is shown. This class never hides it again.
        if (com.melsatra.finance.common.dict.SessionState.getInstance().getLoginFailCount() >= 3) {
            mAuthCodeLayout.setVisibility(View.VISIBLE);
        }
    }

    private boolean validateInput() {
        readInputs();
        // AccountService.validateLoginInput decides whether the account and password pass; on
        // false the captcha is not checked.
        if (!loginApi.validateLoginInput(accountInput, passwordInput)){
            return false;
        }
        lastAccount = accountInput;

        // Captcha checks apply only while the layout is visible. Example: the count is 3 and the
        // layout is still hidden; readInputs reveals it during this same press, the captcha field
        // is empty, so the hint is shown as a toast and false is returned. The first press after
        // the third failure therefore only reveals the captcha.
        if ((mAuthCodeLayout.getVisibility() == View.VISIBLE) && TextUtils.isEmpty(authCodeInput)) {
            ToastUtils.getInstance().showCustom(mAuthCodeEdit.getHint().toString());
            return false;
        }

        // A wrong answer also replaces the image and the expected text, so each wrong entry meets
        // a new challenge.
        if ((mAuthCodeLayout.getVisibility() == View.VISIBLE) && !captchaCode.equals(authCodeInput)) {
            ToastUtils.getInstance().showCustom("验证码输入错误,请重新输入");
            mAuthCodeImg.setImageBitmap(CaptchaHelper.getInstance().getCaptchaBitmap());
            captchaCode = CaptchaHelper.getInstance().getCaptchaText().toLowerCase();
            return false;
        }
        return true;
    }

    /**
     * 账号密码登录
     */
    private void doLogin() {
        loginApi.login(accountInput, passwordInput, 1,
                new HttpTaskCallBack<Login>() {

                    @Override
                    public void onSuccess(HttpResult<Login> result) {
                        //保存用户登录账号
                        PreferenceHelper.getInstance().putString("loginAccount", accountInput);
                        UserTracker.onUserLogin(SessionState.getInstance().getUserId());

                        requestLoanThenRoute();

                    }

                    @Override
                    public void onFail(HttpResult<Login> result) {
                        // After a failure reported by the server, a visible captcha is replaced,
                        // so the same challenge is not used for the next try.
                        if (mAuthCodeLayout.getVisibility() == View.VISIBLE) {
                            mAuthCodeImg.setImageBitmap(CaptchaHelper.getInstance().getCaptchaBitmap());
                            captchaCode = CaptchaHelper.getInstance().getCaptchaText().toLowerCase();
                        }
                        // Counts 0 and 1 show a plain error. Counts 2 to 4 show 5 minus the count
                        // as the tries left, so 2 shows 3. At 5 or more the daily-limit message is
                        // shown.
                        if(com.melsatra.finance.common.dict.SessionState.getInstance().getLoginFailCount() < 2) {
                            ToastUtils.getInstance().showCustom("您输入的账号或密码错误");
                        }else if(com.melsatra.finance.common.dict.SessionState.getInstance().getLoginFailCount() <= 4){
                            ToastUtils.getInstance().showCustom(String.format("您输入的账号或密码错误，今日还可输入%s次",(5-com.melsatra.finance.common.dict.SessionState.getInstance().getLoginFailCount())));
                        }else if (com.melsatra.finance.common.dict.SessionState.getInstance().getLoginFailCount() >= 5){
                            ToastUtils.getInstance().showCustom("您当日累计输错密码5次，请明日再试");
                        }
                    }


                });
    }

    private void requestLoanThenRoute() {
        // Both outcomes lead to routeAfterLogin, so a failed loan fetch does not block the login.
        new LoanStatusManager(this).fetchCurrentLoan("正在登录,请稍后...", new HttpTaskCallBack<LoanApplyInfo>() {
            @Override
            public void onSuccess(HttpResult<LoanApplyInfo> result) {
                routeAfterLogin();
            }

            @Override
            public void onFail(HttpResult<LoanApplyInfo> result) {
                routeAfterLogin();
            }
        });
    }

    private void routeAfterLogin() {
        Bundle bundle;
        Class<?> target;
        // The flag defaults to false, which sends the user to gesture setup with key 0.
        // GestureLoginActivity sets it to false after five failures, so a password login that
        // follows leads here to set a new gesture.
        if (PreferenceHelper.getInstance().getBoolean("isHaveGesturePassword", false)) {
            bundle = new Bundle();
            bundle.putInt(ActivityNavigator.BUNDLE_KEY, 100);
            target = MainActivity.class;
        } else {
            target = SettingGesturePwdActivity.class;
            bundle = new Bundle();
            bundle.putInt(ActivityNavigator.BUNDLE_KEY, 0);
        }
        ActivityNavigator.startActivityWithBundleAndFinish(this, target, bundle, true);
    }

    @Override
    public void onBackPressed() {
        // With entryMode 1, Back opens MainActivity with the same key 100 used after a login,
        // instead of closing this screen.
        if (entryMode == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt(ActivityNavigator.BUNDLE_KEY, 100);
            ActivityNavigator.startActivityWithBundleAndFinish(this, MainActivity.class, bundle, true);
        } else {
            super.onBackPressed();
        }
    }

}
