/*
 * Drives the home screen as a visitor against a local StubServer started for each test: the
 * default amount and banners, picking terms, the repayment preview and its plan screen, and a loan
 * button that asks for login before it opens the person application. The expected repayment comes
 * from LoanCalculator, so the screen's figure is checked against that formula. Session singletons
 * are reset first, so the visitor state does not depend on which test ran before.
 */
package com.melsatra.finance.homepage;

import static com.melsatra.finance.homepage.Screens.confirmDialog;
import static com.melsatra.finance.homepage.Screens.pick;
import static com.melsatra.finance.homepage.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.melsatra.commonlib.util.PreferenceHelper;
import com.melsatra.finance.AppDriver;
import com.melsatra.finance.R;
import com.melsatra.finance.common.dict.LoanCalculator;
import com.melsatra.finance.common.manager.AppData;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.homepage.activity.PersonLoanApplyActivity;
import com.melsatra.finance.homepage.fragment.HPNotApplyFragment;
import com.melsatra.finance.login.activity.LoginActivity;
import com.melsatra.finance.main.activity.MainActivity;
import com.melsatra.finance.mine.activity.RepayPlanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer(0);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Picks the first period and the first repay way on the home screen. */
    private void pickTerms() {
        // Both pickers take their first wheel row through Screens.pick. The term is picked before
        // the repay way because a new term clears the repay way, as the test shows.
        pick(app, R.id.hPNotApplyBorrowTimeTv);
        pick(app, R.id.hPNotApplyPayBackWayTv);
    }

    @Test
    public void visitorPicksTermsPreviewsThePlanAndAppliesAfterLogin() throws Exception {
        PreferenceHelper.getInstance().putBoolean("firstStartApp", true);
        // the app keeps its session in singletons: an earlier test's session ends as a logout does
        SessionState.getInstance().setLoanApplyStatus(0);
        com.melsatra.finance.common.dict.SessionState.getInstance().setLoggedIn(false);
        app.launch();
        assertEquals(MainActivity.class, app.idle(1600).getClass());
        assertTrue(app.shownTab() instanceof HPNotApplyFragment);
        assertEquals(2, AppData.getInstance().getBanners().size());
        assertEquals("100,000", text(app, R.id.hPNotApplyMoneyTv));

        pickTerms();
        assertEquals("3个月", text(app, R.id.hPNotApplyBorrowTimeTv));
        assertEquals("等额本息", text(app, R.id.hPNotApplyPayBackWayTv));
        assertTrue(app.texts().contains("预计还款"));
        // The loan is 3 months and 100,000 at a 0.108 year rate. The view may add text after the
        // number, so only its start is compared, formatted with grouping and two decimals.
        double expected = LoanCalculator.calcEqualInstallment(3, 100000, 0.108, false);
        assertTrue(text(app, R.id.mExpectRepayMoneyTv), text(app, R.id.mExpectRepayMoneyTv).startsWith(String.format("%,.2f", expected)));
        // a new term asks for the repay way again, so the old preview can't be opened
        pick(app, R.id.hPNotApplyBorrowTimeTv);
        assertFalse(app.view(R.id.mExpectRepayLayout).isShown());
        pick(app, R.id.hPNotApplyPayBackWayTv);

        app.click(R.id.mExpectRepayLayout);
        assertEquals(RepayPlanActivity.class, app.current.getClass());
        // the server's plan: the same monthly installment, interest first
        assertTrue(app.texts().toString(), app.texts().contains(String.format("%,.2f元", expected / 3)));
        assertTrue(app.texts().contains("本金33,035.13 + 利息900.00元"));

        // Relaunching returns to the visitor home screen, whose loan button leads to login before
        // any application.
        app.launch();
        app.idle(1600);
        app.click(R.id.hPNotApplyLoanBtn);
        assertEquals(LoginActivity.class, app.current.getClass());

        app.loginFromStart("13800000001", "abc12345");
        // The terms are picked again on the home screen reached after login, before the loan
        // button is used.
        pickTerms();
        app.click(R.id.hPNotApplyLoanBtn);
        confirmDialog(app, R.id.commonlibTipConfirmBtn);
        assertEquals(PersonLoanApplyActivity.class, app.idle(0).getClass());
    }
}
