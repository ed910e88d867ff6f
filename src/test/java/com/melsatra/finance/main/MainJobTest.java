/*
 * Robolectric tests of MainActivity and BrowserActivity against the StubServer. They cover the
 * start-up requests that fill AppData and the manager SessionState, the tab chosen by a new
 * intent's fromTag, exit on a second back, update dialogs, the home tab chosen by loan status, URL
 * routing in the browser, sharing and the contact float ball. setUp builds base from the port that
 * startServer returns, so expected URLs and links resolve against it. fundedLoan prepares a user
 * on the server through the same requests the app sends. fetch and tapLink act as a WebView
 * following a link: they read the server's page over HTTP and hand its first href to the
 * WebViewClient.
 */
package com.melsatra.finance.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.melsatra.commonlib.security.crypto.CryptoHelper;
import com.melsatra.commonlib.util.PreferenceHelper;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.finance.AppDriver;
import com.melsatra.finance.R;
import com.melsatra.finance.common.dialog.ShareDialog;
import com.melsatra.finance.common.dialog.UpdateDialog;
import com.melsatra.finance.common.manager.AppData;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.widget.FloatBallView;
import com.melsatra.finance.help.HelpFAQActivity;
import com.melsatra.finance.help.HelpFragment;
import com.melsatra.finance.homepage.fragment.HPApplyCompleteFragment;
import com.melsatra.finance.homepage.fragment.HPCheckApplyFragment;
import com.melsatra.finance.homepage.fragment.HPNotApplyFragment;
import com.melsatra.finance.homepage.fragment.HPRepaymentFragment;
import com.melsatra.finance.login.activity.LoginActivity;
import com.melsatra.finance.main.activity.BrowserActivity;
import com.melsatra.finance.main.activity.MainActivity;
import com.melsatra.finance.mine.activity.ImmediateRepayActivity;
import com.melsatra.finance.mine.activity.OpenDepositAccountActivity;
import com.melsatra.finance.mine.fragment.MineFragment;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainJobTest {

    private static final String MOBILE = "13900139000";
    private static final String PASSWORD = "abc12345";

    private final AppDriver app = new AppDriver();
    private String base;

    @Before
    public void setUp() throws Exception {
        base = "http://127.0.0.1:" + AppDriver.startServer(0) + "/";
        PreferenceHelper.getInstance().putBoolean("firstStartApp", true);
        // the app keeps its session in singletons: start each test logged out
        SessionState.getInstance().setLoanApplyStatus(0);
        com.melsatra.finance.common.dict.SessionState.getInstance().setLoggedIn(false);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * The tag travels as a Bundle extra named fromTag, which holds an int also named fromTag;
     * fromTag() reads it back in the same two steps.
     */
    private static Intent withTag(Intent intent, int fromTag) {
        Bundle bundle = new Bundle();
        bundle.putInt("fromTag", fromTag);
        return intent.putExtra("fromTag", bundle);
    }

    private Fragment newIntentToMain(int fromTag) {
        // Calls onNewIntent on the current activity as if a new intent reached a running
        // MainActivity. Idling the main looper lets the tab switch finish before shownTab is read.
        // Tags 100, 101 and 102 give the home, Mine and Help tabs.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.current,
                withTag(new Intent(app.current, MainActivity.class), fromTag));
        shadowOf(Looper.getMainLooper()).idle();
        return app.shownTab();
    }

    private static int fromTag(Intent intent) {
        return intent.getBundleExtra("fromTag").getInt("fromTag");
    }

    /** A page of the stand-in server as a WebView gets it: the body, or the Location of a redirect. */
    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so a 302 returns its Location header instead of the target
        // page's body.
        connection.setInstanceFollowRedirects(false);
        if (connection.getResponseCode() == 302) {
            return connection.getHeaderField("Location");
        }
        try (InputStream in = connection.getInputStream()) {
            // The \A delimiter makes Scanner return the whole stream as one token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** Taps the link of the page that the current browser loaded from the stand-in server. */
    private void tapLink() throws IOException {
        WebView web = (WebView) app.view(R.id.mWebView);
        // Fetches the page the WebView last loaded and takes its first href; the test fails if
        // there is none.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(fetch(shadowOf(web).getLastLoadedUrl()));
        assertTrue(link.find());
        // The href is resolved against base + "h5/" and handed to the WebViewClient as if the
        // WebView navigated. For example, a relative "signSucceed" becomes base +
        // "h5/signSucceed", while "/x" becomes base + "x".
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new URL(new URL(base + "h5/"), link.group(1)).toString());
    }

    private static List<View> windows(Activity activity) {
        // Robolectric's window manager shadow lists the views added through this activity's window
        // manager; the float ball and its panel appear there.
        ShadowWindowManagerImpl manager = Shadow.extract(activity.getWindowManager());
        return manager.getViews();
    }

    /** Registers the user and, through the server's own methods, a signed loan funded into a depository account not yet opened. */
    private static void fundedLoan() throws IOException {
        // Each request uses what an earlier one produced. register takes the code issued by
        // verifycode, the login gives the token for the card and loan requests, and bindCard needs
        // the code issued after verifyCard.
        AppDriver.post("verifycode", "userMobile", MOBILE, "businessType", "0");
        String password = CryptoHelper.getInstance().encrypt(PASSWORD);
        AppDriver.post("register", "userMobile", MOBILE, "userPassword", password, "verifyCode", StubServer.lastCode(MOBILE));
        String token = AppDriver.post("login", "userMobile", MOBILE, "userPassword", password, "loginType", "1")
                .getAsJsonObject("data").get("token").getAsString();
        String[] card = {"token", token, "userName", "张三", "userIdCard", "110101199003071234",
                "bankNo", "6222020200112233445", "bankCode", "102", "userMobile", MOBILE};
        AppDriver.post("verifyCard", card);
        // bindCard takes the verifyCard pairs with a verifyCode pair appended at the end.
        List<String> bind = new ArrayList<>(java.util.Arrays.asList(card));
        bind.add("verifyCode");
        bind.add(StubServer.lastCode(MOBILE));
        AppDriver.post("bindCard", bind.toArray(new String[0]));
        for (String section : new String[]{"LoanUserData", "LoanContactsData", "LoanPharmacyData", "LoanManageData"}) {
            AppDriver.post("save" + section, "token", token, "remark", section);
        }
        AppDriver.post("saveLoanData", "token", token, "userType", "1", "loanAmt", "30000", "prdDtlId", "101");
        // The loan is moved on the server to "4" and then to "6", in that order.
        StubServer.moveLoan(MOBILE, "4");
        StubServer.moveLoan(MOBILE, "6");
        // In the URL from getSignUrl, the sign path is replaced by the confirm path, and the page
        // is fetched directly with no browser involved.
        fetch(AppDriver.post("getSignUrl", "token", token, "signType", "2").getAsJsonObject("data").get("signUrl")
                .getAsString().replace("h5/sign?", "h5/confirm?"));
    }

    @Test
    public void mainScreenFetchesItsInfoSwitchesTabsAndExitsOnTheSecondBack() throws Exception {
        AppDriver.post("verifycode", "userMobile", MOBILE, "businessType", "0");
        // Here the password goes unencrypted as "x" in both requests; the test only needs the
        // token.
        AppDriver.post("register", "userMobile", MOBILE, "userPassword", "x", "verifyCode", StubServer.lastCode(MOBILE));
        String token = AppDriver.post("login", "userMobile", MOBILE, "userPassword", "x", "loginType", "1")
                .getAsJsonObject("data").get("token").getAsString();
        // The server holds a gesture for another device, while the preferences below claim one on
        // this device for loginAccount.
        AppDriver.post("setGesturePassword", "token", token, "gesturePassword", "g", "deviceId", "another-phone");
        PreferenceHelper.getInstance().putString("loginAccount", MOBILE);
        PreferenceHelper.getInstance().putBoolean("isHaveGesturePassword", true);

        app.launch();
        // The start-up requests fill AppData with the service phone, calculator URL, update info
        // and banners, and fill SessionState with the notice.
        assertEquals(MainActivity.class, app.idle(1600).getClass());
        assertEquals("400-800-0000", AppData.getInstance().getServiceTelephone());
        assertEquals(base + "h5/calculator", AppData.getInstance().getCalculatorUrl());
        assertEquals("1.0.0", AppData.getInstance().getAppUpdateInfo().getVersion());
        assertEquals(2, AppData.getInstance().getBanners().size());
        assertEquals("春节放假安排", SessionState.getInstance().getNotice().getNewsTitle());
        // The flag was stored as true before launch and now reads false, because the server's
        // gesture belongs to another device.
        assertFalse(PreferenceHelper.getInstance().getBoolean("isHaveGesturePassword", true));

        assertTrue(newIntentToMain(101) instanceof MineFragment);
        assertTrue(newIntentToMain(102) instanceof HelpFragment);
        assertTrue(newIntentToMain(100) instanceof HPNotApplyFragment);

        // The first back press shows a toast and keeps MainActivity; a second press with the same
        // event finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        app.current.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", AppDriver.toast());
        assertFalse(app.current.isFinishing());
        app.current.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(app.current.isFinishing());
    }

    @Test
    public void loggedInMainLoadsTheActivityAndPromptsToOpenTheAccountAndWithdraw() throws Exception {
        fundedLoan();
        app.loginFromStart(MOBILE, PASSWORD);
        assertEquals(MainActivity.class, app.current.getClass());
        // For a logged-in user, the share link ends with their mobile as recommendation code, and
        // a message is marked unread.
        assertTrue(AppData.getInstance().getActivityInfo().getShareLink().endsWith("recommendationCode=" + MOBILE));
        assertTrue(SessionState.getInstance().isMessageUnread());

        // The latest dialog is the withdraw prompt, whose confirm button mentions withdrawal. Once
        // it is dismissed, loginAgain reads false.
        Dialog withdraw = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) withdraw.findViewById(R.id.commonlibTipConfirmBtn)).getText().toString().contains("提现"));
        withdraw.dismiss();
        assertFalse(PreferenceHelper.getInstance().getBoolean("loginAgain", true));
        // The loop keeps overwriting, so account ends as the last dialog still showing in the
        // shown list: the account-opening prompt.
        Dialog account = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            account = dialog.isShowing() ? dialog : account;
        }
        // Confirming the prompt opens OpenDepositAccountActivity tagged 100.
        account.findViewById(R.id.commonlibTipConfirmBtn).performClick();
        assertEquals(OpenDepositAccountActivity.class, app.idle(0).getClass());
        assertEquals(100, fromTag(app.current.getIntent()));
    }

    @Test
    public void newerVersionPromptsAnUpdateThatAForcedOneKeepsOpen() {
        StubServer.publishVersion("1.0.10", true, "修复已知问题");
        app.launch();
        app.idle(1600);
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.mUpdateDesTv)).getText().toString());
        // A forced update hides the close icon, and a full back key press leaves the dialog
        // showing.
        assertEquals(View.GONE, dialog.findViewById(R.id.mCloseImg).getVisibility());
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Tapping update starts an ACTION_VIEW activity, and the dialog still stays open.
        dialog.findViewById(R.id.mImmediateUpdateLayout).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        app.idle(0);
    }

    @Test
    public void aForcedUpdateStaysOpenForALoggedInUserAcrossTheLoanReplies() throws Exception {
        // The user is logged in before the forced update is published, so the later launch also
        // makes the loan requests.
        app.loginFromStart(MOBILE, PASSWORD);
        StubServer.publishVersion("1.0.10", true, "修复已知问题");
        app.launch();
        app.idle(1600);
        // The count is taken before leaving and compared after returning; the resume must keep the
        // dialog showing and add none.
        int before = updatesShown();
        app.back();   // leaves and returns: the resume asks for the loan status again
        assertTrue(updatesShown() > 0);
        assertEquals("the resume stacks no second update notice", before, updatesShown());
    }

    /**
     * Counts UpdateDialogs that are still showing; a dismissed one that stays in the shown list
     * counts zero.
     */
    private static int updatesShown() {
        int shown = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown += dialog instanceof UpdateDialog && dialog.isShowing() ? 1 : 0;
        }
        return shown;
    }

    @Test
    public void versionsCompareByEachPart() {
        // Versions compare part by part as numbers, not as text. "1.0.9" is below "1.0.10"
        // although "9" sorts after "1" as text, and the two-part "1.1" is above "1.0.9".
        assertTrue(StringUtils.versionToLong("1.0.0") < StringUtils.versionToLong("1.0.10"));
        assertTrue(StringUtils.versionToLong("1.0.9") < StringUtils.versionToLong("1.0.10"));
        assertTrue(StringUtils.versionToLong("1.2.0") > StringUtils.versionToLong("1.1.99"));
        assertTrue(StringUtils.versionToLong("1.1") > StringUtils.versionToLong("1.0.9"));
        assertEquals(StringUtils.versionToLong("2.0.0"), StringUtils.versionToLong("2.0.0"));
    }

    @Test
    public void homeTabFollowsTheLoanStatus() {
        app.launch();
        app.idle(1600);
        // Statuses and the tabs they must select are paired by index: 1, 8 and 10 give
        // HPCheckApplyFragment, 6 gives HPRepaymentFragment, 7 gives HPApplyCompleteFragment, and
        // 0 gives HPNotApplyFragment. Each status is applied, then checked through a new intent
        // tagged 100.
        int[] ranks = {1, 6, 7, 8, 10, 0};
        Class<?>[] tabs = {HPCheckApplyFragment.class, HPRepaymentFragment.class, HPApplyCompleteFragment.class,
                HPCheckApplyFragment.class, HPCheckApplyFragment.class, HPNotApplyFragment.class};
        for (int i = 0; i < ranks.length; i++) {
            SessionState.getInstance().setLoanApplyStatus(ranks[i]);
            assertEquals(tabs[i], newIntentToMain(100).getClass());
        }
    }

    @Test
    public void browserOpensTheNovicePageFromHelpAndItsLinkLeadsHome() throws Exception {
        app.launch();
        app.idle(1600);
        app.click(R.id.mHelpLayout);
        app.click(R.id.mNewUserLayout);
        assertEquals(BrowserActivity.class, app.current.getClass());
        // The novice page loads from the stub server. Its link, followed through tapLink, returns
        // to MainActivity tagged 100.
        assertEquals(base + "h5/novice", shadowOf((WebView) app.view(R.id.mWebView)).getLastLoadedUrl());
        tapLink();
        assertEquals(MainActivity.class, app.idle(0).getClass());
        assertEquals(100, fromTag(app.current.getIntent()));
    }

    @Test
    public void browserRoutesTheResultUrlsOfItsModes() throws Exception {
        com.melsatra.finance.common.dict.SessionState.getInstance().setLoggedIn(false);
        SessionState.getInstance().setNeedWithdraw(0);
        // Each case holds: the browser's fromTag, its fromFragment, the URL path tapped, the
        // activity expected next (null when the browser should load the URL itself), and the
        // fromTag expected on that intent (null when unchecked). For example, SetRetUrl under
        // fromTag 3 opens ImmediateRepayActivity, while the same URL under fromTag 12 returns to
        // MainActivity tagged 101.
        Object[][] cases = {
                {1, 101, "h5/Depository/SetSucceeUrl", MainActivity.class, 101},
                {1, 100, "h5/Depository/SetSucceeUrl", MainActivity.class, 100},
                {2, 101, "h5/UserAccount/WithdrawCashList", MainActivity.class, 101},
                {3, 0, "h5/Depository/SetRetUrl", ImmediateRepayActivity.class, null},
                {12, 101, "h5/Depository/SetRetUrl", MainActivity.class, 101},
                {6, 0, "h5/signSucceed", MainActivity.class, 100},
                {10, 0, "h5/goShare", LoginActivity.class, null},
                {6, 0, "h5/sign", null, null}};
        for (Object[] each : cases) {
            Bundle bundle = new Bundle();
            bundle.putInt("fromTag", (Integer) each[0]);
            bundle.putInt("fromFragment", (Integer) each[1]);
            // Modes 6 and 10 start on the server's sign page; the other modes get a bare HTML
            // string as url.
            bundle.putString("url", (Integer) each[0] == 6 || (Integer) each[0] == 10 ? base + "h5/sign" : "<html></html>");
            Activity browser = app.start(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("fromTag", bundle));
            WebView web = (WebView) browser.findViewById(R.id.mWebView);
            // Every tapped URL must be intercepted, which shouldOverrideUrlLoading reports by
            // returning true.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, base + each[2]));
            Intent next = shadowOf(browser).getNextStartedActivity();
            assertEquals(each[3] == null, next == null);
            // When no activity starts, the browser must have loaded the tapped URL in its own
            // WebView, as in the h5/sign case under mode 6.
            if (next == null) {
                assertEquals(base + each[2], shadowOf(web).getLastLoadedUrl());
                continue;
            }
            assertEquals(((Class<?>) each[3]).getName(), next.getComponent().getClassName());
            // The browser finishes in every routed case except goShare with a logged-out user,
            // which opens LoginActivity on top of it.
            assertTrue(browser.isFinishing() || each[3] == LoginActivity.class);
            if (each[4] != null) {
                assertEquals(each[4], fromTag(next));
            }
        }
        // needWithdraw, set to 0 before the cases, must be 1 after them.
        assertEquals(1, SessionState.getInstance().getNeedWithdraw());
    }

    @Test
    public void loggedInUserSharesTheActivityFromTheBannerToFourPlatforms() throws Exception {
        app.loginFromStart(MOBILE, PASSWORD);
        RecyclerView banners = (RecyclerView) app.view(R.id.mRecyclerView);
        // Scrolling to position 1 creates its view holder before the click. That banner opens the
        // activity page in the browser.
        banners.scrollToPosition(1);
        app.idle(0);
        banners.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(BrowserActivity.class, app.idle(0).getClass());
        int[] rows = {R.id.sharWechatLayout, R.id.shareWechatCircleLayout, R.id.shareWeiboLayout, R.id.shareQQLayout};
        // For each platform row, tapLink on the activity page opens a ShareDialog, and tapping the
        // row must dismiss it.
        for (int row : rows) {
            tapLink();
            ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
            app.idle(0);
            dialog.findViewById(row).performClick();
            app.idle(0);
            assertFalse(dialog.isShowing());
        }
        List<String> shares = new ArrayList<>();
        // Each ShareSDK log line names its target before a colon and carries the user's
        // recommendation code. The targets must follow the order of the rows.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareSDK")) {
            assertTrue(item.msg.contains("recommendationCode=" + MOBILE));
            shares.add(item.msg.substring(0, item.msg.indexOf(':')));
        }
        assertEquals("[share to Wechat, share to WechatMoments, share to SinaWeibo, share to QQ]", shares.toString());
    }

    @Test
    public void contactBallShowsOnMainAndCallsTheServicePhone() {
        // Granted up front so that tapping OK can start the ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        app.launch();
        MainActivity main = (MainActivity) app.idle(1600);
        FloatBallView ball = null;
        // The ball is looked for among MainActivity's window views; the loop keeps the last
        // FloatBallView found.
        for (View view : windows(main)) {
            ball = view instanceof FloatBallView ? (FloatBallView) view : ball;
        }
        assertNotNull(ball);
        ball.performClick();
        // Clicking the ball adds its panel as the latest window view, which shows the service
        // phone read at start-up.
        View panel = windows(main).get(windows(main).size() - 1);
        assertEquals("400-800-0000", ((TextView) panel.findViewById(R.id.mContentTv)).getText().toString());
        panel.findViewById(R.id.mOkTv).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-0000", call.getDataString());

        app.click(R.id.mHelpLayout);
        app.click(R.id.mLoanApplyLayout);
        assertEquals(HelpFAQActivity.class, app.current.getClass());
        // On HelpFAQActivity, no float ball may belong to that activity's context; views of other
        // activities in the list are allowed.
        for (View view : windows(app.current)) {
            assertFalse(view instanceof FloatBallView && view.getContext() == app.current);
        }
    }
}
