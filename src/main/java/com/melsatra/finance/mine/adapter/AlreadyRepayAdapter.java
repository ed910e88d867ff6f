/*
 * Fills one row per repaid loan in a recycler list and handles taps on two of the row's views.
 * convert points the adapter's view fields at the row being shown and writes the loan number,
 * amounts, term, rate and last repayment date. It also stores on the two clickable views the data
 * their taps need. onClick reads that data back. It opens either the repayment plan screen with
 * the loan id, or a dialog holding the record's two protocol URLs.
 */
package com.melsatra.finance.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.base.BaseViewHolder;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.DateUtil;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.bean.network.RepaymentInfo;
import com.melsatra.finance.common.dialog.ChooseSignProtocolDialog;
import com.melsatra.finance.mine.activity.RepayPlanActivity;

/**
 * 已还款的Adapter
 */

public class AlreadyRepayAdapter extends BaseRecyclerAdapter<RepaymentInfo> {

    @BindView(R.id.mImg)
    ImageView mImg;
    @BindView(R.id.mTimeTv)
    TextView mTimeTv;
    @BindView(R.id.mMoneyTv)
    TextView mMoneyTv;
    @BindView(R.id.mTimeLimitTv)
    TextView mTimeLimitTv;
    @BindView(R.id.mYearRateTv)
    TextView mYearRateTv;
    @BindView(R.id.mFinishDateTv)
    TextView mFinishDateTv;
    @BindView(R.id.mTotalRepayMoneyTv)
    TextView mTotalRepayMoneyTv;
    @BindView(R.id.mTotalRepayMoneyLayout)
    LinearLayout mTotalRepayMoneyLayout;
    @BindView(R.id.mCheckContractTv)
    TextView mCheckContractTv;

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_already_repay;
    }

    public AlreadyRepayAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convert(BaseViewHolder holder, RepaymentInfo item, int position) {
        // The view fields belong to the adapter, not to the holder, so each call re-points them at
        // this row's views. Afterwards they refer to the last row bound, which is why clicks read
        // their data from view tags instead of from these fields.
        ButterKnife.bind(this, holder.itemView);

        mTimeTv.setText(item.getLoanNo());
        mMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(item.getApprovalAmt()));
        mTimeLimitTv.setText(item.getLoanPeriodStr());
        // The rate is joined with "" to make it a string for formatDecimal, then a percent sign is
        // appended after formatting.
        mYearRateTv.setText(NumberFormatter.getInstance().formatDecimal(item.getApprovalYearRate() + "") + "%");
        // The last repayment time arrives as text. It is parsed to a double and truncated to long
        // before formatting, so "1500000000000.0" is passed on as 1500000000000.
        mFinishDateTv.setText(DateUtil.formatDate((long) StringUtils.parseDoubleOrZero(item.getLastRepayTime()), "yyyy-MM-dd"));
        mTotalRepayMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(item.getActualPayAmt()));
        // This tag carries the loan id that onClick casts back to String.
        mTotalRepayMoneyLayout.setTag(item.getLoanId());
        mCheckContractTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // The whole record is tagged so the dialog can take both signing URLs from the tapped row.
        mCheckContractTv.setTag(item);
    }

    @OnClick({R.id.mTotalRepayMoneyLayout, R.id.mCheckContractTv})
    public void onClick(View view) {
        final Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.mTotalRepayMoneyLayout:
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, 0);
                // The value 0 under BUNDLE_KEY and the loan id tagged in convert for the tapped
                // row are what the plan screen receives.
                bundle.putString(ActivityNavigator.SECONDARY_BUNDLE_KEY, (String) view.getTag());
                // The cast requires the context held in contextRef to be an Activity.
                ActivityNavigator.startActivityWithBundle((Activity) contextRef.get(), RepayPlanActivity.class,
                        bundle);
                break;
            case R.id.mCheckContractTv:
                final ChooseSignProtocolDialog dialog = new ChooseSignProtocolDialog(contextRef.get());
                // The record tagged in convert supplies the middle sign URL as the finance
                // protocol and the loan sign URL as the loan protocol.
                RepaymentInfo bean = (RepaymentInfo) view.getTag();
                dialog.setFinanceProtocolUrl(bean.getMiddleSignUrl());
                dialog.setLoanProtocolUrl(bean.getLoanSignUrl());
                dialog.show();
                break;
            default:
                break;
        }
    }
}
