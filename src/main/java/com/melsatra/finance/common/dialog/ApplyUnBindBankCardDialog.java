/*
 * Asks for an SMS verification code before bank-card unbinding goes ahead. The get-code button
 * requests a code and starts a 60-second resend countdown driven by timerHandler; a failed request
 * or dismiss cancels it. OK sends the typed code through unbindModel and, on success, closes the
 * dialog and opens UnBindBankCardActivity with the card number. Both service objects are created
 * in onCreate, so neither request can run before the dialog has been shown.
 */
package com.melsatra.finance.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.base.BaseDialog;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.ScreenUtils;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.homepage.loan.BankInfoManager;
import com.melsatra.finance.login.account.RegisterService;
import com.melsatra.finance.mine.activity.UnBindBankCardActivity;

public class ApplyUnBindBankCardDialog extends BaseDialog {
    @BindView(R.id.mContentTipsTv)
    TextView mContentTipsTv;
    @BindView(R.id.mPhoneAuthCodeEdit)
    EditText mPhoneAuthCodeEdit;
    @BindView(R.id.mGetAuthCodeBtn)
    TextView mGetAuthCodeBtn;

    private BankInfoManager unbindModel;
    private RegisterService authCodeModel;
    /**
     * authCode is read from the input when OK is tapped. cardNumber is fixed at construction and
     * forwarded to the next screen.
     */
    private String authCode, cardNumber;

    public ApplyUnBindBankCardDialog(Context context, String bankNumber) {
        super(context, R.style.dialog_transparent_style);
        this.cardNumber = bankNumber;
    }

    // 获取验证码
    private void requestAuthCode() {
        // The value from SessionState.s getUserMobile is the target passed here. The same value is
        // masked in the success toast and in the tip text that onCreate sets.
        authCodeModel.sendVerifyCode(SessionState.getInstance().getUserMobile(), 1, 15, new HttpTaskCallBack() {
            @Override
            public void onFail(HttpResult result) {
                ToastUtils.getInstance().showCustom(result.getMsg());
                // Removing the pending tick stops the countdown started in onViewClicked. The
                // lines below restore the button so the user can retry at once.
                timerHandler.removeCallbacksAndMessages(null);
                mGetAuthCodeBtn.setEnabled(true);
                mGetAuthCodeBtn.setBackgroundResource(R.drawable.button_main);
                mGetAuthCodeBtn.setTextColor(mContext.getResources().getColor(R.color.color_main));
                mGetAuthCodeBtn.setText("获取");
            }

            @Override
            public void onSuccess(HttpResult result) {
                ToastUtils.getInstance().showIfNotEmpty(String.format("已发送验证码至：%s请注意查收。",
                        StringUtils.maskMiddle(SessionState.getInstance().getUserMobile(), 3, 4, false)));
            }
        });
    }

    // 申请解绑
    private void requestUnbind() {
        unbindModel.verifyCode(authCode, new HttpTaskCallBack<Boolean>() {
            @Override
            public void onFail(HttpResult<Boolean> result) {
                ToastUtils.getInstance().showCustom("申请解绑失败");
            }

            @Override
            public void onSuccess(HttpResult<Boolean> result) {
                // The dialog closes before navigation. The cast requires the dialog to have been
                // built with an Activity context and throws ClassCastException otherwise.
                dismiss();
                Bundle bundle = new Bundle();
                bundle.putString(ActivityNavigator.BUNDLE_KEY, ApplyUnBindBankCardDialog.this.cardNumber);
                ActivityNavigator.startActivityWithBundle((Activity) mContext, UnBindBankCardActivity.class, bundle);
            }
        });
    }

    /**
     * Countdown length in seconds. Each get-code tap resets countdown to this value, and each
     * handler message lowers it by one.
     */
    private final int maxCountdown = 60;
    private int countdown = 60;
    /**
     * A Handler created with no arguments uses the creating thread's Looper, so ticks run on the
     * UI thread that built the dialog and may update views. Trace: a tap sets countdown to 60 and
     * shows 重发60秒. Each message a second later lowers it to 59, 58 and so on. When it reaches 0
     * after 60 ticks, the button is re-enabled with the text 重发 and no further message is posted.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdown = countdown - 1;
            if (countdown > 0) {
                mGetAuthCodeBtn.setText("重发" + countdown + "秒");
                timerHandler.sendEmptyMessageDelayed(0, 1000); // 每隔1秒发送一个空消息，用于计数
            } else {
                mGetAuthCodeBtn.setEnabled(true);
                mGetAuthCodeBtn.setBackgroundResource(R.drawable.button_main);
                mGetAuthCodeBtn.setTextColor(mContext.getResources().getColor(R.color.color_main));
                mGetAuthCodeBtn.setText("重发");
            }
        }
    };

    /**
     * Removing every queued message after closing keeps a pending tick from updating the button of
     * a dismissed dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        timerHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply_unbind_bankcard);
        ButterKnife.bind(this);
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().getAttributes().gravity = Gravity.CENTER;
        unbindModel = new BankInfoManager(mContext);
        authCodeModel = new RegisterService(mContext);
        // The same getUserMobile value is shown here masked, with StringUtils.maskMiddle given 3
        // and 4.
        mContentTipsTv.setText("您绑定的手机号为：" +StringUtils.maskMiddle(SessionState.getInstance().getUserMobile(), 3, 4));
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.mCancleTv, R.id.mGetAuthCodeBtn, R.id.mOkTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mCancleTv:
                dismiss();
                break;
            case R.id.mGetAuthCodeBtn:
                requestAuthCode();
                // The countdown starts without waiting for the request's result, and onFail rolls
                // it back. The button is disabled before the first tick so repeated taps cannot
                // start parallel countdowns.
                mGetAuthCodeBtn.setBackgroundResource(R.drawable.button_gray);
                mGetAuthCodeBtn.setTextColor(mContext.getResources().getColor(R.color.color_main_gray));
                countdown = maxCountdown;
                mGetAuthCodeBtn.setText("重发" + countdown + "秒");
                mGetAuthCodeBtn.setEnabled(false);
                timerHandler.sendEmptyMessageDelayed(0, 1000);
                break;
            case R.id.mOkTv:
                authCode = mPhoneAuthCodeEdit.getText().toString();
                // An empty code is never sent; the input's hint text is shown as a toast instead.
                if (!TextUtils.isEmpty(authCode)) {
                    requestUnbind();
                } else {
                    ToastUtils.getInstance().showCustom(mPhoneAuthCodeEdit.getHint().toString());
                }
                break;
        }
    }
}
