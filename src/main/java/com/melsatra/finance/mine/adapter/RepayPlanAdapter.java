/*
 * Renders repayment-plan rows in two modes chosen by planType at construction. Mode 1 shows the
 * period number, the total amount and a principal-plus-interest breakdown. Any other mode shows
 * the due date with a year header, a paid, unpaid or overdue status, and a breakdown that grows
 * when the period is overdue. convert rebinds the adapter's view fields to each row before use.
 * It reads the neighbouring items through getItem and getData to decide the header, the spacing
 * and the divider visibility.
 */
package com.melsatra.finance.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.base.BaseViewHolder;
import com.melsatra.commonlib.util.DateUtil;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.commonlib.util.ScreenUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.bean.network.RepayPlanDetail;

public class RepayPlanAdapter extends BaseRecyclerAdapter<RepayPlanDetail> {

    @BindView(R.id.mTimeTv)
    TextView mTimeTv;
    @BindView(R.id.mYearTv)
    TextView mYearTv;
    @BindView(R.id.mLineView)
    View mLineView;
    @BindView(R.id.mPerMoneyTv)
    TextView mPerMoneyTv;
    @BindView(R.id.mPerMoneyStatusTv)
    TextView mPerMoneyStatusTv;
    @BindView(R.id.mPerMoneyDescTv)
    TextView mPerMoneyDescTv;
    @BindView(R.id.mPerMoneyStatusImg)
    ImageView mPerMoneyStatusImg;
    @BindView(R.id.mLineView1)
    View mLineView1;
    /**
     * Fixed for the adapter's lifetime; 1 selects the period-number layout and every other value
     * selects the date layout.
     */
    private int planType;

    public RepayPlanAdapter(Context context, int planType) {
        super(context);
        this.planType = planType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_repay_plan;
    }

    @Override
    protected void convert(BaseViewHolder holder, RepayPlanDetail item, int position) {

        ButterKnife.bind(this, holder.itemView);

        // The first row gets a 20dp top margin and its upper connector line hidden. The other rows
        // reset the margin to zero and show the line; both branches set the values explicitly
        // because row views are reused across positions.
        if (position == 0) {

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, ScreenUtils.dipToPx(20.0f), 0, 0);
            holder.itemView.setMinimumHeight(ScreenUtils.dipToPx(70.7f));
            holder.itemView.setLayoutParams(layoutParams);
            mLineView.setVisibility(View.INVISIBLE);
        } else {

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            holder.itemView.setMinimumHeight(ScreenUtils.dipToPx(70.7f));
            holder.itemView.setLayoutParams(layoutParams);
            mLineView.setVisibility(View.VISIBLE);
        }

        // The lower connector is hidden only on the last row. For example, with 3 items, position
        // 2 hides it while positions 0 and 1 show it.
        if (position == getData().size() - 1) {
            mLineView1.setVisibility(View.GONE);
        } else {
            mLineView1.setVisibility(View.VISIBLE);
        }
        if (planType == 1) {

            mTimeTv.setText(String.format("第 %s 期", item.getPlanPeriod()));
            mPerMoneyStatusImg.setBackgroundResource(R.drawable.shape_circle_red);
            mYearTv.setVisibility(View.GONE);
            mPerMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(item.getPlanPayAmt()) + "元");
            mPerMoneyDescTv.setText("本金"
                    + NumberFormatter.getInstance().formatDecimal(item.getPlanPayPrincipal())
                    + " + " + "利息" + NumberFormatter.getInstance().formatDecimal(item.getPlanPayInterest()) + "元");

        } else {

            mTimeTv.setText(DateUtil.formatDate(item.getPeriodEndTime(), "MM.dd"));

            // The year header shows only when this row's year differs from the previous row's
            // year. Position 0 compares against an empty string, so the first row always shows its
            // year. A later row in the same year as its predecessor shows nothing. A row whose
            // year changes shows the new year followed by 年.
            String year = position >= 1 ? DateUtil.formatDate(getItem(position - 1).getPeriodEndTime(), "yyyy") : "";
            String year1 = DateUtil.formatDate(item.getPeriodEndTime(), "yyyy");
            mYearTv.setText(!year.equals(year1) ? year1 + "年" : "");

            // A repayment status of 0 is shown as 待还款 in red; any other value is shown as 已还款 in
            // green.
            if (item.getRepaymentStatus() == 0) {

                mPerMoneyStatusTv.setText("待还款");
                mPerMoneyStatusImg.setBackgroundResource(R.drawable.shape_circle_red);
                mPerMoneyStatusTv.setTextColor(contextRef.get().getResources().getColor(R.color.color_red));
            } else {

                mPerMoneyStatusTv.setText("已还款");
                mPerMoneyStatusImg.setBackgroundResource(R.drawable.shape_circle_green);
                mPerMoneyStatusTv.setTextColor(contextRef.get().getResources().getColor(R.color.color_green));
            }
            mPerMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(item.getPlanPayAmt()) + "元");

            // Overdue rows replace an unpaid label with 已逾期 but leave a paid label as it is. The
            // breakdown then adds the service fee, the penalty, the penalty interest and the
            // overdue days on extra lines.
            if (item.getIsOverdue() == 1) {

                if (item.getRepaymentStatus() == 0) {
                    mPerMoneyStatusTv.setText("已逾期");
                    mPerMoneyStatusImg.setBackgroundResource(R.drawable.shape_circle_red);
                    mPerMoneyStatusTv.setTextColor(contextRef.get().getResources().getColor(R.color.color_red));
                }

                StringBuilder builder = new StringBuilder();
                builder.append("本金")
                        .append(NumberFormatter.getInstance().formatDecimal(item.getPlanPayPrincipal()))
                        .append(" + ")
                        .append("利息")
                        .append(NumberFormatter.getInstance().formatDecimal(item.getPlanPayInterest()))
                        .append("元")
                        .append("\n+平台服务费")
                        .append(NumberFormatter.getInstance().formatDecimal(item.getPlanPayService()))
                        .append("元")
                        .append("\n+逾期违约金")
                        .append(NumberFormatter.getInstance().formatDecimal(item.getPlanPayPenaltyBreach()))
                        .append("元")
                        .append("\n+逾期罚息")
                        .append(NumberFormatter.getInstance().formatDecimal(item.getPlanPayPenalty()))
                        .append("元")
                        .append("\n逾期天数:")
                        .append("                                          ")
                        .append(item.getOverdueDays() + "天");
                mPerMoneyDescTv.setText(builder.toString());
            } else {


                // Rows that are not overdue list only the principal, the interest and the platform
                // service fee.
                StringBuilder builder = new StringBuilder();
                builder.append("本金")
                        .append(NumberFormatter.getInstance().formatDecimal(item.getPlanPayPrincipal()))
                        .append(" + ")
                        .append("利息")
                        .append(NumberFormatter.getInstance().formatDecimal(item.getPlanPayInterest()))
                        .append("元")
                        .append("\n+平台服务费")
                        .append(NumberFormatter.getInstance().formatDecimal(item.getPlanPayService()))
                        .append("元");
                mPerMoneyDescTv.setText(builder.toString());


            }
        }
    }

    /**
     * Invoked through the binding class's debounced listener when mPerMoneyStatusTv is tapped.
     */
    @OnClick(R.id.mPerMoneyStatusTv)
    public void onClick() {
    }
}
