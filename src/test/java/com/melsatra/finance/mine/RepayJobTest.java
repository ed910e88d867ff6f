/*
 * Drives repayment through the app's screens, with MineSetup building each account state on
 * StubServer before login. repayingUserOnPending is the shared path for the funded-loan tests: a
 * loan moved to status 4 and then 6, a trade password, login, then the pending list through
 * openPending. owed() reads the remaining amount from the server directly, so a test can compare
 * it before and after a repayment made in the UI. The depository test empties the account before
 * repaying so the app must recharge first, and repayAmountRules checks RepayRequest's input rules
 * with no screen at all.
 */
package com.melsatra.finance.mine;

import static com.melsatra.finance.mine.MineSetup.MOBILE;
import static com.melsatra.finance.mine.MineSetup.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.melsatra.commonlib.security.crypto.CryptoHelper;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.finance.AppDriver;
import com.melsatra.finance.R;
import com.melsatra.finance.common.bean.network.RepayRechargeInfo;
import com.melsatra.finance.common.dialog.ChooseSignProtocolDialog;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.main.activity.BrowserActivity;
import com.melsatra.finance.mine.activity.ImmediateRepayActivity;
import com.melsatra.finance.mine.activity.MineRepayActivity;
import com.melsatra.finance.mine.activity.OtherRechargeWayActivity;
import com.melsatra.finance.mine.activity.RepayPlanActivity;
import com.melsatra.finance.mine.activity.RepayRechargeActivity;
import com.melsatra.finance.mine.activity.ResultActivity;
import com.melsatra.finance.mine.api.RepayRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RepayJobTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer(0);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private String openPending() {
        app.click(R.id.mPayBackLayout);
        assertEquals(MineRepayActivity.class, app.current.getClass());
        // Must come after the screen is up and before idle: the pull-to-refresh scroll would
        // otherwise repost itself forever while the looper runs.
        MineSetup.instantRefresh(app.current);
        app.idle(1000);
        // Returns the amount the pending row shows, which depositoryRepayRechargesFirst uses as
        // the expected recharge amount.
        return ((TextView) app.view(R.id.mRepayMoneyTv)).getText().toString();
    }

    /** What the repayment plan says is still owed. */
    private static String owed() throws Exception {
        // Uses the token that the app's own login stored, so the value reflects what the app's
        // calls did.
        return AppDriver.post("repaymentDetailList", "token", SessionState.getInstance().getToken())
                .getAsJsonObject("data").get("remainPayAmt").getAsString();
    }

    /** A user with a funded loan and a trade password, logged in from the start, on the pending repayments. */
    private void repayingUserOnPending() throws Exception {
        StubServer.fundChannelType = 0;
        String token = MineSetup.account();
        MineSetup.loan(token, "4", "6");
        MineSetup.tradePassword(token);
        app.loginFromStart(MOBILE, PASSWORD);
        app.click(R.id.mMineLayout);
        openPending();
    }

    @Test
    public void repayNowNeedsTheTradePasswordAndLowersWhatIsOwed() throws Exception {
        repayingUserOnPending();
        String owed = owed();
        // On this channel, the row's status text leads straight to ImmediateRepayActivity, with
        // the amount field locked.
        app.click(R.id.mLoanStatusTv);
        assertEquals(ImmediateRepayActivity.class, app.current.getClass());
        assertFalse(app.view(R.id.mRepayMoneyEdit).isEnabled());

        // A wrong trade password gets a toast and keeps the screen.
        app.type(R.id.mDealPasswordEdit, "135790");
        app.click(R.id.mAffirmRepayBtn);
        assertEquals("交易密码错误", AppDriver.toast());
        assertEquals(ImmediateRepayActivity.class, app.current.getClass());

        app.type(R.id.mDealPasswordEdit, MineSetup.TRADE_PASSWORD);
        app.click(R.id.mAffirmRepayBtn);
        assertEquals(ResultActivity.class, app.current.getClass());
        assertTrue(app.texts().contains("还款成功"));
        app.click(R.id.okTv);
        assertTrue(app.current.isFinishing());
        // Compared as strings: this shows only that the remaining amount changed, not by how much.
        assertNotEquals(owed, owed());
    }

    /** Taps a row's view, checks the plan it opens (its rows and what is still owed), and comes back. */
    private void checkPlan(int id, String owed) {
        app.click(id);
        assertEquals(RepayPlanActivity.class, app.current.getClass());
        // Three rows, one for each month of the 3-month loan that MineSetup.loan applies for.
        assertEquals(3, ((RecyclerView) app.view(R.id.mRecyclerview)).getAdapter().getItemCount());
        assertEquals(owed, ((TextView) app.view(R.id.mMainInterestTv)).getText().toString());
        // finish then back returns the driver to the screen below; checkPlan and checkContract
        // both end this way so they can be called one after another.
        app.current.finish();
        app.back();
    }

    /** Taps the row's contract link and one of the two contracts: the browser opens its page. */
    private void checkContract(int contract, String page) {
        app.click(R.id.mCheckContractTv);
        // The contract link opens a dialog, not a screen; the chosen contract's view is clicked on
        // the dialog itself, and idle(0) lets BrowserActivity start.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChooseSignProtocolDialog);
        ShadowDialog.getLatestDialog().findViewById(contract).performClick();
        app.idle(0);
        assertEquals(BrowserActivity.class, app.current.getClass());
        assertTrue(shadowOf((WebView) app.view(R.id.mWebView)).getLastLoadedUrl().endsWith(page));
        app.current.finish();
        app.back();
    }

    @Test
    public void planAndContractsOfTheLoanBeforeAndAfterItIsRepaid() throws Exception {
        repayingUserOnPending();
        // formatDecimal gives the amount in the form the screens show, so the same string serves
        // both the plan's label (with 元 added) and the repaid tab's entry.
        String owed = NumberFormatter.getInstance().formatDecimal(owed());
        checkPlan(R.id.mInterestMoneyLayout, owed + "元");
        checkContract(R.id.mLoanProtocolTv, "h5/loanAgreement");

        // every installment paid as the app pays it: the loan moves to the repaid tab
        String token = SessionState.getInstance().getToken();   // the app's login holds the session
        // Three rounds, one per month: each asks repayRecharge for the amount due now and pays
        // exactly that, with the trade password encrypted as the app encrypts it.
        for (int i = 0; i < 3; i++) {
            String due = AppDriver.post("repayRecharge", "token", token).getAsJsonObject("data").get("planPayAmt").getAsString();
            AppDriver.post("myWantRepayment", "token", token, "repayAmt", due,
                    "tradePassword", CryptoHelper.getInstance().encrypt(MineSetup.TRADE_PASSWORD));
        }
        app.current.finish();
        app.back();
        // Leaving the list and opening it again reloads it, so the repaid loan shows under the tab
        // that mRightTitleTv switches to.
        openPending();
        app.click(R.id.mRightTitleTv);
        assertTrue(app.texts().toString(), app.texts().contains(owed));
        // Once every installment is paid, the plan shows nothing still owed.
        checkPlan(R.id.mTotalRepayMoneyLayout, "0.00元");
        checkContract(R.id.mFinanceProtocolTv, "h5/middleAgreement");
    }

    @Test
    public void depositoryRepayRechargesFirst() throws Exception {
        String token = MineSetup.account();
        MineSetup.depositoryLoan(token);
        MineSetup.tradePassword(token);
        // Draws the 29700 out through the bank page's link, leaving the depository account empty,
        // so repaying has to go through a recharge first.
        MineSetup.confirm(AppDriver.post("withdrawConfirm", "token", token, "withdrawAmt", "29700")
                .getAsJsonObject("data").get("html").getAsString());
        app.loginFromStart(MOBILE, PASSWORD);
        app.click(R.id.mMineLayout);
        String due = openPending();
        app.click(R.id.mLoanStatusTv);
        assertEquals(RepayRechargeActivity.class, app.current.getClass());
        // The recharge amount is shown without the 元 that the pending row's amount carries.
        assertEquals(due, ((TextView) app.view(R.id.mRechargeMoneyTv)).getText() + "元");

        app.click(R.id.mOtherRechargeWayTv);
        assertEquals(OtherRechargeWayActivity.class, app.current.getClass());
        assertTrue(app.texts().toString(), app.texts().contains("户名：张三"));
        app.current.finish();
        app.back();

        app.click(R.id.mAffirmRechargeBtn);
        assertEquals(BrowserActivity.class, app.current.getClass());
        // confirmInBrowser follows the bank page's link and hands the landing URL to the WebView
        // client, which here leads on to ImmediateRepayActivity.
        MineSetup.confirmInBrowser(app);
        assertEquals(ImmediateRepayActivity.class, app.current.getClass());
    }

    @Test
    public void repayAmountRules() {
        RepayRequest rules = new RepayRequest(RuntimeEnvironment.getApplication());
        RepayRechargeInfo flexible = new RepayRechargeInfo();
        flexible.setRepayMode(4);
        flexible.setPlanPayAmt("5000.00");
        // With repay mode 4 and 5000.00 planned, and 1000 as the third argument: empty, 999 and
        // 5000.01 fail, while 1000 and 5000 pass, so the amount must lie from 1000 up to the
        // planned 5000 inclusive; an empty last argument fails even with a valid amount.
        assertFalse(rules.validateRepayInput(flexible, "", "1000", "123456"));
        assertFalse(rules.validateRepayInput(flexible, "999", "1000", "123456"));
        assertFalse(rules.validateRepayInput(flexible, "5000.01", "1000", "123456"));
        assertTrue(rules.validateRepayInput(flexible, "1000", "1000", "123456"));
        assertTrue(rules.validateRepayInput(flexible, "5000", "1000", "123456"));
        assertFalse(rules.validateRepayInput(flexible, "5000", "1000", ""));
        RepayRechargeInfo fixed = new RepayRechargeInfo();
        fixed.setRepayMode(0);
        fixed.setPlanPayAmt("5000.00");
        // Mode 0 passes with no amount entered at all.
        assertTrue(rules.validateRepayInput(fixed, "", "1000", "123456"));
    }
}
