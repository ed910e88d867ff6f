/*
 * Changes either the login password or the trade password, chosen by an int in the launch bundle:
 * 1 means trade, and any other value or a missing bundle means login. onCreate sets the labels and
 * wires each field's clear button; onClick handles the eye, clear, recovery and confirm taps.
 * Confirm reads the three fields, and validateInput checks them in a fixed order, stopping at the
 * first failure with a toast. modifyPassword then calls the matching PasswordService method.
 * Success shows the server's message and closes the screen; failure shows the message and leaves
 * the input in place.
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
import com.melsatra.finance.login.account.PasswordService;

/**
 * @describe 修改登录密码(fromTag 0) / 修改交易密码(fromTag 1)
 */

public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.mOriginalPasswordTv)
    TextView mOriginalPasswordTv;
    @BindView(R.id.mOriginalPasswordEdit)
    EditText mOriginalPasswordEdit;
    @BindView(R.id.clearOriginalPasswordImg)
    ImageView clearOriginalPasswordImg;
    @BindView(R.id.mOriginalPasswordEyeImg)
    ImageView mOriginalPasswordEyeImg;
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
    @BindView(R.id.mOkBtn)
    TextView mOkBtn;
    @BindView(R.id.mFindDealPasswordTv)
    TextView mFindDealPasswordTv;

    private PasswordService passwordService;
    /**
     * Stays 0 if the bundle is absent, so login is the default.
     */
    private int fromTag;    //0：登录密码，1：交易密码
    /**
     * Used in the title, field labels and every validation toast.
     */
    private String passwordName;

    /**
     * Each flag records whether its field shows plain text; switchPasswordVisible returns the new
     * state, and onClick stores it back.
     */
    private boolean originalPasswordVisible = false;
    private boolean newPasswordVisible = false;
    private boolean affirmPasswordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);

        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if (bundle != null) {
            fromTag = bundle.getInt(ActivityNavigator.BUNDLE_KEY, 0);
        }
        passwordName = fromTag == 1 ? "交易密码" : "登录密码";
        setTitle("修改" + passwordName);
        mOriginalPasswordTv.setText("原" + passwordName);
        mNewPasswordTv.setText("新" + passwordName);
        mAffirmPasswordTv.setText("确认新密码");
        // The link to recover the trade password appears only in trade mode.
        mFindDealPasswordTv.setVisibility(fromTag == 1 ? View.VISIBLE : View.GONE);

        passwordService = new PasswordService(this);

        setupClearImg(mOriginalPasswordEdit, clearOriginalPasswordImg);
        setupClearImg(mNewPasswordEdit, clearNewPasswordImg);
        setupClearImg(mAffirmPasswordEdit, clearAffirmPasswordImg);
    }

    /**
     * 输入框有焦点且有内容时显示清除按钮
     */
    private void setupClearImg(final EditText edit, final ImageView clearImg) {
        // The text watcher covers typing and clearing, and the focus listener covers moving
        // between fields, so only the focused, non-empty field shows its clear button. Tapping
        // clear sets "", which hides the button through the watcher.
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
        // Focuses the field being toggled so the cursor placed below ends up in it.
        edit.requestFocus();
        // visible means the field currently shows plain text, so it switches back to masked with
        // the closed-eye icon; otherwise it unmasks with the open eye.
        if (visible) {
            edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            eyeImg.setBackgroundResource(R.drawable.login_eye_close);
        } else {
            edit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            eyeImg.setBackgroundResource(R.drawable.login_eye_open);
        }
        // Sets the same text again and puts the caret after the last character, so the caret stays
        // at the end after the input type changes.
        edit.setText(edit.getText().toString());
        edit.setSelection(edit.getText().toString().length());
        // Returns the new state for the caller to store; the method keeps none itself.
        return !visible;
    }

    @OnClick({R.id.mOriginalPasswordEyeImg, R.id.mNewPasswordEyeImg, R.id.mAffirmPasswordEyeImg, R.id.mOkBtn,
            R.id.mFindDealPasswordTv, R.id.clearOriginalPasswordImg, R.id.clearNewPasswordImg, R.id.clearAffirmPasswordImg})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.mOriginalPasswordEyeImg:
                originalPasswordVisible = switchPasswordVisible(mOriginalPasswordEdit, mOriginalPasswordEyeImg, originalPasswordVisible);
                break;
            case R.id.mNewPasswordEyeImg:
                newPasswordVisible = switchPasswordVisible(mNewPasswordEdit, mNewPasswordEyeImg, newPasswordVisible);
                break;
            case R.id.mAffirmPasswordEyeImg:
                affirmPasswordVisible = switchPasswordVisible(mAffirmPasswordEdit, mAffirmPasswordEyeImg, affirmPasswordVisible);
                break;
            case R.id.clearOriginalPasswordImg:
                mOriginalPasswordEdit.setText("");
                break;
            case R.id.clearNewPasswordImg:
                mNewPasswordEdit.setText("");
                break;
            case R.id.clearAffirmPasswordImg:
                mAffirmPasswordEdit.setText("");
                break;
            case R.id.mFindDealPasswordTv:
                ActivityNavigator.startActivityAndFinish(this, FindDealPasswordActivity.class, true);
                break;
            case R.id.mOkBtn:
                // Text is read only on confirm; typing does not validate.
                String oldPassword = mOriginalPasswordEdit.getText().toString();
                String newPassword = mNewPasswordEdit.getText().toString();
                String rePassword = mAffirmPasswordEdit.getText().toString();
                if (validateInput(oldPassword, newPassword, rePassword)) {
                    modifyPassword(oldPassword, newPassword, rePassword);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: old present, new present, new format, confirmation present,
     * confirmation matches, and new differs from old. Only the first failure is shown; e.g. a
     * short new password with an empty confirmation reports the format error.
     */
    private boolean validateInput(String oldPassword, String newPassword, String rePassword) {
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.getInstance().showCustom("请输入原" + passwordName);
            return false;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.getInstance().showCustom("请输入新" + passwordName);
            return false;
        }
        // Trade passwords use isValidPassword and login passwords use isPassword.
        boolean formatValid = fromTag == 1 ? ValidateUtils.isValidPassword(newPassword) : ValidateUtils.isPassword(newPassword);
        if (!formatValid) {
            ToastUtils.getInstance().showCustom("请输入正确格式的" + passwordName);
            return false;
        }
        if (TextUtils.isEmpty(rePassword)) {
            ToastUtils.getInstance().showCustom("请再次输入新" + passwordName);
            return false;
        }
        if (!newPassword.equals(rePassword)) {
            ToastUtils.getInstance().showCustom("两次输入的密码不一致");
            return false;
        }
        // Comes last, after the two new entries are known to match.
        if (newPassword.equals(oldPassword)) {
            ToastUtils.getInstance().showCustom("新密码不能与原密码相同");
            return false;
        }
        return true;
    }

    /**
     * rePassword is sent as well, although validation has already made it equal to newPassword.
     */
    private void modifyPassword(String oldPassword, String newPassword, String rePassword) {
        HttpTaskCallBack callback = new HttpTaskCallBack() {
            @Override
            public void onFail(HttpResult result) {
                ToastUtils.getInstance().showCustom(result.getMsg());
            }

            @Override
            public void onSuccess(HttpResult result) {
                ToastUtils.getInstance().showCustom(result.getMsg());
                // Closes only on success; on failure the fields stay filled so the user can
                // correct them.
                finish();
            }
        };
        if (fromTag == 1) {
            passwordService.updateTradePassword(oldPassword, newPassword, rePassword, callback);
        } else {
            passwordService.updateLoginPassword(oldPassword, newPassword, rePassword, callback);
        }
    }
}
