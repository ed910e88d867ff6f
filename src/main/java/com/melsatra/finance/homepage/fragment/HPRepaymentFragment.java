/*
 * Shows the home-page repayment summary and routes the user's taps from it to other screens or to
 * a repayment request. On creation the layout is inflated and bound, then initData underlines two
 * links and fills the amounts from the AppSettings and SessionState singletons. refreshAmounts
 * runs again whenever the fragment becomes visible, and message-status events redraw only the
 * unread marker. The repay and recharge taps go through requestRepay, which asks RepayRequest for
 * recharge info and, depending on the reply, opens card binding, recharge or immediate repayment,
 * or shows a toast. The views are unbound when the fragment is destroyed.
 */
package com.melsatra.finance.homepage.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melsatra.commonlib.dialog.ConfirmDialog;
import com.melsatra.commonlib.dialog.TipDialog;
import com.melsatra.commonlib.base.BaseCallback;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.DateUtil;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseFragment;
import com.melsatra.finance.common.bean.network.RepayRechargeInfo;
import com.melsatra.finance.common.model.MessageStatusEvent;
import com.melsatra.finance.common.manager.AppSettings;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.login.activity.ResetPasswordActivity;
import com.melsatra.finance.mine.activity.BindBankCardActivity;
import com.melsatra.finance.mine.activity.ImmediateRepayActivity;
import com.melsatra.finance.mine.activity.MineInfoActivity;
import com.melsatra.finance.mine.activity.MineLoanApplyActivity;
import com.melsatra.finance.mine.activity.MineMessageActivity;
import com.melsatra.finance.mine.activity.MineRepayActivity;
import com.melsatra.finance.mine.activity.RepayPlanActivity;
import com.melsatra.finance.mine.activity.RepayRechargeActivity;
import com.melsatra.finance.mine.api.RepayRequest;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HPRepaymentFragment extends BaseFragment {

    @BindView(R.id.topLayoutImg)
    ImageView iconImg;
    @BindView(R.id.mTittleMessageImg)
    ImageView mTitleMessageImg;
    @BindView(R.id.mTitleMessageStatusImg)
    ImageView mTitleMessageStatusImg;
    @BindView(R.id.titleTopLayout)
    RelativeLayout mTopLayout;
    @BindView(R.id.notYetPrincipalTv)
    TextView notYetPrincipalTv;
    @BindView(R.id.unclearedBillTv)
    TextView unclearedBillTv;
    @BindView(R.id.nextTimeNeedPayMoneyTip)
    TextView nextTimeNeedPayMoneyTip;
    @BindView(R.id.nextTimeNeedPayMoneyTitle)
    TextView nextTimeNeedPayMoneyTitle;
    @BindView(R.id.thisTimeNeedPayMoney)
    TextView thisTimeNeedPayMoney;
    @BindView(R.id.thisTimeNeedPayMoneyDetail)
    TextView thisTimeNeedPayMoneyDetail;
    @BindView(R.id.thisTimeNeedPayRepay)
    TextView thisTimeNeedPayRepay;

    /**
     * Created at the end of onCreateRootView, after the views are bound; it is used only from
     * click handlers through requestRepay.
     */
    private RepayRequest presenter;
    /**
     * Kept from ButterKnife.bind so onFragmentDestroy can release the views; unbinding twice
     * throws.
     */
    Unbinder unbinder;

    @Override
    public void onCreateRootView(Bundle bundle) {
        super.onCreateRootView(bundle);
        // The root is inflated with no parent and then bound; binding has to come before initData,
        // which writes to the bound views.
        rootView = layoutInflater.inflate(R.layout.fragment_homepage_repayment, null);
        unbinder = ButterKnife.bind(this, rootView);
        initData();

        presenter = new RepayRequest(activity);
    }

    @Override
    public void onFragmentHiddenChanged(boolean hidden) {
        super.onFragmentHiddenChanged(hidden);
        // Amounts are read from shared settings rather than passed in, so each time the fragment
        // is shown again they are redrawn from whatever values are stored at that moment.
        if (!hidden) {
            refreshAmounts();
        }
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.unclearedBillTv, R.id.thisTimeNeedPayRepay, R.id.thisTimeNeedPayMoneyDetail,
            R.id.completeInfoLayout, R.id.mTittleMessageImg, R.id.todayNeedPayRecharge,
            R.id.progressSearchLayout})
    @Override
    public void onClick(View view) {
        // The binder wires every id in the annotation to this method; the message icon and the
        // info, progress, bill and detail links only open other screens, while the two payment
        // actions go through requestRepay.
        switch (view.getId()) {
            case R.id.mTittleMessageImg:
            case R.id.mMessageImg:
                openMessageCenter();
                break;
            case R.id.completeInfoLayout:
                ActivityNavigator.startActivity(activity, MineInfoActivity.class);
                break;
            case R.id.unclearedBillTv:
                // The repayment plan screen gets 0 under the main key and the stored loan
                // application id under the secondary key.
                Bundle b = new Bundle();
                b.putInt(ActivityNavigator.BUNDLE_KEY, 0);
                b.putString(ActivityNavigator.SECONDARY_BUNDLE_KEY, AppSettings.getInstance().getLoanApplyId());
                ActivityNavigator.startActivityWithBundle(getActivity(), RepayPlanActivity.class, b);
                break;
            // Passes repayNow as true, so a reply that needs no recharge leads to the
            // immediate-repayment screen instead of a toast.
            case R.id.thisTimeNeedPayRepay:
                //当前还款计划ID
                requestRepay(AppSettings.getInstance().getPlanId(), true);
                break;
            case R.id.todayNeedPayRecharge:
                // Recharging requires a trade password; without one, showSetPasswordDialog offers
                // to open the password screen instead of sending any request.
                if (SessionState.getInstance().isTradePasswordSet()) {
                    // With deadlineDay at 0 or below, the request starts at once; with, say, 3
                    // days left, the user must first accept a dialog saying the recharged money
                    // goes to this period's repayment and cannot be withdrawn.
                    if (AppSettings.getInstance().getDeadlineDay() <= 0) {
                        requestRepay(AppSettings.getInstance().getPlanId(), false);
                    } else {
                        final TipDialog tipDialog = new TipDialog(this.activity, "尊敬的用户您好：", "充值金额将用于本期还款，不能用于提现。是否继续充值？", "继续充值");
                        tipDialog.setOnSelectListener(new BaseCallback.OnSelectListener() {
                            @Override
                            public void onSelect(Object... params) {
                                requestRepay(AppSettings.getInstance().getPlanId(), false);
                            }
                        });
                        tipDialog.show();
                    }
                } else {
                    showSetPasswordDialog();
                }
                break;
            case R.id.progressSearchLayout:
                ActivityNavigator.startActivity(activity, MineLoanApplyActivity.class);
                break;
            case R.id.thisTimeNeedPayMoneyDetail:
                ActivityNavigator.startActivity(activity, MineRepayActivity.class);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageStatusEvent event) {
        refreshMessageStatus();
    }

    private void refreshAmounts() {
        // Whatever the getter returns is turned into its string form by concatenation before
        // formatting; the unpaid period count is padded with a space on each side, so 2 shows as "
        // 2 ".
        notYetPrincipalTv.setText(NumberFormatter.getInstance().formatDecimal("" + AppSettings.getInstance().getUnpaidPrincipal()));
        unclearedBillTv.setText(" " + AppSettings.getInstance().getUnpaidPeriod() + " ");

        // With deadlineDay 3 the tip reads "3天后可还", and the title puts the repayment date in
        // yyyy-MM-dd form before its label.
        nextTimeNeedPayMoneyTip.setText(AppSettings.getInstance().getDeadlineDay() + "天后可还");
        nextTimeNeedPayMoneyTitle.setText(DateUtil.formatDate(AppSettings.getInstance().getRepaymentDate(), "yyyy-MM-dd") + "应还本息(元)");

        thisTimeNeedPayMoney.setText(NumberFormatter.getInstance().formatDecimal("" + AppSettings.getInstance().getCurrentRepaymentAmt()));
        // The day count decides which control shows: 0 or less hides the tip and shows the repay
        // button, and any positive count does the reverse, so the two are never visible together.
        if (AppSettings.getInstance().getDeadlineDay() <= 0) {
            nextTimeNeedPayMoneyTip.setVisibility(View.GONE);
            thisTimeNeedPayRepay.setVisibility(View.VISIBLE);
        } else {
            nextTimeNeedPayMoneyTip.setVisibility(View.VISIBLE);
            thisTimeNeedPayRepay.setVisibility(View.GONE);
        }
        refreshMessageStatus();
    }

    private void refreshMessageStatus() {
        if (SessionState.getInstance().isMessageUnread() == true) {
            mTitleMessageStatusImg.setVisibility(View.VISIBLE);
        } else {
            mTitleMessageStatusImg.setVisibility(View.GONE);
        }
    }

    private void showSetPasswordDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, "温馨提示", "您还未设置交易密码不能进行还款，请设置。", "取消", "设置");
        // Cancel does nothing; confirm opens the password screen with fromTag set to 1.
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                Bundle bundle = new Bundle();
                bundle.putInt("fromTag", 1);
                ActivityNavigator.startActivityWithBundle(activity, ResetPasswordActivity.class, bundle);
            }
        });
        confirmDialog.show();
    }

    private void openMessageCenter() {
        Bundle bundle = new Bundle();
        // The message screen receives the session's message type under the main bundle key.
        bundle.putInt(ActivityNavigator.BUNDLE_KEY, SessionState.getInstance().getMessageType());
        ActivityNavigator.startActivityWithBundle(getActivity(), MineMessageActivity.class, bundle);
    }

    private void initData() {
        // Underlining marks these two text views as links; both are also click targets handled in
        // onClick.
        unclearedBillTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        thisTimeNeedPayMoneyDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // The session's loan type is stored as a string user type before the first refreshAmounts.
        AppSettings.getInstance().setUserType("" + SessionState.getInstance().getLoanType());
        refreshAmounts();
    }


    private void requestRepay(final String planId, final boolean repayNow) {
        // The callback captures planId and repayNow, so one request path serves both the repay
        // button (true) and the recharge button (false).
        presenter.requestRepayRecharge(planId, new HttpTaskCallBack<RepayRechargeInfo>() {

            @Override
            public void onSuccess(HttpResult<RepayRechargeInfo> result) {

                final RepayRechargeInfo repayRechargeInfo = result.getData();
                // The plan id is set on the reply, so a recharge or repayment screen that receives
                // this object as bundle payload carries it too.
                repayRechargeInfo.setPlanId(planId);
                // When isApproval() is true, the user is told the bank card is unbound and the
                // dialog's selection opens card binding; the return stops any recharge or
                // repayment.
                if (repayRechargeInfo.isApproval()) {
                    TipDialog tipDialog = new TipDialog(activity, "您的银行卡已解绑，请重新绑定银行卡后，再进行还款");
                    tipDialog.show();
                    tipDialog.setOnSelectListener(new BaseCallback.OnSelectListener() {
                        @Override
                        public void onSelect(Object... params) {
                            ActivityNavigator.startActivity(activity, BindBankCardActivity.class);
                        }
                    });
                    return;
                }
                // Nothing further happens unless the fund channel type equals 3; for any other
                // value, a successful reply ends here with no screen or message.
                if (SessionState.getInstance().getFundChannelType() == 3) {
                    // needRecharge of 1 leads to the recharge screen, flagged as an advance
                    // recharge from fragment 100, whichever button started the request.
                    if (repayRechargeInfo.getNeedRecharge() == 1) {
                        Bundle b = new Bundle();
                        b.putSerializable(ActivityNavigator.BUNDLE_KEY, repayRechargeInfo);
                        b.putBoolean("isAdvanceRecharge", true);
                        b.putInt("fromFragment", 100);
                        ActivityNavigator.startActivityWithBundle(activity, RepayRechargeActivity.class, b);
                    } else {
                        // Otherwise the repay button opens immediate repayment with the stored
                        // minimum amount as a string, and the recharge button only reports through
                        // a toast that the balance is sufficient.
                        if (repayNow) {
                            Bundle b = new Bundle();
                            b.putSerializable(ActivityNavigator.BUNDLE_KEY, repayRechargeInfo);
                            b.putString("minRepayAmt", "" + AppSettings.getInstance().getMinRepayAmt());
                            ActivityNavigator.startActivityWithBundle(activity, ImmediateRepayActivity.class, b);
                        } else {
                            ToastUtils.getInstance().showCustom("账户余额充足");
                        }
                    }
                }
            }

            @Override
            public void onFail(HttpResult<RepayRechargeInfo> result) {

            }
        });
    }
}
