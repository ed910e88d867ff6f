/*
 * Hosts the bottom-tab screen, swapping one fragment at a time into R.id.mFragmentContent through
 * a FragmentSwitcher for the home (100), mine (101) and help (102) page codes. The home tab picks
 * one of four fragments from the loan apply status in SessionState, so each showPage(100) checks
 * that status again. On creation and on every resume it asks MainNoticePresenter, MessageService
 * and LoanStatusManager for fresh data, while its @Subscribe handlers react to static-info and
 * login events. The updateShowing flag links the StaticInfoEvent handler, onResume and the update
 * dialog, so a pending update prompt comes back until the user dismisses it.
 */
package com.melsatra.finance.main.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.agent.EventAgent;
import com.melsatra.commonlib.base.BaseLibFragment;
import com.melsatra.commonlib.helper.FragmentSwitcher;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.AppUtils;
import com.melsatra.commonlib.util.BundleUtil;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.util.UpdateManager;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.network.LoanApplyInfo;
import com.melsatra.finance.common.dialog.UpdateDialog;
import com.melsatra.finance.common.model.LoginSucceededEvent;
import com.melsatra.finance.common.model.StaticInfoEvent;
import com.melsatra.finance.common.manager.AppData;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.help.HelpFragment;
import com.melsatra.finance.homepage.fragment.HPApplyCompleteFragment;
import com.melsatra.finance.homepage.fragment.HPCheckApplyFragment;
import com.melsatra.finance.homepage.fragment.HPNotApplyFragment;
import com.melsatra.finance.homepage.fragment.HPRepaymentFragment;
import com.melsatra.finance.homepage.loan.LoanStatusManager;
import com.melsatra.finance.main.loan.MainNoticePresenter;
import com.melsatra.finance.mine.api.AccountService;
import com.melsatra.finance.mine.api.MessageService;
import com.melsatra.finance.mine.fragment.MineFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate fills these fields; MainActivity_ViewBinding assigns them
     * directly, so they cannot be private.
     */
    @BindView(R.id.mHomePageImg)
    ImageView mHomePageImg;
    @BindView(R.id.mHomePageTv)
    TextView mHomePageTv;
    @BindView(R.id.mHomePageLayout)
    LinearLayout mHomePageLayout;
    @BindView(R.id.mMineImg)
    ImageView mMineImg;
    @BindView(R.id.mMineTv)
    TextView mMineTv;
    @BindView(R.id.mMineLayout)
    LinearLayout mMineLayout;
    @BindView(R.id.mHelpImg)
    ImageView mHelpImg;
    @BindView(R.id.mHelpTv)
    TextView mHelpTv;
    @BindView(R.id.mHelpLayout)
    LinearLayout mHelpLayout;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;

    /**
     * Becomes true when a newer version is detected and returns to false only when the update
     * dialog is dismissed; while true, onResume shows the dialog again.
     */
    private boolean updateShowing = false;
    /**
     * Holds the last dialog created so showUpdateDialog can skip making a second one while it is
     * still on screen.
     */
    private UpdateDialog updateDialog;

    private MainNoticePresenter homePresenter;
    private MessageService messageService;

    /**
     * The fragment chosen by the latest showPage call, passed to the switcher.
     */
    private BaseLibFragment currentFragment;

    /**
     * Last page code requested, one of 100, 101 or 102 from onCreate and onClick, or whatever int
     * onNewIntent reads.
     */
    private int currentPage;
    /**
     * Each tab fragment is created on first use and then kept, so returning to a tab reuses the
     * same instance.
     */
    private HPNotApplyFragment notApplyFragment; //未申请
    private HPRepaymentFragment repaymentFragment; //待还款
    private HPCheckApplyFragment checkApplyFragment; //审核中
    private HPApplyCompleteFragment applyCompleteFragment; //放款成功
    private MineFragment mineFragment;
    private HelpFragment helpFragment;
    private FragmentSwitcher fragmentSwitcher;
    /**
     * Starting at 0 makes the gap on the first press far larger than 2000 ms, so the first press
     * always shows the toast.
     */
    private long lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemStatusBar(R.color.color_00);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because the views it looks up only exist once the
        // layout is inflated.
        ButterKnife.bind(this);

        fragmentSwitcher = new FragmentSwitcher(this);
        homePresenter = new MainNoticePresenter(this);
        messageService = new MessageService(this);

        // These run once per activity instance; the static-info result comes back through the
        // StaticInfoEvent handler below.
        homePresenter.fetchStaticInfo();
        homePresenter.fetchOperateBanners();
        homePresenter.checkGestureDevice();

        loadMineStatus();
        // The screen always opens on the home tab; a page code from a later intent arrives through
        // onNewIntent instead.
        showPage(100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StaticInfoEvent event) {
        if (BundleUtil.isNotEmpty(AppData.getInstance().getAppUpdateInfo())) {
            // Compares both version names as numbers from StringUtils.versionToLong, and prompts
            // only when the installed name gives the smaller value.
            if (StringUtils.versionToLong(AppUtils.getVersionName()) < StringUtils.versionToLong(AppData.getInstance().getAppUpdateInfo().getVersion())) {
                showUpdateDialog();
                // Set after showing, so later onResume calls bring the prompt back until the
                // dismiss listener clears it.
                updateShowing = true;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSucceededEvent event) {
        homePresenter.fetchActivityInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the system never finishes the activity
        // directly; handleBackPress decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Both the extra bundle and the page int inside it use ActivityNavigator.BUNDLE_KEY; an
        // intent without that bundle leaves the current tab unchanged.
        Bundle bundle = intent.getBundleExtra(ActivityNavigator.BUNDLE_KEY);
        if (bundle != null) {
            currentPage = bundle.getInt(ActivityNavigator.BUNDLE_KEY);
            showPage(currentPage);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so loan status, notices and mine state are fetched
        // again each time.
        refreshLoanStatus();
        messageService.fetchNewsInfoNotice();
        loadMineStatus();
        if (updateShowing) showUpdateDialog();
    }

    // a second back press within two seconds exits
    private void handleBackPress() {
        // Example: a press at 10000 ms with the stored time at 0 gives a gap of 10000, so the
        // toast shows and 10000 is stored; a press at 11500 gives 1500, so the app exits; a gap of
        // exactly 2000 also exits.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.getInstance().show("再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Called just before finish, so it still runs on the exiting press.
            homePresenter.checkGestureDevice();
            finish();
        }
    }

    private void loadMineStatus() {
        // Fund channel type comes from the imported SessionState, but the login check uses the
        // com.melsatra.finance.common.dict SessionState, which is a separate class.
        if (SessionState.getInstance().getFundChannelType() == 3) {
            if (com.melsatra.finance.common.dict.SessionState.getInstance().isLoggedIn()) {
                AccountService accountService = new AccountService(this);
                accountService.setPassword(null);
            }
            return;
        }
    }

    private void refreshLoanStatus() {
        if (com.melsatra.finance.common.dict.SessionState.getInstance().isLoggedIn()) {
            // Nothing happens while logged out; when the fetch fails, the empty onFail means no
            // dialogs are shown.
            new LoanStatusManager(this).fetchCurrentLoan(null, new HttpTaskCallBack<LoanApplyInfo>() {
                @Override
                public void onFail(HttpResult<LoanApplyInfo> result) {

                }

                @Override
                public void onSuccess(HttpResult<LoanApplyInfo> result) {
                    // Both presenter prompts run only after the current loan fetch succeeds.
                    homePresenter.showOpenAccountDialog();
                    homePresenter.showLoginAgainDialog();
                }
            });
            // Runs as soon as the loan request is issued, without waiting for its callback.
            messageService.fetchMessageStatus();
        }
    }

    @Override
    @OnClick({2131231127, 2131231229, 2131231124})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mHomePageLayout:
                showPage(100);
                break;
            case R.id.mMineLayout:
                showPage(101);
                break;
            case R.id.mHelpLayout:
                showPage(102);
                // Only the help tab records an analytics event when clicked.
                EventAgent.onEvent(this, "10024");
                break;
            default:
                break;
        }
    }

    private void showPage(int page) {
        currentPage = page;
        String fragmentTag = "";
        switch (page) {
            case 100:
                // Status 0 selects HPNotApplyFragment, 6 selects HPRepaymentFragment and 7 selects
                // HPApplyCompleteFragment; every other value falls to HPCheckApplyFragment.
                int loanApplyStatus = SessionState.getInstance().getLoanApplyStatus();
                if (loanApplyStatus==0) {
                    if (notApplyFragment == null) {
                        notApplyFragment = new HPNotApplyFragment();
                    }
                    fragmentTag = notApplyFragment.getClass().getName();
                    currentFragment = notApplyFragment;
                } else if (loanApplyStatus == 6) {//待还款
                    if (repaymentFragment == null) {
                        repaymentFragment = new HPRepaymentFragment();
                    }
                    fragmentTag = repaymentFragment.getClass().getName();
                    currentFragment = repaymentFragment;
                } else if (loanApplyStatus == 7) {//完成
                    if (applyCompleteFragment == null) {
                        applyCompleteFragment = new HPApplyCompleteFragment();
                    }
                    fragmentTag = applyCompleteFragment.getClass().getName();
                    currentFragment = applyCompleteFragment;
                } else {//正在审核
                    if (checkApplyFragment == null) {
                        checkApplyFragment = new HPCheckApplyFragment();
                    }
                    fragmentTag = checkApplyFragment.getClass().getName();
                    currentFragment = checkApplyFragment;
                }

                updateTabs(true, false, false);
                break;
            case 101:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                fragmentTag = mineFragment.getClass().getName();
                currentFragment = mineFragment;

                updateTabs(false, true, false);
                break;
            case 102:
                if (helpFragment == null) {
                    helpFragment = new HelpFragment();
                }
                fragmentTag = helpFragment.getClass().getName();
                currentFragment = helpFragment;

                updateTabs(false, false, true);
                break;
        }

        // The fragment's class name serves as its tag; a page code outside 100 to 102 matches no
        // case, so the previous fragment is passed again with an empty tag.
        fragmentSwitcher.switchFragment(currentFragment, R.id.mFragmentContent, fragmentTag);
    }

    /**
     * Each call from showPage passes exactly one true, so only the active tab's icon and label are
     * marked selected.
     */
    private void updateTabs(boolean select1, boolean select2, boolean select3) {
        mHomePageImg.setSelected(select1);
        mHomePageTv.setSelected(select1);

        mMineImg.setSelected(select2);
        mMineTv.setSelected(select2);

        mHelpImg.setSelected(select3);
        mHelpTv.setSelected(select3);
    }

    //==============更新弹框========================
    private void showUpdateDialog() {
        // Returns early while a dialog is still showing, so repeated resumes or events do not
        // stack dialogs.
        if (updateDialog != null && updateDialog.isShowing()) return;
        UpdateManager.getInstance().checkUpdate();
        UpdateDialog dialog = new UpdateDialog(this);
        updateDialog = dialog;
        dialog.show();
        // Clearing updateShowing on dismiss stops onResume from showing the prompt again.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                updateShowing = false;
            }
        });
    }
}
