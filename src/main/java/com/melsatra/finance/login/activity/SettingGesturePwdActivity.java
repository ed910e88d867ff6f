/*
 * Gesture password setup. The user draws a pattern twice, and it is sent to PasswordService only
 * when both drawings match and pass the length check. firstPassword holds the first drawing
 * between callbacks and is reset on a mismatch or a failed save, so the user restarts from the
 * first drawing. entryMode is read from the launching bundle. With mode 0, success, back and skip
 * all go to MainActivity with mode 100; any other mode simply finishes.
 */
package com.melsatra.finance.login.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selleria.gesturelib.callback.GesturePasswordCallback;
import com.selleria.gesturelib.view.GesturePasswordView;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.PreferenceHelper;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.login.account.PasswordService;
import com.melsatra.finance.main.activity.MainActivity;

/**
 * @describe 设置手势密码页面：登录后(fromTag 0，完成或跳过后回首页)，安全设置(fromTag 1，完成后返回)
 */

public class SettingGesturePwdActivity extends BaseActivity {

    @BindView(R.id.mTipsTv)
    TextView mTipsTv;             //提示
    @BindView(R.id.gestureContainer)
    GesturePasswordView gestureContainer;
    @BindView(R.id.mSkipTv)
    TextView mSkipTv;             //跳过

    private PasswordService passwordService;
    /**
     * Stays 0 when no bundle or no key is passed, so a launch without parameters behaves like the
     * post-login flow.
     */
    private int entryMode = 0;  //入口模式，为0时完成后回到首页

    /**
     * 第一次绘制的手势
     */
    private String firstPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_gesture_pwd);
        ButterKnife.bind(this);
        setTitle("设置手势密码");

        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if (bundle != null) {
            entryMode = bundle.getInt(ActivityNavigator.BUNDLE_KEY, 0);
        }
        mSkipTv.setVisibility(entryMode == 0 ? View.VISIBLE : View.GONE);

        passwordService = new PasswordService(this);

        gestureContainer.setGesturePasswordCallback(new GesturePasswordCallback() {
            @Override
            public void onInputComplete(String password) {
                // A drawing shorter than 4 characters is rejected before firstPassword is touched.
                // A short second drawing therefore keeps the first one, and only the confirmation
                // needs redrawing.
                if (password.length() < 4) {
                    showError("至少连接4个点，请重新绘制");
                } else if (firstPassword == null) {
                    firstPassword = password;
                    mTipsTv.setText("请再次绘制手势密码");
                    // Cleared with delay 0L so the confirmation can be drawn at once; showError
                    // uses 1500L so a rejected pattern stays visible for a moment.
                    gestureContainer.clearGesture(0L);
                } else if (firstPassword.equals(password)) {
                    savePassword(password);
                } else {
                    // A mismatch also discards the first drawing, so the next valid drawing
                    // becomes a new first drawing. For example, 12369 followed by 1235 resets
                    // both, and the next drawing starts over.
                    firstPassword = null;
                    showError("与上次绘制不一致，请重新绘制");
                }
            }
        });
    }

    private void showError(String error) {
        mTipsTv.setText(error);
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        mTipsTv.startAnimation(shake);
        gestureContainer.clearGesture(1500L);
    }

    private void savePassword(String password) {
        passwordService.setGesturePassword(password, new HttpTaskCallBack() {
            @Override
            public void onSuccess(HttpResult result) {
                // The local flag is written only after the server accepts the pattern;
                // SafeSettingActivity reads this key on resume to switch its label from set to
                // modify.
                PreferenceHelper.getInstance().putBoolean("isHaveGesturePassword", true);
                ToastUtils.getInstance().showCustom("手势密码设置成功");
                if (entryMode == 0) {
                    goToMain();
                } else {
                    finish();
                }
            }

            @Override
            public void onFail(HttpResult result) {
                ToastUtils.getInstance().showCustom(result.getMsg());
                // Resets to the first step, so a retry after a failed request needs both drawings
                // again.
                firstPassword = null;
                mTipsTv.setText("请绘制手势密码");
                gestureContainer.clearGesture(0L);
            }
        });
    }

    private void goToMain() {
        Bundle bundle = new Bundle();
        bundle.putInt(ActivityNavigator.BUNDLE_KEY, 100);
        ActivityNavigator.startActivityWithBundleAndFinish(this, MainActivity.class, bundle, true);
    }

    @Override
    public void onBackPressed() {
        // In the post-login flow, back behaves like skip and opens MainActivity instead of
        // returning to the previous screen.
        if (entryMode == 0) {
            goToMain();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.mSkipTv)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.mSkipTv:
                goToMain();
                break;
            default:
                break;
        }
    }
}
