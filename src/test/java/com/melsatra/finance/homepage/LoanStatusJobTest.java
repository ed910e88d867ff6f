/*
 * Follows one person loan past submission. After the sections are saved and the application is
 * submitted, StubServer.moveLoan advances that mobile's loan on the server, and home() relaunches
 * the app so the home tab is rebuilt from the new status. Each test uses its own mobile number, so
 * server loans do not mix between tests. The tests check the fragment shown, the action label, and
 * the screen each button opens, including browser signing pages and the re-borrow form.
 */
package com.melsatra.finance.homepage;

import static com.melsatra.finance.homepage.Screens.pick;
import static com.melsatra.finance.homepage.Screens.returnTo;
import static com.melsatra.finance.homepage.Screens.text;
import static com.melsatra.finance.homepage.Screens.toast;
import static com.melsatra.finance.homepage.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.finance.AppDriver;
import com.melsatra.finance.R;
import com.melsatra.finance.common.dict.LoanCalculator;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.homepage.activity.LoanApplyAffirmActivity;
import com.melsatra.finance.homepage.activity.LoanApplySuccessActivity;
import com.melsatra.finance.homepage.activity.LoanSignActivity;
import com.melsatra.finance.homepage.activity.PersonLoanApplyActivity;
import com.melsatra.finance.homepage.activity.SubmitApplyAffirmActivity;
import com.melsatra.finance.homepage.fragment.HPApplyCompleteFragment;
import com.melsatra.finance.homepage.fragment.HPCheckApplyFragment;
import com.melsatra.finance.homepage.fragment.HPRepaymentFragment;
import com.melsatra.finance.main.activity.BrowserActivity;
import com.melsatra.finance.main.activity.MainActivity;
import com.melsatra.finance.mine.activity.ImmediateRepayActivity;
import com.melsatra.finance.mine.activity.RepayPlanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoanStatusJobTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer(0);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** With the sections saved before, submits from the hub on screen; ends on the success screen. */
    private void submitApplication(String mobile) throws Exception {
        // The hub is opened before the sections exist. returnTo pauses and resumes it so it goes
        // through its resume step again with the sections now on the server.
        Activity hub = Screens.openPersonHub(app, mobile);
        Screens.savePersonSections(mobile);
        returnTo(app, hub);
        app.click(R.id.mSubmitBtn);
        assertEquals(SubmitApplyAffirmActivity.class, app.current.getClass());
        app.click(R.id.mReadAgreementCheckBox);
        app.click(R.id.mAffirmApplyBtn);
    }

    /** The home tab again, as the app shows it after the server moved the loan on. */
    private Fragment home() {
        // Relaunching and tapping the home tab make the app ask for the loan status again. One
        // call may still show the previously known status, as the second test shows.
        app.launch();
        app.idle(1600);
        app.click(R.id.mHomePageLayout);
        return app.shownTab();
    }

    /** The url that the browser screen was opened with. */
    private String browserUrl() {
        assertEquals(BrowserActivity.class, app.current.getClass());
        // The url sits in the bundle under ActivityNavigator.BUNDLE_KEY, key "url"; the assertion
        // above fails first if another screen is current.
        return app.current.getIntent().getBundleExtra(ActivityNavigator.BUNDLE_KEY).getString("url");
    }

    @Test
    public void submitSavesTheLoanAndTheSuccessScreenSyncsItsStatus() throws Exception {
        Activity hub = Screens.openPersonHub(app, "13800000011");
        Screens.savePersonSections("13800000011");
        returnTo(app, hub);
        app.click(R.id.mSubmitBtn);
        assertEquals("100,000", text(app, R.id.mLoanApplyMoneyTv));
        // Affirming before the agreement box is checked only shows this toast, so the same button
        // works once the box is checked.
        app.click(R.id.mAffirmApplyBtn);
        assertEquals("请勾选阅读且同意《融资服务协议》 《借款合同》 《征信授权协议》", toast());
        app.click(R.id.mReadAgreementCheckBox);
        app.click(R.id.mAffirmApplyBtn);
        assertEquals(LoanApplySuccessActivity.class, app.current.getClass());
        // Status 1 is one that HomepageRulesTest maps to HPCheckApplyFragment, which the home tab
        // then shows.
        assertEquals(1, SessionState.getInstance().getLoanApplyStatus());

        app.click(R.id.backHomepageTv);
        assertEquals(MainActivity.class, app.current.getClass());
        assertTrue(app.shownTab() instanceof HPCheckApplyFragment);
        assertEquals("您的借款申请正在审核中，请耐心等待", text(app, R.id.mApplyResultTv));
        assertEquals("100,000元", text(app, R.id.mApplyMoneyTv));
    }

    @Test
    public void homeFollowsReviewResultsToTheSigningPages() throws Exception {
        submitApplication("13800000012");
        StubServer.moveLoan("13800000012", "3");
        assertTrue(home() instanceof HPCheckApplyFragment);
        // At status 3 the home action button leads back to the person hub to change the sections.
        app.click(R.id.mModifyInfoBtn);
        assertEquals(PersonLoanApplyActivity.class, app.current.getClass());

        StubServer.moveLoan("13800000012", "4");
        // the first return repaints the status it last knew (3) before the new status arrives
        home();
        home();
        assertEquals("签约《融资服务协议》", text(app, R.id.mModifyInfoBtn));
        app.click(R.id.mModifyInfoBtn);
        assertEquals(LoanSignActivity.class, app.current.getClass());
        app.click(R.id.mAffirmSignBtn);
        assertTrue(browserUrl().contains("h5/sign?ticket="));

        // Moves are applied in order. After 5 and then 6, the app reports status 10 and offers the
        // loan agreement signature in place of the service one.
        StubServer.moveLoan("13800000012", "5");
        StubServer.moveLoan("13800000012", "6");
        home();
        assertEquals(10, SessionState.getInstance().getLoanApplyStatus());
        assertEquals("签约《借款协议》", text(app, R.id.mModifyInfoBtn));
        app.click(R.id.mModifyInfoBtn);
        assertTrue(browserUrl().contains("h5/sign?ticket="));
    }

    @Test
    public void repayingHomeOpensTheRepaymentAndTheBills() throws Exception {
        submitApplication("13800000013");
        for (String status : new String[]{"4", "5", "6"}) {
            StubServer.moveLoan("13800000013", status);
        }
        home();
        app.click(R.id.mModifyInfoBtn);
        String url = browserUrl();
        // the fund-side page's confirm link, as the browser follows it
        new URL(url.replace("h5/sign?", "h5/confirm?")).openStream().close();

        // Once the confirm link has been followed, the home tab switches to the repayment
        // fragment.
        assertTrue(home() instanceof HPRepaymentFragment);
        // Clicks act on app.current, which the repay click replaces. Keeping the main screen lets
        // its bills link be clicked next.
        Activity main = app.current;
        app.click(R.id.thisTimeNeedPayRepay);
        assertEquals(ImmediateRepayActivity.class, app.current.getClass());

        app.current = main;
        app.click(R.id.unclearedBillTv);
        assertEquals(RepayPlanActivity.class, app.current.getClass());
        assertTrue(app.texts().toString(), app.texts().contains("34,235.13元"));
    }

    @Test
    public void creditHomeBorrowsAgainWithinTheQuota() throws Exception {
        submitApplication("13800000014");
        StubServer.moveLoan("13800000014", "4");
        StubServer.moveLoan("13800000014", "7");
        assertTrue(home() instanceof HPApplyCompleteFragment);
        app.click(R.id.applyLoanBtn);
        assertEquals(LoanApplyAffirmActivity.class, app.current.getClass());
        // Amounts are typed in 万 (3 means 30,000 below), so 20 is 200,000, which is refused as
        // above the quota.
        type(app, R.id.mLoanMoneyEdit, "20");
        pick(app, R.id.mLoanTimeLimitTv);
        pick(app, R.id.mPayBackWayTv);
        app.click(R.id.mLoanServiceAgreementBox);
        app.click(R.id.mAffirmLoanBtn);
        assertEquals("借款金额不能大于最大额度", toast());
        // 3万, 12个月, 等额本金: the expected repayment and the plan preview take the chosen year rate (12%)
        type(app, R.id.mLoanMoneyEdit, "3");
        // Row 2 of the term wheel and row 1 of the repay wheel give the 12 months and 等额本金 of the
        // comment above.
        pick(app, R.id.mLoanTimeLimitTv, 2);
        pick(app, R.id.mPayBackWayTv, 1);
        String total = String.format("%,.2f元", LoanCalculator.calcEqualPrincipal(12, 30000, 0.12, false));
        assertEquals(total, text(app, R.id.mDayRateTv));
        Activity affirm = app.current;
        app.click(R.id.mDayRateTv);
        assertEquals(RepayPlanActivity.class, app.current.getClass());
        assertTrue(app.texts().toString(), app.texts().contains(total));
        // Makes the affirm screen app.current again, so its amount field and confirm button can be
        // used.
        returnTo(app, affirm);
        type(app, R.id.mLoanMoneyEdit, "5");
        app.click(R.id.mAffirmLoanBtn);
        assertEquals(MainActivity.class, app.current.getClass());
        // A 5万 borrow within the quota returns to the main screen with status 5 and
        // HPCheckApplyFragment on the home tab.
        assertEquals(5, SessionState.getInstance().getLoanApplyStatus());
        assertTrue(app.shownTab() instanceof HPCheckApplyFragment);
    }
}
