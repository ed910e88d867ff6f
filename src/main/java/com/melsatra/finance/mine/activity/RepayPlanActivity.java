/*
 * Shows a repayment schedule as a vertical list, loaded in one of two ways chosen by the int under
 * BUNDLE_KEY in the launch bundle. Type 0 fetches the saved plan for the id under
 * SECONDARY_BUNDLE_KEY. Any other type requests a projected plan from the amount, repay mode,
 * period, period unit and yearly rate held in AppSettings. Both success callbacks store the reply
 * in plan and call showPlan, which fills the header amounts and hands the matching list to the
 * adapter. Failures are ignored, so the page keeps what it showed before.
 */
package com.melsatra.finance.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.analytics.agent.EventAgent;
import com.melsatra.commonlib.util.BundleUtil;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.network.RepayPlan;
import com.melsatra.finance.common.manager.AppSettings;
import com.melsatra.finance.main.loan.RepayPlanLoader;
import com.melsatra.finance.mine.adapter.RepayPlanAdapter;

/**
 * 还款计划页面
 */
public class RepayPlanActivity extends BaseActivity {

    @BindView(R.id.mMainInterestTv)
    TextView mMainInterestTv;
    @BindView(R.id.mInterestTv)
    TextView mInterestTv;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mRepayPlanWaitTotalTv)
    TextView mRepayPlanWaitTotalTv;
    @BindView(R.id.mRepayPlanWaitInterestTv)
    TextView mRepayPlanWaitInterestTv;
    @BindView(R.id.mWaitOverdueMoneyTv)
    TextView mWaitOverdueMoneyTv;
    @BindView(R.id.mWaitOverdueMoneyLayout)
    RelativeLayout mWaitOverdueMoneyLayout;
    @BindView(R.id.mWaitOverdueInterestTv)
    TextView mWaitOverdueInterestTv;
    @BindView(R.id.mWaitOverdueInterestLayout)
    RelativeLayout mWaitOverdueInterestLayout;
    @BindView(R.id.mBottomTipsTv)
    TextView mBottomTipsTv;


    private RepayPlanAdapter adapter;
    //计划类型，0 时按编号加载还款计划
    private int planType;
    /**
     * Issues both network requests; it is built in onCreate before either load starts.
     */
    private RepayPlanLoader presenter;

    /**
     * Read from the bundle only when planType is 0, defaulting to an empty string if the key is
     * absent; it stays null when no bundle arrives at all.
     */
    private String planId;

    /**
     * Last plan returned by the server; null until a request succeeds, and showPlan does nothing
     * while it is null.
     */
    private RepayPlan plan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repay_plan);
        ButterKnife.bind(this);
        setTitle("还款计划");
        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        // Without a bundle, planType keeps its default 0, so the id-based request runs with a null
        // planId.
        if (bundle != null) {
            planType = bundle.getInt(ActivityNavigator.BUNDLE_KEY, 0);
            if (planType == 0) {
                planId = bundle.getString(ActivityNavigator.SECONDARY_BUNDLE_KEY, "");
            }
        }
        presenter = new RepayPlanLoader(this);
        // The adapter receives planType at construction, so planType has to be read from the
        // bundle before this line.
        adapter = new RepayPlanAdapter(this, planType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setAdapter(adapter);
        if (planType == 0) {
            loadPlanById();
        } else {
            loadPlanFromParams();
        }
        // Records an analytics event each time the page is created, whichever way the plan is
        // loaded.
        EventAgent.onEvent(this, "10021");
    }

    /**
     * Type 0 shows the remaining amount and remaining interest under the layout's default labels
     * and lists getRepaymentList; other types relabel both headers as expected totals and list
     * getRepayList.
     */
    private void showPlan() {
        if (plan != null) {
            if (planType == 0) {
                mMainInterestTv.setText(NumberFormatter.getInstance().formatDecimal(plan.getRemainPayAmt()) + "元");
                mInterestTv.setText(NumberFormatter.getInstance().formatDecimal(plan.getRemainInterestAmt()) + "元");
                // The two overdue rows appear only when the remaining penalty string is non-empty
                // and parses above zero; for example "0.00" hides both rows and "12.5" shows them.
                if (BundleUtil.isEmpty(plan.getRemainPayPenalty()) || StringUtils.parseFloatOrZero(plan.getRemainPayPenalty()) <= 0) {
                    mWaitOverdueMoneyLayout.setVisibility(View.GONE);
                    mWaitOverdueInterestLayout.setVisibility(View.GONE);
                } else {
                    mWaitOverdueMoneyLayout.setVisibility(View.VISIBLE);
                    mWaitOverdueInterestLayout.setVisibility(View.VISIBLE);

                    // The money row shows the breach amount, while the interest row shows the
                    // penalty value that was tested above.
                    mWaitOverdueMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(plan.getRemainPayPenaltyBreach()) + "元");
                    mWaitOverdueInterestTv.setText(NumberFormatter.getInstance().formatDecimal(plan.getRemainPayPenalty()) + "元");
                }
                adapter.setData(plan.getRepaymentList());
            } else {
                // The overdue rows are always hidden for projected plans, since only type 0
                // carries remaining penalty fields.
                mWaitOverdueMoneyLayout.setVisibility(View.GONE);
                mWaitOverdueInterestLayout.setVisibility(View.GONE);
                mRepayPlanWaitTotalTv.setText("预计应还总计");
                mRepayPlanWaitInterestTv.setText("预计应还利息");
                mMainInterestTv.setText(NumberFormatter.getInstance().formatDecimal(plan.getTotalPayAmt()) + "元");
                mInterestTv.setText(NumberFormatter.getInstance().formatDecimal(plan.getTotalInterest()) + "元");
                adapter.setData(plan.getRepayList());
            }
            // With more than four rows the fixed tip under the list is hidden and the same tips
            // layout is appended as a list footer instead; for example 5 rows get the footer,
            // while 4 rows keep the fixed tip.
            if (adapter.getData().size()>4){
                mBottomTipsTv.setVisibility(View.GONE);
                View footView = getLayoutInflater().inflate(R.layout.footview_repay_plan_tips, null);
                adapter.addFooterView(footView);
            }else{
                mBottomTipsTv.setVisibility(View.VISIBLE);
            }

            // Refreshes the list once, after both the new data and any footer are in place.
            adapter.notifyDataSetChanged();
        }
    }

    private void loadPlanById() {
        // Requests the stored plan for planId; on success the reply replaces plan and the screen
        // is redrawn.
        presenter.fetchRepaymentDetail(planId, new HttpTaskCallBack<RepayPlan>() {
            @Override
            public void onSuccess(HttpResult<RepayPlan> httpResult) {
                plan = httpResult.getData();
                showPlan();
            }

            @Override
            public void onFail(HttpResult<RepayPlan> httpResult) {

            }
        });
    }

    private void loadPlanFromParams() {
        // Builds a trial plan from the loan inputs kept in AppSettings; Double.parseDouble throws
        // on a null or non-numeric year rate before any request is sent.
        presenter.fetchRepayPlan(
                AppSettings.getInstance().getLoanApplyAmount(),
                AppSettings.getInstance().getRepayMode(),
                AppSettings.getInstance().getLoanPeriod(),
                AppSettings.getInstance().getLoanPeriodUnit(),
                Double.parseDouble(AppSettings.getInstance().getYearRate()),
                new HttpTaskCallBack<RepayPlan>() {
                    @Override
                    public void onSuccess(HttpResult<RepayPlan> httpResult) {
                        plan = httpResult.getData();
                        showPlan();
                    }

                    @Override
                    public void onFail(HttpResult<RepayPlan> httpResult) {

                    }
                }
        );
    }
}
