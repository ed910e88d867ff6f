package com.melsatra.finance.mine;

import static com.melsatra.finance.AppDriver.post;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.melsatra.commonlib.security.crypto.CryptoHelper;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.finance.AppDriver;
import com.melsatra.finance.R;
import com.melsatra.finance.main.activity.MainActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;

import in.srain.cube.views.ptr.PtrFrameLayout;
import stubserver.StubServer;

/** Puts an account in a state through the stand-in server's own methods, called as the app calls them. */
final class MineSetup {

    static final String MOBILE = "13800138000";
    static final String PASSWORD = "abc12345";
    static final String TRADE_PASSWORD = "246810";

    private MineSetup() {
    }

    /** Registers the user and returns a session token of its own. */
    static String account() throws IOException {
        post("verifycode", "userMobile", MOBILE, "businessType", "0");
        post("register", "userMobile", MOBILE, "userPassword", CryptoHelper.getInstance().encrypt(PASSWORD),
                "verifyCode", StubServer.lastCode(MOBILE));
        return post("login", "userMobile", MOBILE, "userPassword", CryptoHelper.getInstance().encrypt(PASSWORD),
                "loginType", "1").getAsJsonObject("data").get("token").getAsString();
    }

    static void bindCard(String token) throws IOException {
        String[] card = {"token", token, "userName", "张三", "userIdCard", "110101199003071233", "bankNo", "6222020200112233445",
                "bankCode", "102", "userMobile", MOBILE};
        post("verifyCard", card);
        String[] bind = new String[card.length + 2];
        System.arraycopy(card, 0, bind, 0, card.length);
        bind[card.length] = "verifyCode";
        bind[card.length + 1] = StubServer.lastCode(MOBILE);
        post("bindCard", bind);
    }

    /** A bound card, the person sections, an application of 30000 over 3 months (等额本息), moved to the given statuses. */
    static void loan(String token, String... statuses) throws IOException {
        bindCard(token);
        for (String section : new String[]{"LoanUserData", "LoanContactsData", "LoanPharmacyData", "LoanManageData"}) {
            post("save" + section, "token", token, "remark", section);
        }
        post("saveLoanData", "token", token, "userType", "1", "loanAmt", "30000", "prdDtlId", "101");
        for (String status : statuses) {
            StubServer.moveLoan(MOBILE, status);
        }
    }

    static void tradePassword(String token) throws IOException {
        String password = CryptoHelper.getInstance().encrypt(TRADE_PASSWORD);
        post("setTradePassword", "token", token, "newPassword", password, "rePassword", password);
    }

    /** Opens the depository account and sets its password on the bank's page, as its confirm link does. */
    static void depositAccount(String token) throws IOException {
        post("getVerfiyCode", "token", token);
        post("openAccount", "token", token, "smsCode", StubServer.lastCode(MOBILE));
        confirm(post("setPassword", "token", token).getAsJsonObject("data").get("html").getAsString());
    }

    /** The loan of {@link #loan} on the depository channel: account opened, funded into it, 借款协议 signed. */
    static void depositoryLoan(String token) throws IOException {
        loan(token, "4");
        depositAccount(token);
        StubServer.moveLoan(MOBILE, "5");
        StubServer.moveLoan(MOBILE, "6");
        signContract(token);
    }

    /** Signs the 借款协议 of the latest loan on the fund side's page. */
    static void signContract(String token) throws IOException {
        String url = post("getSignUrl", "token", token, "signType", "2").getAsJsonObject("data").get("signUrl").getAsString();
        follow(url.replace("h5/sign?", "h5/confirm?"));
    }

    /** Follows the one link of a depository page as the WebView would; returns the result URL it lands on. */
    static String confirm(String html) throws IOException {
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        if (!link.find()) {
            throw new IllegalStateException(html);
        }
        return follow(link.group(1));
    }

    /**
     * Confirms the depository page that the current browser shows and hands the URL it lands on to the browser. Where
     * the browser routes to MainActivity (single task), the screens above the one below close and it gets the new intent,
     * as Android hands it on.
     */
    static void confirmInBrowser(AppDriver app) throws IOException {
        WebView web = (WebView) app.view(R.id.mWebView);
        String html = ActivityNavigator.getBundleExtra(app.current).getString("url");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, confirm(html));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (next != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (!(app.current instanceof MainActivity)) {
                app.current.finish();
                app.back();
            }
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.current, next);
        }
        app.idle(0);
    }

    /** GETs a confirm link without following its redirect; returns the Location. */
    private static String follow(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.getResponseCode();
        return connection.getHeaderField("Location");
    }

    /**
     * Lets the screen's pull-to-refresh frames scroll at once: their scroll polls a clock that stands still while
     * Robolectric runs the looper's due tasks, so an animated scroll would repost itself forever.
     */
    static void instantRefresh(Activity screen) {
        instantRefresh(screen.getWindow().getDecorView());
    }

    private static void instantRefresh(View view) {
        if (view instanceof PtrFrameLayout) {
            ((PtrFrameLayout) view).setDurationToClose(0);
            ((PtrFrameLayout) view).setDurationToCloseHeader(0);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                instantRefresh(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
