/*
 * Runs BaseNetworkRequest against StubServer and checks which callback each reply reaches. The
 * cases are success, failure carrying a message and data, an expired session that calls only the
 * overdue callback, and a network error that fails unless a cached reply exists. Each request goes
 * through call(), which registers one Recorder as both task and overdue callback. call() then
 * spins the main looper until one of the Recorder's three fields is set. register() creates the
 * account that the failure and session tests need.
 */
package com.melsatra.commonlib.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import stubserver.StubServer;

/**
 * BaseNetworkRequest against the stand-in server: success, failure (with data), session expired,
 * network error and the cached reply.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseNetworkRequestTest {

    private static final String MOBILE = "13800138000";
    private static final String PASSWORD = "pw-cipher";

    @Before
    public void setUp() throws Exception {
        // start(0) returns the port it bound, and the requests use that port as their base URL.
        int port = StubServer.start(0);
        HttpContants.REQUEST_URL = "http://127.0.0.1:" + port + "/";
    }

    @After
    public void tearDown() {
        // Stops the server after each test, so the next setUp can start it again.
        StubServer.stop();
    }

    @Test
    public void successBranch() throws Exception {
        Recorder recorder = call(request("userAccount", MOBILE), "checkAccount");

        assertNotNull(recorder.success);
        assertNull(recorder.fail);
        assertEquals(0, recorder.success.getCode());
        assertEquals("该手机号可以注册", recorder.success.getMsg());
    }

    @Test
    public void failBranchCarriesMsgAndData() throws Exception {
        // The account must exist first, so that checkAccount reports the number as taken and the
        // wrong password can fail.
        register();

        Recorder taken = call(request("userAccount", MOBILE), "checkAccount");
        assertNull(taken.success);
        assertEquals(1, taken.fail.getCode());
        assertEquals("该手机号已注册，请直接登录", taken.fail.getMsg());

        Recorder wrong = call(request("userMobile", MOBILE, "userPassword", "wrong", "loginType", 1), "login");
        assertNull(wrong.success);
        assertEquals("您输入的账号或密码错误", wrong.fail.getMsg());
        // numbers keep their integer form
        assertEquals("1", ((Map<?, ?>) wrong.fail.getData()).get("failCount").toString());
    }

    @Test
    public void overdueBranchRunsOverdueCallbackOnly() throws Exception {
        register();
        Recorder login = call(request("userMobile", MOBILE, "userPassword", PASSWORD, "loginType", 1), "login");
        assertNotNull(login.success);
        String token = ((Map<?, ?>) login.success.getData()).get("token").toString();

        Recorder logout = call(request("token", token), "logout");
        assertNotNull(logout.success);
        assertFalse(logout.overdue);

        // Logging out again with the same token counts as an expired session: only the overdue
        // callback runs, not success or fail.
        Recorder again = call(request("token", token), "logout");
        assertTrue(again.overdue);
        assertNull(again.success);
        assertNull(again.fail);

        // A token the server never issued takes the same overdue path.
        Recorder unknown = call(request("token", "no-such-token"), "logout");
        assertTrue(unknown.overdue);
    }

    @Test
    public void networkErrorFailsUnlessCached() throws Exception {
        BaseNetworkRequest cached = request();
        // The first cached call succeeds while the server is up; its data is kept to compare with
        // the reply given once the server is down.
        cached.setCache(true);
        Recorder first = call(cached, "getStaticInfo");
        Map<?, ?> info = (Map<?, ?>) first.success.getData();
        assertEquals(HttpContants.REQUEST_URL + "h5/aboutus", info.get("aboutAboutusUrl"));

        // From here on nothing answers at the base URL, so requests fail at the network level.
        StubServer.stop();

        Recorder plain = call(request(), "getStaticInfo");
        assertNull(plain.success);
        assertEquals("网络异常，请稍后重试", plain.fail.getMsg());

        // A new request with caching on gets the earlier reply back, equal to the data seen while
        // the server was up, instead of failing.
        BaseNetworkRequest cachedAgain = request();
        cachedAgain.setCache(true);
        Recorder fromCache = call(cachedAgain, "getStaticInfo");
        assertNotNull(fromCache.success);
        assertEquals(info, fromCache.success.getData());
    }

    private void register() throws Exception {
        assertNotNull(call(request("userMobile", MOBILE, "businessType", 0, "codeType", 1), "verifycode").success);
        String code = StubServer.lastCode(MOBILE);
        assertNotNull(code);
        Recorder register = call(request("userMobile", MOBILE, "userPassword", PASSWORD, "verifyCode", code,
                "deviceId", "test-device", "recommendationCode", "", "channel", "test"), "register");
        assertNotNull(register.success);
    }

    /**
     * Takes keys and values in alternating pairs, keys as Strings; for example, ("token", t) sets
     * one param.
     */
    private static BaseNetworkRequest request(Object... keyValues) {
        BaseNetworkRequest request = new BaseNetworkRequest(RuntimeEnvironment.getApplication());
        for (int i = 0; i < keyValues.length; i += 2) {
            request.setParam((String) keyValues[i], keyValues[i + 1]);
        }
        return request;
    }

    /** Sends the request and idles the main looper until a callback ran (at most 10 s). */
    private static Recorder call(BaseNetworkRequest request, String method) throws InterruptedException {
        Recorder recorder = new Recorder();
        request.setmOverdueCallBack(recorder);
        request.requestSRV(method, recorder);
        long end = System.currentTimeMillis() + 10000;
        // Robolectric runs main-looper work only when told to, so this idles the looper every 10
        // ms until the Recorder is done or 10 s pass.
        while (!recorder.done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(method + " got no callback", recorder.done());
        return recorder;
    }

    /**
     * Implements both callback interfaces, so one object sees whichever branch the request takes;
     * done() turns true once any branch has run.
     */
    private static class Recorder implements HttpTaskCallBack<Object>, HttpRequestOverdueCallBack {
        HttpResult<Object> success;
        HttpResult<Object> fail;
        boolean overdue;

        @Override
        public void onSuccess(HttpResult<Object> result) {
            success = result;
        }

        @Override
        public void onFail(HttpResult<Object> result) {
            fail = result;
        }

        @Override
        public void callback() {
            overdue = true;
        }

        boolean done() {
            return success != null || fail != null || overdue;
        }
    }
}
