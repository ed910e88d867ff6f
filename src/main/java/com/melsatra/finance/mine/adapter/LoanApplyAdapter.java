/*
 * Shows a user's loan applications in a recycler list, one row per LoanApplyRecord. Each row has a
 * status badge whose text, size, colours and tap target depend on the application status. convert
 * turns the status string into a display case and fills the row; in two cases it rewrites the
 * record's status to "10" while funder signing is still pending. The badge's click listener
 * re-reads that status at tap time and opens the matching screen: the progress page, a fresh
 * application form chosen by SessionState's loan type, or the signing page. For status 10 it
 * instead opens a browser on a signing URL that loadContractUrl fetches through SignUrlManager.
 */
package com.melsatra.finance.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.base.BaseViewHolder;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.DateUtil;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.commonlib.util.ScreenUtils;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.bean.network.LoanApplyRecord;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.homepage.activity.EnterpriseLoanApplyActivity;
import com.melsatra.finance.homepage.activity.LoanSignActivity;
import com.melsatra.finance.homepage.activity.MedicalCareLoanApplyActivity;
import com.melsatra.finance.homepage.activity.PersonLoanApplyActivity;
import com.melsatra.finance.homepage.loan.SignUrlManager;
import com.melsatra.finance.main.activity.BrowserActivity;
import com.melsatra.finance.mine.activity.MineLoanApplyProgressActivity;

/**
 * 用户借款记录adapter
 */

public class LoanApplyAdapter extends BaseRecyclerAdapter<LoanApplyRecord> {

    @BindView(R.id.mLoanApplyImg)
    ImageView mLoanApplyImg;
    @BindView(R.id.mLoanApplyNoTv)
    TextView mLoanApplyNoTv;
    @BindView(R.id.mApplyStatusTv)
    TextView mApplyStatusTv;
    @BindView(R.id.mLoanMoneyTv)
    TextView mLoanMoneyTv;
    @BindView(R.id.mLoanApplyTimeTv)
    TextView mLoanApplyTimeTv;
    @BindView(R.id.mLoanTimeLimitTv)
    TextView mLoanTimeLimitTv;
    @BindView(R.id.mRefuseReasonTv)
    TextView mRefuseReasonTv;
    @BindView(R.id.mRefuseLayout)
    LinearLayout mRefuseLayout;
    @BindView(R.id.mApplyStatusImg)
    ImageView mApplyStatusImg;
    @BindView(R.id.mRefuseReasonTitleTv)
    TextView mRefuseReasonTitleTv;

    /**
     * Fetches signing URLs for status-10 taps. It is created once per adapter from the context in
     * contextRef.
     */
    private  SignUrlManager contractLoader;

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_mine_loan_apply;
    }

    public LoanApplyAdapter(Context context) {
        super(context);
        contractLoader = new SignUrlManager(contextRef.get());
    }

    /**
     * Requests the URL for loanId with type 2. On success it opens BrowserActivity in
     * FROM_LOAN_SIGN mode with the result data's string form under "url"; a failed request leaves
     * the screen unchanged.
     */
    private void loadContractUrl(String loanId) {
        contractLoader.fetchSignUrl(loanId, 2, new HttpTaskCallBack() {
            @Override
            public void onSuccess(HttpResult result) {
                Bundle bundle = new Bundle();
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, BrowserActivity.FROM_LOAN_SIGN);
                bundle.putString("url", result.getData().toString());
                // contextRef is read only when the response arrives, and the cast requires that
                // context to be an Activity.
                ActivityNavigator.startActivityWithBundle((Activity) LoanApplyAdapter.this.contextRef.get(), BrowserActivity.class, bundle);
            }

            @Override
            public void onFail(HttpResult result) {
            }
        });
    }

    @Override

    protected void convert(BaseViewHolder holder, final LoanApplyRecord record, int position) {
        // Re-points the adapter's shared view fields at this row. The click listener below
        // therefore captures record directly rather than reading anything back from fields.
        ButterKnife.bind(this, holder.itemView);

        // A status that matches no case below changes only the base background and the tag set
        // next, so the other views keep what the recycled row last showed.
        final int loanApplyStatus = StringUtils.parseIntOrZero(record.getLoanApplyStatus());
        mLoanApplyNoTv.setText(record.getLoanNo());
        mLoanTimeLimitTv.setText(record.getLoanPeriodStr());
        mLoanApplyTimeTv.setText(DateUtil.formatDate(record.getCreateTime(), "yyyy-MM-dd"));

        // Base background; each listed case then replaces it with a drawable.
        mApplyStatusTv.setBackgroundColor(contextRef.get().getResources().getColor(R.color.color_00));
        mApplyStatusTv.setTag(record);
        // Status 10 is mapped back to a display case: channel type 3 gives case 6 and any other
        // channel gives case 5. For example, status "10" with channel "3" runs case 6, and with
        // channel "1" it runs case 5. Every other status selects its own case.
        switch (loanApplyStatus == 10 ? (StringUtils.parseIntOrZero(record.getChannelType()) == 3 ? 6 : 5) : loanApplyStatus) {
            case 1:
                //审核中
                mApplyStatusImg.setVisibility(View.GONE);
                mRefuseLayout.setVisibility(View.GONE);
                mApplyStatusTv.setWidth(ScreenUtils.dipToPx(71));
                mApplyStatusTv.setHeight(ScreenUtils.dipToPx(26));
                mApplyStatusTv.setText("审核中");
                mApplyStatusTv.setTextSize(14.6F);
                // Cases 1 to 3 show the requested amount from getLoanAmt, while cases 4 to 9 show
                // the approved amount from getApprovalAmt.
                mLoanMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(record.getLoanAmt()));
                mApplyStatusTv.setBackgroundResource(R.drawable.button_green);
                mApplyStatusTv.setTextColor(contextRef.get().getResources().getColor(R.color.color_green));
                break;
            case 2:
                //已拒绝 借款申请失败
                mApplyStatusImg.setVisibility(View.GONE);
                // The refusal block is visible only in cases 2 and 3, each with its own title and
                // message.
                mRefuseLayout.setVisibility(View.VISIBLE);
                mApplyStatusTv.setText("申请拒绝");
                mApplyStatusTv.setTextSize(14.6F);
                mApplyStatusTv.setWidth(ScreenUtils.dipToPx(71));
                mApplyStatusTv.setHeight(ScreenUtils.dipToPx(26));
                mRefuseReasonTitleTv.setText("拒绝原因：");
                mRefuseReasonTv.setText("您的借款申请审核不通过，感谢您的申请");
                mApplyStatusTv.setBackgroundResource(R.drawable.button_red);
                mLoanMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(record.getLoanAmt()));
                mApplyStatusTv.setTextColor(contextRef.get().getResources().getColor(R.color.color_red));
                break;
            case 3:
                //已驳回，重新提交申请
                mApplyStatusImg.setVisibility(View.GONE);
                mRefuseLayout.setVisibility(View.VISIBLE);
                mApplyStatusTv.setText("审核驳回");
                mApplyStatusTv.setTextSize(14.6F);
                mApplyStatusTv.setWidth(ScreenUtils.dipToPx(71));
                mApplyStatusTv.setHeight(ScreenUtils.dipToPx(26));
                mRefuseReasonTitleTv.setText("驳回原因：");
                mRefuseReasonTv.setText("您填写的资料不符合要求，请点击审核驳回，修改后重新提交。");
                mApplyStatusTv.setBackgroundResource(R.drawable.button_red);
                mApplyStatusTv.setTextColor(contextRef.get().getResources().getColor(R.color.color_red));
                mLoanMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(record.getLoanAmt()));
                break;
            case 4:
                //待融资签约
                mApplyStatusImg.setVisibility(View.GONE);
                mRefuseLayout.setVisibility(View.GONE);
                mApplyStatusTv.setWidth(ScreenUtils.dipToPx(71));
                mApplyStatusTv.setHeight(ScreenUtils.dipToPx(26));
                mApplyStatusTv.setText("待融资签约");
                mApplyStatusTv.setTextSize(11.3F);
                mLoanMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(record.getApprovalAmt()));
                mApplyStatusTv.setBackgroundResource(R.drawable.button_main_small);
                mApplyStatusTv.setTextColor(contextRef.get().getResources().getColor(R.color.color_main));
                break;
            // Stays at plain pending disbursement when channel type is 0 or 3, or the contract
            // sign status is non-zero; otherwise the record becomes "10". Example: status "5",
            // channel "1", sign status "0" fails all three tests, so the badge reads 待资金签约 and a
            // tap fetches the signing URL.
            case 5:
                //待放款
                //根据通道类型 还需要判断是否处于待资金方签约状态
                if (StringUtils.parseIntOrZero(record.getChannelType()) == 0 || StringUtils.parseIntOrZero(record.getChannelType()) == 3
                        || StringUtils.parseIntOrZero(record.getContractSignStatus()) != 0) {
                    //待放款状态
                    mApplyStatusImg.setVisibility(View.GONE);
                    mRefuseLayout.setVisibility(View.GONE);
                    mApplyStatusTv.setWidth(ScreenUtils.dipToPx(71));
                    mApplyStatusTv.setHeight(ScreenUtils.dipToPx(26));
                    mApplyStatusTv.setText("待放款");
                    mApplyStatusTv.setTextSize(14.6F);
                } else {
                    //转换为待资金方签约状态 对应case续号為10的状态
                    record.setLoanApplyStatus("10");
                    // The status just rewritten is what the click listener reads later, which
                    // sends this row's tap to case 10.
                    mApplyStatusImg.setVisibility(View.GONE);
                    mRefuseLayout.setVisibility(View.GONE);
                    mApplyStatusTv.setWidth(ScreenUtils.dipToPx(71));
                    mApplyStatusTv.setHeight(ScreenUtils.dipToPx(26));
                    mApplyStatusTv.setText("待资金签约");
                    mApplyStatusTv.setTextSize(11.3F);
                }

                mLoanMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(record.getApprovalAmt()));
                mApplyStatusTv.setBackgroundResource(R.drawable.button_main_small);
                mApplyStatusTv.setTextColor(contextRef.get().getResources().getColor(R.color.color_main));
                break;
            // Channel type 3 with sign status 0 is rewritten to "10" and labelled for funder
            // signing; any other combination is shown as repaying. Example: status "10", channel
            // "3", sign "0" is mapped to this case, rewritten to "10" again, and a tap fetches the
            // URL. Both branches share the blue badge set after them.
            case 6:
              //还款中
              //根据通道类型 还需要判断是否处于待资金方签约状态
               if(StringUtils.parseIntOrZero(record.getChannelType()) == 3 && StringUtils.parseIntOrZero(record.getContractSignStatus()) == 0) {
                //转换为待资金方签约状态 对应case续号為10的状态
                record.setLoanApplyStatus("10");
                mApplyStatusImg.setVisibility(View.GONE);
                mRefuseLayout.setVisibility(View.GONE);
                mApplyStatusTv.setWidth(ScreenUtils.dipToPx(71));
                mApplyStatusTv.setHeight(ScreenUtils.dipToPx(26));
                mApplyStatusTv.setText("待资金签约");
                mApplyStatusTv.setTextSize(11.3F);
              } else {
                mApplyStatusImg.setVisibility(View.GONE);
                mRefuseLayout.setVisibility(View.GONE);
                mApplyStatusTv.setWidth(ScreenUtils.dipToPx(71));
                mApplyStatusTv.setHeight(ScreenUtils.dipToPx(26));
                mApplyStatusTv.setText("还款中");
                mApplyStatusTv.setTextSize(14.6F);
              }

                mLoanMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(record.getApprovalAmt()));
                mApplyStatusTv.setBackgroundResource(R.drawable.button_blue);
                mApplyStatusTv.setTextColor(contextRef.get().getResources().getColor(R.color.color_blue));
                break;
            case 7:
                //已结清
                mApplyStatusImg.setVisibility(View.GONE);
                mRefuseLayout.setVisibility(View.GONE);
                mApplyStatusTv.setWidth(ScreenUtils.dipToPx(71));
                mApplyStatusTv.setHeight(ScreenUtils.dipToPx(26));
                mApplyStatusTv.setText("已结清");
                mApplyStatusTv.setTextSize(14.6F);
                mLoanMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(record.getApprovalAmt()));
                mApplyStatusTv.setTextColor(contextRef.get().getResources().getColor(R.color.color_green));
                mApplyStatusTv.setBackgroundResource(R.drawable.button_green);
                break;
            case 8:
                //已逾期
                mApplyStatusImg.setVisibility(View.GONE);
                mRefuseLayout.setVisibility(View.GONE);
                mApplyStatusTv.setWidth(ScreenUtils.dipToPx(71));
                mApplyStatusTv.setHeight(ScreenUtils.dipToPx(26));
                mApplyStatusTv.setText("已逾期");
                mApplyStatusTv.setTextSize(14.6F);
                mLoanMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(record.getApprovalAmt()));
                mApplyStatusTv.setBackgroundResource(R.drawable.button_red);
                mApplyStatusTv.setTextColor(contextRef.get().getResources().getColor(R.color.color_red));
                break;
            case 9:
                //借款已取消
                mApplyStatusImg.setVisibility(View.GONE);
                mRefuseLayout.setVisibility(View.GONE);
                mApplyStatusTv.setWidth(ScreenUtils.dipToPx(71));
                mApplyStatusTv.setHeight(ScreenUtils.dipToPx(26));
                mApplyStatusTv.setText("借款已取消");
                mApplyStatusTv.setTextSize(11.3F);
                mLoanMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(record.getApprovalAmt()));
                mApplyStatusTv.setBackgroundResource(R.drawable.button_red);
                mApplyStatusTv.setTextColor(contextRef.get().getResources().getColor(R.color.color_red));
                break;
            default:
        }

        // A new listener replaces the previous one each time the row is bound, and it captures
        // this row's record, so a tap acts on the right application after the view is recycled.
        mApplyStatusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Bundle bundle = new Bundle();
                // Read at tap time, so it reflects any rewrite to "10" made in convert. A record
                // that arrived as "10" and was shown through case 5's first branch still routes
                // here as 10.
                int loanApplyStatus = StringUtils.parseIntOrZero(record.getLoanApplyStatus());
                // Statuses not listed here do nothing on tap.
                switch (loanApplyStatus) {
                    case 1:
                    case 2:
                        //借款申请审核中和申请拒绝(申请失败)
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        // Statuses 1, 2 and 5 to 9 all open the progress page with the status
                        // number and the whole record, which putSerializable requires to be
                        // Serializable.
                        bundle.putInt(ActivityNavigator.BUNDLE_KEY, loanApplyStatus);
                        bundle.putSerializable(ActivityNavigator.SECONDARY_BUNDLE_KEY, record);
                        ActivityNavigator.startActivityWithBundle((Activity) contextRef.get(), MineLoanApplyProgressActivity.class,
                                bundle);
                        break;
                    case 3:
                        //申请驳回-跳转到初始填写界面
                        if (SessionState.getInstance().getLoanType() == 1) {
                            ActivityNavigator.startActivity((Activity) contextRef.get(), PersonLoanApplyActivity.class);
                        } else if (SessionState.getInstance().getLoanType() == 2) {
                            ActivityNavigator.startActivity((Activity) contextRef.get(), EnterpriseLoanApplyActivity.class);
                        } else if (SessionState.getInstance().getLoanType() == 3) {
                            ActivityNavigator.startActivity((Activity) contextRef.get(), MedicalCareLoanApplyActivity.class);
                        }

                        break;
                    case 4:
                        //待融资签约，跳转到签约界面
                        bundle.putSerializable(ActivityNavigator.BUNDLE_KEY, record);
                        ActivityNavigator.startActivityWithBundle((Activity) contextRef.get(), LoanSignActivity.class, bundle);
                        break;
                    case 10:
                      // 资金方签约
                      loadContractUrl(record.getLoanId());
                      break;
                }
            }
        });
    }
}
