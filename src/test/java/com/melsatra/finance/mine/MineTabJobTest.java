/*
 * Drives the Mine tab of the running app through AppDriver, with StubServer started before each
 * test and stopped after it. Each test first builds the account's state on the server through
 * MineSetup, then logs in from the start and taps through the tab. Row taps go through opens,
 * which takes the intent the tap started from Robolectric's record instead of following it, so the
 * tab stays current and the next row can be tapped at once. The logged-out rows, the info screen's
 * read-only fields and the More page's links and feedback rule are checked in the same way.
 */
package com.melsatra.finance.mine;

import static com.melsatra.finance.mine.MineSetup.MOBILE;
import static com.melsatra.finance.mine.MineSetup.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.PreferenceHelper;
import com.melsatra.finance.AppDriver;
import com.melsatra.finance.R;
import com.melsatra.finance.login.activity.LoginActivity;
import com.melsatra.finance.login.activity.SafeSettingActivity;
import com.melsatra.finance.main.activity.BrowserActivity;
import com.melsatra.finance.main.activity.GuideActivity;
import com.melsatra.finance.mine.activity.FeedbackActivity;
import com.melsatra.finance.mine.activity.MineAmountActivity;
import com.melsatra.finance.mine.activity.MineInfoActivity;
import com.melsatra.finance.mine.activity.MineLoanApplyActivity;
import com.melsatra.finance.mine.activity.MineMessageActivity;
import com.melsatra.finance.mine.activity.MinePersonInfoActivity;
import com.melsatra.finance.mine.activity.MineRepayActivity;
import com.melsatra.finance.mine.activity.MoreActivity;
import com.melsatra.finance.mine.activity.NoticeDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineTabJobTest {

    /**
     * JUnit 4 makes a new test instance for each test method, so every test gets a fresh driver
     * and no screen state carries over.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // Paired with StubServer.stop in tearDown, so each test runs against its own server run.
        AppDriver.startServer(0);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** The screen that tapping the view starts, without following it. */
    private Intent opens(int id) {
        app.usable(id).performClick();
        ShadowLooper.idleMainLooper();   // lets ButterKnife's click debouncing re-enable clicks
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities,
        // so each call sees only what this tap started. When nothing was started, an empty Intent
        // comes back, and screen turns its null component into "".
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? new Intent() : next;
    }

    private static String screen(Intent intent) {
        // Gives "" instead of throwing, so assertEquals against a class name fails with a readable
        // value.
        return intent.getComponent() == null ? "" : intent.getComponent().getClassName();
    }

    @Test
    public void mineTabShowsTheUserAndEachRowOpensItsScreen() throws Exception {
        // A static field on StubServer, set before MineSetup makes the account and the loan.
        StubServer.fundChannelType = 0;
        // Registers, binds the card, saves the four sections and the 30000 application, then moves
        // the loan to status 4 and then 6; the tab is then expected to count one loan and one
        // pending repayment.
        MineSetup.loan(MineSetup.account(), "4", "6");
        app.loginFromStart(MOBILE, PASSWORD);
        app.click(R.id.mMineLayout);
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.contains("张三，您好！"));
        // The mobile 13800138000 shows as its first three and last four digits with the middle
        // masked: "138 **** 8000".
        assertTrue(texts.contains("手机号：138 **** 8000"));
        assertTrue(texts.contains("1笔待还"));
        assertTrue(texts.contains("1笔"));
        assertTrue(texts.contains("春节放假安排"));
        assertTrue(app.view(R.id.mMessageStatusImg).isShown());

        // The app stays on the Mine tab after each tap, because opens does not follow the intent,
        // so the rows can be checked one after another.
        assertEquals(MineInfoActivity.class.getName(), screen(opens(R.id.mEditUserInfoImgBtn)));
        assertEquals(MineRepayActivity.class.getName(), screen(opens(R.id.mPayBackBtn)));
        assertEquals(MineLoanApplyActivity.class.getName(), screen(opens(R.id.mMineLoanLayout)));
        assertEquals(MineAmountActivity.class.getName(), screen(opens(R.id.mMineAmountLayout)));
        assertEquals(SafeSettingActivity.class.getName(), screen(opens(R.id.mSafeSettingLayout)));
        assertEquals(MoreActivity.class.getName(), screen(opens(R.id.mMoreServiceLayout)));
        assertEquals(NoticeDetailActivity.class.getName(), screen(opens(R.id.noticeContentTv)));
    }

    @Test
    public void loggedOutEveryRowLeadsToLogin() {
        // Set together with the logged-out session before launch, so the app starts with no user
        // logged in.
        PreferenceHelper.getInstance().putBoolean("firstStartApp", true);
        com.melsatra.finance.common.dict.SessionState.getInstance().setLoggedIn(false);
        app.launch();
        app.idle(1600);
        app.click(R.id.mMineLayout);
        // Logged out, the not-logged-in name shows and the recharge entry is hidden.
        assertTrue(app.view(R.id.mNotLoginUserTv).isShown());
        assertFalse(app.view(R.id.mineRecharge).isShown());
        // Every view in this list, the name text included, starts LoginActivity instead of its own
        // screen.
        for (int id : new int[]{R.id.mNotLoginUserTv, R.id.mMineLoanLayout, R.id.mMineAmountLayout,
                R.id.mSafeSettingLayout, R.id.mMoreServiceLayout}) {
            assertEquals(LoginActivity.class.getName(), screen(opens(id)));
        }
    }

    @Test
    public void myInfoOpensEachSectionReadOnlyWhileUnderReview() throws Exception {
        // No statuses are given, so the loan stays where saveLoanData leaves it, which this test
        // treats as under review.
        MineSetup.loan(MineSetup.account());
        app.loginFromStart(MOBILE, PASSWORD);
        app.click(R.id.mMineLayout);
        app.click(R.id.mEditUserInfoImgBtn);
        assertEquals(MineInfoActivity.class, app.current.getClass());
        // The card shows as bound, since MineSetup.loan calls bindCard first.
        assertTrue(app.texts().contains("已绑定"));
        // a pharmacy user's info has no medical-care rows
        assertFalse(app.texts().contains("申请资料") || app.texts().contains("职业信息"));
        app.click(R.id.mBasicLayout);
        assertEquals(MinePersonInfoActivity.class, app.current.getClass());
        // The basic section opens with its name field disabled.
        assertFalse(app.view(R.id.mNameEdit).isEnabled());
    }

    @Test
    public void moreOpensItsPagesAndFeedbackNeedsTenCharacters() throws Exception {
        app.loginFromStart(MOBILE, PASSWORD);
        app.click(R.id.mMineLayout);
        app.click(R.id.mMoreServiceLayout);
        assertEquals(MoreActivity.class, app.current.getClass());
        assertTrue(app.texts().toString(), app.texts().contains("版本号:v1.0.0"));
        Intent guide = opens(R.id.mGuideLayout);
        assertEquals(GuideActivity.class.getName(), screen(guide));
        // ActivityNavigator.BUNDLE_KEY is the key both of the bundle and of the int inside it; the
        // guide gets 2.
        assertEquals(2, guide.getBundleExtra(ActivityNavigator.BUNDLE_KEY).getInt(ActivityNavigator.BUNDLE_KEY));
        Intent contact = opens(R.id.mContactLayout);
        assertEquals(BrowserActivity.class.getName(), screen(contact));
        // Contact and about both open BrowserActivity, and each is told apart only by the page
        // path at the end of its url.
        assertTrue(contact.getBundleExtra(ActivityNavigator.BUNDLE_KEY).getString("url").endsWith("h5/contactus"));
        assertTrue(opens(R.id.mAboutLayout).getBundleExtra(ActivityNavigator.BUNDLE_KEY).getString("url").endsWith("h5/aboutus"));
        assertEquals(MineMessageActivity.class.getName(), screen(opens(R.id.mMessageLayout)));

        app.click(R.id.mFeedBackLayout);
        assertEquals(FeedbackActivity.class, app.current.getClass());
        // Three characters: submit must leave the screen open.
        app.type(R.id.mContentEdit, "太短了");
        app.click(R.id.mSubmitBtn);
        assertFalse(app.current.isFinishing());
        // Thirteen characters: the counter reads 13 against its cap of 140, and submit now toasts
        // and finishes the screen.
        app.type(R.id.mContentEdit, "还款页面希望能显示更多明细");
        assertEquals("13/140", ((android.widget.TextView) app.view(R.id.mContentCountTv)).getText().toString());
        app.click(R.id.mSubmitBtn);
        assertEquals("非常感谢您的宝贵建议！", AppDriver.toast());
        assertTrue(app.current.isFinishing());
    }
}
