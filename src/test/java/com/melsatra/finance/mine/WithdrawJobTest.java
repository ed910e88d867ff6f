/*
 * Drives the two withdraw paths of the Mine tab. The platform balance goes to review, and the
 * depository account's loan money goes through the bank's page in BrowserActivity. Accounts are
 * built with MineSetup and StubServer's balance and loan moves, and then the app logs in from the
 * start. withdrawLimits walks one account through rising states, calling reopenWithdraw after each
 * change on the server so the tab reloads before the next tap, and checks the toast that each
 * state gives.
 */
package com.melsatra.finance.mine;

import static com.melsatra.finance.mine.MineSetup.MOBILE;
import static com.melsatra.finance.mine.MineSetup.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.melsatra.finance.AppDriver;
import com.melsatra.finance.R;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.main.activity.BrowserActivity;
import com.melsatra.finance.main.activity.MainActivity;
import com.melsatra.finance.mine.activity.LoanMoneyWithdrawActivity;
import com.melsatra.finance.mine.activity.MineWithDrawActivity;
import com.melsatra.finance.mine.activity.ResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WithdrawJobTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer(0);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private void openWithdraw() {
        app.click(R.id.mineWithdraw);
        assertEquals(MineWithDrawActivity.class, app.current.getClass());
    }

    /** Back on the Mine tab (which reloads the loan status and, shown again, the balances), then withdraw again. */
    private void reopenWithdraw() {
        app.current.finish();
        app.back();
        // Goes by the home tab so that Mine is shown anew before the withdraw entry is tapped.
        app.click(R.id.mHomePageLayout);
        app.click(R.id.mMineLayout);
        openWithdraw();
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    private String tapForToast(int id) {
        // Returns AppDriver's toast text, for the checks that end in a refusal and no new screen.
        app.click(id);
        return AppDriver.toast();
    }

    @Test
    public void platformBalanceWithdrawGoesToReview() throws Exception {
        MineSetup.bindCard(MineSetup.account());
        // Credits 88.5 straight to the balance on the server, with a bound card and no loan.
        StubServer.creditBalance(MOBILE, 88.5);
        app.loginFromStart(MOBILE, PASSWORD);
        app.click(R.id.mMineLayout);
        openWithdraw();
        assertTrue(app.texts().contains("￥ 88.5"));
        app.click(R.id.tvWithdrawActivityBtn);
        assertEquals(ResultActivity.class, app.current.getClass());
        assertTrue(app.texts().contains("提现成功"));
        app.click(R.id.okTv);
        assertEquals(MineWithDrawActivity.class, app.back().getClass());
        // After the withdraw, the 88.5 moves from withdrawable to in review; both values go into
        // one string so a failure shows both of them.
        assertEquals("[￥ 0.0, ￥ 88.5]", "[" + text(R.id.tvWithdrawCanWithdraw) + ", "
                + text(R.id.tvWithdrawInReview) + "]");
    }

    @Test
    public void loanMoneyWithdrawToTheCard() throws Exception {
        String token = MineSetup.account();
        MineSetup.depositoryLoan(token);
        app.loginFromStart(MOBILE, PASSWORD);
        app.click(R.id.mMineLayout);
        assertTrue(app.texts().toString(), app.texts().contains("马上提现"));
        app.click(R.id.mDepositAccountLayout);
        assertEquals(LoanMoneyWithdrawActivity.class, app.current.getClass());
        // 29,700.00 is what depositoryLoan leaves in the depository account once the 30000
        // application is funded into it.
        assertEquals("29,700.00", text(R.id.mWithdrawMoneyTv));
        app.click(R.id.mAffirmWithdrawBtn);
        assertEquals(BrowserActivity.class, app.current.getClass());
        MineSetup.confirmInBrowser(app);
        // Here the landing URL routes to MainActivity, so confirmInBrowser closes the screens
        // above it and hands it the new intent.
        assertEquals(MainActivity.class, app.current.getClass());
        assertTrue(app.texts().contains("存管账户"));
        app.click(R.id.mHomePageLayout);
        app.click(R.id.mMineLayout);
        // The depository account now shows 0.0 and counts as opened.
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("0.0", "已开通")));
    }

    @Test
    public void withdrawLimits() throws Exception {
        String token = MineSetup.account();
        MineSetup.loan(token, "4");
        app.loginFromStart(MOBILE, PASSWORD);
        app.click(R.id.mMineLayout);
        openWithdraw();
        // The loan is at status 4 only and there is no depository account, so both buttons refuse
        // with their own toast.
        assertEquals("可提现金额为零，无法提现", tapForToast(R.id.tvWithdrawActivityBtn));
        assertEquals("未开通存管账户，请先开通存管", tapForToast(R.id.tvMineWithdrawDeposit));

        token = SessionState.getInstance().getToken();   // the app's login holds the session now
        // Opening the account on the server needs reopenWithdraw before the tab shows it.
        MineSetup.depositAccount(token);
        reopenWithdraw();
        // The account is opened but not yet funded.
        assertEquals("存管账户余额为零，无法提现", tapForToast(R.id.tvMineWithdrawDeposit));

        // funded, less the fee: below what was borrowed, it is kept for the repayments
        StubServer.moveLoan(MOBILE, "5");
        StubServer.moveLoan(MOBILE, "6");
        reopenWithdraw();
        assertEquals("现账户余额仅用于本期还款，不能提现", tapForToast(R.id.tvMineWithdrawDeposit));

        // above the 50000 limit, the branch number of 12 digits is needed
        MineSetup.confirm(AppDriver.post("rechargeHtml", "token", token, "rechargeAmt", "30000")
                .getAsJsonObject("data").get("html").getAsString());
        reopenWithdraw();
        app.click(R.id.tvMineWithdrawDeposit);
        assertEquals(LoanMoneyWithdrawActivity.class, app.current.getClass());
        assertEquals(View.VISIBLE, app.view(R.id.mOpenAccountBankNumLayout).getVisibility());
        assertEquals("请输入开户行号", tapForToast(R.id.mAffirmWithdrawBtn));
        // Eleven digits is refused; the twelve-digit number below passes, and the bank page opens
        // in the browser.
        app.type(R.id.mOpenAccountBankNumEdit, "10210009999");
        assertEquals("请输入正确的开户行行号", tapForToast(R.id.mAffirmWithdrawBtn));
        app.type(R.id.mOpenAccountBankNumEdit, "102100099996");
        app.click(R.id.mAffirmWithdrawBtn);
        assertEquals(BrowserActivity.class, app.current.getClass());
    }
}
