package com.melsatra.finance.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsatra.finance.R;
import com.melsatra.commonlib.http.HttpContants;
import com.melsatra.finance.AppDriver;
import com.melsatra.finance.common.manager.SessionState;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Small steps on the app's screens shared by the homepage job tests. */
public final class Screens {

    private Screens() {
    }

    /** Calls a stand-in server method in the logged-in user's session, as a section saved earlier. */
    static void post(String method, String... params) throws IOException {
        StringBuilder form = new StringBuilder("token=" + SessionState.getInstance().getToken());
        for (int i = 0; i < params.length; i += 2) {
            form.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(HttpContants.REQUEST_URL + method).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        connection.getInputStream().close();
    }

    /** Logs in from the start, picks the first terms on the home screen and applies: ends on the person hub. */
    public static Activity openPersonHub(AppDriver app, String mobile) throws IOException {
        app.loginFromStart(mobile, "abc12345");
        pick(app, R.id.hPNotApplyBorrowTimeTv);
        pick(app, R.id.hPNotApplyPayBackWayTv);
        app.click(R.id.hPNotApplyLoanBtn);
        confirmDialog(app, R.id.commonlibTipConfirmBtn);
        return app.current;
    }

    /** Binds a card in the user's session as the bank form does: verifyCard, then bindCard with the code sent. */
    static void bindCard(String mobile) throws IOException {
        String[] card = {"userName", "张三", "userIdCard", "110101199001011237", "bankNo", "6222020200112233445",
                "bankCode", "102", "userMobile", mobile};
        post("verifyCard", card);
        String[] withCode = java.util.Arrays.copyOf(card, card.length + 2);
        withCode[card.length] = "verifyCode";
        withCode[card.length + 1] = StubServer.lastCode(mobile);
        post("bindCard", withCode);
    }

    /** The person sections saved earlier (as their forms save them), on the server. */
    static void savePersonSections(String mobile) throws IOException {
        post("saveLoanUserData", "userName", "张三");
        post("saveLoanContactsData", "relativeName", "李四");
        post("saveLoanPharmacyData", "pharmacyName", "康泰药店");
        post("saveLoanManageData", "manageYears", "5");
        bindCard(mobile);
    }

    static String text(AppDriver app, int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    static void type(AppDriver app, int id, String text) {
        app.type(id, text);
    }

    /** Clicks a button of the latest dialog (a picker confirms the choice under its wheel, the first one). */
    static void confirmDialog(AppDriver app, int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        app.idle(0);
    }

    static void pick(AppDriver app, int pickerId) {
        pick(app, pickerId, 0);
    }

    /** Opens a picker, scrolls its wheel down to the given row, as a finger does, and confirms it. */
    static void pick(AppDriver app, int pickerId, int row) {
        app.click(pickerId);
        ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.wheelView)).getChildAt(0);
        ((View) rows.getParent()).scrollTo(0, row * rows.getChildAt(0).getHeight());
        confirmDialog(app, R.id.dialogChooseContentOk);
    }

    /** The text of the latest toast (ToastUtils.showCustom shows it in its own view). */
    static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) view.findViewById(R.id.mContentTv)).getText().toString();
    }

    /** An earlier screen pauses as the next one opens over it (the driver leaves it resumed). */
    static void pause(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
    }

    /** Back on an earlier screen once the current one finished. */
    static Activity returnTo(AppDriver app, Activity screen) {
        pause(screen);
        return resume(app, screen);
    }

    /** Back on a screen paused before. */
    static Activity resume(AppDriver app, Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        app.current = screen;
        return app.idle(0);
    }
}
