/*
 * Security settings screen that shows whether a gesture password and a trade password exist and
 * sends each row tap to the matching password screen. onResume rereads the gesture flag from
 * PreferenceHelper and the trade password flag from SessionState, so the labels and the
 * find-trade-password row stay current after returning from those screens. Each tap passes an int
 * mode under ActivityNavigator.BUNDLE_KEY. Logout goes through AccountService, and on success
 * clears the session state and restarts MainActivity with mode 100.
 */
package com.melsatra.finance.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.PreferenceHelper;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.login.account.AccountService;
import com.melsatra.finance.main.activity.MainActivity;

/**
 * @describe 安全设置页面
 */

public class SafeSettingActivity extends BaseActivity {

    @BindView(R.id.mGesturePasswordTv)
    TextView mGesturePasswordTv;             //设置/修改手势密码
    @BindView(R.id.mDealPasswordTv)
    TextView mDealPasswordTv;                //设置/修改交易密码
    @BindView(R.id.mFindDealPasswordLayout)
    RelativeLayout mFindDealPasswordLayout;  //找回交易密码

    /**
     * Created in onCreate and used only by logout, so logout must not run before onCreate.
     */
    private AccountService accountService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_setting);
        ButterKnife.bind(this);
        setTitle("安全设置");
        accountService = new AccountService(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not once in onCreate, because the gesture screen writes this key
        // as true after a successful save; false is the default when the key has never been
        // written.
        mGesturePasswordTv.setText(PreferenceHelper.getInstance().getBoolean("isHaveGesturePassword", false) ? "修改手势密码" : "设置手势密码");
        //isLoggedIn：是否已设置交易密码
        boolean haveTradePassword = SessionState.getInstance().isTradePasswordSet();
        mDealPasswordTv.setText(haveTradePassword ? "修改交易密码" : "设置交易密码");
        // The find-trade-password row is shown only while haveTradePassword is true and is removed
        // from layout otherwise.
        mFindDealPasswordLayout.setVisibility(haveTradePassword ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.mGesturePasswordLayout, R.id.mLoginPasswordLayout, R.id.mDealPasswordLayout,
            R.id.mFindDealPasswordLayout, R.id.mLogoutBtn})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A fresh bundle is made per tap; the find-trade-password and logout branches leave it
        // unused.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.mGesturePasswordLayout:
                // Mode 1 makes SettingGesturePwdActivity hide its skip button and simply finish
                // back to this screen after saving.
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, 1);
                ActivityNavigator.startActivityWithBundle(this, SettingGesturePwdActivity.class, bundle);
                break;
            case R.id.mLoginPasswordLayout:
                // The login password row passes mode 0, while the trade password branch below
                // passes 1 to the same ModifyPasswordActivity.
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, 0);
                ActivityNavigator.startActivityWithBundle(this, ModifyPasswordActivity.class, bundle);
                break;
            case R.id.mDealPasswordLayout:
                //已有交易密码时修改，没有时设置
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, 1);
                ActivityNavigator.startActivityWithBundle(this,
                        SessionState.getInstance().isTradePasswordSet() ? ModifyPasswordActivity.class : ResetPasswordActivity.class, bundle);
                break;
            case R.id.mFindDealPasswordLayout:
                ActivityNavigator.startActivity(this, FindDealPasswordActivity.class);
                break;
            case R.id.mLogoutBtn:
                logout();
                break;
            default:
                break;
        }
    }

    /**
     * 退出登录
     */
    private void logout() {
        accountService.logout(new HttpTaskCallBack() {
            @Override
            public void onFail(HttpResult result) {
                ToastUtils.getInstance().showCustom(result.getMsg());
            }

            @Override
            public void onSuccess(HttpResult result) {
                // Login state is cleared on the SessionState in the common.dict package, while the
                // loan apply status is reset on the imported common.manager SessionState. Both
                // happen only after the server confirms logout, so a failed request leaves the
                // session as it was and only shows the server message.
                com.melsatra.finance.common.dict.SessionState.getInstance().setLoggedIn(false);
                SessionState.getInstance().setLoanApplyStatus(0);
                ToastUtils.getInstance().showCustom(result.getMsg());
                Bundle bundle = new Bundle();
                // Mode 100 is the same value SettingGesturePwdActivity passes when it returns to
                // MainActivity.
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, 100);
                ActivityNavigator.startActivityWithBundleAndFinish(SafeSettingActivity.this, MainActivity.class, bundle, true);
            }
        });
    }
}
