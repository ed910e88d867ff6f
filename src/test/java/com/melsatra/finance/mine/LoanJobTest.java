/*
 * Robolectric tests of the Mine tab's loan-application list and credit-quota screen against a
 * per-test StubServer. openList opens the list and triggers its refresh through
 * MineSetup.instantRefresh plus idle(1000). reopenList leaves the list, so the next openList loads
 * it afresh. StubServer.moveLoan changes the seeded loan between reopenings, and each status label
 * is checked along with the screen its status button opens.
 */
package com.melsatra.finance.mine;

import static com.melsatra.finance.mine.MineSetup.MOBILE;
import static com.melsatra.finance.mine.MineSetup.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melsatra.finance.AppDriver;
import com.melsatra.finance.R;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.homepage.activity.LoanSignActivity;
import com.melsatra.finance.homepage.activity.PersonLoanApplyActivity;
import com.melsatra.finance.mine.activity.MineAmountActivity;
import com.melsatra.finance.mine.activity.MineLoanApplyActivity;
import com.melsatra.finance.mine.activity.MineLoanApplyProgressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoanJobTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer(0);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Opens the list from the Mine tab: its first load goes through the frame's own refresh. (A second pull on the
     * same frame never starts under Robolectric: the frame only resets once its scroll back has run on a clock that
     * moves, so the list is opened again instead.)
     */
    private String openList() {
        app.click(R.id.mMineLoanLayout);
        assertEquals(MineLoanApplyActivity.class, app.current.getClass());
        // The refresh is triggered at once, and the one-second idle lets the load and its posted
        // updates finish before the texts are read.
        MineSetup.instantRefresh(app.current);
        app.idle(1000);
        return app.texts().toString();
    }

    /**
     * Finishing the list and going back returns to the Mine tab, where openList taps the row
     * again.
     */
    private void reopenList() {
        app.current.finish();
        app.back();
    }

    /**
     * The id must name a TextView, or the cast throws.
     */
    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /**
     * Each status tap opens a new screen, which is checked, finished and left, so the test resumes
     * on the list.
     */
    private void tapStatusAndReturn(Class<?> expected) {
        app.click(R.id.mApplyStatusTv);
        assertEquals(expected, app.current.getClass());
        app.current.finish();
        app.back();
    }

    @Test
    public void loanApplicationsListEachStatusLeadsOn() throws Exception {
        app.loginFromStart(MOBILE, PASSWORD);
        app.click(R.id.mMineLayout);
        // With no loan yet, the empty list offers "马上去申请".
        assertTrue(openList().contains("马上去申请"));

        // Seeds with the logged-in session's token here, unlike the other tests, which seed
        // through MineSetup.account() before login.
        MineSetup.loan(SessionState.getInstance().getToken());
        reopenList();
        assertTrue(openList().contains("审核中"));
        tapStatusAndReturn(MineLoanApplyProgressActivity.class);
        assertTrue(app.texts().toString(), app.texts().contains("审核中"));

        // Each move is followed by a reopen so the list shows the new status. The asserts fix the
        // expected label and target screen.
        StubServer.moveLoan(MOBILE, "3");
        reopenList();
        assertTrue(openList().contains("审核驳回"));
        tapStatusAndReturn(PersonLoanApplyActivity.class);

        StubServer.moveLoan(MOBILE, "4");
        reopenList();
        assertTrue(openList().contains("待融资签约"));
        tapStatusAndReturn(LoanSignActivity.class);
    }

    @Test
    public void creditQuotaShowsUsableUsedAndEachCredit() throws Exception {
        StubServer.fundChannelType = 0;
        MineSetup.loan(MineSetup.account(), "4", "6");
        app.loginFromStart(MOBILE, PASSWORD);
        app.click(R.id.mMineLayout);
        app.click(R.id.mMineAmountLayout);
        assertEquals(MineAmountActivity.class, app.current.getClass());
        MineSetup.instantRefresh(app.current);
        app.idle(1000);
        // Joins the four values into one string, so a single failed assert shows all four. Only
        // mMoneyTv carries the "元" suffix.
        assertEquals("[0.00, 30,000.00, 30,000.00, 30,000.00元]", "[" + text(R.id.mLoanMoneyTv) + ", " + text(R.id.mAlreadyLoanMoneyTv)
                + ", " + text(R.id.mTotalAmountTv) + ", " + text(R.id.mMoneyTv) + "]");
    }
}
