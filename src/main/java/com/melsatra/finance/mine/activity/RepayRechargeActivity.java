/*
 * Shows a repayment recharge summary from a RepayRechargeInfo passed in the launch bundle, and
 * starts the recharge. onCreate reads the info together with the advance flag and the source page,
 * then showRechargeInfo fills in the amounts, the bank card tail and the account text. Confirming
 * sends the recharge amount and the reserve mobile through AccountService; when the reply holds a
 * non-empty URL, BrowserActivity opens in a mode chosen by the advance flag. Other clicks show an
 * explanatory dialog, open the bank limit page, or pass the same info to OtherRechargeWayActivity.
 */
package com.melsatra.finance.mine.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.dialog.TipDialog;
import com.melsatra.commonlib.util.ImageLoader;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.network.RepayRechargeInfo;
import com.melsatra.finance.common.manager.AppData;
import com.melsatra.finance.main.activity.BrowserActivity;
import com.melsatra.finance.mine.api.AccountService;

/**
 * 还款充值界面
 */
public class RepayRechargeActivity extends BaseActivity {

    @BindView(R.id.mRepayMoneyTv)
    TextView mRepayMoneyTv;
    @BindView(R.id.mRechargeMoneyTv)
    TextView mRechargeMoneyTv;
    @BindView(R.id.mCheckBankCardLimitMoneyTv)
    TextView mCheckBankCardLimitMoneyTv;
    @BindView(R.id.mBankIconImg)
    ImageView mBankIconImg;
    @BindView(R.id.mBankNameTv)
    TextView mBankNameTv;
    @BindView(R.id.mAccountNameTv)
    TextView mAccountNameTv;
    @BindView(R.id.mJiangXiBankAcountTv)
    TextView mJiangXiBankAcountTv;
    @BindView(R.id.mBankCardLayout)
    LinearLayout mBankCardLayout;
    @BindView(R.id.mAffirmRechargeBtn)
    TextView mAffirmRechargeBtn;
    @BindView(R.id.mRechargeTipsTv)
    TextView mRechargeTipsTv;
    @BindView(R.id.mOtherRechargeWayTv)
    TextView mOtherRechargeWayTv;
    /**
     * Null unless the launch bundle carries BUNDLE_KEY.
     */
    private RepayRechargeInfo rechargeInfo;
    ////是否提前还款充值
    private boolean advanceRecharge;
    //来源页面，提前还款充值时传给浏览页
    private int fromFragment;
    /**
     * Sends the recharge request; created before the bundle is read.
     */
    private AccountService presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repay_recharge);
        ButterKnife.bind(this);
        setTitle("还款充值");
        presenter = new AccountService(this);
        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if (bundle != null) {
            // The advance flag and source page are read only together with the info; without
            // BUNDLE_KEY they keep false and 0, not the 100 default given here.
            if (bundle.containsKey(ActivityNavigator.BUNDLE_KEY)) {
                rechargeInfo = (RepayRechargeInfo) bundle.getSerializable(ActivityNavigator.BUNDLE_KEY);
                advanceRecharge = bundle.getBoolean("isAdvanceRecharge", false);
                fromFragment = bundle.getInt("fromFragment", 100);
            }
            // Runs whenever a bundle exists and leaves the views untouched if no info was read.
            showRechargeInfo();
        }
        // setFlags replaces the paint's whole flag set with the underline flag rather than adding
        // it to the existing flags.
        mCheckBankCardLimitMoneyTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mOtherRechargeWayTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void showRechargeInfo() {
        if (rechargeInfo != null) {
            // Concatenating with "" turns the value into a String for formatDecimal, so a null
            // amount reaches it as the text "null".
            mRepayMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(rechargeInfo.getPlanPayAmt() + ""));
            mRechargeMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(rechargeInfo.getRechargeAmt() + ""));
            ImageLoader.getInstance().show(this, rechargeInfo.getBankIconUrl(), mBankIconImg);
            // Shows only the last four characters of the bank account as the card tail, so the
            // account needs at least four characters; for example "6222021234" shows "1234".
            mBankNameTv.setText(rechargeInfo.getBankName() + "（尾号：" +
                    rechargeInfo.getBankAccount().substring(rechargeInfo.getBankAccount().length() - 4, rechargeInfo.getBankAccount().length()) + "）");
            mAccountNameTv.setText(StringUtils.maskMiddleLimited(rechargeInfo.getAccountName(), 0,1, true));
            mJiangXiBankAcountTv.setText(StringUtils.groupByFour(rechargeInfo.getAccountId()));
        }
    }

    /**
     * A single handler serves four views; the tips image has no field and is bound only for
     * clicks.
     */
    @OnClick({R.id.mAffirmRechargeBtn, R.id.mRechargeTipsImg, R.id.mCheckBankCardLimitMoneyTv, R.id.mOtherRechargeWayTv})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.mAffirmRechargeBtn:
                //确认充值
                recharge();
                break;
            case R.id.mRechargeTipsImg:
                if (rechargeInfo != null) {
                    // The planned repayment fills the first %s of the dialog text and the recharge
                    // amount fills the second.
                    showAgreement(rechargeInfo.getPlanPayAmt(), rechargeInfo.getRechargeAmt());
                }
                break;
            case R.id.mCheckBankCardLimitMoneyTv:
                //查看银行卡限额
                bundle = new Bundle();
                // Opens the bank limit page from AppData in BrowserActivity under the FROM_NOMAL
                // mode.
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, BrowserActivity.FROM_NOMAL);
                bundle.putString("url", AppData.getInstance().getBankLimitUrl());
                ActivityNavigator.startActivityWithBundle(this, BrowserActivity.class, bundle);
                break;
            case R.id.mOtherRechargeWayTv:
                bundle = new Bundle();
                //其他充值方式
                bundle.putSerializable(ActivityNavigator.BUNDLE_KEY, rechargeInfo);
                ActivityNavigator.startActivityWithBundle(this, OtherRechargeWayActivity.class, bundle);
                break;
        }
    }


    private void showAgreement(String total, String planPayAmt) {
        // The leading spaces indent the first line of the dialog, and String.format fills the two
        // placeholders in argument order.
        String tips = String.format("     本次应还金额%s元，其中%s元是通过星河汇通平台募集资金应还的本金及利息，" +
                "需充值到您的江西银行存管账户，由江西银行转划到资金出借人账户上。剩余应还金额为云岭科技的居间服务费，" +
                "通过第三方支付平台划扣收取;", total, planPayAmt);
        TipDialog tipDialog = new TipDialog(this, tips);
        tipDialog.show();
    }

    private void recharge() {
        // Reads the amount and reserve mobile from rechargeInfo before the request goes out, so
        // rechargeInfo has to be non-null by this point.
        presenter.recharge(rechargeInfo.getRechargeAmt(), rechargeInfo.getReserveMobile(), new HttpTaskCallBack<String>() {
            @Override
            public void onSuccess(HttpResult<String> httpResult) {
                // An empty reply opens nothing; otherwise the reply data is used as the URL for
                // the browser page.
                if (!TextUtils.isEmpty(httpResult.getData())) {
                    Bundle bundle = new Bundle();
                    // Advance recharges use their own browser mode and also pass fromFragment on;
                    // plain recharges send only the deposit-account mode.
                    if (advanceRecharge) {
                        bundle.putInt(ActivityNavigator.BUNDLE_KEY, BrowserActivity.FROM_REPAY_RECHARGE_ADVANCE);
                        bundle.putInt("fromFragment", fromFragment);
                    } else {
                        bundle.putInt(ActivityNavigator.BUNDLE_KEY, BrowserActivity.FROM_DEPOSIT_ACCOUNT_REPAY_RECHARGE);
                    }
                    // The recharge info goes along under "data" next to the URL in both modes.
                    bundle.putSerializable("data", rechargeInfo);
                    bundle.putString("url", httpResult.getData());
                    ActivityNavigator.startActivityWithBundle(RepayRechargeActivity.this, BrowserActivity.class, bundle);
                }
            }

            @Override
            public void onFail(HttpResult<String> httpResult) {
                // A failed request shows the server's message as a toast.
                ToastUtils.getInstance().showCustom(httpResult.getMsg());
            }
        });
    }
}
