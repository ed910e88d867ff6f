/*
 * Sets a new password without asking for the old one. Tag 0 (or a missing bundle) resets the login
 * password, 1 sets a first trade password, and 2 resets the trade password. onCreate picks the
 * title and labels by tag; the clear and eye buttons behave as in ModifyPasswordActivity. Confirm
 * validates the two fields, then submitPassword calls one of three PasswordService methods. On
 * success, the trade flows record in SessionState that a trade password exists, and every flow
 * closes the screen.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.util.ValidateUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.login.account.PasswordService;

/**
 * @describe 重置登录密码(fromTag 0) / 设置交易密码(fromTag 1) / 重置交易密码(fromTag 2)
 */

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.mNewPasswordTv)
    TextView mNewPasswordTv;
    @BindView(R.id.mNewPasswordEdit)
    EditText mNewPasswordEdit;
    @BindView(R.id.clearNewPasswordImg)
    ImageView clearNewPasswordImg;
    @BindView(R.id.mNewPasswordEyeImg)
    ImageView mNewPasswordEyeImg;
    @BindView(R.id.mAffirmPasswordTv)
    TextView mAffirmPasswordTv;
    @BindView(R.id.mAffirmPasswordEdit)
    EditText mAffirmPasswordEdit;
    @BindView(R.id.clearAffirmPasswordImg)
    ImageView clearAffirmPasswordImg;
    @BindView(R.id.mAffirmPasswordEyeImg)
    ImageView mAffirmPasswordEyeImg;

    private PasswordService passwordService;
    /**
     * Values other than 1 and 2 take the login-reset branch in both switches.
     */
    private int fromTag;    //0：重置登录密码，1：设置交易密码，2：重置交易密码
    private String passwordName;

    private boolean newPasswordVisible = false;
    private boolean affirmPasswordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);

        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if (bundle != null) {
            fromTag = bundle.getInt(ActivityNavigator.BUNDLE_KEY, 0);
        }
        // Only 0 gets login wording in toasts; every other value uses trade wording.
        passwordName = fromTag == 0 ? "登录密码" : "交易密码";
        switch (fromTag) {
            case 1:
                setTitle("设置交易密码");
                mNewPasswordTv.setText("交易密码");
                mAffirmPasswordTv.setText("确认交易密码");
                break;
            case 2:
                setTitle("重置交易密码");
                mNewPasswordTv.setText("新交易密码");
                mAffirmPasswordTv.setText("确认新密码");
                break;
            default:
                setTitle("重置登录密码");
                mNewPasswordTv.setText("新登录密码");
                mAffirmPasswordTv.setText("确认新密码");
                break;
        }

        passwordService = new PasswordService(this);

        // This screen has no old-password field, so only two fields get clear buttons.
        setupClearImg(mNewPasswordEdit, clearNewPasswordImg);
        setupClearImg(mAffirmPasswordEdit, clearAffirmPasswordImg);
    }

    /**
     * 输入框有焦点且有内容时显示清除按钮
     */
    private void setupClearImg(final EditText edit, final ImageView clearImg) {
        // The watcher handles typing and clearing and the focus listener handles field changes, so
        // only the focused, non-empty field shows its clear button.
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearImg.setVisibility(edit.hasFocus() && !TextUtils.isEmpty(edit.getText().toString()) ? View.VISIBLE : View.GONE);
            }
        });
        edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                clearImg.setVisibility(hasFocus && !TextUtils.isEmpty(edit.getText().toString()) ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 切换密码明文/密文
     */
    private boolean switchPasswordVisible(EditText edit, ImageView eyeImg, boolean visible) {
        // Focuses the field so the caret placed below lands in it.
        edit.requestFocus();
        // visible means currently plain text, so this branch masks the field and shows the closed
        // eye.
        if (visible) {
            edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            eyeImg.setBackgroundResource(R.drawable.login_eye_close);
        } else {
            edit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            eyeImg.setBackgroundResource(R.drawable.login_eye_open);
        }
        // Sets the same text again and moves the caret to the end after the input type change.
        edit.setText(edit.getText().toString());
        edit.setSelection(edit.getText().toString().length());
        return !visible;
    }

    @OnClick({R.id.mNewPasswordEyeImg, R.id.mAffirmPasswordEyeImg, R.id.clearNewPasswordImg, R.id.clearAffirmPasswordImg,
            R.id.mOkBtn})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.mNewPasswordEyeImg:
                newPasswordVisible = switchPasswordVisible(mNewPasswordEdit, mNewPasswordEyeImg, newPasswordVisible);
                break;
            case R.id.mAffirmPasswordEyeImg:
                affirmPasswordVisible = switchPasswordVisible(mAffirmPasswordEdit, mAffirmPasswordEyeImg, affirmPasswordVisible);
                break;
            case R.id.clearNewPasswordImg:
                mNewPasswordEdit.setText("");
                break;
            case R.id.clearAffirmPasswordImg:
                mAffirmPasswordEdit.setText("");
                break;
            case R.id.mOkBtn:
                String password = mNewPasswordEdit.getText().toString();
                String rePassword = mAffirmPasswordEdit.getText().toString();
                // Submits only if every check passes; a failure has already shown its toast.
                if (validateInput(password, rePassword)) {
                    submitPassword(password, rePassword);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks in order: entry present, format, confirmation present, and confirmation matches.
     * There is no comparison with an old password because none is entered here.
     */
    private boolean validateInput(String password, String rePassword) {
        if (TextUtils.isEmpty(password)) {
            ToastUtils.getInstance().showCustom("请输入" + passwordName);
            return false;
        }
        // The login reset uses isPassword, and both trade flows use isValidPassword, the same
        // split as in ModifyPasswordActivity.
        boolean formatValid = fromTag == 0 ? ValidateUtils.isPassword(password) : ValidateUtils.isValidPassword(password);
        if (!formatValid) {
            ToastUtils.getInstance().showCustom("请输入正确格式的" + passwordName);
            return false;
        }
        if (TextUtils.isEmpty(rePassword)) {
            ToastUtils.getInstance().showCustom("请再次输入" + passwordName);
            return false;
        }
        if (!password.equals(rePassword)) {
            ToastUtils.getInstance().showCustom("两次输入的密码不一致");
            return false;
        }
        return true;
    }

    private void submitPassword(String password, String rePassword) {
        HttpTaskCallBack callback = new HttpTaskCallBack() {
            @Override
            public void onFail(HttpResult result) {
                ToastUtils.getInstance().showCustom(result.getMsg());
            }

            @Override
            public void onSuccess(HttpResult result) {
                ToastUtils.getInstance().showCustom(result.getMsg());
                // Any non-zero tag marks the trade password as set in SessionState.
                if (fromTag != 0) {
                    //已设置交易密码
                    SessionState.getInstance().setTradePasswordSet(true);
                }
                //重置登录密码时回到登录页，登录页会填入手机号
                finish();
            }
        };
        // Only the login reset sends a mobile number, taken from SessionState; the trade calls
        // send just the two entries.
        switch (fromTag) {
            case 1:
                passwordService.setTradePassword(password, rePassword, callback);
                break;
            case 2:
                passwordService.resetTradePassword(password, rePassword, callback);
                break;
            default:
                passwordService.resetPassword(SessionState.getInstance().getUserMobile(), password, rePassword, callback);
                break;
        }
    }
}
