/*
 * Builds the account tab of the finance app: a greeting and masked phone number, a repayment
 * reminder, loan and quota counts, a deposit-account row whose label and target depend on the loan
 * status, a dismissible notice banner and a title bar that fades in as the page scrolls. Login
 * state comes from the dict SessionState, while profile fields and flags come from the imported
 * manager SessionState. Server data arrives through requestMineInfo, which stores it in mineInfo
 * and redraws everything with updateUserViews. Event-bus events, resume and un-hiding the tab also
 * trigger redraws or refetches. Clicks first check login and then open the matching screen, dialog
 * or network flow.
 */
package com.melsatra.finance.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.base.BaseCallback;
import com.melsatra.commonlib.dialog.ConfirmDialog;
import com.melsatra.commonlib.dialog.TipDialog;
import com.melsatra.commonlib.util.BundleUtil;
import com.melsatra.commonlib.util.DateUtil;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.commonlib.util.PreferenceHelper;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.ScreenUtils;
import com.melsatra.commonlib.util.SpannableHelper;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.util.LogUtil;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.widget.CustomScrollView;
import com.melsatra.finance.R;
import com.melsatra.finance.common.model.MessageStatusEvent;
import com.melsatra.finance.common.model.MineInfoChangedEvent;
import com.melsatra.finance.common.model.NoticeRefreshEvent;
import com.melsatra.finance.common.base.BaseFragment;
import com.melsatra.finance.common.bean.network.MineInfo;
import com.melsatra.finance.common.bean.network.Notice;
import com.melsatra.finance.common.bean.network.RepayRechargeInfo;
import com.melsatra.finance.common.manager.AppData;
import com.melsatra.finance.common.manager.AppSettings;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.homepage.loan.SignUrlManager;
import com.melsatra.finance.login.activity.GestureLoginActivity;
import com.melsatra.finance.login.activity.LoginActivity;
import com.melsatra.finance.login.activity.ResetPasswordActivity;
import com.melsatra.finance.login.activity.SafeSettingActivity;
import com.melsatra.finance.main.activity.BrowserActivity;
import com.melsatra.finance.main.loan.MainNoticePresenter;
import com.melsatra.finance.mine.activity.BindBankCardActivity;
import com.melsatra.finance.mine.activity.MineAmountActivity;
import com.melsatra.finance.mine.activity.MineDepositAccountActivity;
import com.melsatra.finance.mine.activity.MineInfoActivity;
import com.melsatra.finance.mine.activity.MineLoanApplyActivity;
import com.melsatra.finance.mine.activity.MineRepayActivity;
import com.melsatra.finance.mine.activity.MineWithDrawActivity;
import com.melsatra.finance.mine.activity.MoreActivity;
import com.melsatra.finance.mine.activity.NoticeDetailActivity;
import com.melsatra.finance.mine.activity.OpenDepositAccountActivity;
import com.melsatra.finance.mine.activity.RepayRechargeActivity;
import com.melsatra.finance.mine.api.MineDataService;
import com.melsatra.finance.mine.api.RepayRequest;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the scroll view's listener so onScroll receives each new vertical offset and restyles
 * the title bar.
 */
public class MineFragment extends BaseFragment implements CustomScrollView.OnScrollListener {

    @BindView(R.id.mHeadPortraitImg)
    ImageView mHeadPortraitImg;
    @BindView(R.id.mMessageStatusImg)
    ImageView mMessageStatusImg;
    @BindView(R.id.mNameTv)
    TextView mNameTv;
    @BindView(R.id.mPhoneNumTv)
    TextView mPhoneNumTv;
    @BindView(R.id.mUserInfoLayout)
    LinearLayout mUserInfoLayout;
    @BindView(R.id.mNotLoginUserTv)
    TextView mNotLoginUserTv;
    @BindView(R.id.mRepayRemindLayout)
    RelativeLayout mRepayRemindLayout;
    @BindView(R.id.mPayBackTipsTv)
    TextView mPayBackTipsTv;
    @BindView(R.id.mPayBackCountTv)
    TextView mPayBackCountTv;
    @BindView(R.id.mPayBackBtn)
    TextView mPayBackBtn;
    @BindView(R.id.mPayBackLayout)
    RelativeLayout mPayBackLayout;
    @BindView(R.id.mMineLoanTv)
    TextView mMineLoanTv;
    @BindView(R.id.mMineLoanLayout)
    RelativeLayout mMineLoanLayout;
    @BindView(R.id.mMineAmountTv)
    TextView mMineAmountTv;
    @BindView(R.id.mMineAmountLayout)
    RelativeLayout mMineAmountLayout;
    @BindView(R.id.mDepositAccountTv)
    TextView mDepositAccountTv;
    @BindView(R.id.mDepositAccountLayout)
    RelativeLayout mDepositAccountLayout;
    @BindView(R.id.mAchievementsLayout)
    RelativeLayout mAchievementsLayout;
    @BindView(R.id.mRecommendAwardLayout)
    RelativeLayout mRecommendAwardLayout;
    @BindView(R.id.mSafeSettingLayout)
    RelativeLayout mSafeSettingLayout;
    @BindView(R.id.mMoreServiceLayout)
    RelativeLayout mMoreServiceLayout;
    @BindView(R.id.noticeContentTv)
    TextView noticeContentTv;
    @BindView(R.id.noticeCloseImg)
    ImageView noticeCloseImg;
    @BindView(R.id.mNoticeLayout)
    RelativeLayout mNoticeLayout;
    /**
     * Title bar that is hidden at the top of the page and fades in with scrolling; onScroll drives
     * its visibility and background alpha.
     */
    @BindView(R.id.titleTopLayout)
    RelativeLayout mTopLayout;
    /**
     * Icon whose background alpha onScroll changes together with the title bar.
     */
    @BindView(R.id.topLayoutImg)
    ImageView iconImg;

    @BindView(R.id.scrollView)
    CustomScrollView scrollView;
    @BindView(R.id.mEditUserInfoImgBtn)
    ImageButton mEditUserInfoImgBtn;
    /**
     * Shows mineInfo's fund total as plain text with no formatting.
     */
    @BindView(R.id.mineAmountTotal)
    TextView mineAmountTotal;
    /**
     * Recharge-and-repay button; updateUserViews shows it only for a logged-in user whose loan
     * apply status is 6.
     */
    @BindView(R.id.mineRecharge)
    TextView mineRecharge;
    @BindView(R.id.mineWithdraw)
    TextView mineWithdraw;


    /**
     * Last user-center data from the server. updateUserViews replaces null with an empty MineInfo,
     * so getters below never run on null, and resets it to an empty one on logout so counts and
     * amounts clear. The withdraw page receives it.
     */
    private MineInfo mineInfo;

    /**
     * Fetches the loan signing URL for openLoanSignPage; built in initPresenters.
     */
    private SignUrlManager urlRequester;

    /**
     * Loads user-center data for requestMineInfo; built in initPresenters with the host activity.
     */
    private MineDataService mineInfoRepository;
    /**
     * Sends the repay-recharge check for checkRepayRecharge; built in initPresenters.
     */
    private RepayRequest repayRechargeRepository;

    /**
     * Last scroll offset reported to onScroll, kept so onFragmentResume can restore the title bar
     * state for that position.
     */
    private int scrollOffset;

    @Override
    public void onCreateRootView(Bundle savedInstanceState) {
        super.onCreateRootView(savedInstanceState);
        // The view is inflated without a parent. ButterKnife must bind next, because
        // initPresenters touches bound views such as noticeCloseImg and scrollView.
        rootView = layoutInflater.inflate(R.layout.fragment_mine, null);
        ButterKnife.bind(this, rootView);
        initPresenters();
    }

    /**
     * Refetches user-center data each time the tab becomes visible again, but only while logged
     * in, so a hidden tab never keeps stale amounts.
     */
    @Override
    public void onFragmentHiddenChanged(boolean hidden) {
        super.onFragmentHiddenChanged(hidden);
        if (!hidden && com.melsatra.finance.common.dict.SessionState.getInstance().isLoggedIn()) {
            requestMineInfo();
        }
    }

    /**
     * Creates the three network helpers, runs a first fetch and the notice check, and wires the
     * banner and scroll listeners. It must run after binding, since every listener targets a bound
     * view.
     */
    private void initPresenters() {
        mineInfoRepository = new MineDataService(activity);
        urlRequester = new SignUrlManager(activity);
        repayRechargeRepository = new RepayRequest(activity);

        // Logged-out users are not fetched; onFragmentResume still draws the logged-out state from
        // the empty mineInfo.
        if (com.melsatra.finance.common.dict.SessionState.getInstance().isLoggedIn()) {
            requestMineInfo();
        }

        updateNotice();

        // Closing stores a flag keyed by "noticeClose" plus the notice's news id. updateNotice
        // then keeps this notice hidden, while a notice with a different id shows again. For
        // example, closing news id 12 writes noticeClose12 = true.
        noticeCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mNoticeLayout.setVisibility(View.GONE);
                PreferenceHelper.getInstance().putBoolean(
                        "noticeClose" + SessionState.getInstance().getNotice().getNewsId(), true);
            }
        });

        // Passes the current session notice as a Serializable under the navigator's bundle key to
        // the detail page.
        noticeContentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Bundle bundle = new Bundle();
                bundle.putSerializable(ActivityNavigator.BUNDLE_KEY, SessionState.getInstance().getNotice());
                ActivityNavigator.startActivityWithBundle(activity, NoticeDetailActivity.class, bundle);
            }
        });

        scrollView.setScrolListener(this);
    }

    /**
     * Redraws from session state and the cached mineInfo, then replays the stored scroll offset so
     * the title bar matches the scroll position after returning to the page.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        updateUserViews();
        onScroll(scrollOffset);
    }

    //更新标题样式
    @Override
    public void onScroll(int scrollPos) {
        scrollOffset = scrollPos;
        LogUtil.print("scrollPos:" + scrollPos);
        if (scrollPos < ScreenUtils.dipToPx(5)) {
            mTopLayout.getBackground().setAlpha(255);
            iconImg.getBackground().setAlpha(255);
            mTopLayout.setVisibility(View.GONE);
        } else if (scrollPos >= ScreenUtils.dipToPx(5) && scrollPos < ScreenUtils.dipToPx(60)) {
            mTopLayout.getBackground().setAlpha(scrollPos);
            iconImg.getBackground().setAlpha(scrollPos);
            mTopLayout.setVisibility(View.VISIBLE);
        } else {
            mTopLayout.getBackground().setAlpha(255);
            iconImg.getBackground().setAlpha(255);
            mTopLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds every user-dependent view from the manager SessionState and mineInfo. It runs on
     * resume and after each successful fetch, so each branch sets both the visible and hidden
     * cases to undo earlier states.
     */
    private void updateUserViews() {
        if (mineInfo == null) {
            mineInfo = new MineInfo();
        }

        updateMessageStatus();

        // Logged in: shows the name and phone block and the edit button. The logged-out branch
        // hides them, clears mineInfo and hides the repay reminder.
        if (com.melsatra.finance.common.dict.SessionState.getInstance().isLoggedIn()) {
            mNotLoginUserTv.setVisibility(View.GONE);
            mEditUserInfoImgBtn.setVisibility(View.VISIBLE);
            mUserInfoLayout.setVisibility(View.VISIBLE);

            // Without a real name the greeting has no name; otherwise the name is prefixed to the
            // greeting.
            if (TextUtils.isEmpty(SessionState.getInstance().getRealName())) {
                mNameTv.setText("您好！");
            } else {
                mNameTv.setText(SessionState.getInstance().getRealName() + "，您好！");
            }
            String phoneNoStr = SessionState.getInstance().getUserMobile();
            mPhoneNumTv.setText("手机号：" + StringUtils.maskMiddle(phoneNoStr, 3, 4));
        } else {
            mNotLoginUserTv.setVisibility(View.VISIBLE);
            mEditUserInfoImgBtn.setVisibility(View.GONE);
            mUserInfoLayout.setVisibility(View.GONE);
            mineInfo = new MineInfo();
            mRepayRemindLayout.setVisibility(View.GONE);
        }

        // A sex value of 0 picks the male avatar; any other value, including unknown, picks the
        // female one.
        int currSex = SessionState.getInstance().getUserSex();
        if (currSex == 0) {
            mHeadPortraitImg.setBackgroundResource(R.drawable.man);
        } else {
            mHeadPortraitImg.setBackgroundResource(R.drawable.women);
        }

        // 待还款信息
        if (TextUtils.isEmpty(mineInfo.getRepayAmt()) || StringUtils.parseFloatOrZero(mineInfo.getRepayAmt()) <= 0) {
            mRepayRemindLayout.setVisibility(View.GONE);
        } else {
            mRepayRemindLayout.setVisibility(View.VISIBLE);
            // The formatted amount is split at its first decimal point: the integer part is red at
            // 1.5x size, the fraction is red at normal size. For "1234.50" this yields "1234"
            // enlarged and ".50".
            String repayAmt = "" + NumberFormatter.getInstance().formatDecimal(mineInfo.getRepayAmt());
            mPayBackTipsTv.setText(SpannableHelper
                    .newBuilder("您" + DateUtil.getCurrentMonth() + "月应还 ")
                    .setForegroundColor(getResources().getColor(R.color.color_main_black))
                    .append(repayAmt.substring(0, repayAmt.indexOf(".")))
                    .setForegroundColor(getResources().getColor(R.color.color_red))
                    .setRelativeSize(1.5f)
                    .append(repayAmt.substring(repayAmt.indexOf("."), repayAmt.length()))
                    .setForegroundColor(getResources().getColor(R.color.color_red))
                    .append(" 元").setForegroundColor(getResources().getColor(R.color.color_main_black)).build());
        }
        // Repay count, loan count and quota use the same rule: a value that parses to 0 clears the
        // text instead of showing "0笔".
        if (StringUtils.parseIntOrZero(mineInfo.getRepayNumber()) != 0) {
            mPayBackCountTv.setText(mineInfo.getRepayNumber() + "笔待还");
        } else {
            mPayBackCountTv.setText("");
        }

        // 我的借款
        if (StringUtils.parseIntOrZero(mineInfo.getLoanNumber()) != 0) {
            mMineLoanTv.setText(mineInfo.getLoanNumber() + "笔");
        } else {
            mMineLoanTv.setText("");
        }

        // 我的额度
        if (StringUtils.parseIntOrZero(mineInfo.getUsableQuota()) != 0) {
            mMineAmountTv.setText("可借" + NumberFormatter.getInstance().formatInteger(mineInfo.getUsableQuota()) + "元");
        } else {
            mMineAmountTv.setText("");
        }

        // 我的成就
        if (SessionState.getInstance().isShowMyPerformance()) {
            mAchievementsLayout.setVisibility(View.VISIBLE);
        } else {
            mAchievementsLayout.setVisibility(View.GONE);
        }

        // 推荐有奖
        if (SessionState.getInstance().isShowRecommendReward()) {
            mRecommendAwardLayout.setVisibility(View.VISIBLE);
        } else {
            mRecommendAwardLayout.setVisibility(View.GONE);
        }

        // 存管
        int loanApplyStatus = SessionState.getInstance().getLoanApplyStatus();
        if (SessionState.getInstance().getFundChannelType() == 3 && (loanApplyStatus == 5 || loanApplyStatus == 6 || loanApplyStatus == 7 || loanApplyStatus == 10)) {
            mDepositAccountLayout.setVisibility(View.VISIBLE);
            if (loanApplyStatus == 10) {
                mDepositAccountTv.setText("借款签约");
                mDepositAccountTv.setTextColor(getResources().getColor(R.color.color_main));
            } else {
                switch (loanApplyStatus) {
                    case 5:
                        if (SessionState.getInstance().isNeedOpenAccount()) {
                            mDepositAccountTv.setText("马上开通");
                            mDepositAccountTv.setTextColor(getResources().getColor(R.color.color_red));
                        } else {
                            mDepositAccountTv.setText("已开通");
                            mDepositAccountTv.setTextColor(getResources().getColor(R.color.color_main_gray));
                        }
                        break;
                    case 6:
                    case 7:
                        // Withdraw state 1 invites a withdrawal, 2 shows it is frozen, 0 shows the
                        // account as opened; openDepositAccount routes clicks by the same values.
                        switch (SessionState.getInstance().getNeedWithdraw()) {
                            case 1:
                                mDepositAccountTv.setText("马上提现");
                                mDepositAccountTv.setTextColor(getResources().getColor(R.color.color_main));
                                break;
                            case 2:
                                mDepositAccountTv.setText("提现冻结中");
                                mDepositAccountTv.setTextColor(getResources().getColor(R.color.color_main_gray));
                                break;
                            case 0:
                                mDepositAccountTv.setText("已开通");
                                mDepositAccountTv.setTextColor(getResources().getColor(R.color.color_main_gray));
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        } else {
            mDepositAccountLayout.setVisibility(View.GONE);
        }

        // 账户总额，充值还款
        mineAmountTotal.setText(mineInfo.getFundTotalAmt() + "");
        // The status is re-read before deciding the recharge button. When logged out, the button's
        // visibility is left as it was.
        loanApplyStatus = SessionState.getInstance().getLoanApplyStatus();
        if (com.melsatra.finance.common.dict.SessionState.getInstance().isLoggedIn()) {
            if (loanApplyStatus == 6) {
                mineRecharge.setVisibility(View.VISIBLE);
            } else {
                mineRecharge.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Handles every bound clickable. A logged-out user is sent to gesture login when the
     * "isHaveGesturePassword" preference is true, otherwise to password login, and the click
     * itself is dropped.
     */
    @OnClick({2131231059, 2131231121, 2131231246, 2131231297, 2131231300, 2131231230, 2131231225, 2131231051,
            2131231377, 2131231236, 2131230923, 2131231336, 2131231465, 2131231466})
    @Override
    public void onClick(final View v) {
        if (!com.melsatra.finance.common.dict.SessionState.getInstance().isLoggedIn()) {
            if (PreferenceHelper.getInstance().getBoolean("isHaveGesturePassword", false)) {
                ActivityNavigator.startActivity(activity, GestureLoginActivity.class);
            } else {
                ActivityNavigator.startActivity(activity, LoginActivity.class);
            }
            return;
        }
        // One bundle is shared by the cases that pass extras; the withdraw case builds its own.
        final Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.mEditUserInfoImgBtn:
                // 个人信息
                ActivityNavigator.startActivity(activity, MineInfoActivity.class);
                break;
            case R.id.mPayBackBtn:
            case R.id.mPayBackLayout:
                // 我要还款
                ActivityNavigator.startActivity(activity, MineRepayActivity.class);
                break;
            case R.id.mAchievementsLayout:
                // 成就
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, BrowserActivity.FROM_MINE_ACHIEVEMENTS);
                bundle.putString("url",
                        AppData.getInstance().getMyPerformanceUrl() + "?userId=" + SessionState.getInstance().getUserId());
                ActivityNavigator.startActivityWithBundle(activity, BrowserActivity.class, bundle);
                break;
            case R.id.mRecommendAwardLayout:
                // 推荐有奖
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, BrowserActivity.FROM_MINE_RECOMMND_AWARDS);
                bundle.putString("url",
                        AppData.getInstance().getRecommendRewardUrl() + "?userId=" + SessionState.getInstance().getUserId());
                ActivityNavigator.startActivityWithBundle(activity, BrowserActivity.class, bundle);
                break;
            case R.id.mMineLoanLayout:
                // 当前借款
                ActivityNavigator.startActivity(activity, MineLoanApplyActivity.class);
                break;
            case R.id.mMineAmountLayout:
                // 额度申请
                ActivityNavigator.startActivity(activity, MineAmountActivity.class);
                break;
            // Deposit row clicks are routed by openDepositAccount; the row is visible only in the
            // states that method handles.
            case R.id.mDepositAccountLayout:
                // 开通存管
                openDepositAccount();
                break;
            case R.id.mSafeSettingLayout:
                // 安全设置
                ActivityNavigator.startActivity(activity, SafeSettingActivity.class);
                break;
            case R.id.mMoreServiceLayout:
                // 更多服务
                ActivityNavigator.startActivity(activity, MoreActivity.class);
                break;
            // Repayment needs a trade password. Without one a dialog leads to setting it;
            // otherwise the check runs for the plan id held in AppSettings.
            case R.id.mineRecharge://充值还款
                if (SessionState.getInstance().isTradePasswordSet()) {
                    checkRepayRecharge(AppSettings.getInstance().getPlanId());
                } else {
                    showSetTradePasswordDialog();
                }
                break;
            // Withdrawing needs a bound bank card. Without one a confirm dialog can open card
            // binding; otherwise the withdraw page receives the current mineInfo.
            case R.id.mineWithdraw:
                //提现跳转
                if (!SessionState.getInstance().isBankCardBound()) {
                    final ConfirmDialog confirmDialog = new ConfirmDialog(this.activity, "", "请先完成实名认证", "取消", "确认");
                    confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            ActivityNavigator.startActivity(activity, BindBankCardActivity.class);
                        }
                    });
                    confirmDialog.show();
                } else {
                    final Bundle bundle1 = new Bundle();
                    bundle1.putSerializable(ActivityNavigator.BUNDLE_KEY, mineInfo);
                    ActivityNavigator.startActivityWithBundle(activity, MineWithDrawActivity.class, bundle1);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 开通存管
     */
    private void openDepositAccount() {
        // Mirrors the row labels of updateUserViews. Status 10 fetches the signing page. For 6 or
        // 7, withdraw state 0 or 2 opens the deposit account page and 1 starts the withdraw flow.
        // Status 5 opens account opening or the deposit account page. Each passes 101 as the
        // origin; any other status does nothing.
        int loanApplyStatus = SessionState.getInstance().getLoanApplyStatus();
        if (loanApplyStatus == 5 || loanApplyStatus == 6 || loanApplyStatus == 7 || loanApplyStatus == 10) {
            if (loanApplyStatus == 10) {
                openLoanSignPage();
            } else {
                final Bundle bundle = new Bundle();
                int needWithdraw;
                switch (loanApplyStatus) {
                    case 6:
                    case 7:
                        needWithdraw = SessionState.getInstance().getNeedWithdraw();
                        switch (needWithdraw) {
                            case 0:
                            case 2:
                                bundle.putInt(ActivityNavigator.BUNDLE_KEY, 101);
                                ActivityNavigator.startActivityWithBundle(activity, MineDepositAccountActivity.class, bundle);
                                break;
                            case 1:
                                new MainNoticePresenter(activity).openWithdrawPage(101);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 5:
                        if (SessionState.getInstance().isNeedOpenAccount()) {
                            bundle.putInt(ActivityNavigator.BUNDLE_KEY, 101);
                            ActivityNavigator.startActivityWithBundle(activity, OpenDepositAccountActivity.class, bundle);
                        } else {
                            bundle.putInt(ActivityNavigator.BUNDLE_KEY, 101);
                            ActivityNavigator.startActivityWithBundle(activity, MineDepositAccountActivity.class, bundle);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 获取个人中心信息
     */
    private void requestMineInfo() {
        // Asynchronous fetch. On success the result replaces mineInfo and all views redraw; a null
        // payload is turned into an empty MineInfo by updateUserViews. On failure nothing changes
        // and the previous data stays on screen.
        mineInfoRepository.getUserMainInfo(new HttpTaskCallBack<MineInfo>() {
            @Override
            public void onSuccess(HttpResult<MineInfo> httpResult) {
                mineInfo = httpResult.getData();
                updateUserViews();
            }

            @Override
            public void onFail(HttpResult<MineInfo> httpResult) {
            }
        });
    }

    /**
     * Delivered on the main thread, since each handler touches views. A message status change only
     * refreshes the unread dot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MessageStatusEvent event) {
        updateMessageStatus();
    }

    /**
     * A change in user info triggers a full refetch rather than a local update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final MineInfoChangedEvent event) {
        requestMineInfo();
    }

    /**
     * Rechecks the session notice and its closed flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final NoticeRefreshEvent event) {
        updateNotice();
    }

    /**
     * Shows the banner only when the session notice is non-empty and the user has not closed that
     * news id; otherwise the banner is hidden.
     */
    private void updateNotice() {
        final Notice notice = SessionState.getInstance().getNotice();
        if (BundleUtil.isNotEmpty(notice) && !PreferenceHelper.getInstance()
                .getBoolean("noticeClose" + SessionState.getInstance().getNotice().getNewsId(), false)) {
            mNoticeLayout.setVisibility(View.VISIBLE);
            noticeContentTv.setText(notice.getNewsTitle());
            noticeContentTv.requestFocus();
        } else {
            mNoticeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 借款签约
     */
    private void openLoanSignPage() {
        // Asks for the signing URL of the current loan apply id with type 2. On success the
        // result's data, as a string, opens in the browser page tagged as loan signing. A failure
        // leaves the user on this page.
        urlRequester.fetchSignUrl(AppSettings.getInstance().getLoanApplyId(), 2, new HttpTaskCallBack() {
            @Override
            public void onSuccess(HttpResult result) {
                final Bundle bundle = new Bundle();
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, BrowserActivity.FROM_LOAN_SIGN);
                bundle.putString("url", result.getData().toString());
                ActivityNavigator.startActivityWithBundle(activity, BrowserActivity.class, bundle);
            }

            @Override
            public void onFail(HttpResult result) {
            }
        });
    }

    /**
     * The unread dot needs both a logged-in user and an unread flag, so it is hidden after logout
     * even if the flag is still set.
     */
    private void updateMessageStatus() {
        mMessageStatusImg.setVisibility(
                com.melsatra.finance.common.dict.SessionState.getInstance().isLoggedIn() && SessionState.getInstance().isMessageUnread() ? View.VISIBLE : View.GONE);
    }

    /**
     * 弹框：设置交易密码
     */
    private void showSetTradePasswordDialog() {
        // Confirming opens the password reset screen with fromTag 1; cancelling only closes the
        // dialog.
        final ConfirmDialog confirmDialog = new ConfirmDialog(activity, "温馨提示", "您还未设置交易密码不能进行还款，请设置。", "取消", "设置");
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                final Bundle bundle = new Bundle();
                bundle.putInt("fromTag", 1);
                ActivityNavigator.startActivityWithBundle(activity, ResetPasswordActivity.class, bundle);
            }
        });
        confirmDialog.show();
    }

    /**
     * 我要还款
     */
    private void checkRepayRecharge(final String planId) {
        // The plan id is copied into the result so the recharge page receives it. The checks run
        // in order: a true isApproval asks the user to rebind a card; otherwise channel type 3
        // with needRecharge 1 opens recharge with isAdvanceRecharge true and origin 101; anything
        // else reports a sufficient balance.
        repayRechargeRepository.requestRepayRecharge(planId, new HttpTaskCallBack<RepayRechargeInfo>() {
            @Override
            public void onSuccess(HttpResult<RepayRechargeInfo> result) {
                RepayRechargeInfo repayRechargeInfo = result.getData();
                repayRechargeInfo.setPlanId(planId);
                if (repayRechargeInfo.isApproval()) {
                    // 提醒解绑银行卡
                    TipDialog tipDialog = new TipDialog(activity,
                            "您的银行卡已解绑，请重新绑定银行卡后，再进行还款");
                    tipDialog.show();
                    // The listener is attached after show; selecting in the tip dialog opens bank
                    // card binding.
                    tipDialog.setOnSelectListener(new BaseCallback.OnSelectListener() {
                        @Override
                        public void onSelect(final Object... params) {
                           ActivityNavigator.startActivity(activity, BindBankCardActivity.class);
                        }
                    });
                } else if (SessionState.getInstance().getFundChannelType() == 3 && repayRechargeInfo.getNeedRecharge() == 1) {//存管环境还款，充值
                    // 跳转到充值界面
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ActivityNavigator.BUNDLE_KEY, repayRechargeInfo);
                    bundle.putBoolean("isAdvanceRecharge", true);
                    bundle.putInt("fromFragment", 101);
                    ActivityNavigator.startActivityWithBundle(activity, RepayRechargeActivity.class, bundle);
                } else {
                    ToastUtils.getInstance().showCustom("账户余额充足");
                }
            }

            @Override
            public void onFail(HttpResult<RepayRechargeInfo> httpResult) {
            }
        });
    }

}
