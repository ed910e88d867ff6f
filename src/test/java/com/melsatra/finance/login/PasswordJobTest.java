/*
 * Robolectric tests of the password screens: finding and resetting the login password, setting the
 * trade password from the recharge prompt, finding and modifying both passwords, and the
 * safe-settings rows with logout. Each test starts the StubServer, resets the dict SessionState
 * and registers MOBILE with PASSWORD on the server, so every test begins with an existing account
 * while the app is logged out. Static helpers prepare server state through AppDriver.post, as
 * another client would, while the tests drive the app. Outcomes are checked both on screen and in
 * the server's replies, and the token and trade-password flag are read from the imported manager
 * SessionState.
 */
package com.melsatra.finance.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melsatra.commonlib.security.crypto.CryptoHelper;
import com.melsatra.finance.AppDriver;
import com.melsatra.finance.R;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.login.activity.FindDealPasswordActivity;
import com.melsatra.finance.login.activity.FindLoginPasswordActivity;
import com.melsatra.finance.login.activity.LoginActivity;
import com.melsatra.finance.login.activity.ModifyPasswordActivity;
import com.melsatra.finance.login.activity.ResetPasswordActivity;
import com.melsatra.finance.login.activity.SafeSettingActivity;
import com.melsatra.finance.login.activity.SettingGesturePwdActivity;
import com.melsatra.finance.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubserver.StubServer;

/** Find/reset the login password, set/find/modify the trade password, safe settings. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobTest {

    private static final String MOBILE = "13800138000";
    private static final String PASSWORD = "abc12345";
    /**
     * The ID card bound with the card. findAndResetTheTradePassword types it in lower case and
     * still expects the reset screen.
     */
    private static final String ID_CARD = "11010519491231002X";

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer(0);
        com.melsatra.finance.common.dict.SessionState.getInstance().setLoggedIn(false);
        com.melsatra.finance.common.dict.SessionState.getInstance().setLoginFailCount(0);
        // The account is registered on the server only; the app itself starts logged out.
        AppDriver.register(MOBILE, PASSWORD);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Passwords go to the server encrypted with CryptoHelper, the same way the app sends them.
     */
    private static String encrypt(String password) {
        return CryptoHelper.getInstance().encrypt(password);
    }

    /** Logs in on another client (as the server sees it): returns the login reply. */
    private static JsonObject login(String password) throws Exception {
        // The reply's code is 0 for a correct password and 1 for a wrong one, as the modify test
        // checks after the change.
        return AppDriver.post("login", "userMobile", MOBILE, "userPassword", encrypt(password), "loginType", "1");
    }

    private static String token() throws Exception {
        // Each call makes a fresh server login and takes data.token from the reply.
        return login(PASSWORD).getAsJsonObject("data").get("token").getAsString();
    }

    /** Binds a bank card (which gives the user an ID card) the way BindBankCardActivity's requests do. */
    private static void bindCard(String token) throws Exception {
        // Name/value pairs for both card requests. The last value, verifyCode, is filled in only
        // after verifyCard.
        String[] card = {"token", token, "userName", "张三", "userIdCard", ID_CARD, "bankNo", "6222020200112233445",
                "bankCode", "102", "userMobile", MOBILE, "verifyCode", ""};
        // copyOf drops the last pair, so verifyCard gets the first 12 entries without verifyCode.
        // lastCode then reads the code the server holds for MOBILE, and bindCard gets all 14
        // entries.
        AppDriver.post("verifyCard", Arrays.copyOf(card, card.length - 2));
        card[card.length - 1] = StubServer.lastCode(MOBILE);
        AppDriver.post("bindCard", card);
    }

    /**
     * Types the same value in the new and confirm fields before tapping OK, so no test here enters
     * two different values.
     */
    private void submit(int first, int second, String password) {
        app.type(first, password);
        app.type(second, password);
        app.click(R.id.mOkBtn);
    }

    private void openSafeSetting() throws Exception {
        // loginFromStart leaves the user logged in on the main screen, where the Mine tab and its
        // safe-setting row are reached.
        app.loginFromStart(MOBILE, PASSWORD);
        app.click(R.id.mMineLayout);
        app.click(R.id.mSafeSettingLayout);
        assertEquals(SafeSettingActivity.class, app.current.getClass());
    }

    @Test
    public void findAndResetTheLoginPassword() {
        LoginJobTest.openMineRow(app);
        app.click(R.id.loginForgetPasswordTv);
        assertEquals(FindLoginPasswordActivity.class, app.current.getClass());
        app.type(R.id.mPhoneNumEdit, MOBILE);
        app.click(R.id.mGetAuthCodeBtn);
        app.type(R.id.mAuthCodeEdit, StubServer.lastCode(MOBILE));
        app.click(R.id.mNextBtn);
        assertEquals(ResetPasswordActivity.class, app.current.getClass());
        // ResetPasswordActivity serves both the login and the trade password; its title text tells
        // which mode it opened in.
        assertTrue(app.texts().contains("重置登录密码"));
        submit(R.id.mNewPasswordEdit, R.id.mAffirmPasswordEdit, "new12345");
        assertEquals("密码重置成功，请重新登录", AppDriver.toast());

        // After the reset, the login screen is back with MOBILE filled in. The old password is
        // refused, and the new one reaches gesture setup.
        assertEquals(LoginActivity.class, app.back().getClass());
        assertEquals(MOBILE, ((EditText) app.view(R.id.loginPhoneNumEdit)).getText().toString());
        app.type(R.id.loginPasswordEdit, PASSWORD);
        app.click(R.id.loginBtn);
        assertEquals("您输入的账号或密码错误", AppDriver.toast());
        app.type(R.id.loginPasswordEdit, "new12345");
        app.click(R.id.loginBtn);
        assertEquals(SettingGesturePwdActivity.class, app.current.getClass());
    }

    @Test
    public void setTheTradePasswordFromTheRechargePrompt() throws Exception {
        // a funded loan shows the Mine tab's recharge button
        String token = token();
        // A bound card, three saved sections and a saved loan, then the loan moved to "6" on the
        // server, give the state in which the Mine tab shows the recharge button. The test expects
        // moveLoan to return true.
        bindCard(token);
        for (String section : new String[]{"saveLoanUserData", "saveLoanContactsData", "saveUserOccupationInfo"}) {
            AppDriver.post(section, "token", token, "remark", "-");
        }
        StubServer.fundChannelType = 0;
        AppDriver.post("saveLoanData", "token", token, "userType", "3", "loanAmt", "20000", "prdDtlId", "101");
        assertTrue(StubServer.moveLoan(MOBILE, "6"));

        app.loginFromStart(MOBILE, PASSWORD);
        app.click(R.id.mMineLayout);
        assertTrue(app.view(R.id.mineRecharge).isShown());
        app.click(R.id.mineRecharge);
        // With no trade password yet, recharge first shows a confirm dialog. Confirming it opens
        // ResetPasswordActivity in its set-trade-password mode.
        ShadowDialog.getLatestDialog().findViewById(com.melsatra.commonlib.R.id.commonlibConfirmOkBtn).performClick();
        assertEquals(ResetPasswordActivity.class, app.idle(0).getClass());
        assertTrue(app.texts().contains("设置交易密码"));
        submit(R.id.mNewPasswordEdit, R.id.mAffirmPasswordEdit, "123456");
        assertEquals("交易密码设置成功", AppDriver.toast());
        assertTrue(app.current.isFinishing());
        // Afterwards, both the app's session and the server's login reply record the trade
        // password as set.
        assertTrue(SessionState.getInstance().isTradePasswordSet());
        assertTrue(login(PASSWORD).getAsJsonObject("data").get("isPassword").getAsBoolean());
    }

    @Test
    public void findAndResetTheTradePassword() throws Exception {
        String token = token();
        bindCard(token);
        // The trade password is set on the server first, so its safe-setting row opens
        // ModifyPasswordActivity. In safeSettingsReachThePasswordsAndLogOut, where it is unset,
        // the same row opens ResetPasswordActivity.
        AppDriver.post("setTradePassword", "token", token, "newPassword", encrypt("123456"), "rePassword", encrypt("123456"));
        openSafeSetting();
        app.click(R.id.mDealPasswordLayout);
        assertEquals(ModifyPasswordActivity.class, app.current.getClass());
        app.click(R.id.mFindDealPasswordTv);
        assertEquals(FindDealPasswordActivity.class, app.current.getClass());
        app.type(R.id.mIDCardNumEdit, ID_CARD.toLowerCase());
        app.click(R.id.mGetAuthCodeBtn);
        app.type(R.id.mAuthCodeEdit, StubServer.lastCode(MOBILE));
        app.click(R.id.mNextBtn);
        assertEquals(ResetPasswordActivity.class, app.current.getClass());
        assertTrue(app.texts().contains("重置交易密码"));
        submit(R.id.mNewPasswordEdit, R.id.mAffirmPasswordEdit, "654321");
        assertEquals("交易密码设置成功", AppDriver.toast());
        // The server accepts "654321" as the old password with code 0, which shows it now holds
        // the reset value. The token used is the app's own session token.
        assertEquals(0, AppDriver.post("updateTradePassword", "token", SessionState.getInstance().getToken(),
                "oldPassword", encrypt("654321"), "newPassword", encrypt("111111"), "rePassword", encrypt("111111"))
                .get("code").getAsInt());
    }

    @Test
    public void modifyTheLoginAndTradePasswordsRefusingAWrongOldOne() throws Exception {
        String token = token();
        AppDriver.post("setTradePassword", "token", token, "newPassword", encrypt("123456"), "rePassword", encrypt("123456"));
        openSafeSetting();
        app.click(R.id.mLoginPasswordLayout);
        assertEquals(ModifyPasswordActivity.class, app.current.getClass());
        // The wrong old password is refused after the new and confirm fields are filled. Retyping
        // only the old one and tapping OK reuses the new values still in those fields.
        app.type(R.id.mOriginalPasswordEdit, "wrong123");
        submit(R.id.mNewPasswordEdit, R.id.mAffirmPasswordEdit, "new12345");
        assertEquals("原密码错误", AppDriver.toast());
        app.type(R.id.mOriginalPasswordEdit, PASSWORD);
        app.click(R.id.mOkBtn);
        assertEquals("密码修改成功", AppDriver.toast());
        assertTrue(app.current.isFinishing());

        assertEquals(SafeSettingActivity.class, app.back().getClass());
        app.click(R.id.mDealPasswordLayout);
        assertTrue(app.texts().contains("修改交易密码"));
        // "654321" is wrong here, because this test set "123456" on the server.
        app.type(R.id.mOriginalPasswordEdit, "654321");
        submit(R.id.mNewPasswordEdit, R.id.mAffirmPasswordEdit, "222222");
        assertEquals("原交易密码错误", AppDriver.toast());
        app.type(R.id.mOriginalPasswordEdit, "123456");
        app.click(R.id.mOkBtn);
        assertEquals("交易密码修改成功", AppDriver.toast());

        // The server now refuses the old login password with code 1 and accepts the new one with
        // code 0.
        assertEquals(1, login(PASSWORD).get("code").getAsInt());
        assertEquals(0, login("new12345").get("code").getAsInt());
    }

    @Test
    public void safeSettingsReachThePasswordsAndLogOut() throws Exception {
        openSafeSetting();
        // With no gesture or trade password yet, the rows offer to set them, and the
        // find-trade-password row is hidden.
        assertTrue(app.texts().containsAll(Arrays.asList("设置手势密码", "设置交易密码", "修改登录密码")));
        assertFalse(app.view(R.id.mFindDealPasswordLayout).isShown());
        // Rows and screens are paired by index. Each row must open its screen, and onBackPressed
        // then app.back() must land on SafeSettingActivity before the next row.
        int[] rows = {R.id.mGesturePasswordLayout, R.id.mDealPasswordLayout, R.id.mLoginPasswordLayout};
        Class<?>[] screens = {SettingGesturePwdActivity.class, ResetPasswordActivity.class, ModifyPasswordActivity.class};
        for (int i = 0; i < rows.length; i++) {
            app.click(rows[i]);
            assertEquals(screens[i], app.current.getClass());
            app.current.onBackPressed();
            assertEquals(SafeSettingActivity.class, app.back().getClass());
        }

        // The token is read before logout. Afterwards the server answers userMain with code 2 for
        // that token, and the Mine tab shows the logged-out name instead of the user info.
        String token = SessionState.getInstance().getToken();
        app.click(R.id.mLogoutBtn);
        assertEquals(MainActivity.class, app.current.getClass());
        assertEquals(2, AppDriver.post("userMain", "token", token).get("code").getAsInt());
        app.click(R.id.mMineLayout);
        assertTrue(app.view(R.id.mNotLoginUserTv).isShown());
        assertFalse(app.view(R.id.mUserInfoLayout).isShown());
    }
}
