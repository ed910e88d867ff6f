/*
 * Fills a card row from each RepaymentInfo, showing the loan number, amounts, rate, repay mode,
 * next due date, overdue mark and a status button, and turns taps on that row into navigation.
 * convert points the adapter's own view fields at the row being bound and stores the row's bean or
 * loan id in view tags. onClick reads those tags back, because the shared fields only refer to the
 * last row bound. A tap on the status button checks the lock days and the trade password, then
 * startRepay fetches recharge info from the server and opens the recharge, immediate-repay or
 * bind-card screen. minRepayAmt and lockDays come in through setters and are read when a tap
 * happens.
 */
package com.melsatra.finance.mine.adapter;

import android.app.Activity;
import android.content.Context;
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

import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.base.BaseViewHolder;
import com.melsatra.commonlib.base.BaseCallback;
import com.melsatra.commonlib.dialog.ConfirmDialog;
import com.melsatra.commonlib.dialog.TipDialog;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.DateUtil;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.commonlib.util.SpannableHelper;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.R;
import com.melsatra.finance.common.bean.network.RepayRechargeInfo;
import com.melsatra.finance.common.bean.network.RepaymentInfo;
import com.melsatra.finance.common.dialog.ChooseSignProtocolDialog;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.login.activity.ResetPasswordActivity;
import com.melsatra.finance.mine.activity.BindBankCardActivity;
import com.melsatra.finance.mine.activity.ImmediateRepayActivity;
import com.melsatra.finance.mine.activity.RepayPlanActivity;
import com.melsatra.finance.mine.activity.RepayRechargeActivity;
import com.melsatra.finance.mine.api.RepayRequest;

public class WaitRepayAdapter extends BaseRecyclerAdapter<RepaymentInfo> {
    /**
     * Every convert call rebinds these fields to a new row's views, so outside convert they refer
     * to whichever row was bound most recently.
     */
    @BindView(R.id.mLoanIconImg)
    ImageView mLoanIconImg;
    @BindView(R.id.mLoanTimeTv)
    TextView mLoanTimeTv;
    @BindView(R.id.mLoanStatusTv)
    TextView mLoanStatusTv;
    @BindView(R.id.mLoanMoneyTv)
    TextView mLoanMoneyTv;
    @BindView(R.id.loanApplyMoneyTv)
    TextView loanApplyMoneyTv;
    @BindView(R.id.mLoanTimeLimitTv)
    TextView mLoanTimeLimitTv;
    @BindView(R.id.mYearRateTv)
    TextView mYearRateTv;
    @BindView(R.id.mRepayWayTv)
    TextView mRepayWayTv;
    @BindView(R.id.mPrincipalMoneyTv)
    TextView mPrincipalMoneyTv;
    @BindView(R.id.mInterestMoneyTv)
    TextView mInterestMoneyTv;
    @BindView(R.id.mNextRepayTimeTv)
    TextView mNextRepayTimeTv;
    @BindView(R.id.mPrincipalInterestTv)
    TextView mPrincipalInterestTv;
    @BindView(R.id.mCheckContractTv)
    TextView mCheckContractTv;
    @BindView(R.id.mInterestMoneyLayout)
    LinearLayout mInterestMoneyLayout;
    @BindView(R.id.mNextRepayTimeTitileTv)
    TextView mNextRepayTimeTitileTv;
    @BindView(R.id.mLoanStatusTipsImg)
    ImageView mLoanStatusTipsImg;
    @BindView(R.id.mOverdueImg)
    ImageView mOverdueImg;
    @BindView(R.id.textView11)
    TextView textView11;
    /**
     * Both start as null. minRepayAmt is passed as an extra to the immediate-repay screen, and
     * lockDays fills the lock tip text.
     */
    private String minRepayAmt, lockDays;
    private RepayRequest repayRepo;

    public WaitRepayAdapter(Context context) {
        super(context);
        // A single request helper is reused for every repay tap in this adapter.
        repayRepo = new RepayRequest(context);
    }

    /**
     * Requests recharge info for the plan and routes on the reply. When isApproval() is true, a
     * tip dialog opens the bind-card screen on selection and no repay screen is shown. Otherwise
     * the reply goes on as a serializable extra.
     */
    private void startRepay(String planId) {
        repayRepo.requestRepayRecharge(planId, new HttpTaskCallBack<RepayRechargeInfo>() {
            @Override
            public void onSuccess(HttpResult<RepayRechargeInfo> result) {
                RepayRechargeInfo repayRechargeInfo = result.getData();
                // The plan id is written into the reply so that whichever screen opens next
                // receives it along with the rest of the data.
                repayRechargeInfo.setPlanId(planId);
                if (repayRechargeInfo.isApproval()) {
                    TipDialog tipDialog = new TipDialog(contextRef.get(), "您的银行卡已解绑，请重新绑定银行卡后，再进行还款");
                    tipDialog.show();
                    tipDialog.setOnSelectListener(new BaseCallback.OnSelectListener() {
                        @Override
                        public void onSelect(Object... params) {
                            ActivityNavigator.startActivity((Activity) contextRef.get(), BindBankCardActivity.class);
                        }
                    });
                    return;
                }
                Bundle bundle;
                // The recharge screen opens only when the session's fund channel type is 3 and
                // needRecharge is 1. For example, channel 3 with needRecharge 0 opens immediate
                // repay, with minRepayAmt added at the moment of the callback.
                if (SessionState.getInstance().getFundChannelType() == 3 && repayRechargeInfo.getNeedRecharge() == 1) {
                    //跳转还款充值页面
                    bundle = new Bundle();
                    bundle.putSerializable(ActivityNavigator.BUNDLE_KEY, repayRechargeInfo);
                    ActivityNavigator.startActivityWithBundle((Activity) contextRef.get(), RepayRechargeActivity.class, bundle);
                } else {
                    //跳转立即还款页面
                    bundle = new Bundle();
                    bundle.putSerializable(ActivityNavigator.BUNDLE_KEY, repayRechargeInfo);
                    bundle.putString("minRepayAmt", minRepayAmt);
                    ActivityNavigator.startActivityWithBundle((Activity) contextRef.get(), ImmediateRepayActivity.class, bundle);
                }
            }

            @Override
            public void onFail(HttpResult<RepayRechargeInfo> result) {

            }
        });
    }

    /**
     * Asks the user to set a trade password. Confirming opens ResetPasswordActivity with fromTag
     * 1; cancelling only closes the dialog.
     */
    private void promptSetTradePassword() {
        ConfirmDialog dialog = new ConfirmDialog(contextRef.get(), "温馨提示", "您还未设置交易密码不能进行还款，请设置。", "取消", "设置");
        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                Bundle bundle = new Bundle();
                bundle.putInt("fromTag", 1);
                ActivityNavigator.startActivityWithBundle((Activity) contextRef.get(), ResetPasswordActivity.class, bundle);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    @Override
    protected void convert(BaseViewHolder holder, RepaymentInfo bean, int position) {
        // Points this adapter's @BindView fields at this row's views. Every later line writes
        // through them, so this call must come first.
        ButterKnife.bind(this, holder.itemView);
        // Underlines the contract link. setFlags replaces all other paint flags on that text view.
        mCheckContractTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mLoanTimeTv.setText(bean.getLoanNo());//借款编号
        mLoanMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(bean.getApprovalAmt()));//借款金额
        mLoanTimeLimitTv.setText(bean.getLoanPeriodStr());//借款期限
        mYearRateTv.setText(NumberFormatter.getInstance().formatDecimal(bean.getApprovalYearRate()) + "%");//年回报率
        mRepayWayTv.setText(bean.getRepayModeStr());//还款方式
        mPrincipalMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(bean.getPlanPayPrincipal()));//到期本金
        mInterestMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(bean.getPlanPayInterest()));//到期利息
        //待还-下次还款日期
        mNextRepayTimeTv.setText(DateUtil.formatDate(bean.getPeriodEndTime(), "yyyy-MM-dd"));
        // The date caption depends only on whether the repay mode equals 4.
        mNextRepayTimeTitileTv.setText(bean.getRepayMode() == 4 ? "到期日期" : "本期还款日");
        mOverdueImg.setVisibility(bean.getIsOverdue() == 1 ? View.VISIBLE : View.GONE);//是否逾期
        //时间限定状态
        if (bean.getRepayLimitDay() > 0) {//不可还款
            mLoanStatusTv.setBackgroundDrawable(null);//去除带颜色的背景
            mLoanStatusTv.setText(SpannableHelper.newBuilder(bean.getRepayLimitDay() + "")
                    .setForegroundColor(contextRef.get().getResources().getColor(R.color.color_green))
                    .append("天后可还").setForegroundColor(contextRef.get().getResources().getColor(R.color.color_main_gray)).build());
            // The lock tip icon appears only for locked loans with repay mode 4. Tapping it shows
            // a tip built from lockDays.
            if (bean.getRepayMode() == 4) {
                mLoanStatusTipsImg.setVisibility(View.VISIBLE);
                mLoanStatusTipsImg.setTag(bean.getRepayLimitDay());
            } else {
                // The icon is hidden explicitly because a recycled row may still show it from a
                // previously bound locked loan.
                mLoanStatusTipsImg.setVisibility(View.GONE);
            }
        } else {//可立即还款
            // The button background is restored here because the locked branch clears it on
            // recycled rows.
            mLoanStatusTv.setBackgroundResource(R.drawable.button_main_small);//添加背景
            mLoanStatusTv.setText("我要还款");
            mLoanStatusTipsImg.setVisibility(View.GONE);
        }

        mPrincipalInterestTv.setText(NumberFormatter.getInstance().formatDecimal(bean.getPlanPayAmt()));
        // The repay-plan tap forwards this loan id tag, because by tap time the field may point at
        // a different row.
        mInterestMoneyLayout.setTag(bean.getLoanId());
        // Contract type 4 hides the contract link. Any other type shows it and tags it with the
        // bean so the dialog can read this row's URLs.
        if (bean.getContractType() == 4) {
            // 不显示查看合同
            mCheckContractTv.setVisibility(View.GONE);
        } else {
            mCheckContractTv.setVisibility(View.VISIBLE);
            mCheckContractTv.setTag(bean);
        }
        // The tag is set on every bind so that a status tap acts on this row's loan and not a
        // recycled one.
        mLoanStatusTv.setTag(bean);
    }

    public void setMinRepayAmt(String minRepayAmt) {
        this.minRepayAmt = minRepayAmt;
    }

    public void setLockDays(String lockDays) {
        this.lockDays = lockDays;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_wait_repay;
    }

    /**
     * Handles taps on the four clickable row views. Each branch takes its data from the tapped
     * view's tag rather than from the adapter's fields.
     */
    @OnClick({R.id.mLoanStatusTv, R.id.mInterestMoneyLayout, R.id.mCheckContractTv, R.id.mLoanStatusTipsImg})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        RepaymentInfo bean;
        switch (view.getId()) {
            case R.id.mLoanStatusTv://还款
                bean = (RepaymentInfo) view.getTag();
                // Locked loans do nothing. An unlocked loan goes to repayment only if a trade
                // password is set; otherwise the set-password prompt appears.
                if (bean.getRepayLimitDay() <= 0) {//可还款
                    if (SessionState.getInstance().isTradePasswordSet()) {//已设置交易密码
                        startRepay(bean.getPlanId());
                    } else {//未设置交易密码
                        promptSetTradePassword();
                    }
                }
                break;
            case R.id.mInterestMoneyLayout://还款计划
                // Sends 0 as the primary extra and the loan id as the secondary extra to the
                // repay-plan screen.
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, 0);
                bundle.putString(ActivityNavigator.SECONDARY_BUNDLE_KEY, (String) view.getTag());
                ActivityNavigator.startActivityWithBundle((Activity) contextRef.get(), RepayPlanActivity.class, bundle);
                break;
            case R.id.mCheckContractTv:
                bean = (RepaymentInfo) view.getTag();
                // Opens a dialog holding the row's two signing URLs, read from the bean tagged in
                // convert.
                ChooseSignProtocolDialog chooseSignProtocolDialog = new ChooseSignProtocolDialog(contextRef.get());
                chooseSignProtocolDialog.setFinanceProtocolUrl(bean.getMiddleSignUrl());
                chooseSignProtocolDialog.setLoanProtocolUrl(bean.getLoanSignUrl());
                chooseSignProtocolDialog.show();
                break;
            case R.id.mLoanStatusTipsImg://锁定提示
                // Nothing is shown while lockDays is null or empty, for example before setLockDays
                // has been called.
                if (!TextUtils.isEmpty(lockDays)) {
                    TipDialog tipDialog = new TipDialog(contextRef.get(), "随借随还的借款需锁定" + lockDays + "天后才能进行还款");
                    tipDialog.show();
                }
                break;
        }
    }
}
