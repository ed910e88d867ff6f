/*
 * Shows the home screen for a user whose loan application is complete. It displays usable and
 * total credit from SessionState, a loan button that is disabled once the usable quota is zero,
 * unread-message dots, and a title bar that fades in as the content scrolls. Views are bound with
 * ButterKnife in onCreateRootView, and initTopBar then fills them. They are refreshed again
 * whenever the fragment is re-shown, while a MessageStatusEvent redraws only the message dots. The
 * last scroll position is kept in scrollOffset so that onResume can redraw the title bar as it
 * was.
 */
package com.melsatra.finance.homepage.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.dialog.TipDialog;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.commonlib.util.ScreenUtils;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseFragment;
import com.melsatra.finance.common.model.MessageStatusEvent;
import com.melsatra.finance.common.manager.AppSettings;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.widget.ScrollRecyclerView;
import com.melsatra.finance.homepage.activity.LoanApplyAffirmActivity;
import com.melsatra.finance.mine.activity.MineInfoActivity;
import com.melsatra.finance.mine.activity.MineLoanApplyActivity;
import com.melsatra.finance.mine.activity.MineMessageActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives scroll positions through ScrollRecyclerView.OnScrollListener and drives the title-bar
 * fade from them.
 */
public class HPApplyCompleteFragment extends BaseFragment implements ScrollRecyclerView.OnScrollListener {


    @BindView(R.id.approveLoanMoneyTv)
    TextView mApproveLoanMoneyTv;
    @BindView(R.id.approveLoanQuestionImg)
    ImageView mApproveLoanQuestionImg;
    @BindView(R.id.detailInfoTv)
    TextView mDetailInfoTv;
    @BindView(R.id.applyLoanBtn)
    TextView mApplyLoanBtn;
    @BindView(R.id.progressSearchImg)
    ImageView mProgressSearchImg;
    @BindView(R.id.progressSearchLayout)
    RelativeLayout mProgressSearchLayout;
    @BindView(R.id.completeInfoImg)
    ImageView mCompleteInfoImg;
    @BindView(R.id.completeInfoLayout)
    RelativeLayout mCompleteInfoLayout;
    @BindView(R.id.mMessageImg)
    ImageView mMessageImg;
    @BindView(R.id.mMessageStatusImg)
    ImageView mMessageStatusImg;
    /**
     * Bound to id topLayoutImg; its background alpha changes together with the title bar in
     * onScrolled and onPause.
     */
    @BindView(R.id.topLayoutImg)
    ImageView iconImg;
    /**
     * Bound to the id spelled mTittleMessageImg. This is the title-bar copy of the message icon,
     * and onClick handles it the same way as mMessageImg.
     */
    @BindView(R.id.mTittleMessageImg)
    ImageView mTitleMessageImg;
    @BindView(R.id.mTitleMessageStatusImg)
    ImageView mTitleMessageStatusImg;
    @BindView(R.id.titleTopLayout)
    RelativeLayout mTopLayout;

    /**
     * Holds the last scrollY passed to onScrolled. It starts at 0, so before any scroll onResume
     * applies the lowest band, which hides the bar.
     */
    private int scrollOffset;

    /**
     * Reads both quotas fresh from SessionState on each call. For example, a usable quota of "0"
     * parses to 0, so the button shows the used-up text with a half-transparent white label and is
     * disabled. Any nonzero value restores the normal label and re-enables the button. Ends by
     * refreshing the message dots so all header state agrees.
     */
    private void refreshLoanInfo() {
        // Appending an empty string ensures the CharSequence overload of setText is used, whatever
        // type formatInteger returns.
        mApproveLoanMoneyTv.setText(NumberFormatter.getInstance().formatInteger(SessionState.getInstance().getUsableQuota()) + "");
        mDetailInfoTv.setText("总额度(元): " + NumberFormatter.getInstance().formatInteger(SessionState.getInstance().getCreditQuota()));

        if (StringUtils.parseFloatOrZero(SessionState.getInstance().getUsableQuota()) == 0) {
            mApplyLoanBtn.setBackgroundResource(R.drawable.button_apply_loan_ban);
            mApplyLoanBtn.setText("您 的 可 借 额 度 已 用 完");
            mApplyLoanBtn.setTextColor(getResources().getColor(R.color.color_white_p50));
            mApplyLoanBtn.setEnabled(false);
        } else {
            mApplyLoanBtn.setBackgroundResource(R.drawable.button_apply_loan);
            mApplyLoanBtn.setText(R.string.apply_loan);
            mApplyLoanBtn.setTextColor(getResources().getColor(R.color.color_white));
            mApplyLoanBtn.setEnabled(true);
        }
        refreshMessageStatus();
    }

    /**
     * Both dots share one computed visibility, so the header copy and the title-bar copy never
     * disagree.
     */
    private void refreshMessageStatus() {
        int visibility = SessionState.getInstance().isMessageUnread() ? View.VISIBLE : View.GONE;
        mMessageStatusImg.setVisibility(visibility);
        mTitleMessageStatusImg.setVisibility(visibility);
    }

    /**
     * Every bound click source lands here, and the two message icons share one branch. Ids not
     * listed fall through and do nothing.
     */
    @Override
    @OnClick({R.id.approveLoanQuestionImg, R.id.applyLoanBtn, R.id.progressSearchLayout, R.id.completeInfoLayout, R.id.mMessageImg, R.id.mTittleMessageImg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.approveLoanQuestionImg:
                // The tip states that the usable quota equals the total quota minus the amount
                // already borrowed.
                TipDialog tipDialog = new TipDialog(activity, "可借额度 = 总额度 - 已借款金额。");
                tipDialog.show();
                break;
            case R.id.applyLoanBtn:
                ActivityNavigator.startActivity(activity, LoanApplyAffirmActivity.class);
                break;
            case R.id.progressSearchLayout:
                ActivityNavigator.startActivity(activity, MineLoanApplyActivity.class);
                break;
            case R.id.completeInfoLayout:
                ActivityNavigator.startActivity(activity, MineInfoActivity.class);
                break;
            case R.id.mMessageImg:
            case R.id.mTittleMessageImg:
                openMessageCenter();
                break;
        }
    }

    /**
     * Passes the session's current message type under ActivityNavigator.BUNDLE_KEY for
     * MineMessageActivity to read.
     */
    private void openMessageCenter() {
        Bundle bundle = new Bundle();
        bundle.putInt(ActivityNavigator.BUNDLE_KEY, SessionState.getInstance().getMessageType());
        ActivityNavigator.startActivityWithBundle(getActivity(), MineMessageActivity.class, bundle);
    }

    /**
     * Delivered on the main thread, so it can touch views directly. Only the dots are redrawn; the
     * quota views are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageStatusEvent messageStatusEvent) {
        refreshMessageStatus();
    }

    /**
     * Fragments toggled with show or hide do not get a new onResume, so re-showing is where the
     * quota text and button state are brought up to date.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshLoanInfo();
        }
    }


    /**
     * Works in three bands of scrollY. Below dipToPx(5) the bar is hidden and the backgrounds are
     * opaque. From there up to dipToPx(60) the scroll value itself becomes the alpha and the bar
     * is shown. Above that the bar is shown fully opaque. Example: if the thresholds return 10 and
     * 120, a scrollY of 50 sets all four backgrounds to alpha 50.
     */
    @Override
    public void onScrolled(final int scrollY) {
        scrollOffset = scrollY;
        if (scrollOffset < ScreenUtils.dipToPx(5)) {
            mTopLayout.getBackground().setAlpha(255);
            iconImg.getBackground().setAlpha(255);
            mTitleMessageImg.getBackground().setAlpha(255);
            mTitleMessageStatusImg.getBackground().setAlpha(255);
            mTopLayout.setVisibility(View.GONE);
        } else if (scrollOffset >= ScreenUtils.dipToPx(5) && scrollOffset < ScreenUtils.dipToPx(60)) {
            mTopLayout.getBackground().setAlpha(scrollOffset);
            iconImg.getBackground().setAlpha(scrollOffset);
            mTitleMessageImg.getBackground().setAlpha(scrollOffset);
            mTitleMessageStatusImg.getBackground().setAlpha(scrollOffset);
            mTopLayout.setVisibility(View.VISIBLE);
        } else {
            mTopLayout.getBackground().setAlpha(255);
            iconImg.getBackground().setAlpha(255);
            mTitleMessageImg.getBackground().setAlpha(255);
            mTitleMessageStatusImg.getBackground().setAlpha(255);
            mTopLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the title-bar background fully transparent while keeping the icon background opaque.
     * It stores the loan type as the user type in AppSettings, then fills the quota views.
     */
    private void initTopBar() {
        iconImg.getBackground().setAlpha(255);
        mTopLayout.getBackground().setAlpha(0);
        AppSettings.getInstance().setUserType(SessionState.getInstance().getLoanType() + "");
        refreshLoanInfo();
    }

    /**
     * Views must be bound before initTopBar runs, because it touches them immediately.
     */
    @Override
    public void onCreateRootView(Bundle savedInstanceState) {
        super.onCreateRootView(savedInstanceState);
        rootView = layoutInflater.inflate(R.layout.fragment_homepage_apply_complete, null);
        ButterKnife.bind(this, rootView);
        initTopBar();
    }

    /**
     * Reapplies the stored offset so the bar's visibility and alpha match the scroll position on
     * return.
     */
    @Override
    public void onResume() {
        super.onResume();
        onScrolled(scrollOffset);
    }

    /**
     * Leaves all four backgrounds fully opaque while paused; onResume restores the faded state
     * from scrollOffset.
     */
    @Override
    public void onPause() {
        super.onPause();
        mTopLayout.getBackground().setAlpha(255);
        iconImg.getBackground().setAlpha(255);
        mTitleMessageImg.getBackground().setAlpha(255);
        mTitleMessageStatusImg.getBackground().setAlpha(255);
    }
}
