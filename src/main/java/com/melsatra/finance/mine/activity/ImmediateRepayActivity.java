/*
 * Shows one repayment's bank card, principal, interest, fees and total, and sends the entered
 * amount and trade password to a RepayPresenter. onCreate reads a RepayRechargeInfo and a minimum
 * amount from the launching bundle, binds the views, and fills the screen only when the info is
 * present. The overdue flag decides whether the penalty rows show, and the repay mode decides
 * whether the amount field can be edited. The presenter reports back through onRepaySucceeded or
 * onRepayFailed. The back key always asks for confirmation before leaving.
 */
package com.melsatra.finance.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.agent.AnalyticsAgent;
import com.melsatra.commonlib.dialog.ConfirmDialog;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.ImageLoader;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.network.RepayPlan;
import com.melsatra.finance.common.bean.network.RepayRechargeInfo;
import com.melsatra.finance.common.model.MineInfoChangedEvent;
import com.melsatra.finance.mine.contract.RepayPlanContract;
import com.melsatra.finance.mine.presenter.RepayPresenter;

import org.greenrobot.eventbus.EventBus;

public class ImmediateRepayActivity extends BaseActivity implements RepayPlanContract.RepayPlanView {


    @BindView(R.id.mBankIconImg)
    ImageView mBankIconImg;
    @BindView(R.id.mBankNameTv)
    TextView mBankNameTv;
    @BindView(R.id.mAccountNameTv)
    TextView mAccountNameTv;
    @BindView(R.id.mLimitMoneyTipsTv)
    TextView mLimitMoneyTipsTv;
    @BindView(R.id.mBankCardNumTv)
    TextView mBankCardNumTv;
    @BindView(R.id.mPrincipalMoneyTv)
    TextView mPrincipalMoneyTv;
    @BindView(R.id.mInterestMoneyTv)
    TextView mInterestMoneyTv;
    @BindView(R.id.mRepayWayTv)
    TextView mRepayWayTv;
    @BindView(R.id.mTotalShouldRepayMoneyTv)
    TextView mTotalShouldRepayMoneyTv;
    @BindView(R.id.mDealPasswordEdit)
    EditText mDealPasswordEdit;
    @BindView(R.id.mAffirmRepayBtn)
    TextView mAffirmRepayBtn;
    @BindView(R.id.mOverdueInterestTv)
    TextView mOverdueInterestTv;
    @BindView(R.id.mOverdueInterestLayout)
    RelativeLayout mOverdueInterestLayout;
    @BindView(R.id.mOverdueMoneyTv)
    TextView mOverdueMoneyTv;
    @BindView(R.id.mOverdueMoneyLayout)
    RelativeLayout mOverdueMoneyLayout;
    @BindView(R.id.mLoanTips)
    TextView mLoanTips;
    @BindView(R.id.mRepayMoneyEdit)
    EditText mRepayMoneyEdit;
    @BindView(R.id.mPrincipalMoneyTitleTv)
    TextView mPrincipalMoneyTitleTv;
    @BindView(R.id.mInterestMoneyTitleTv)
    TextView mInterestMoneyTitleTv;
    @BindView(R.id.mTotalShouldRepayMoneyTitleTv)
    TextView mTotalShouldRepayMoneyTitleTv;
    @BindView(R.id.mPlatfromServiceFeeTv)
    TextView mPlatfromServiceFeeTv;

    private RepayPresenter repayPresenter;
    /**
     * Set once in onCreate from the bundle; stays null if there is no bundle or nothing is stored
     * under BUNDLE_KEY.
     */
    private RepayRechargeInfo repayInfo;
    /**
     * Minimum repay amount kept as a string; it is used in the mode 4 tip text and passed to
     * confirmRepay.
     */
    private String minRepayAmt;
    /**
     * repayMoney and dealPassword are written only in onClick and hold the field contents at the
     * moment of the tap.
     */
    private String repayMoney;
    private String dealPassword;

    /**
     * Needs repayInfo to be non-null and the views to be bound, and onCreate guarantees both
     * before calling it. Every value shown comes from repayInfo except the minimum in the tip,
     * which comes from minRepayAmt.
     */
    private void fillRepayInfo() {
        // 填充还款计划信息

        ImageLoader.getInstance().show(this, repayInfo.getBankIconUrl(), mBankIconImg);

        mBankNameTv.setText(repayInfo.getBankName());
        mLimitMoneyTipsTv.setText("限额:" + repayInfo.getBankLimit());
        mAccountNameTv.setText(StringUtils.maskMiddleLimited(repayInfo.getAccountName(), 0, 1, false));
        mBankCardNumTv.setText(StringUtils.maskCardNumber(repayInfo.getBankAccount()));

        mPrincipalMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(repayInfo.getPlanPayPrincipal()) + "元");
        mInterestMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(repayInfo.getPlanPayInterest()) + "元");
        mRepayWayTv.setText(repayInfo.getRepayModeStr());
        mPlatfromServiceFeeTv.setText(NumberFormatter.getInstance().formatDecimal(repayInfo.getPlanPayService()) + "元");

        // Only a flag of exactly 1 shows the two penalty rows; any other value, including 0, hides
        // them.
        if (repayInfo.getIsOverdue() == 1) {
            // 逾期
            mOverdueMoneyLayout.setVisibility(View.VISIBLE);
            mOverdueMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(repayInfo.getPlanPayPenaltyBreach()) + "元");

            mOverdueInterestLayout.setVisibility(View.VISIBLE);
            mOverdueInterestTv.setText(NumberFormatter.getInstance().formatDecimal(repayInfo.getPlanPayPenalty()) + "元");
        } else {
            // 未逾期
            mOverdueMoneyLayout.setVisibility(View.GONE);
            mOverdueInterestLayout.setVisibility(View.GONE);
        }

        // Mode 4 relabels the rows as current amounts, shows the minimum-amount tip and keeps the
        // amount field editable while the loan is not overdue. Every other mode locks the field to
        // the planned total. For example, mode 4 with overdue flag 0 lets the user change the
        // amount, while mode 4 with flag 1 is locked like the other modes.
        if (repayInfo.getRepayMode() == 4) {
            // 随借随还：未逾期时可修改还款金额
            mLoanTips.setVisibility(View.VISIBLE);
            mPrincipalMoneyTitleTv.setText("当前应还本金：");
            mInterestMoneyTitleTv.setText("当前应还利息：");
            mTotalShouldRepayMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(repayInfo.getPlanPayAmt() + "") + "元");
            // Here the raw planned amount goes into the field as text, while the other branch
            // first passes it through StringUtils.parseFloatOrZero.
            mRepayMoneyEdit.setText(repayInfo.getPlanPayAmt() + "");

            mTotalShouldRepayMoneyTitleTv.setText("当前应还总计:");
            mLoanTips.setText("提示：随借随还优先还利息，后还本金。每次还款不得低于"
                    + NumberFormatter.getInstance().formatInteger(minRepayAmt) + "元。");

            if (repayInfo.getIsOverdue() == 1) {
                mRepayMoneyEdit.setEnabled(false);
            } else {
                mRepayMoneyEdit.setEnabled(true);
            }

        } else {
            mTotalShouldRepayMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(repayInfo.getPlanPayAmt() + "") + "元");
            mRepayMoneyEdit.setText(StringUtils.parseFloatOrZero(repayInfo.getPlanPayAmt()) + "");
            mRepayMoneyEdit.setEnabled(false);

        }

    }

    /**
     * Confirming closes the screen without making any repayment; cancelling leaves the form as it
     * was.
     */
    private void showGiveUpDialog() {
        ConfirmDialog mConfirmDialog = new ConfirmDialog(this, "温馨提示", "您确认要放弃还款吗？",
                "取消", "确定");
        mConfirmDialog.setConfirmListener(
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {
                        /**
                         * 取消
                         */
                    }

                    @Override
                    public void onConfirm() {
                        /**
                         * 确认
                         */
                        finish();
                    }
                }
        );
        mConfirmDialog.show();
    }

    @Override
    public void onRepayFailed(HttpResult<RepayPlan> repayPlanDetailResult) {
        // Shows the message carried in the failed result; the form stays filled so the user can
        // try again.
        ToastUtils.getInstance().show(repayPlanDetailResult.getMsg());
    }

    @Override
    public void onRepaySucceeded(String repayAmount) {
        // Passes 0 under BUNDLE_KEY and the repaid amount under SECONDARY_BUNDLE_KEY to
        // ResultActivity, then posts the event on the default EventBus so its subscribers are
        // notified.
        final Bundle bundle = new Bundle();
        bundle.putInt(ActivityNavigator.BUNDLE_KEY, 0);
        bundle.putString(ActivityNavigator.SECONDARY_BUNDLE_KEY, repayAmount);
        ActivityNavigator.startActivityWithBundleAndFinish(this, ResultActivity.class, bundle, true);
        EventBus.getDefault().post(new MineInfoChangedEvent());
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; only the dialog's confirm
        // button does.
        showGiveUpDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immediate_repay);
        ButterKnife.bind(this);
        setTitle("我要还款");

        // The bundle is read before binding-dependent work, but fillRepayInfo runs only after
        // ButterKnife.bind, which it depends on.
        final Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if (bundle != null) {
            repayInfo = (RepayRechargeInfo) bundle.getSerializable(ActivityNavigator.BUNDLE_KEY);
            minRepayAmt = bundle.getString("minRepayAmt");

        }
        repayPresenter = new RepayPresenter(this, this);

        if (repayInfo != null) {
            fillRepayInfo();
        }

    }

    @OnClick(R.id.mAffirmRepayBtn)
    public void onClick() {
        // Both inputs are read as raw text with no checks here; confirmRepay receives them
        // together with repayInfo and minRepayAmt.
        dealPassword = mDealPasswordEdit.getText().toString();
        repayMoney = mRepayMoneyEdit.getText().toString();
        repayPresenter.confirmRepay(repayInfo, repayMoney, minRepayAmt, dealPassword);
        // The analytics event is sent on each tap right after confirmRepay returns, whatever the
        // outcome of the repayment.
        AnalyticsAgent.onEvent(this, "10020");
    }
}
