/*
 * Lets a returning user sign in by drawing a gesture for the account saved in preferences under
 * "loginAccount". A finished gesture of at least four characters goes to AccountService.login with
 * mode 2. On success the user is reported to the tracker, the current loan is fetched, and
 * MainActivity opens whether or not that fetch succeeds. On failure, the fail count held by the
 * dict SessionState chooses between a shaking error message that clears after a delay and, at five
 * failures or more, dropping the gesture flag and switching to password login. entryMode, read
 * from the launch bundle, decides where Back leads and is passed on to LoginActivity.
 */
package com.melsatra.finance.login.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selleria.gesturelib.callback.GesturePasswordCallback;
import com.selleria.gesturelib.view.GesturePasswordView;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.PreferenceHelper;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.util.ToastUtils;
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
 * @describe 手势登录页面
 */

public class GestureLoginActivity extends BaseActivity {

    @BindView(R.id.gLoginErroTv)
    TextView mErroTv;             //错误提示
    @BindView(R.id.gLoginForgetPasswordTv)
    TextView mForgetPasswordTv;   //忘记密码
    @BindView(R.id.mAccountNameTv)
    TextView mAccountNameTv;      //用户登录名
    @BindView(R.id.gestureContainer)
    GesturePasswordView gestureContainer;

    private AccountService loginApi;
    /**
     * Stays 0 when the activity is started without a bundle; a bundle without the key also gives
     * 0.
     */
    private int entryMode = 0;  //入口模式，为1时返回键回到首页

    /**
     * 当前登录用户账号
     */
    private String accountName;

    /**
     * 清除错误信息的handler
     */
    private Handler clearErrorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mErroTv.setVisibility(View.INVISIBLE);
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_login);

        ButterKnife.bind(this);

        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if (bundle != null) {
            entryMode = bundle.getInt(ActivityNavigator.BUNDLE_KEY, 0);
        }

        loginApi = new AccountService(this);

        mForgetPasswordTv.setOnClickListener(this);
        // Gives an empty string when no account has been saved, and that empty value is then both
        // masked for display and sent to login.
        accountName = PreferenceHelper.getInstance().getString("loginAccount", "");
        mAccountNameTv.setText("欢迎您  " + StringUtils.maskMiddle(accountName, 3, 4));

        //此回调是用来处理手势输入数据使用的
        gestureContainer.setGesturePasswordCallback(new GesturePasswordCallback() {
            @Override
            public void onInputComplete(String password) {
                // Shorter input is rejected here without a network call, and the pattern is
                // cleared at once (delay 0).
                if (password.length() >= 4){
                    loginWithGesture(accountName, password);
                }else{
                    ToastUtils.getInstance().showCustom("请输入正确的手势密码");
                    gestureContainer.clearGesture(0L);
                }
            }
        });

    }

    /**
     * 手势登录
     */
    private void loginWithGesture(final String accountName, String password) {
        loginApi.login(accountName, password, 2,
                new HttpTaskCallBack<Login>() {
                    @Override
                    public void onSuccess(HttpResult<Login> result) {
                        // The user id comes from the common.manager SessionState, a different
                        // class from the common.dict SessionState that holds the fail count read
                        // in onFail.
                        UserTracker.onUserLogin(SessionState.getInstance().getUserId());
                        requestLoanInfo();
                    }
                    @Override
                    public void onFail(HttpResult<Login> result) {
                        // The count is read as it stands when this callback runs. At 0 or 1 a
                        // plain message is shown; at 2 to 4 the remaining tries are 5 minus the
                        // count, so a count of 3 shows 2 left; at 5 or more the else branch leaves
                        // this screen.
                        if (com.melsatra.finance.common.dict.SessionState.getInstance().getLoginFailCount() < 5){
                            if(com.melsatra.finance.common.dict.SessionState.getInstance().getLoginFailCount() < 2) {
                                mErroTv.setText("请输入正确的手势密码");
                            }else if(com.melsatra.finance.common.dict.SessionState.getInstance().getLoginFailCount() <= 4){
                                mErroTv.setText(String.format("您输入的手势密码错误，今日还可输入%s次",(5 - com.melsatra.finance.common.dict.SessionState.getInstance().getLoginFailCount())));
                            }
                            mErroTv.setVisibility(View.VISIBLE);
                            Animation shake = AnimationUtils.loadAnimation(GestureLoginActivity.this, R.anim.shake);
                            mErroTv.startAnimation(shake);
                            // Hiding the message and clearing the pattern both use the same 1500
                            // ms delay, so the two reset together.
                            clearErrorHandler.sendEmptyMessageDelayed(0, 1500);
                            gestureContainer.clearGesture(1500L);
                        }else{
                            // With the flag false, a later password login in
                            // LoginActivity.routeAfterLogin goes to SettingGesturePwdActivity, so
                            // the user sets a new gesture.
                            PreferenceHelper.getInstance().putBoolean("isHaveGesturePassword", false);
                            Bundle bundle = new Bundle();
                            // entryMode 0 and 1 are passed on unchanged. Any other value returns
                            // without navigating, which leaves the user on this screen.
                            if (entryMode == 0){
                                bundle.putInt(ActivityNavigator.BUNDLE_KEY, 0);
                            } else if (entryMode == 1){
                                bundle.putInt(ActivityNavigator.BUNDLE_KEY, 1);
                            }else {
                                return;
                            }
                            ActivityNavigator.startActivityWithBundleAndFinish(GestureLoginActivity.this, LoginActivity.class, bundle, true);
                        }

                    }

                });
    }

    private void requestLoanInfo() {
        // Both outcomes lead to goToMain; only a successful fetch shows the success toast.
        new LoanStatusManager(this).fetchCurrentLoan("正在登录,请稍后...", new HttpTaskCallBack<LoanApplyInfo>() {
            @Override
            public void onSuccess(HttpResult<LoanApplyInfo> result) {
                ToastUtils.getInstance().showIfNotEmpty("登录成功");
                goToMain();
            }

            @Override
            public void onFail(HttpResult<LoanApplyInfo> result) {
                goToMain();
            }
        });
    }

    private void goToMain(){
        Bundle bundle = new Bundle();
        bundle.putInt(ActivityNavigator.BUNDLE_KEY, 100);
        ActivityNavigator.startActivityWithBundleAndFinish(GestureLoginActivity.this, MainActivity.class, bundle, true);

    }

    @Override
    public void onBackPressed() {
        // With entryMode 1, Back opens MainActivity the same way as after a login, instead of just
        // closing this screen.
        if (entryMode == 1) {
            goToMain();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // onCreate sets this listener on the forget-password text, so the click is not checked by
        // id: it opens password login and finishes this screen.
        ActivityNavigator.startActivityAndFinish(this, LoginActivity.class, true);

    }

}
