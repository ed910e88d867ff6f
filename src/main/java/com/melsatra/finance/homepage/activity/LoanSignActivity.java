/*
 * Shows the approved loan terms awaiting signing and, on confirm, fetches a signing URL for the
 * loan and opens it in BrowserActivity. onCreate fills the text views from a LoanApplyRecord in
 * the launch bundle, or from AppSettings when the bundle is empty. Both paths also set loanId and
 * serviceRate, which the sign request and the fee dialog read later. The two displayed fees are
 * computed on the device from the amount and the rates.
 */
package com.melsatra.finance.homepage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.dialog.TipDialog;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.BundleUtil;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.network.LoanApplyRecord;
import com.melsatra.finance.common.manager.AppSettings;
import com.melsatra.finance.homepage.loan.SignUrlManager;
import com.melsatra.finance.main.activity.BrowserActivity;

public class LoanSignActivity extends BaseActivity {

    @BindView(R.id.mApproveLoanMoneyTv)     TextView mApproveLoanMoneyTv;
    @BindView(R.id.mApproveYearRateTv)      TextView mApproveYearRateTv;
    @BindView(R.id.mApplyTimeLimitTv)       TextView mApplyTimeLimitTv;
    @BindView(R.id.mPayBackWayTv)           TextView mPayBackWayTv;
    @BindView(R.id.mHandFeeTv)              TextView mHandFeeTv;
    @BindView(R.id.mAffirmSignBtn)          TextView mAffirmSignBtn;
    @BindView(R.id.mPlatfromServiceFeeImg)  ImageView mPlatfromServiceFeeImg;
    @BindView(R.id.mPlatfromServiceFeeTv)   TextView mPlatfromServiceFeeTv;

    /**
     * Loan id sent with the sign-URL request. It is set in onCreate from whichever source was
     * used.
     */
    private String loanId;
    /**
     * Service rate as a percentage, e.g. 1.5 means 1.5%. The fee dialog reuses it, so the dialog
     * shows the same rate used for the displayed service fee.
     */
    private double serviceRate;

    private SignUrlManager presenter;

    @Override
    @OnClick({R.id.mAffirmSignBtn, R.id.mPlatfromServiceFeeImg})
    public void onClick(View view) {
        // Dispatches by id because both bound views share this one handler.
        switch (view.getId()) {
            case R.id.mAffirmSignBtn:
                requestSignContract();
                break;
            case R.id.mPlatfromServiceFeeImg:
                showServiceFeeDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_sign);
        ButterKnife.bind(this);
        setTitle("待融资签约");
        presenter = new SignUrlManager(this);

        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        // A non-empty bundle is read as carrying a LoanApplyRecord under BUNDLE_KEY. The cast
        // assumes the caller stored that type there.
        if (BundleUtil.isNotEmpty(bundle)) {
            LoanApplyRecord record = (LoanApplyRecord) bundle.getSerializable(ActivityNavigator.BUNDLE_KEY);

            loanId = record.getLoanId();

            mApproveLoanMoneyTv.setText(record.getApprovalAmt());
            // The year rate is turned into a string, passed through formatDecimal, then suffixed
            // with a percent sign.
            mApproveYearRateTv.setText(NumberFormatter.getInstance().formatDecimal(record.getApprovalYearRate() + "") + "%");
            mApplyTimeLimitTv.setText(record.getLoanPeriodStr());
            mPayBackWayTv.setText(record.getRepayModeStr());

            // Both fees below are amount × rate / 100. For an approved amount of 10000 and a
            // service rate of 1.5, the service fee is 10000 × 1.5 / 100 = 150. A management rate
            // of 0.5 gives 50 per period. Each result is then formatted and suffixed with 元.
            serviceRate = StringUtils.parseFloatOrZero(record.getServiceRate());

            // 服务费
            mPlatfromServiceFeeTv.setText(NumberFormatter.getInstance().formatDecimal((StringUtils.parseDoubleOrZero(record.getApprovalAmt()) * serviceRate / 100.0) + "") + "元");
            // 每期管理费
            mHandFeeTv.setText(NumberFormatter.getInstance().formatDecimal((StringUtils.parseFloatOrZero(record.getAccManageRate()) * StringUtils.parseFloatOrZero(record.getApprovalAmt()) / 100) + "") + "元");

        } else {
            // Without a bundle, the same views are filled from AppSettings, with the stored loan
            // apply amount taking the place of the approved amount.
            loanId = AppSettings.getInstance().getLoanApplyId();
            // 贷款金额
            mApproveLoanMoneyTv.setText(AppSettings.getInstance().getLoanApplyAmount());
            // 期限
            mApplyTimeLimitTv.setText(AppSettings.getInstance().getLoanPeriodStr());
            // 还款方式
            mPayBackWayTv.setText(AppSettings.getInstance().getRepayModeStr());
            // 年利率
            mApproveYearRateTv.setText(NumberFormatter.getInstance().formatDecimal(AppSettings.getInstance().getYearRate() + "") + "%");

            // Uses the same fee formulas as the record path, applied to the AppSettings amount and
            // rates.
            serviceRate = StringUtils.parseFloatOrZero(AppSettings.getInstance().getServiceRate());

            // 服务费
            mPlatfromServiceFeeTv.setText(NumberFormatter.getInstance().formatDecimal((StringUtils.parseDoubleOrZero(AppSettings.getInstance().getLoanApplyAmount()) * serviceRate / 100.0) + "") + "元");
            // 每期管理费
            mHandFeeTv.setText(NumberFormatter.getInstance().formatDecimal((StringUtils.parseFloatOrZero(AppSettings.getInstance().getAccManageRate()) * StringUtils.parseFloatOrZero(AppSettings.getInstance().getLoanApplyAmount()) / 100) + "") + "元");
        }
    }

    /**
     * 获取签约地址并在浏览器页打开
     */
    private void requestSignContract() {
        // The constant 1 is passed to fetchSignUrl as given. onFail leaves the page unchanged.
        presenter.fetchSignUrl(loanId, 1, new HttpTaskCallBack() {
            @Override
            public void onFail(HttpResult result) {

            }

            @Override
            public void onSuccess(HttpResult result) {
                Bundle bundle = new Bundle();
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, BrowserActivity.FROM_LOAN_SIGN);
                // The URL is the response data's toString(), sent with FROM_LOAN_SIGN under
                // BUNDLE_KEY.
                bundle.putString("url", result.getData().toString());
                ActivityNavigator.startActivityWithBundle(LoanSignActivity.this, BrowserActivity.class, bundle);
            }
        });
    }

    private void showServiceFeeDialog() {
        // The dialog restates the per-period fee formula with serviceRate formatted as a
        // percentage, so it matches whichever source onCreate used.
        TipDialog dialog = new TipDialog(this, "平台服务费为每期收取，每期收取的费用 = 借款本金 * 服务费率" + NumberFormatter.getInstance().formatDecimal(serviceRate + "") + "%");
        dialog.show();
    }
}
