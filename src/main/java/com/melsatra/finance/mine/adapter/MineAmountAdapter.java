/*
 * Renders each LoanRecord as one list row showing its creation date and its approved amount
 * followed by 元. convert first binds the adapter's own view fields to the row being filled, so
 * those fields always point at the most recently bound row and are only valid after that bind.
 */
package com.melsatra.finance.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.base.BaseViewHolder;
import com.melsatra.commonlib.util.DateUtil;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.finance.R;
import com.melsatra.finance.common.bean.network.LoanRecord;

public class MineAmountAdapter extends BaseRecyclerAdapter<LoanRecord> {


    @BindView(R.id.mTimeTv)
    TextView mTimeTv;
    @BindView(R.id.mMoneyTv)
    TextView mMoneyTv;
    @BindView(R.id.line)
    View line;

    public MineAmountAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_mine_amount;
    }

    @Override
    protected void convert(BaseViewHolder holder, LoanRecord item, int position) {

        // Must run before any field is touched; it repoints mTimeTv, mMoneyTv and line at this
        // row's views.
        ButterKnife.bind(this, holder.itemView);

        // Only the first row hides its divider line.
        line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        mTimeTv.setText(DateUtil.formatDate(item.getCreateTime(), "yyyy-MM-dd"));
        mMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(item.getApprovalAmt()) + "元");

    }
}
