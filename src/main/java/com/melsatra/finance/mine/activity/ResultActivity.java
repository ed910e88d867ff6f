/*
 * Shows the outcome page for one of five results (repayment, account opening success or failure,
 * withdrawal success or failure), chosen by an integer read from the launching bundle in onCreate,
 * which fills the title, texts and icon for that case. For a successful opening it requests a
 * redirect URL and runs a five-second handler countdown. When the countdown ends, or when the OK
 * button is pressed, the browser page opens with that URL, but only if it has arrived by then.
 * Back is swallowed, so the OK button or the redirect is the way out.
 */
package com.melsatra.finance.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.DateUtil;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.finance.R;
import com.melsatra.finance.common.model.RepaySucceededEvent;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.manager.AppData;
import com.melsatra.finance.main.activity.BrowserActivity;
import com.melsatra.finance.mine.api.AccountService;

import org.greenrobot.eventbus.EventBus;

/**
 * 结果页
 */

public class ResultActivity extends BaseActivity {
    /**
     * 0：还款
     * 1：开户成功
     * 2：开户失败
     * 3：提现成功
     * 4：提现失败
     */
    private int resultType = 0;
    @BindView(R.id.mResultIconImg)
    ImageView mResultIconImg;
    @BindView(R.id.mResultTips01Tv)
    TextView mResultTips01Tv;
    @BindView(R.id.mResultTips02Tv)
    TextView mResultTips02Tv;
    @BindView(R.id.mResultTips03Tv)
    TextView mResultTips03Tv;
    @BindView(R.id.mResultTv)
    TextView mResultTv;
    @BindView(R.id.okTv)
    TextView okBtn;

    /**
     * Created in onCreate and used only by fetchRedirectUrl to ask for the redirect address after
     * a successful account opening.
     */
    private AccountService presenter;
    /**
     * 关联界面类型
     */
    private int fromFragment;
    /**
     * 跳转链接
     */
    private String redirectUrl;
    // 还款金额
    private String repayAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);
        presenter = new AccountService(this);

        // Without a bundle every field keeps its default, so the page shows the repayment case.
        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if (bundle != null) {
            // A missing key gives 0 (repayment); the repayment amount is read only for that type.
            resultType = bundle.getInt(ActivityNavigator.BUNDLE_KEY, 0);
            fromFragment = bundle.getInt("fromFragment");
            if (resultType == 0) {
                repayAmount = bundle.getString(ActivityNavigator.SECONDARY_BUNDLE_KEY);
            }
        }

        // Cases 0 to 2 hide the title bar's left button; cases 2 to 4 hide the third tip line,
        // which is filled only for a successful opening.
        switch (resultType) {
            case 0:
                setTitle("提交还款");
                mResultTv.setText("还款成功");
                getTitleBar().getLeftButton().setVisibility(View.GONE);
                mResultTips01Tv.setText("您于" + DateUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd  HH:mm:ss") + "提交还款成功");
                mResultTips02Tv.setText("本次还款金额：" + NumberFormatter.getInstance().formatDecimal(repayAmount) + "元");
                break;
            case 1:
                setTitle("开户结果");
                mResultTv.setText("开户成功");
                getTitleBar().getLeftButton().setVisibility(View.GONE);
                okBtn.setText("马上设置");
                // Started before the countdown, so the URL has about five seconds to arrive; until
                // then redirectUrl stays null.
                fetchRedirectUrl();
                mResultTips01Tv.setText("您于" + DateUtil.formatDate(System.currentTimeMillis(), "yyyy-MM-dd  HH:mm:ss") + "提交开通");
                mResultTips02Tv.setText("江西银行电子存管账户");
                // Shows the starting value 5; each handler tick then rewrites this line with the
                // lower count.
                mResultTips03Tv.setText(String.format("%s秒后系统将自动跳转到江西银行设置存管账户交易密码，便于后面的提现", countdownTotal));
                // The first tick comes after one second, and each tick schedules the next while
                // the count is still above zero.
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
                break;
            case 2:
                setTitle("开户结果");
                mResultTv.setText("开户失败");
                getTitleBar().getLeftButton().setVisibility(View.GONE);
                mResultIconImg.setImageResource(R.drawable.result_failed);
                mResultTips01Tv.setText("非常抱歉，您提交的资料在江西银行开通存管");
                mResultTips02Tv.setText("账户失败，请联系客服解决");
                mResultTips03Tv.setVisibility(View.INVISIBLE);
                break;
            case 3:
                setTitle("申请提现");
                mResultTv.setText("提现成功");
                mResultTips01Tv.setText("申请提现成功");
                mResultTips02Tv.setText("您的申请预计1个工作日内完成审核具体到账时间依据各银行及提现到账服务时效有所差异");
                mResultTips03Tv.setVisibility(View.INVISIBLE);
                okBtn.setText("完成");
                break;
            case 4:
                setTitle("申请提现");
                mResultTv.setText("提现失败");
                mResultIconImg.setImageResource(R.drawable.result_failed);
                mResultTips01Tv.setText("申请提现失败");
                mResultTips02Tv.setText("请重新发起操作");
                mResultTips03Tv.setVisibility(View.INVISIBLE);
                okBtn.setText("返回");
                break;
        }
    }

    /**
     * onCreate runs after the activity is constructed, so both countdown fields are already set
     * when it reads them.
     */
    private final int countdownTotal = 5;
    private int countdown = countdownTotal;

    /**
     * A Handler built without a Looper argument binds to the thread that constructs the activity,
     * the main thread, so handleMessage may update views directly.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdown--;
            // Trace from 5: ticks one to four show 4, 3, 2 and 1; the fifth tick, about five
            // seconds after onCreate, reaches 0 and takes the else branch.
            if (countdown > 0) {
                mResultTips03Tv.setText(String.format("%s秒后系统将自动跳转到江西银行设置存管账户交易密码，便于后面的提现", countdown));
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                // If the URL has not arrived when the count reaches zero, nothing more is
                // scheduled and the page waits for the OK button.
                if (!TextUtils.isEmpty(redirectUrl)) {
                    Bundle bundle = new Bundle();
                    // Same bundle as the OK-button path: browser mode, originating fragment type
                    // and the fetched URL.
                    bundle.putInt(ActivityNavigator.BUNDLE_KEY, BrowserActivity.FROM_DEPOSIT_ACCOUNT_DEAL_PASSWORD);
                    bundle.putInt("fromFragment", fromFragment);
                    bundle.putString("url", redirectUrl);
                    ActivityNavigator.startActivityWithBundleAndFinish(ResultActivity.this, BrowserActivity.class, bundle, true);
                }
            }
        }
    };

    /**
     * The empty body swallows the back key, so this page is left by the OK button or the automatic
     * redirect rather than by going back.
     */
    @Override
    public void onBackPressed() {

    }

    @OnClick(R.id.okTv)
    public void onClick() {
        // Cancels pending ticks so the countdown cannot start a second navigation after the user
        // has acted; null removes every message on this handler.
        countdownHandler.removeCallbacksAndMessages(null);

        switch (resultType) {
            case 0:// 还款
                // Repayment listeners are notified before the page finishes below.
                EventBus.getDefault().post(new RepaySucceededEvent());
                break;
            case 1:// 开户
                // If the URL has not arrived yet, the opening case falls through to a plain finish
                // without opening the browser.
                if (!TextUtils.isEmpty(redirectUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(ActivityNavigator.BUNDLE_KEY, BrowserActivity.FROM_DEPOSIT_ACCOUNT_DEAL_PASSWORD);
                    bundle.putInt("fromFragment", fromFragment);
                    bundle.putString("url", redirectUrl);
                    ActivityNavigator.startActivityWithBundleAndFinish(ResultActivity.this, BrowserActivity.class, bundle, true);
                    // The return skips the plain finish() below, leaving this exit to the
                    // navigator call just made.
                    return;
                }
                break;
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the failed-opening result shows the contact window, and it does so on every resume,
        // including a return to this page.
        if (resultType == 2) {
            showContactWindow();
        }
    }

    /**
     * Requests the redirect address through setPassword. On success the response data is stored in
     * redirectUrl, which the countdown and the OK button read later. On failure the field is left
     * unchanged, so neither path opens the browser.
     */
    private void fetchRedirectUrl() {
        // 以获取重定向的路径
        presenter.setPassword(new HttpTaskCallBack<String>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                redirectUrl = result.getData();
            }

            @Override
            public void onFail(HttpResult<String> result) {
            }
        });
    }
}
