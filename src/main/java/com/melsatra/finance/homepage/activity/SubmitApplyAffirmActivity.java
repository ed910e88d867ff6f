/*
 * Shows a loan-application confirmation screen filled from values read out of AppSettings. It lets
 * the user open the agreement pages, the repay plan and fee tips, and sends the application once
 * the agreement box is ticked. onCreate binds the views, reads the loan id from the launch bundle,
 * fills the amount, period, repay mode and fee labels, and sets the ElapsedTimer mark. Every tap
 * goes through onClick. A successful submit updates SessionState, opens LoanApplySuccessActivity
 * and reports the time since that mark.
 */
package com.melsatra.finance.homepage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.dialog.ConfirmDialog;
import com.melsatra.commonlib.dialog.TipDialog;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.dict.LoanCalculator;
import com.melsatra.finance.common.manager.AppData;
import com.melsatra.finance.common.manager.AppSettings;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.monitor.ElapsedTimer;
import com.melsatra.finance.common.monitor.MonitorRecorder;
import com.melsatra.finance.homepage.loan.ProductRepository;
import com.melsatra.finance.main.activity.BrowserActivity;
import com.melsatra.finance.mine.activity.RepayPlanActivity;

public class SubmitApplyAffirmActivity extends BaseActivity {
    @BindView(R.id.mLoanApplyMoneyTv)
    TextView mLoanApplyMoneyTv;//申请金额
    @BindView(R.id.mLoanApplyTimeLimitTv)
    TextView mLoanApplyTimeLimitTv;//申请期限
    @BindView(R.id.mPayBackWayTv)
    TextView mPayBackWayTv;//还款方式
    @BindView(R.id.mDayRateTv)
    TextView mDayRateTv;//金额
    @BindView(R.id.mHandFeeTv)
    TextView mHandFeeTv;//手续费
    @BindView(R.id.mReadAgreementCheckBox)
    CheckBox mReadAgreementCheckBox;//查看协议
    @BindView(R.id.mLoanServiceAgreementTv)
    TextView mLoanServiceAgreementTv;//借款人服务协议
    @BindView(R.id.mAffirmApplyBtn)
    TextView mAffirmApplyBtn;//确认申请
    @BindView(R.id.mCreditAgreementTv)
    TextView mCreditAgreementTv;//借款合同
    @BindView(R.id.mMiddleAgreementTv)
    TextView mMiddleAgreementTv;//征信协议
    @BindView(R.id.mPlatfromServiceFeeTv)
    TextView mPlatfromServiceFeeTv;//平台服务费
    /**
     * Set in onCreate before any tap can reach submitApply, which sends the application through
     * it.
     */
    private ProductRepository applyModel;
    /**
     * Empty string when the launch bundle lacks the key, and left null when no bundle was passed
     * at all; written to SessionState after a successful submit.
     */
    private String loanId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_apply_affirm);
        // Must run before the label writes below, because the annotated fields stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this);
        setTitle("借款申请确认");
        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if (bundle != null) {
            loanId = bundle.getString(ActivityNavigator.BUNDLE_KEY, "");
        }
        applyModel = new ProductRepository(this);
        mLoanApplyMoneyTv.setText(NumberFormatter.getInstance().formatInteger(AppSettings.getInstance().getLoanApplyAmount()));
        mLoanApplyTimeLimitTv.setText(AppSettings.getInstance().getLoanPeriodStr());
        mPayBackWayTv.setText(AppSettings.getInstance().getRepayModeStr());
        // Units 1 and 0 both draw the loan result into mDayRateTv and differ only in the last flag
        // given to LoanCalculator; any other unit leaves that label as the layout set it.
        if (AppSettings.getInstance().getLoanPeriodUnit() == 1) {
            // Double.parseDouble throws NumberFormatException if the stored amount or year rate is
            // not numeric, which would end onCreate here.
            LoanCalculator.showResult(mDayRateTv, AppSettings.getInstance().getLoanPeriod(), Double.parseDouble(AppSettings.getInstance().getLoanApplyAmount()), Double.parseDouble(AppSettings.getInstance().getYearRate()), AppSettings.getInstance().getRepayMode(), false);
        } else if (AppSettings.getInstance().getLoanPeriodUnit() == 0) {
            LoanCalculator.showResult(mDayRateTv, AppSettings.getInstance().getLoanPeriod(), Double.parseDouble(AppSettings.getInstance().getLoanApplyAmount()), Double.parseDouble(AppSettings.getInstance().getYearRate()), AppSettings.getInstance().getRepayMode(), true);
        }

        // The fee is the amount times a percent rate. Amount 10000 and rate 1.5 give 10000 * 1.5 /
        // 100 = 150.0, which becomes the string "150.0" for formatDecimal and then gets 元
        // appended.
        mHandFeeTv.setText(NumberFormatter.getInstance().formatDecimal(Double.parseDouble(AppSettings.getInstance().getLoanApplyAmount()) * Double.parseDouble(AppSettings.getInstance().getAccManageRate()) / 100 + "") + "元");

        // Same percent formula as the hand fee, but with the service rate in place of the
        // account-management rate.
        mPlatfromServiceFeeTv.setText(NumberFormatter.getInstance().formatDecimal(Double.parseDouble(AppSettings.getInstance().getLoanApplyAmount()) * Double.parseDouble(AppSettings.getInstance().getServiceRate()) / 100 + "") + "元");


        // Start mark that onSuccess measures against when it reports how long the user took to
        // submit.
        ElapsedTimer.getInstance().markSubmitAffirm();
    }

    @Override
    @OnClick({R.id.mDayRateTv, R.id.mHandFeeRemindImg, R.id.mLoanServiceAgreementTv, R.id.mCreditAgreementTv, R.id.mMiddleAgreementTv, R.id.mAffirmApplyBtn, R.id.mPlatfromServiceFeeImg})
    public void onClick(View view) {
        // A new bundle per tap; only the cases that open another screen put anything in it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Each of the three agreement labels opens BrowserActivity with its own AppData URL
            // under the "url" key.
            case R.id.mLoanServiceAgreementTv:
                bundle.putString("url", AppData.getInstance().getLoanAgreementUrl());
                ActivityNavigator.startActivityWithBundle(this, BrowserActivity.class, bundle);
                break;
            case R.id.mCreditAgreementTv:
                bundle.putString("url", AppData.getInstance().getCreditAgreementUrl());
                ActivityNavigator.startActivityWithBundle(this, BrowserActivity.class, bundle);
                break;
            case R.id.mMiddleAgreementTv:
                bundle.putString("url", AppData.getInstance().getMiddleAgreementUrl());
                ActivityNavigator.startActivityWithBundle(this, BrowserActivity.class, bundle);
                break;
            // Tapping the loan result label opens the repay plan, passing 1 under the navigator's
            // bundle key.
            case R.id.mDayRateTv:
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, 1);
                ActivityNavigator.startActivityWithBundle(this, RepayPlanActivity.class, bundle);
                break;
            case R.id.mHandFeeRemindImg:
                showHandFeeDialog();
                break;
            case R.id.mPlatfromServiceFeeImg:
                showPlatformFeeDialog();
                break;
            case R.id.mAffirmApplyBtn:
                // This checked-box branch is the only route to submitApply; otherwise the user
                // gets a toast naming the three agreements to accept.
                if (mReadAgreementCheckBox.isChecked()) {
                    submitApply();
                } else {
                    ToastUtils.getInstance().showCustom("请勾选阅读且同意《融资服务协议》 《借款合同》 《征信授权协议》");
                }
                break;
        }
    }

    private void submitApply() {
        // On failure the server's message is toasted and the screen stays open, so the user can
        // tap confirm again.
        applyModel.submitLoanApplication(new HttpTaskCallBack() {
            @Override
            public void onFail(HttpResult result) {
                ToastUtils.getInstance().showCustom(result.getMsg());
            }

            @Override
            public void onSuccess(HttpResult result) {
                ToastUtils.getInstance().showIfNotEmpty("提交借款申请成功");
                // SessionState is updated before navigating away.
                SessionState.getInstance().setLoanApplyStatus(1);
                SessionState.getInstance().setRealName(loanId);
                // Opens the success screen and finishes this one; the duration report on the next
                // line still runs, because finish() does not stop the current method.
                ActivityNavigator.startActivityAndFinish(SubmitApplyAffirmActivity.this, LoanApplySuccessActivity.class,true);
                MonitorRecorder.updateOperateDuration("100", ElapsedTimer.getInstance().elapsedSinceSubmitAffirm());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly. Only the dialog's confirm button calls finish(), and cancel
        // keeps the user on this screen.
        ConfirmDialog confirmDialog = new ConfirmDialog(SubmitApplyAffirmActivity.this, "温馨提示", "您确定取消借款申请？", "取消", "确定");
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                finish();
            }
        });
        confirmDialog.show();
    }

    private void showHandFeeDialog() {
        TipDialog tipDialog = new TipDialog(this, "借款手续费主要包括平台的居间服务费，审批费用，银行卡验证费用，征信查等费用。平台将会根据借款人的实际信用情况进行确定及调整；");
        tipDialog.show();
    }

    private void showPlatformFeeDialog() {
        // The tip embeds the service rate as a percent, the same rate that onCreate divides by 100
        // for mPlatfromServiceFeeTv.
        TipDialog tipDialog = new TipDialog(this, "平台服务费为每期收取，每期收取的费用 = 借款本金 * 服务费率" + NumberFormatter.getInstance().formatDecimal(AppSettings.getInstance().getServiceRate()) + "%");

        tipDialog.show();
    }

}
