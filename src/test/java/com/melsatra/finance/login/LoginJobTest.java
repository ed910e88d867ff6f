/*
 * Robolectric tests that walk the app's login screens through an AppDriver while a StubServer
 * answers the app's requests. They cover registration, password login with its input checks and
 * failure count, the gesture password and an expired session. Before each test the server is
 * started and the dict SessionState singleton is reset to logged out with no failures; after each
 * test the server is stopped. Tests chain the helpers openMineRow, login, draw and setGesture.
 * openMineRow is static so that PasswordJobTest reaches the login screen the same way.
 */
package com.melsatra.finance.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.melsatra.commonlib.security.crypto.CryptoHelper;
import com.melsatra.commonlib.util.CaptchaHelper;
import com.melsatra.commonlib.util.PreferenceHelper;
import com.melsatra.finance.AppDriver;
import com.melsatra.finance.R;
import com.melsatra.finance.common.dict.SessionState;
import com.melsatra.finance.login.activity.GestureLoginActivity;
import com.melsatra.finance.login.activity.LoginActivity;
import com.melsatra.finance.login.activity.RegistActivity;
import com.melsatra.finance.login.activity.SettingGesturePwdActivity;
import com.melsatra.finance.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Register, password login, gesture password, expired session. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    /**
     * The mobile typed into the forms. It is also the key for StubServer.lastCode, which returns
     * the code the server issued to it. The expected toasts show it masked to its first three and
     * last four digits.
     */
    private static final String MOBILE = "13800138000";
    private static final String PASSWORD = "abc12345";

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own driver.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // The returned value is unused here; MainJobTest builds its base URL from it as a port.
        AppDriver.startServer(0);
        // the app keeps its session in singletons: start each test logged out, as a fresh process is
        SessionState.getInstance().setLoggedIn(false);
        // Without this reset, failures from an earlier test would count toward the captcha that
        // loginChecksInputFirstAndCountsFailures reaches at three failures.
        SessionState.getInstance().setLoginFailCount(0);
    }

    @After
    public void tearDown() {
        // Pairs with startServer in setUp, so each test talks to a server it started itself.
        StubServer.stop();
    }

    /** From the launcher to the Mine tab, then a tap on the not-logged-in name. */
    static void openMineRow(AppDriver app) {
        // With firstStartApp stored, the splash goes straight to MainActivity instead of the
        // guide, as AppStartTest checks. Without it the Mine tab would not be on screen here.
        PreferenceHelper.getInstance().putBoolean("firstStartApp", true);
        app.launch();
        // 1600 ms of looper time is also what AppStartTest waits for the splash to hand over.
        app.idle(1600);
        app.click(R.id.mMineLayout);
        // While logged out, this tap opens LoginActivity. Once a gesture password is stored, it
        // opens GestureLoginActivity instead, as the gesture tests assert.
        app.click(R.id.mNotLoginUserTv);
    }

    /**
     * Fills both fields and taps the button but checks nothing. Each caller asserts the outcome,
     * which may be a toast, the captcha row or the next screen.
     */
    private void login(String password) {
        app.type(R.id.loginPhoneNumEdit, MOBILE);
        app.type(R.id.loginPasswordEdit, password);
        app.click(R.id.loginBtn);
    }

    /** Draws a gesture over the 3x3 points (1..9) of the gesture view, as a finger does. */
    private void draw(String points) {
        // The drawing area is the largest centred square of the view, split into 3x3 cells, and
        // each point is the centre of its cell. Example for a 900x1200 view: side 900, cell 300,
        // vertical offset 150. Point '6' gives index 5, column 5 % 3 = 2 and row 5 / 3 = 1, so x =
        // 0 + 300 * 2.5 = 750 and y = 150 + 300 * 1.5 = 600.
        View view = app.view(R.id.gestureContainer);
        float side = Math.min(view.getWidth(), view.getHeight());
        float cell = side / 3;
        // All events share one time as both down time and event time.
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length(); i++) {
            int point = points.charAt(i) - '1';
            float x = (view.getWidth() - side) / 2 + cell * (point % 3 + 0.5f);
            float y = (view.getHeight() - side) / 2 + cell * (point / 3 + 0.5f);
            // The first point is the finger going down and every later one is a move; a one-point
            // string gives only DOWN and UP.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
            // The UP is sent at the last point's coordinates, after its MOVE, which ends the
            // drawing so the activity judges it.
            if (i == points.length() - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Runs what the touch handling posted to the main looper, so the tip text or the next
        // activity is in place for the caller's assertions.
        app.idle(0);
    }

    private void setGesture(String points) {
        // The gesture is drawn twice on the setting screen; after the second drawing the tests
        // expect MainActivity.
        assertEquals(SettingGesturePwdActivity.class, app.current.getClass());
        draw(points);
        draw(points);
    }

    @Test
    public void registerFromTheLoginScreen() {
        openMineRow(app);
        assertEquals(LoginActivity.class, app.current.getClass());
        app.click(R.id.loginQuickRegistTv);
        assertEquals(RegistActivity.class, app.current.getClass());
        app.type(R.id.registPhoneNumEdit, MOBILE);
        app.type(R.id.registPasswordEdit, PASSWORD);
        // Requesting the code shows a toast with the masked mobile, and then the voice-code row is
        // shown.
        app.click(R.id.registGetAuthCodeBtn);
        assertEquals("验证码已发送至138****8000", AppDriver.toast());
        assertTrue(app.view(R.id.registGetSoundAuthCodeLayout).isShown());
        app.click(R.id.registGetSoundAuthCodeTv);
        // lastCode reads the code the server issued to MOBILE, so the test needs no fixed code.
        app.type(R.id.registAuthCodeEdit, StubServer.lastCode(MOBILE));
        ((CheckBox) app.view(R.id.registChooseAgreeCheckBox)).setChecked(false);
        app.click(R.id.registBtn);
        assertEquals("请勾选我已阅读及同意《用户注册协议》", AppDriver.toast());
        ((CheckBox) app.view(R.id.registChooseAgreeCheckBox)).setChecked(true);
        app.click(R.id.registBtn);
        assertTrue(app.current.isFinishing());

        // Back from the finished register screen shows LoginActivity with the new mobile already
        // in its phone field. The first login there goes on to gesture setup.
        app.back();
        assertEquals(LoginActivity.class, app.current.getClass());
        assertEquals(MOBILE, ((EditText) app.view(R.id.loginPhoneNumEdit)).getText().toString());
        app.type(R.id.loginPasswordEdit, PASSWORD);
        app.click(R.id.loginBtn);
        assertEquals(SettingGesturePwdActivity.class, app.current.getClass());
    }

    @Test
    public void aTakenMobileIsRefused() throws Exception {
        // AppDriver.register creates the account beforehand. Because of that, both the app's code
        // request and its register request are refused with toasts, and the screen stays open.
        AppDriver.register(MOBILE, PASSWORD);
        openMineRow(app);
        app.click(R.id.loginQuickRegistTv);
        app.type(R.id.registPhoneNumEdit, MOBILE);
        app.type(R.id.registPasswordEdit, PASSWORD);
        app.click(R.id.registGetAuthCodeBtn);
        assertEquals("该手机号已注册，请直接登录", AppDriver.toast());
        app.type(R.id.registAuthCodeEdit, "123456");
        ((CheckBox) app.view(R.id.registChooseAgreeCheckBox)).setChecked(true);
        app.click(R.id.registBtn);
        assertEquals("该手机号已注册", AppDriver.toast());
        assertFalse(app.current.isFinishing());
    }

    @Test
    public void passwordLoginFromTheMineTab() throws Exception {
        AppDriver.register(MOBILE, PASSWORD);
        openMineRow(app);
        login(PASSWORD);
        assertEquals(SettingGesturePwdActivity.class, app.current.getClass());
        // Besides the logged-in flag, the mobile is stored as loginAccount. The gesture login
        // screen later greets the user with this account masked.
        assertTrue(SessionState.getInstance().isLoggedIn());
        assertEquals(MOBILE, PreferenceHelper.getInstance().getString("loginAccount", ""));
    }

    @Test
    public void loginChecksInputFirstAndCountsFailures() throws Exception {
        AppDriver.register(MOBILE, PASSWORD);
        openMineRow(app);
        // Each row holds a mobile, a password and the expected toast: empty mobile, seven digits,
        // empty password, and a three-character password. The first wrong-password toast below
        // carries no remaining count, so none of these rows counted as a failure.
        String[][] inputs = {{"", PASSWORD, "请输入手机号码"}, {"1380013", PASSWORD, "请输入11位数字的手机号码"},
                {MOBILE, "", "请输入登录密码"}, {MOBILE, "abc", "请输入正确格式的登录密码"}};
        for (String[] input : inputs) {
            app.type(R.id.loginPhoneNumEdit, input[0]);
            app.type(R.id.loginPasswordEdit, input[1]);
            app.click(R.id.loginBtn);
            assertEquals(input[2], AppDriver.toast());
        }
        login("wrong123");
        assertEquals("您输入的账号或密码错误", AppDriver.toast());
        // The toast shows the tries left as 5 minus the failures: 3 after the second failure and 2
        // after the third. The captcha row is still hidden after two failures.
        login("wrong123");
        assertEquals("您输入的账号或密码错误，今日还可输入3次", AppDriver.toast());
        assertFalse(app.view(R.id.loginAuthCodeLayout).isShown());
        login("wrong123");
        assertEquals("您输入的账号或密码错误，今日还可输入2次", AppDriver.toast());
        // from 3 failures the captcha must be entered too
        login(PASSWORD);
        assertTrue(app.view(R.id.loginAuthCodeLayout).isShown());
        assertEquals(LoginActivity.class, app.current.getClass());
        // A wrong captcha is refused with its own toast. The text held by CaptchaHelper passes,
        // and the right password then logs in.
        app.type(R.id.loginAuthCodeEdit, "zzzz");
        login(PASSWORD);
        assertEquals("验证码输入错误,请重新输入", AppDriver.toast());
        app.type(R.id.loginAuthCodeEdit, CaptchaHelper.getInstance().getCaptchaText());
        login(PASSWORD);
        assertEquals(SettingGesturePwdActivity.class, app.current.getClass());
    }

    @Test
    public void setTheGestureThenLogInWithIt() throws Exception {
        AppDriver.register(MOBILE, PASSWORD);
        openMineRow(app);
        login(PASSWORD);
        // A three-point drawing is refused with a tip on the setting screen.
        draw("123");
        assertEquals("至少连接4个点，请重新绘制", ((TextView) app.view(R.id.mTipsTv)).getText().toString());
        // After every refused drawing, the tests advance the looper 1500 ms before drawing again.
        app.idle(1500);
        setGesture("1236");
        assertEquals(MainActivity.class, app.current.getClass());
        assertTrue(PreferenceHelper.getInstance().getBoolean("isHaveGesturePassword", false));

        // a later start of the app: logged out, the gesture kept
        SessionState.getInstance().setLoggedIn(false);
        // Only the logged-in flag was cleared, and the loginAccount and isHaveGesturePassword
        // preferences remain, so the Mine row now opens the gesture login.
        openMineRow(app);
        assertEquals(GestureLoginActivity.class, app.current.getClass());
        assertEquals("欢迎您  138 **** 8000", ((TextView) app.view(R.id.mAccountNameTv)).getText().toString());
        // "1235" differs from the stored "1236" only in its last point and is refused. After the
        // pause, the right gesture logs in.
        draw("1235");
        assertEquals("请输入正确的手势密码", ((TextView) app.view(R.id.gLoginErroTv)).getText().toString());
        app.idle(1500);
        draw("1236");
        assertEquals(MainActivity.class, app.current.getClass());
        assertTrue(SessionState.getInstance().isLoggedIn());
    }

    @Test
    public void fiveWrongGesturesOrAnotherDeviceFallBackToPasswordLogin() throws Exception {
        AppDriver.register(MOBILE, PASSWORD);
        openMineRow(app);
        login(PASSWORD);
        setGesture("1236");
        SessionState.getInstance().setLoggedIn(false);
        openMineRow(app);
        // Four wrong drawings keep the user on the gesture login.
        for (int i = 1; i <= 4; i++) {
            draw("1478");
            app.idle(1500);
        }
        assertEquals(GestureLoginActivity.class, app.current.getClass());
        // The fifth wrong drawing sends the user to LoginActivity and clears
        // isHaveGesturePassword. The flag is read with default true, so a stored false is what the
        // assertion sees.
        draw("1478");
        assertEquals(LoginActivity.class, app.current.getClass());
        assertFalse(PreferenceHelper.getInstance().getBoolean("isHaveGesturePassword", true));
        // After this fallback, the test types the captcha between two login attempts before the
        // login reaches gesture setup.
        login(PASSWORD);
        app.type(R.id.loginAuthCodeEdit, CaptchaHelper.getInstance().getCaptchaText());
        login(PASSWORD);
        setGesture("1236");
        assertEquals(MainActivity.class, app.current.getClass());

        // the gesture is set again on another device: this one drops its own on the next start
        String token = AppDriver.post("login", "userMobile", MOBILE, "loginType", "1",
                "userPassword", CryptoHelper.getInstance().encrypt(PASSWORD))
                .getAsJsonObject("data").get("token").getAsString();
        AppDriver.post("setGesturePassword", "token", token, "deviceId", "another-device",
                "gesturePassword", CryptoHelper.getInstance().encrypt("7896"));
        // Because the server's gesture now belongs to another device, the next start opens
        // LoginActivity instead of the gesture login.
        SessionState.getInstance().setLoggedIn(false);
        openMineRow(app);
        assertEquals(LoginActivity.class, app.current.getClass());
    }

    @Test
    public void anExpiredSessionLeadsToTheRightLogin() throws Exception {
        AppDriver.register(MOBILE, PASSWORD);
        openMineRow(app);
        login(PASSWORD);
        // Skips gesture setup, leaving the user logged in on the main screen.
        app.click(R.id.mSkipTv);
        // The token lives in the manager SessionState, a different class from the imported dict
        // SessionState that holds the logged-in flag; hence the full name.
        String token = com.melsatra.finance.common.manager.SessionState.getInstance().getToken();
        // Logging out on the server makes the app's token stale while the app still counts as
        // logged in. The next request, made when the Mine tab opens, gets the expiry dialog and
        // clears the flag.
        AppDriver.post("logout", "token", token);
        app.click(R.id.mMineLayout);
        TextView content = (TextView) ShadowDialog.getLatestDialog().findViewById(com.melsatra.commonlib.R.id.commonlibTipContentTv);
        assertEquals("您的登录已失效，请重新登录", content.getText().toString());
        assertFalse(SessionState.getInstance().isLoggedIn());
        // Confirming the dialog opens LoginActivity.
        ShadowDialog.getLatestDialog().findViewById(com.melsatra.commonlib.R.id.commonlibTipConfirmBtn).performClick();
        assertEquals(LoginActivity.class, app.idle(0).getClass());
        // opened by the expiry, back goes to the home page
        app.current.onBackPressed();
        assertEquals(MainActivity.class, app.idle(0).getClass());

        // with a gesture password the expiry leads to the gesture login
        app.click(R.id.mMineLayout);
        app.click(R.id.mNotLoginUserTv);
        login(PASSWORD);
        setGesture("1236");
        AppDriver.post("logout", "token", com.melsatra.finance.common.manager.SessionState.getInstance().getToken());
        app.click(R.id.mMineLayout);
        ShadowDialog.getLatestDialog().findViewById(com.melsatra.commonlib.R.id.commonlibTipConfirmBtn).performClick();
        assertEquals(GestureLoginActivity.class, app.idle(0).getClass());
        draw("1236");
        assertEquals(MainActivity.class, app.current.getClass());
    }
}
