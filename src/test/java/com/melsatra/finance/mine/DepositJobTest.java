/*
 * Robolectric test of opening a depository account from the Mine tab against a per-test
 * StubServer. The openAccount helper asks for an SMS code and submits it, and it ends on
 * ResultActivity whether the code is right or wrong. The test first fails with a wrong code,
 * returns, then succeeds, confirms in the browser screen and finally views the account details.
 */
package com.melsatra.finance.mine;

import static com.melsatra.finance.mine.MineSetup.MOBILE;
import static com.melsatra.finance.mine.MineSetup.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.melsatra.finance.AppDriver;
import com.melsatra.finance.R;
import com.melsatra.finance.main.activity.BrowserActivity;
import com.melsatra.finance.main.activity.MainActivity;
import com.melsatra.finance.mine.activity.MineDepositAccountActivity;
import com.melsatra.finance.mine.activity.OpenDepositAccountActivity;
import com.melsatra.finance.mine.activity.ResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DepositJobTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer(0);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** From the Mine tab's depository row: asks for the code, types it (or a wrong one) and submits. */
    private void openAccount(boolean rightCode) {
        app.click(R.id.mDepositAccountLayout);
        assertEquals(OpenDepositAccountActivity.class, app.current.getClass());
        app.click(R.id.mGetAuthCodeBtn);
        String code = StubServer.lastCode(MOBILE);
        // A wrong code keeps the first five characters and swaps the sixth between '0' and '1':
        // "123450" becomes "123451", and "123456" becomes "123450". The code needs at least six
        // characters, or charAt(5) throws.
        app.type(R.id.mPhoneAuthCodeEdit, rightCode ? code : code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        ((CheckBox) app.view(R.id.mReadedCheckBox)).setChecked(true);
        app.click(R.id.mAffirmOpenBtn);
        // Both outcomes land here. Callers tell them apart by the result text.
        assertEquals(ResultActivity.class, app.current.getClass());
    }

    @Test
    public void openTheDepositAccountSetItsPasswordThenViewIt() throws Exception {
        // Seeds a loan before login. The Mine tab then offers "马上开通" for the depository row.
        MineSetup.loan(MineSetup.account(), "4", "5");
        app.loginFromStart(MOBILE, PASSWORD);
        app.click(R.id.mMineLayout);
        assertTrue(app.texts().toString(), app.texts().contains("马上开通"));

        openAccount(false);
        assertTrue(app.texts().contains("开户失败"));
        // On failure, okTv finishes the result screen, and back returns to the Mine tab for the
        // second attempt.
        app.click(R.id.okTv);
        assertTrue(app.current.isFinishing());
        app.back();

        openAccount(true);
        assertTrue(app.texts().contains("开户成功"));
        app.click(R.id.okTv);
        // On success, okTv opens BrowserActivity, and MineSetup.confirmInBrowser must end on
        // MainActivity with the row showing "已开通".
        assertEquals(BrowserActivity.class, app.current.getClass());
        MineSetup.confirmInBrowser(app);
        assertEquals(MainActivity.class, app.current.getClass());
        assertTrue(app.texts().toString(), app.texts().contains("已开通"));

        app.click(R.id.mDepositAccountLayout);
        assertEquals(MineDepositAccountActivity.class, app.current.getClass());
        // Once the account is open, the password tip view is GONE.
        assertEquals(View.GONE, app.view(R.id.mDealPasswordTipsTv).getVisibility());
        // The eye image reveals the holder name and balance lines that the assertions read.
        app.click(R.id.mBankAccountEyeImg);
        assertTrue(app.texts().toString(), app.texts().contains("开户人：张三"));
        assertTrue(app.texts().contains("存款账户余额：0.00元"));
    }
}
