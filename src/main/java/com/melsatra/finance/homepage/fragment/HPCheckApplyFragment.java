/*
 * Shows the home-page card for the user's current loan application and sends its buttons to the
 * next step. refreshApplyStatus reads the status code from SessionState and sets the image,
 * message, button text and visibility for each known code. It then fills the amount, term, rate
 * and repayment rows only when the info layout ended up visible. It runs on resume, when the
 * fragment is shown again and on every AppStateEvent, so the card follows status changes made
 * elsewhere. The status it stores in mApplyStatus is later read by onModifyClicked to choose where
 * the action button leads. For the rejected code it also fetches the rejected document list and
 * redraws the failure text with a clickable link.
 */
package com.melsatra.finance.homepage.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b.a.b;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.commonlib.util.SpannableHelper;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.widget.model.SpannableStringClickSpan;
import com.melsatra.finance.R;
import com.melsatra.finance.common.model.MessageStatusEvent;
import com.melsatra.finance.common.model.AppStateEvent;
import com.melsatra.finance.common.base.BaseFragment;
import com.melsatra.finance.common.bean.database.StoreQualifyInfo;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.manager.AppSettings;
import com.melsatra.finance.homepage.loan.LoanStatusManager;
import com.melsatra.finance.homepage.loan.SignUrlManager;
import com.melsatra.finance.homepage.loan.StoreQualifyRepository;
import com.melsatra.finance.homepage.activity.EnterpriseLoanApplyActivity;
import com.melsatra.finance.homepage.activity.LoanSignActivity;
import com.melsatra.finance.homepage.activity.MedicalCareLoanApplyActivity;
import com.melsatra.finance.homepage.activity.PersonLoanApplyActivity;
import com.melsatra.finance.main.activity.BrowserActivity;
import com.melsatra.finance.mine.activity.MineInfoActivity;
import com.melsatra.finance.mine.activity.MineLoanApplyActivity;
import com.melsatra.finance.mine.activity.MineMessageActivity;
import com.melsatra.finance.mine.activity.MineRepayActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HPCheckApplyFragment extends BaseFragment {

    @BindView(R.id.mApplyResultImg)
    ImageView mApplyResultImg;
    @BindView(R.id.mApplyResultTv)
    TextView mApplyResultTv;
    @BindView(R.id.mApplyMoneyTv)
    TextView mApplyMoneyTv;
    @BindView(R.id.mApplyTimeLimitTv)
    TextView mApplyTimeLimitTv;
    @BindView(R.id.mApplyDayRateTv)
    TextView mApplyDayRateTv;
    @BindView(R.id.mPayBackWayTv)
    TextView mPayBackWayTv;
    @BindView(R.id.mApplyInfoLayout)
    LinearLayout mApplyInfoLayout;
    @BindView(R.id.mModifyInfoBtn)
    TextView mModifyInfoBtn;
    @BindView(R.id.mSearchImg)
    ImageView mProgressSearchImg;
    @BindView(R.id.progressSearchLayout)
    RelativeLayout progressSearchLayout;
    @BindView(R.id.completeInfoImg)
    ImageView completeInfoImg;
    @BindView(R.id.mCompleteInfoLayout)
    RelativeLayout mCompleteInfoLayout;
    @BindView(R.id.mApplyResultOverDueImg)
    ImageView mApplyResultOverDueImg;
    @BindView(R.id.mApplyMoneyTitleTv)
    TextView mApplyMoneyTitleTv;
    @BindView(R.id.mApplyTimeLimitTitleTv)
    TextView mApplyTimeLimitTitleTv;
    @BindView(R.id.topLayoutImg)
    ImageView topLayoutImg;
    @BindView(R.id.mTittleMessageImg)
    ImageView mTittleMessageImg;
    @BindView(R.id.mTitleMessageStatusImg)
    ImageView mTitleMessageStatusImg;
    @BindView(R.id.titleTopLayout)
    RelativeLayout titleTopLayout;


    /**
     * Created in onCreateRootView and used here only to show the dialog listing the rejected
     * items.
     */
    private LoanStatusManager loanStatusManager;
    /**
     * Rejected item names from the last successful qualify fetch; null until then. The failure
     * link is added only when this holds at least one entry, which keeps the click handler's loop
     * from ever running on null.
     */
    private ArrayList<String> mCheckFailItems;
    /**
     * Replaced on every loadQualifyInfo call; the success callback reads the rejected files back
     * through this field.
     */
    private StoreQualifyRepository mQualifyRequest;
    /**
     * Status code from the most recent refreshApplyStatus; onModifyClicked switches on this stored
     * value rather than re-reading the session, so the button acts on the status the card is
     * showing.
     */
    private int mApplyStatus;
    /**
     * Created once in onCreateRootView and used by openContractPage to request the signing
     * address.
     */
    private SignUrlManager mContractRequest;

    /**
     * Draws the rejected state: failure image, "applied" title wording and the visible modify
     * button. The message is the current loan message, or a fixed fallback when that is empty, in
     * main black, optionally followed by a clickable link to the item list.
     */
    private void showCheckFailedState() {
        mApplyInfoLayout.setVisibility(View.VISIBLE);
        mModifyInfoBtn.setVisibility(View.VISIBLE);
        mApplyResultImg.setVisibility(View.VISIBLE);
        mApplyMoneyTitleTv.setText("申请借款金额：");
        mApplyTimeLimitTitleTv.setText("申请借款期限：");
        mApplyResultOverDueImg.setVisibility(View.GONE);
        mModifyInfoBtn.setText("修 改 资 料");
        mApplyResultImg.setBackgroundResource(R.drawable.apply_status_failed);
        SpannableStringClickSpan mFailedItemsClickSpan = new SpannableStringClickSpan(activity);
        mFailedItemsClickSpan.setOnlickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Numbers the items from 1, one per line with a trailing newline: a list of two
                // names a and b yields "1.a\n2.b\n".
                StringBuilder items = new StringBuilder();
                for (int i = 0; i < mCheckFailItems.size(); i++) {
                    items.append((i + 1) + "." + mCheckFailItems.get(i) + "\n");
                }
                loanStatusManager.showInvalidInfoDialog(items.toString());
            }
        });
        SpannableHelper.SpanBuilder spanBuilder =
                SpannableHelper.newBuilder(StringUtils.defaultIfEmpty(AppSettings.getInstance().getCurrentLoanMsg(), "您提交的申请资料存在不符合项，请修改后重新上传提交。"))
                        .setForegroundColor(getResources().getColor(R.color.color_main_black));
        // Appends the link only when there is at least one rejected item, so the click handler
        // above is reachable only with a non-null list.
        if (mCheckFailItems != null && mCheckFailItems.size() > 0) {
            spanBuilder.append("查看详细不符合项").setClickSpan(mFailedItemsClickSpan);
        }
        mApplyResultTv.setText(spanBuilder.build());
        // Without LinkMovementMethod the TextView does not pass taps on to the click span, and the
        // link would do nothing.
        mApplyResultTv.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        // Also refreshes the unread badge, so the title bar is current after each redraw,
        // including the one triggered by the async fetch.
        updateMessageBadge();
    }

    /**
     * Shows the badge image only while the session reports an unread message; called after each
     * failure redraw and on every MessageStatusEvent.
     */
    private void updateMessageBadge()
    {
        this.mTitleMessageStatusImg.setVisibility(SessionState.getInstance().isMessageUnread()?View.VISIBLE:View.GONE);
    }

    /**
     * Inflates and binds the layout; every method that touches a bound view needs this to have run
     * first. The top image background is set to full opacity (alpha 255), and both request helpers
     * are created against the hosting activity.
     */
    @Override public void onCreateRootView(Bundle savedInstanceState) {
        super.onCreateRootView(savedInstanceState);
        rootView = layoutInflater.inflate(R.layout.fragment_homepage_check_apply, null);
        ButterKnife.bind(this, rootView);
        topLayoutImg.getBackground().setAlpha(255);
        loanStatusManager = new LoanStatusManager(activity);
        mContractRequest = new SignUrlManager(activity);
    }

    /**
     * Switching fragments with hide/show does not trigger onResume, so the card is refreshed here
     * when the fragment becomes visible again; hiding does nothing.
     */
    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshApplyStatus();
        }
    }

    @Override public void onResume() {
        super.onResume();
        refreshApplyStatus();
    }

    /**
     * Base click hook: opens the message list with the session's message type as the bundle extra,
     * the same as the title message icon case in onViewClicked.
     */
    @Override public void onClick(View v) {
        super.onClick(v);
        Bundle bundle = new Bundle();
        bundle.putInt(ActivityNavigator.BUNDLE_KEY,SessionState.getInstance().getMessageType());
        ActivityNavigator.startActivityWithBundle(getActivity(), MineMessageActivity.class,bundle);
    }

    /**
     * Delivered on the main thread, so refreshApplyStatus can update views directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppStateEvent appStateEvent) {
        refreshApplyStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageStatusEvent messageStatusEvent) {
        updateMessageBadge();
    }


    /**
     * Handles clicks from the four bound clickable views. Progress search and complete info open
     * fixed screens, the message icon passes the session message type, and the modify button's
     * action depends on mApplyStatus.
     */
    @OnClick({R.id.mCompleteInfoLayout, R.id.mModifyInfoBtn,R.id.mTittleMessageImg,R.id.progressSearchLayout})
    public void onViewClicked(View v) {
        switch(v.getId()) {
            case R.id.progressSearchLayout:
                ActivityNavigator.startActivity(activity, MineLoanApplyActivity.class);
                b.a(activity, "10010");
                break;
            case R.id.mCompleteInfoLayout:
                ActivityNavigator.startActivity(activity, MineInfoActivity.class);
                break;
            case R.id.mModifyInfoBtn:
                onModifyClicked();
                break;
            case R.id.mTittleMessageImg:
                Bundle bundle = new Bundle();
                bundle.putInt(ActivityNavigator.BUNDLE_KEY,SessionState.getInstance().getMessageType());
                ActivityNavigator.startActivityWithBundle(getActivity(), MineMessageActivity.class,bundle);
                break;
        }
    }

    /**
     * Picks the action from the last refreshed status. For status 3 the reapply form is chosen by
     * loan type 1, 2 or 3, and any other loan type opens nothing. Codes without a case, such as 1,
     * 2, 5 or 9, do nothing; refreshApplyStatus hides the button for each of them.
     */
    private void onModifyClicked() {
        // 3: rejected, 4: sign the financing service agreement, 10: sign the loan agreement, 8: overdue
        switch (mApplyStatus) {
            case 3:
                if (SessionState.getInstance().getLoanType() == 1) {
                    ActivityNavigator.startActivity(activity, PersonLoanApplyActivity.class);
                }else if(SessionState.getInstance().getLoanType() == 2){
                    ActivityNavigator.startActivity(activity, EnterpriseLoanApplyActivity.class);
                }else if(SessionState.getInstance().getLoanType() == 3){
                    ActivityNavigator.startActivity(activity, MedicalCareLoanApplyActivity.class);
                }
                b.a(activity, "10013");
                break;
            case 4:
                ActivityNavigator.startActivity(activity, LoanSignActivity.class);
                break;
            case 10:
                openContractPage();
                break;
            case 8:
                ActivityNavigator.startActivity(activity, MineRepayActivity.class);
                break;
        }
    }

    /**
     * Fetches qualification info with a file-type list chosen by loan type; an unknown loan type
     * sends an empty string. On success the rejected files replace mCheckFailItems and the failure
     * state is redrawn with the link. On failure nothing changes, so the state drawn before the
     * request stays on screen.
     */
    private void loadQualifyInfo() {
        mQualifyRequest = new StoreQualifyRepository(activity);
        String fileTypes = "";
        if (SessionState.getInstance().getLoanType() == 1) {
            fileTypes = mQualifyRequest.getAllFileTypes();
        }else if(SessionState.getInstance().getLoanType() == 2){
            fileTypes = mQualifyRequest.getCompanyFileTypes();
        }else if(SessionState.getInstance().getLoanType() == 3){
            fileTypes = mQualifyRequest.getSocialSecurityFileTypesBasic();
        }
        mQualifyRequest.fetchQualifyInfo(fileTypes, new HttpTaskCallBack<StoreQualifyInfo>() {
            @Override public void onFail(HttpResult<StoreQualifyInfo> errorMsg) {
            }

            @Override public void onSuccess(HttpResult<StoreQualifyInfo> result) {
                mCheckFailItems = mQualifyRequest.getRejectedFiles();
                showCheckFailedState();
            }
        });
    }

    /**
     * Requests the signing address for the stored loan application id, with 2 as the second
     * argument. On success it opens the address in BrowserActivity, marked FROM_LOAN_SIGN; on
     * failure only a short toast is shown.
     */
    private void openContractPage() {
        mContractRequest.fetchSignUrl(AppSettings.getInstance().getLoanApplyId(),2, new HttpTaskCallBack() {
            @Override public void onFail(HttpResult errorMsg) {
                Toast.makeText(activity, "获取签约链接失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override public void onSuccess(HttpResult result) {
                Bundle bundle = new Bundle();
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, BrowserActivity.FROM_LOAN_SIGN);
                bundle.putString("url",result.getData().toString());
                ActivityNavigator.startActivityWithBundle(activity, BrowserActivity.class, bundle);
            }
        });
    }

    /**
     * Re-reads the status and redraws the card, resetting the title bar to the main color each
     * time. The same views are reused across states, so each case sets the views it relies on. An
     * unknown code falls to default and leaves whatever the previous status drew.
     */
    private void refreshApplyStatus() {
        this.mApplyStatus = SessionState.getInstance().getLoanApplyStatus();
        titleTopLayout.setBackgroundColor(getResources().getColor(R.color.color_main));
        switch (mApplyStatus) {
            case 3:
                // The failure state is drawn at once with the current mCheckFailItems, which is
                // null on the first run and so shows no link. It is drawn again when the fetch
                // succeeds.
                loadQualifyInfo();
                showCheckFailedState();
                break;
            case 1:
                mApplyResultOverDueImg.setVisibility(View.GONE);
                mApplyResultImg.setVisibility(View.VISIBLE);
                mApplyMoneyTitleTv.setText("申请借款金额：");
                mApplyTimeLimitTitleTv.setText("申请借款期限：");
                mApplyResultImg.setBackgroundResource(R.drawable.apply_status_check);
                mApplyResultTv.setText(AppSettings.getInstance().getCurrentLoanMsg());
                mApplyInfoLayout.setVisibility(View.VISIBLE);
                mModifyInfoBtn.setVisibility(View.GONE);
                break;
            // Both signing states, 10 and 4, hide the info block, so the summary rows below are
            // not rewritten. The button label names the agreement, and onModifyClicked sends 10 to
            // the web contract and 4 to LoanSignActivity.
            case 10:
                mApplyResultOverDueImg.setVisibility(View.GONE);
                mApplyResultImg.setVisibility(View.VISIBLE);
                mApplyResultImg.setBackgroundResource(R.drawable.apply_status_sign_wait_finance);
                mApplyResultTv.setText("您的借款资金已撮合到位，请尽快签约，便于资金方及时发放贷款到您的账户");
                mApplyInfoLayout.setVisibility(View.GONE);
                mModifyInfoBtn.setVisibility(View.VISIBLE);
                mModifyInfoBtn.setText("签约《借款协议》");
                break;
            case 4:
                mApplyResultOverDueImg.setVisibility(View.GONE);
                mApplyResultImg.setVisibility(View.VISIBLE);
                mApplyResultImg.setBackgroundResource(R.drawable.apply_status_sign_wait_finance);
                mApplyResultTv.setText("您的借款申请已审核通过，请尽快签约，便于我们为您撮合资金渠道，募集资金");
                mApplyInfoLayout.setVisibility(View.GONE);
                mModifyInfoBtn.setVisibility(View.VISIBLE);
                mModifyInfoBtn.setText("签约《融资服务协议》");
                break;
            case 2:
                mApplyResultOverDueImg.setVisibility(View.GONE);
                mApplyResultImg.setVisibility(View.VISIBLE);
                mApplyResultImg.setBackgroundResource(R.drawable.apply_status_regret);
                mApplyResultTv.setText(AppSettings.getInstance().getCurrentLoanMsg());
                mApplyInfoLayout.setVisibility(View.GONE);
                mModifyInfoBtn.setVisibility(View.GONE);
                break;
            case 5:
                mApplyResultOverDueImg.setVisibility(View.GONE);
                mApplyResultImg.setVisibility(View.VISIBLE);
                // After disbursement the titles drop the "applied" wording; case 1 and the failure
                // state set it back, so the two must stay in step.
                mApplyMoneyTitleTv.setText("借款金额：");
                mApplyTimeLimitTitleTv.setText("借款期限：");
                mApplyResultImg.setBackgroundResource(R.drawable.apply_status_giving_money);
                mApplyResultTv.setText(AppSettings.getInstance().getCurrentLoanMsg());
                mApplyInfoLayout.setVisibility(View.VISIBLE);
                mModifyInfoBtn.setVisibility(View.GONE);
                break;
            // Overdue swaps the normal result image for the separate overdue image; the normal
            // image's background is left as it was.
            case 8:
                mApplyResultImg.setVisibility(View.GONE);
                mApplyResultOverDueImg.setVisibility(View.VISIBLE);
                mApplyResultTv.setText("您有逾期未还的借款，为了不影响您的信用及借款额度使用，请及时还款。");
                mApplyInfoLayout.setVisibility(View.GONE);
                mModifyInfoBtn.setVisibility(View.VISIBLE);
                mModifyInfoBtn.setText("马 上 还 款");
                break;
            case 9:
                mApplyResultOverDueImg.setVisibility(View.GONE);
                mApplyResultImg.setVisibility(View.VISIBLE);
                mApplyResultImg.setBackgroundResource(R.drawable.apply_status_cancel);
                mApplyResultTv.setText("根据我们工作人员与您的沟通同意，已取消你的借款申请。未能给您提供帮助我们深感遗憾");
                mApplyInfoLayout.setVisibility(View.GONE);
                mModifyInfoBtn.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Summary rows are written only when the chosen state left the block visible: states 1, 3
        // and 5, or an unknown code after one of them. The amount is integer-formatted with 元
        // appended, and the day rate is decimal-formatted with % appended.
        if (mApplyInfoLayout.getVisibility() == View.VISIBLE) {
            mApplyMoneyTv.setText(NumberFormatter.getInstance().formatInteger(AppSettings.getInstance().getLoanApplyAmount()) + "元");
            mApplyTimeLimitTv.setText(AppSettings.getInstance().getLoanPeriodStr());
            mApplyDayRateTv.setText(NumberFormatter.getInstance().formatDecimal(AppSettings.getInstance().getDayRate()) + "%");
            mPayBackWayTv.setText(AppSettings.getInstance().getRepayModeStr());
        }
    }
}
