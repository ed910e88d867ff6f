/*
 * Drives opening a deposit account. onCreate reads which fragment launched the screen and loads
 * the user's bank info into masked read-only fields. Tapping the auth-code button requests an SMS
 * code and starts a 60-second countdown, held in remainingSeconds and stepped by countdownHandler.
 * Tapping confirm validates the code and the agreement checkbox, stores the code in authCode and
 * submits it; either outcome finishes this screen and opens ResultActivity with a status value. A
 * layout-change listener on the root layout compares bottom edges to call the inherited
 * contact-window methods.
 */
package com.melsatra.finance.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.agent.StatisticsUtil;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.ScreenUtils;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.widget.InputEditText;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.database.BankInfo;
import com.melsatra.finance.common.manager.AppData;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.homepage.loan.BankInfoManager;
import com.melsatra.finance.main.activity.BrowserActivity;
import com.melsatra.finance.mine.api.AccountService;

/**
 * 开通存管账户页面
 */

public class OpenDepositAccountActivity extends BaseActivity implements View.OnLayoutChangeListener {

    @BindView(R.id.mAccountNameTv)
    TextView                mAccountNameTv;
    @BindView(R.id.mBankCardNumTv)
    TextView                mBankCardNumTv;
    @BindView(R.id.mIDCardNumTv)
    TextView                mIDCardNumTv;
    @BindView(R.id.mPhoneNumTv)
    TextView                mPhoneNumTv;
    @BindView(R.id.mPhoneAuthCodeEdit)
    InputEditText           mPhoneAuthCodeEdit;
    @BindView(R.id.mGetAuthCodeBtn)
    TextView                mGetAuthCodeBtn;
    @BindView(R.id.mAuthCodeLayout)
    RelativeLayout          mAuthCodeLayout;
    @BindView(R.id.mReadedCheckBox)
    CheckBox                mReadedCheckBox;
    @BindView(R.id.mAuthProtocolTv)
    TextView                mAuthProtocolTv;
    @BindView(R.id.mAffirmOpenBtn)
    TextView                mAffirmOpenBtn;
    @BindView(R.id.open_deposit_account_layout)
    LinearLayout            openDepositAccountLayout;

    /**
     * Set by checkInput and read by submitOpenAccount, so validation must run before submission.
     */
    private String          authCode;

    /**
     * Launch source read from the bundle's BUNDLE_KEY; it is 0 when absent, as Bundle.getInt
     * defaults to 0. It is forwarded to ResultActivity only on success.
     */
    private int             fromFragment;
    private BankInfoManager bankInfoRequest;
    private AccountService  accountRequest;
    private BankInfo        bankInfo;

    private final int authCodeCountdownSeconds = 60;

    /**
     * 一分钟倒计时  每次减1
     */
    private int remainingSeconds = authCodeCountdownSeconds;

    /**
     * Each empty message decrements remainingSeconds. While the count stays positive, the button
     * shows it and another message is posted one second later. Example: a tap sets 60, the first
     * message at one second shows 59, and the message at sixty seconds takes the count from 1 to 0
     * and restores the enabled button.
     */
    private Handler countdownHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            remainingSeconds--;
            if(remainingSeconds > 0) {
                // 更新UI倒计时
                mGetAuthCodeBtn.setText("重新获取" + remainingSeconds + "秒");
                // 再此发送消息达到循环效果
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                mGetAuthCodeBtn.setEnabled(true);
                mGetAuthCodeBtn.setBackgroundResource(R.drawable.button_main);
                mGetAuthCodeBtn.setTextColor(getResources().getColor(R.color.color_main));
                mGetAuthCodeBtn.setText("重新获取");
            }
        }

    };

    private void showToast(String text) {
        ToastUtils.getInstance().showCustom(text);
    }

    /**
     * Does nothing until bankInfo has loaded. Card and ID numbers go through maskMiddle with 4 and
     * 4, and the phone number with 3 and 4.
     */
    private void fillAccountInfo() {
        if(bankInfo != null) {
            mAccountNameTv.setText(bankInfo.getAccountName());
            mBankCardNumTv.setText(StringUtils.maskMiddle(bankInfo.getBankCardNum(), 4, 4));
            mIDCardNumTv.setText(StringUtils.maskMiddle(bankInfo.getIDCardNum(), 4, 4));
            mPhoneNumTv.setText(StringUtils.maskMiddle(bankInfo.getBankPhoneNum(), 3, 4));
        }
    }

    private void loadBankInfo() {
        bankInfoRequest.loadBankInfo(new HttpTaskCallBack<BankInfo>() {
            @Override
            public void onSuccess(HttpResult<BankInfo> result) {
                bankInfo = result.getData();
                fillAccountInfo();
            }

            @Override
            public void onFail(HttpResult<BankInfo> result) {
                // On failure the fields keep their layout text and only the server message is
                // toasted.
                showToast(result.getMsg());
            }
        });
    }

    /**
     * Checks run in order and only the first failure is reported: empty code, then a length other
     * than 6, then an unchecked agreement. Example: "12345" fails the length check, so the format
     * message appears even if the box is also unchecked.
     */
    private boolean checkInput() {
        String message = "";
        authCode = mPhoneAuthCodeEdit.getTextContent();

        if(TextUtils.isEmpty(authCode)) {
            message = "请输入短信验证码";
        } else if(authCode.length() != 6) {
            message = "请输入正确格式的验证码";
        } else if(!mReadedCheckBox.isChecked()) {
            message = "请勾选已阅读且同意《江西银行网络交易资金账户服务三方协议》";
        } else {
            return true;
        }

        showToast(message);
        return false;
    }

    private void requestAuthCode() {
        // Both outcomes only toast the server message; the countdown started in onClick runs
        // whether or not the request succeeded.
        accountRequest.getVerifyCode(new HttpTaskCallBack() {
            @Override
            public void onSuccess(HttpResult result) {
                ToastUtils.getInstance().showCustom(result.getMsg());
            }

            @Override
            public void onFail(HttpResult result) {
                ToastUtils.getInstance().showCustom(result.getMsg());
            }
        });
    }

    private void submitOpenAccount() {
        accountRequest.openAccount(authCode, new HttpTaskCallBack() {
            @Override
            public void onSuccess(HttpResult result) {
                Bundle b = new Bundle();
                // Success clears the session's need-open-account flag and sends status 1 together
                // with fromFragment; failure below sends status 2 without fromFragment.
                SessionState.getInstance().setNeedOpenAccount(false);
                b.putInt("fromFragment", fromFragment);
                b.putInt(ActivityNavigator.BUNDLE_KEY, 1);
                ActivityNavigator.startActivityWithBundleAndFinish(OpenDepositAccountActivity.this, ResultActivity.class, b, true);

                // 事件统计
                StatisticsUtil.onEvent(OpenDepositAccountActivity.this, "10012");
            }

            @Override
            public void onFail(HttpResult result) {
                Bundle b = new Bundle();
                b.putInt(ActivityNavigator.BUNDLE_KEY, 2);
                ActivityNavigator.startActivityWithBundleAndFinish(OpenDepositAccountActivity.this, ResultActivity.class, b, true);
            }
        });
    }

    @OnClick({R.id.mGetAuthCodeBtn, R.id.mAuthProtocolTv, R.id.mAffirmOpenBtn})
    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            // The button is greyed and disabled before the first tick so it cannot be tapped
            // during the countdown. remainingSeconds is reset to 60 so a repeat request starts
            // from the full count.
            case R.id.mGetAuthCodeBtn:
                requestAuthCode();
                mGetAuthCodeBtn.setBackgroundResource(R.drawable.button_gray);
                mGetAuthCodeBtn.setTextColor(getResources().getColor(R.color.color_main_gray));
                remainingSeconds = authCodeCountdownSeconds;
                mGetAuthCodeBtn.setText("重新获取" + remainingSeconds + "秒");
                mGetAuthCodeBtn.setEnabled(false);
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
                break;

            case R.id.mAuthProtocolTv:
                //查看《江西银行网络交易资金账户服务三方协议》
                Bundle mBundle = new Bundle();
                mBundle.putString("url", AppData.getInstance().getFundAgreementUrl());
                ActivityNavigator.startActivityWithBundle(this, BrowserActivity.class, mBundle);
                break;

            case R.id.mAffirmOpenBtn:
                // Submits only after checkInput passes. Event 10011 is recorded as soon as the
                // request is sent, before its result is known; 10012 is recorded only on success.
                if(checkInput()) {
                    submitOpenAccount();

                    /* 事件统计 */
                    StatisticsUtil.onEvent(this, "10011");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_deposit_account);
        ButterKnife.bind(this);
        setTitle("开通存管账户");

        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if(bundle != null) {
            fromFragment = bundle.getInt(ActivityNavigator.BUNDLE_KEY);
        }

        accountRequest = new AccountService(this);
        bankInfoRequest = new BankInfoManager(this);
        loadBankInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        openDepositAccountLayout.addOnLayoutChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages so the handler does not update the button after the
        // activity is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero bottoms, as on a first layout pass, are ignored. If the root's bottom moves up by
        // more than a third of the screen height, closeContactWindow is called; if it moves down
        // by that much, showContactWindow is called. Example: with a 1920-pixel screen the
        // threshold is 640, so oldBottom 1800 and bottom 1000 (a drop of 800) close the window.
        if (oldBottom != 0 && bottom != 0 &&(oldBottom - bottom > ScreenUtils.getScreenHeight() / 3)){
            closeContactWindow();
        } else if (oldBottom != 0 && bottom != 0 &&(bottom - oldBottom > ScreenUtils.getScreenHeight() / 3)){

            showContactWindow();
        }
    }
}
