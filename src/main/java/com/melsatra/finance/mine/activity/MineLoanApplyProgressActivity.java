/*
 * Shows the progress of one loan application as a vertical list of six step rows, plus the loan
 * amount, period and creation date. onCreate reads a step type and a LoanApplyRecord from the
 * launch bundle. When a record is present, it asks LoanProgressPresenter to load the progress for
 * that record's loan id, and results come back through showProgress, which stores the
 * LoanApplyProgress and calls refreshStepView. refreshStepView picks a row layout by step type,
 * and for some types also by the record's channel type, then sets each row's title, date text,
 * point and line drawables and visibility. Both the record and the progress must be set before a
 * refresh, because refreshStepView reads them without null checks.
 */
package com.melsatra.finance.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.BundleUtil;
import com.melsatra.commonlib.util.DateUtil;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.network.LoanApplyProgress;
import com.melsatra.finance.common.bean.network.LoanApplyRecord;
import com.melsatra.finance.mine.contract.LoanProgressContract;
import com.melsatra.finance.mine.presenter.LoanProgressPresenter;

/**
 * Implements the presenter's view callback so loaded progress arrives in showProgress on this
 * instance; the activity itself is passed as both constructor arguments of the presenter.
 */
public class MineLoanApplyProgressActivity extends BaseActivity implements LoanProgressContract.LoanProgressView {

    /**
     * Selects the branch taken in refreshStepView. It stays 1 when the launch bundle is empty or
     * has no int under BUNDLE_KEY, so the screen then renders the case-1 layout.
     */
    private int stepType = 1;
    /**
     * Record supplied by the caller; it provides the loan id, the requested and approved amounts,
     * the period, the creation time and the channel type string. It stays null when the bundle is
     * empty, and then no progress load is requested.
     */
    private LoanApplyRecord loanRecord;
    /**
     * Assigned only in showProgress; the audit, signing, contract, interest and cancel times used
     * by the step rows come from here.
     */
    private LoanApplyProgress loanProgress;
    private LoanProgressPresenter presenter;

    /**
     * Step rows one to six each bind a RelativeLayout, a point ImageView, a line ImageView, a
     * title TextView and a description TextView, except that the sixth row has no line image.
     * refreshStepView changes their drawables, texts and visibility.
     */
    @BindView(R.id.mFifthLayout)
    LinearLayout mFifthLayout;

    @BindView(R.id.mFifthStepDesTv)
    TextView mFifthStepDesTv;

    @BindView(R.id.mFifthStepLayout)
    RelativeLayout mFifthStepLayout;

    @BindView(R.id.mFifthStepLineImg)
    ImageView mFifthStepLineImg;

    @BindView(R.id.mFifthStepPointImg)
    ImageView mFifthStepPointImg;

    @BindView(R.id.mFifthStepTitleTv)
    TextView mFifthStepTitleTv;

    @BindView(R.id.mFirstStepDesTv)
    TextView mFirstStepDesTv;

    @BindView(R.id.mFirstStepLayout)
    RelativeLayout mFirstStepLayout;

    @BindView(R.id.mFirstStepLineImg)
    ImageView mFirstStepLineImg;

    @BindView(R.id.mFirstStepPointImg)
    ImageView mFirstStepPointImg;

    @BindView(R.id.mFirstStepTitleTv)
    TextView mFirstStepTitleTv;

    @BindView(R.id.mFourLayout)
    LinearLayout mFourLayout;

    @BindView(R.id.mFourStepDesTv)
    TextView mFourStepDesTv;

    @BindView(R.id.mFourStepLayout)
    RelativeLayout mFourStepLayout;

    @BindView(R.id.mFourStepLineImg)
    ImageView mFourStepLineImg;

    @BindView(R.id.mFourStepPointImg)
    ImageView mFourStepPointImg;

    @BindView(R.id.mFourStepTitleTv)
    TextView mFourStepTitileTv;

    @BindView(R.id.mLoanDateTv)
    TextView mLoanDateTv;

    @BindView(R.id.mLoanMoneyTv)
    TextView mLoanMoneyTv;

    @BindView(R.id.mLoanPeriodTv)
    TextView mLoanPeriodTv;

    @BindView(R.id.mSecondLayout)
    LinearLayout mSecondLayout;

    @BindView(R.id.mSecondStepDesTv)
    TextView mSecondStepDesTv;

    @BindView(R.id.mSecondStepLayout)
    RelativeLayout mSecondStepLayout;

    @BindView(R.id.mSecondStepLineImg)
    ImageView mSecondStepLineImg;

    @BindView(R.id.mSecondStepPointImg)
    ImageView mSecondStepPointImg;

    @BindView(R.id.mSecondStepTitleTv)
    TextView mSecondStepTitileTv;

    @BindView(R.id.mSixthLayout)
    LinearLayout mSixthLayout;

    @BindView(R.id.mSixthStepDesTv)
    TextView mSixthStepDesTv;

    @BindView(R.id.mSixthStepLayout)
    RelativeLayout mSixthStepLayout;

    @BindView(R.id.mSixthStepPointImg)
    ImageView mSixthStepPointImg;

    @BindView(R.id.mSixthStepTitleTv)
    TextView mSixthStepTitleTv;

    @BindView(R.id.mThirdLayout)
    LinearLayout mThirdLayout;

    @BindView(R.id.mThirdStepDesTv)
    TextView mThirdStepDesTv;

    @BindView(R.id.mThirdStepLayout)
    RelativeLayout mThirdStepLayout;

    @BindView(R.id.mThirdStepLineImg)
    ImageView mThirdStepLineImg;

    @BindView(R.id.mThirdStepPointImg)
    ImageView mThirdStepPointImg;

    @BindView(R.id.mThirdStepTitleTv)
    TextView mThirdStepTitileTv;

    /**
     * Presenter callback. The progress must be stored before refreshStepView runs, because most
     * branches read its dates. Each call redraws from the current stepType and loanRecord.
     */
    @Override
    public void showProgress(LoanApplyProgress progress) {
        loanProgress = progress;
        refreshStepView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_loan_process);
        // Binding must come after setContentView so the annotated fields resolve against this
        // layout; any view access before it would hit unbound fields.
        ButterKnife.bind(this);
        setTitle("我的借款申请进度");
        // The caller passes two values: the step type as an int under BUNDLE_KEY and the
        // Serializable record under SECONDARY_BUNDLE_KEY.
        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if (BundleUtil.isNotEmpty(bundle)) {
            stepType = bundle.getInt(ActivityNavigator.BUNDLE_KEY, 1);
            loanRecord = (LoanApplyRecord) bundle.getSerializable(ActivityNavigator.SECONDARY_BUNDLE_KEY);
        }
        presenter = new LoanProgressPresenter(this, this);
        // A load is only requested when a record arrived, since the loan id comes from it. Without
        // a record, nothing here triggers showProgress.
        if (BundleUtil.isNotEmpty(loanRecord)) {
            presenter.loadLoanProgress(loanRecord.getLoanId());
        }

    }

    /**
     * Writes the header fields, then chooses a row layout by stepType. Rows marked finished get
     * the loan_apply_success_ok point, and their lines use progress03. The line of the row where
     * progress stops uses progress01 instead. Step types with no case, such as 3 or 4, set only
     * the period and date. The step rows then keep whatever the layout defines.
     */
    private void refreshStepView() {
        mLoanPeriodTv.setText(loanRecord.getLoanPeriodStr());
        // The creation time is formatted as yyyy-MM-dd. The same value also fills the first row's
        // description in every case below.
        mLoanDateTv.setText(DateUtil.formatDate(loanRecord.getCreateTime(), "yyyy-MM-dd"));
        switch (stepType) {
            // Only the first row has a date. Rows two, three, four and six show pending titles
            // with fixed explanatory text, and the fifth row is hidden. This case reads nothing
            // from loanProgress. The amount shown is the requested loanAmt, not approvalAmt.
            case 1:
                mSecondStepTitileTv.setText("审核中");
                mThirdStepTitileTv.setText("待融资服务签约");
                mFourStepTitileTv.setText("待资金签约");
                mSixthStepTitleTv.setText("待放款");
                mFifthStepLayout.setVisibility(View.GONE);
                mFirstStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress01);
                mFirstStepDesTv.setText(DateUtil.formatDate(loanRecord.getCreateTime(), "yyyy-MM-dd"));
                mSecondStepDesTv.setText("提交借款申请后，平台会根据您提交的资料进行审核，预计1-3天内给出结果");
                mThirdStepDesTv.setText("与您签订居间合同，我们将按照合同为您筹集资金");
                mFourStepDesTv.setText("与您签订借款协议，为您的借款资金提供法律保障");
                mSixthStepDesTv.setText("撮合资金到位后，将会立即放款至您的银行卡");
                // The formatted decimal gets the yuan suffix appended. Case 2 shows the same
                // requested amount, and every other case shows approvalAmt.
                mLoanMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(loanRecord.getLoanAmt()) + "元");
                break;
            // Three sub-layouts by channel type. A value of 0 stops after row three. Any value
            // other than 0 and 3 also completes row four. A value of 3 marks rows two and three
            // done and swaps the pending titles of rows four and six. The fifth row is hidden in
            // all three, and the amount is approvalAmt.
            case 5:
                mFifthStepLayout.setVisibility(View.GONE);
                mFirstStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                //渠道类型为0时，资金签约尚未完成
                if (StringUtils.parseIntOrZero(loanRecord.getChannelType()) == 0) {
                    mSecondStepPointImg.setBackgroundResource(R.drawable.loan_apply_success_ok);
                    mSecondStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                    mThirdStepPointImg.setBackgroundResource(R.drawable.loan_apply_success_ok);
                    mThirdStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress01);
                    mSecondStepTitileTv.setText("审核通过");
                    mThirdStepTitileTv.setText("融资服务签约成功");
                    mFourStepTitileTv.setText("待资金签约");
                    mSixthStepTitleTv.setText("待放款");
                    mFirstStepDesTv.setText(DateUtil.formatDate(loanRecord.getCreateTime(), "yyyy-MM-dd"));
                    // A loanType of 1 shows the audit time. Any other loanType, for example 2,
                    // repeats the creation time, so the second row shows the same date as the
                    // first.
                    mSecondStepDesTv.setText(DateUtil.formatDate(loanProgress.getLoanType() == 1 ? loanProgress.getAuditTime() :loanRecord.getCreateTime(), "yyyy-MM-dd"));
                    mThirdStepDesTv.setText(DateUtil.formatDate(loanProgress.getSigningTime(), "yyyy-MM-dd"));
                    mFourStepDesTv.setText("与您签订借款协议，为您的借款资金提供法律保障");
                } else if (StringUtils.parseIntOrZero(loanRecord.getChannelType()) != 3) {
                    mSecondStepPointImg.setBackgroundResource(R.drawable.loan_apply_success_ok);
                    mSecondStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                    mThirdStepPointImg.setBackgroundResource(R.drawable.loan_apply_success_ok);
                    mThirdStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                    mFourStepPointImg.setBackgroundResource(R.drawable.loan_apply_success_ok);
                    mFourStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                    mSecondStepTitileTv.setText("审核通过");
                    mThirdStepTitileTv.setText("融资服务签约成功");
                    mFourStepTitileTv.setText("资金签约成功");
                    mSixthStepTitleTv.setText("待放款");
                    mFirstStepDesTv.setText(DateUtil.formatDate(loanRecord.getCreateTime(), "yyyy-MM-dd"));
                    mSecondStepDesTv.setText(DateUtil.formatDate(loanProgress.getLoanType() == 1 ? loanProgress.getAuditTime() :loanRecord.getCreateTime(), "yyyy-MM-dd"));
                    mThirdStepDesTv.setText(DateUtil.formatDate(loanProgress.getSigningTime(), "yyyy-MM-dd"));
                    mFourStepDesTv.setText(DateUtil.formatDate(loanProgress.getContractSignTime(), "yyyy-MM-dd"));
                } else {
                    // Channel type 3. Row three's line uses progress01 because progress stops
                    // there. Row four's title and description are the disbursement ones, and row
                    // six's title is the pending fund-signing one.
                    mSecondStepPointImg.setBackgroundResource(R.drawable.loan_apply_success_ok);
                    mSecondStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                    mThirdStepPointImg.setBackgroundResource(R.drawable.loan_apply_success_ok);
                    mThirdStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress01);
                    mSecondStepTitileTv.setText("审核通过");
                    mThirdStepTitileTv.setText("融资服务签约成功");
                    mFourStepTitileTv.setText("待放款");
                    mSixthStepTitleTv.setText("待资金签约");
                    mFirstStepDesTv.setText(DateUtil.formatDate(loanRecord.getCreateTime(), "yyyy-MM-dd"));
                    mSecondStepDesTv.setText(DateUtil.formatDate(loanProgress.getLoanType() == 1 ? loanProgress.getAuditTime() :loanRecord.getCreateTime(), "yyyy-MM-dd"));
                    mThirdStepDesTv.setText(DateUtil.formatDate(loanProgress.getSigningTime(), "yyyy-MM-dd"));
                    mFourStepDesTv.setText("撮合资金到位后，将会立即放款至您的银行卡");
                }
                // Matches the sixth description to the sixth title. With channel 3 that title is
                // the pending fund-signing step, so it gets the agreement text. Every other
                // channel gets the disbursement text.
                mSixthStepDesTv.setText(StringUtils.parseIntOrZero(loanRecord.getChannelType()) == 3 ? "与您签订借款协议，为您的借款资金提供法律保障" : "撮合资金到位后，将会立即放款至您的银行卡");
                mLoanMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(loanRecord.getApprovalAmt()) + "元");
                break;
            // Rows one to five are marked done, and the fifth line uses progress01 because
            // progress stops there. The sixth row shows the repayment title with an empty
            // description, and the amount is approvalAmt.
            case 6:
                mFirstStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                mSecondStepPointImg.setBackgroundResource(R.drawable.loan_apply_success_ok);
                mSecondStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                mThirdStepPointImg.setBackgroundResource(R.drawable.loan_apply_success_ok);
                mThirdStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                mFourStepPointImg.setBackgroundResource(R.drawable.loan_apply_success_ok);
                mFourStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                mFifthStepPointImg.setBackgroundResource(R.drawable.loan_apply_success_ok);
                mFifthStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress01);
                mSecondStepTitileTv.setText("审核通过");
                mThirdStepTitileTv.setText("融资服务签约成功");
                mFourStepTitileTv.setText("资金协议签约成功");
                mFifthStepTitleTv.setText("放款成功");
                mSixthStepTitleTv.setText("还款中");
                mFirstStepDesTv.setText(DateUtil.formatDate(loanRecord.getCreateTime(), "yyyy-MM-dd"));
                mSecondStepDesTv.setText(DateUtil.formatDate(loanProgress.getLoanType() == 1 ? loanProgress.getAuditTime() :loanRecord.getCreateTime(), "yyyy-MM-dd"));
                mThirdStepDesTv.setText(DateUtil.formatDate(loanProgress.getSigningTime(), "yyyy-MM-dd"));
                mSixthStepDesTv.setText("");
                mLoanMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(loanRecord.getApprovalAmt()) + "元");

                //渠道类型为3时，放款步骤排在资金协议签约之前
                if (StringUtils.parseIntOrZero(loanRecord.getChannelType()) == 3) {
                    // Channel 3 swaps rows four and five, so row four shows the interest time and
                    // row five the contract signing time. These titles overwrite the ones set just
                    // above.
                    mFourStepTitileTv.setText("放款成功");
                    mFifthStepTitleTv.setText("资金协议签约成功");
                    mFourStepDesTv.setText(DateUtil.formatDate(loanProgress.getInterestTime(), "yyyy-MM-dd"));
                    mFifthStepDesTv.setText(DateUtil.formatDate(loanProgress.getContractSignTime(), "yyyy-MM-dd"));
                } else {
                    // Any other channel type keeps the order set earlier in this case, with the
                    // contract signing time in row four and the interest time in row five.
                    mFourStepTitileTv.setText("资金协议签约成功");
                    mFifthStepTitleTv.setText("放款成功");
                    mFourStepDesTv.setText(DateUtil.formatDate(loanProgress.getContractSignTime(), "yyyy-MM-dd"));
                    mFifthStepDesTv.setText(DateUtil.formatDate(loanProgress.getInterestTime(), "yyyy-MM-dd"));
                }


                break;
            // Like case 6, but every row including the sixth is marked done, the fifth line uses
            // progress03, and the sixth title is 已结清 with an empty description.
            case 7:
                mFirstStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                mSecondStepPointImg.setBackgroundResource(R.drawable.loan_apply_success_ok);
                mSecondStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                mThirdStepPointImg.setBackgroundResource(R.drawable.loan_apply_success_ok);
                mThirdStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                mFourStepPointImg.setBackgroundResource(R.drawable.loan_apply_success_ok);
                mFourStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                mFifthStepPointImg.setBackgroundResource(R.drawable.loan_apply_success_ok);
                mFifthStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                mSixthStepPointImg.setBackgroundResource(R.drawable.loan_apply_success_ok);
                mSecondStepTitileTv.setText("审核通过");
                mThirdStepTitileTv.setText("融资服务签约成功");
                mFourStepTitileTv.setText("资金协议签约成功");
                mFifthStepTitleTv.setText("放款成功");
                mSixthStepTitleTv.setText("已结清");

                mFirstStepDesTv.setText(DateUtil.formatDate(loanRecord.getCreateTime(), "yyyy-MM-dd"));
                mSecondStepDesTv.setText(DateUtil.formatDate(loanProgress.getLoanType() == 1 ? loanProgress.getAuditTime() :loanRecord.getCreateTime(), "yyyy-MM-dd"));
                mThirdStepDesTv.setText(DateUtil.formatDate(loanProgress.getSigningTime(), "yyyy-MM-dd"));
                mSixthStepDesTv.setText("");
                // Same channel-3 swap of rows four and five as in case 6. Channel types other than
                // 3 keep the contract signing time first.
                if (StringUtils.parseIntOrZero(loanRecord.getChannelType()) == 3) {
                    mFourStepTitileTv.setText("放款成功");
                    mFifthStepTitleTv.setText("资金协议签约成功");
                    mFourStepDesTv.setText(DateUtil.formatDate(loanProgress.getInterestTime(), "yyyy-MM-dd"));
                    mFifthStepDesTv.setText(DateUtil.formatDate(loanProgress.getContractSignTime(), "yyyy-MM-dd"));
                } else {
                    mFourStepTitileTv.setText("资金协议签约成功");
                    mFifthStepTitleTv.setText("放款成功");
                    mFourStepDesTv.setText(DateUtil.formatDate(loanProgress.getContractSignTime(), "yyyy-MM-dd"));
                    mFifthStepDesTv.setText(DateUtil.formatDate(loanProgress.getInterestTime(), "yyyy-MM-dd"));
                }
                mSixthStepDesTv.setText("");
                mLoanMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(loanRecord.getApprovalAmt()) + "元");
                break;
            // Cancelled layout. The sixth row gets the process_overdue point, the 借款已取消 title and
            // the cancel time, and the amount is approvalAmt. The signing time decides how many
            // middle rows survive.
            case 9:
                // With a signing time of 0, rows three to five are hidden and only rows one, two
                // and six remain.
                if (loanProgress.getSigningTime() == 0) {
                    mThirdStepLayout.setVisibility(View.GONE);
                    mFourStepLayout.setVisibility(View.GONE);
                    mFifthStepLayout.setVisibility(View.GONE);
                    mFirstStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                    mSecondStepPointImg.setBackgroundResource(R.drawable.loan_apply_success_ok);
                    mSecondStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                    mSixthStepPointImg.setBackgroundResource(R.drawable.process_overdue);
                    mSecondStepTitileTv.setText("审核通过");
                    mSixthStepTitleTv.setText("借款已取消");
                    mFirstStepDesTv.setText(DateUtil.formatDate(loanRecord.getCreateTime(), "yyyy-MM-dd"));
                    mSecondStepDesTv.setText(DateUtil.formatDate(loanProgress.getLoanType() == 1 ? loanProgress.getAuditTime() :loanRecord.getCreateTime(), "yyyy-MM-dd"));
                    mSixthStepDesTv.setText(DateUtil.formatDate(loanProgress.getLoanCancelTime(), "yyyy-MM-dd"));
                    mLoanMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(loanRecord.getApprovalAmt()) + "元");
                } else {
                    // With a non-zero signing time, row three stays visible with its signing date,
                    // and only rows four and five are hidden.
                    mFourStepLayout.setVisibility(View.GONE);
                    mFifthStepLayout.setVisibility(View.GONE);
                    mFirstStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                    mSecondStepPointImg.setBackgroundResource(R.drawable.loan_apply_success_ok);
                    mSecondStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                    mThirdStepPointImg.setBackgroundResource(R.drawable.loan_apply_success_ok);
                    mThirdStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                    mSixthStepPointImg.setBackgroundResource(R.drawable.process_overdue);
                    mSecondStepTitileTv.setText("审核通过");
                    mThirdStepTitileTv.setText("融资服务签约成功");
                    mSixthStepTitleTv.setText("借款已取消");
                    mFirstStepDesTv.setText(DateUtil.formatDate(loanRecord.getCreateTime(), "yyyy-MM-dd"));
                    mSecondStepDesTv.setText(DateUtil.formatDate(loanProgress.getLoanType() == 1 ? loanProgress.getAuditTime() :loanRecord.getCreateTime(), "yyyy-MM-dd"));
                    mThirdStepDesTv.setText(DateUtil.formatDate(loanProgress.getSigningTime(), "yyyy-MM-dd"));
                    mSixthStepDesTv.setText(DateUtil.formatDate(loanProgress.getLoanCancelTime(), "yyyy-MM-dd"));
                    mLoanMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(loanRecord.getApprovalAmt()) + "元");
                }
                break;
            // Only the first and sixth rows remain visible. The sixth row shows the
            // process_overdue point and a red 审核拒绝 title with fixed text. Like case 1, this case
            // never reads loanProgress and shows the requested loanAmt.
            case 2:
                mSecondStepLayout.setVisibility(View.GONE);
                mThirdStepLayout.setVisibility(View.GONE);
                mFourStepLayout.setVisibility(View.GONE);
                mFifthStepLayout.setVisibility(View.GONE);
                mFirstStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                mSixthStepPointImg.setBackgroundResource(R.drawable.process_overdue);
                mSixthStepTitleTv.setText("审核拒绝");
                mSixthStepTitleTv.setTextColor(getResources().getColor(R.color.color_red));
                mFirstStepDesTv.setText(DateUtil.formatDate(loanRecord.getCreateTime(), "yyyy-MM-dd"));
                mSixthStepDesTv.setText("很遗憾，您提交的申请资料未通过审核，感谢您的申请。");
                mLoanMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(loanRecord.getLoanAmt()) + "元");
                break;
            // Like case 7, rows one to five are marked done with progress03 lines. The sixth row
            // instead gets the process_overdue point and a red 已逾期 title.
            case 8:
                mFirstStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                mSecondStepPointImg.setBackgroundResource(R.drawable.loan_apply_success_ok);
                mSecondStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                mThirdStepPointImg.setBackgroundResource(R.drawable.loan_apply_success_ok);
                mThirdStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                mFourStepPointImg.setBackgroundResource(R.drawable.loan_apply_success_ok);
                mFourStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                mFifthStepPointImg.setBackgroundResource(R.drawable.loan_apply_success_ok);
                mFifthStepLineImg.setBackgroundResource(R.drawable.loan_apply_success_progress03);
                mSixthStepPointImg.setBackgroundResource(R.drawable.process_overdue);
                mSecondStepTitileTv.setText("审核通过");
                mThirdStepTitileTv.setText("融资服务签约成功");
                mFourStepTitileTv.setText("资金协议签约成功");
                mFifthStepTitleTv.setText("放款成功");
                mSixthStepTitleTv.setText("已逾期");
                mSixthStepTitleTv.setTextColor(getResources().getColor(R.color.color_red));
                mFirstStepDesTv.setText(DateUtil.formatDate(loanRecord.getCreateTime(), "yyyy-MM-dd"));
                mSecondStepDesTv.setText(DateUtil.formatDate(loanProgress.getLoanType() == 1 ? loanProgress.getAuditTime() :loanRecord.getCreateTime(), "yyyy-MM-dd"));
                mThirdStepDesTv.setText(DateUtil.formatDate(loanProgress.getSigningTime(), "yyyy-MM-dd"));
                mSixthStepDesTv.setText("");
                // Same channel-3 swap of rows four and five as in cases 6 and 7.
                if (StringUtils.parseIntOrZero(loanRecord.getChannelType()) == 3) {
                    mFourStepTitileTv.setText("放款成功");
                    mFifthStepTitleTv.setText("资金协议签约成功");
                    mFourStepDesTv.setText(DateUtil.formatDate(loanProgress.getInterestTime(), "yyyy-MM-dd"));
                    mFifthStepDesTv.setText(DateUtil.formatDate(loanProgress.getContractSignTime(), "yyyy-MM-dd"));
                } else {
                    mFourStepTitileTv.setText("资金协议签约成功");
                    mFifthStepTitleTv.setText("放款成功");
                    mFourStepDesTv.setText(DateUtil.formatDate(loanProgress.getContractSignTime(), "yyyy-MM-dd"));
                    mFifthStepDesTv.setText(DateUtil.formatDate(loanProgress.getInterestTime(), "yyyy-MM-dd"));
                }
                // Replaces the empty description set above with the overdue day count plus the day
                // suffix. For example, getOverdueDays() returning 12 shows 12天.
                mSixthStepDesTv.setText(loanProgress.getOverdueDays() + "天");
                mLoanMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(loanRecord.getApprovalAmt()) + "元");
                break;
        }
    }
}
