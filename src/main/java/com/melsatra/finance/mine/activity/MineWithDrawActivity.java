/*
 * Shows account balances from a MineInfo passed by the launcher and offers two withdrawals. The
 * deposit button checks the session and balances, then opens LoanMoneyWithdrawActivity. The other
 * button asks WithdrawPresenter to withdraw the full available amount, and the presenter reports
 * back through onWithdrawSuccess or onWithdrawFailure. On success, MineInfo is reloaded, three
 * labels are refreshed and MineInfoChangedEvent is posted. Either outcome opens ResultActivity.
 */
package com.melsatra.finance.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.network.MineInfo;
import com.melsatra.finance.common.model.MineInfoChangedEvent;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.mine.api.MineDataService;
import com.melsatra.finance.mine.contract.RefreshContract;
import com.melsatra.finance.mine.presenter.WithdrawPresenter;

import org.greenrobot.eventbus.EventBus;

public class MineWithDrawActivity extends BaseActivity implements RefreshContract.RefreshView {

    @BindView(R.id.tvMineWithdrawTotalMoney)
    TextView tvMineWithdrawTotalMoney;
    @BindView(R.id.tvWithdrawCanWithdraw)
    TextView tvWithdrawCanWithdraw;
    @BindView(R.id.tvWithdrawInReview)
    TextView tvWithdrawInReview;
    @BindView(R.id.tv_withdraw_deposit)
    TextView tv_withdraw_deposit;

    private WithdrawPresenter presenter;
    private MineDataService model;
    /**
     * Comes from the launch bundle and is replaced after each successful reload; both click paths
     * read their amounts from it.
     */
    private MineInfo mineInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_withdraw);

        ButterKnife.bind(this);
        setTitle("提现");

        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if (bundle != null) {
            mineInfo = (MineInfo) bundle.getSerializable(ActivityNavigator.BUNDLE_KEY);
            // The total is shown bare, while the other three amounts get a "￥ " prefix.
            tvMineWithdrawTotalMoney.setText("" + mineInfo.getFundTotalAmt());
            tvWithdrawInReview.setText("￥ " + mineInfo.getActFreezingAmt());
            tvWithdrawCanWithdraw.setText("￥ " + mineInfo.getActAvalibleAmt());
            tv_withdraw_deposit.setText("￥ " + mineInfo.getWyjrAvailAmt());
        }

        // Runs after the bundle labels, so it overrides the deposit amount whenever the account
        // still needs opening.
        if (SessionState.getInstance().isNeedOpenAccount()) {
            tv_withdraw_deposit.setText("未开通");
        }

        // The activity serves as the presenter's RefreshView, which is how the two withdraw
        // callbacks arrive here.
        presenter = new WithdrawPresenter(this, this);
        model = new MineDataService(this);

    }

    @Override
    public void onWithdrawSuccess() {
        // The reload is asynchronous, and ResultActivity is started below without waiting for it.
        // On failure the old values stay. The deposit label is not refreshed here.
        model.getUserMainInfo(new HttpTaskCallBack<MineInfo>() {
            @Override
            public void onFail(HttpResult<MineInfo> httpResult) {

            }

            @Override
            public void onSuccess(HttpResult<MineInfo> httpResult) {
                MineWithDrawActivity.this.mineInfo = httpResult.getData();

                tvWithdrawInReview.setText("￥ " + mineInfo.getActFreezingAmt());
                tvWithdrawCanWithdraw.setText("￥ " + mineInfo.getActAvalibleAmt());
                tvMineWithdrawTotalMoney.setText("" + mineInfo.getFundTotalAmt());

                EventBus.getDefault().post(new MineInfoChangedEvent());

            }
        });

        //启动结果页面
        Bundle bundle = new Bundle();
        // ResultActivity gets 3 here and 4 in onWithdrawFailure under the same key.
        bundle.putInt(ActivityNavigator.BUNDLE_KEY, 3);
        ActivityNavigator.startActivityWithBundle(this, ResultActivity.class, bundle);
    }

    @Override
    public void onWithdrawFailure() {
        Bundle bundle = new Bundle();
        bundle.putInt(ActivityNavigator.BUNDLE_KEY, 4);
        ActivityNavigator.startActivityWithBundle(this, ResultActivity.class, bundle);
    }

    @OnClick({R.id.tvMineWithdrawDeposit, R.id.tvWithdrawActivityBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMineWithdrawDeposit:

                if (SessionState.getInstance().isNeedOpenAccount()) {
                    ToastUtils.getInstance().showCustom("未开通存管账户，请先开通存管");
                    return;
                }

                // The loan amount is a String parsed as double. Example: deposit 500 and loan
                // "800" shows the toast and stops; deposit 1000 opens the withdraw screen with
                // code 100.
                if (mineInfo.getWyjrAvailAmt() > 0) {
                    if(mineInfo.getWyjrAvailAmt() < Double.parseDouble(mineInfo.getLoanAmt())){
                        ToastUtils.getInstance().showCustom("现账户余额仅用于本期还款，不能提现");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt(ActivityNavigator.BUNDLE_KEY, 100);
                    ActivityNavigator.startActivityWithBundle(MineWithDrawActivity.this, LoanMoneyWithdrawActivity.class, bundle);

                } else {
                    ToastUtils.getInstance().showCustom("存管账户余额为零，无法提现");
                }
                break;
            case R.id.tvWithdrawActivityBtn:
                if (mineInfo.getActAvalibleAmt() > 0) {
                    // The whole available amount is requested; there is no partial amount.
                    presenter.applyWithdraw(mineInfo.getActAvalibleAmt());
                } else {
                    ToastUtils.getInstance().showCustom("可提现金额为零，无法提现");
                }

                break;
        }

    }
}
