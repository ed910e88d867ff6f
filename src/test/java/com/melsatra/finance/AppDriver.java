package com.melsatra.finance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melsatra.commonlib.http.HttpContants;
import com.melsatra.commonlib.security.crypto.CryptoHelper;
import com.melsatra.commonlib.util.PreferenceHelper;
import com.melsatra.finance.common.manager.SessionState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** Drives the app as Android would: the launcher activity first, then each activity that the current one starts. */
public class AppDriver {

    public Activity current;

    /** Every activity started so far, oldest first. */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Starts the stand-in server on a free port (or uses one already listening on the given port). */
    public static int startServer(int port) throws IOException {
        if (port > 0) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                HttpContants.REQUEST_URL = "http://127.0.0.1:" + port + "/";
                return port;
            } catch (IOException notListening) {
                // start our own below
            }
        }
        int bound = StubServer.start(port);
        HttpContants.REQUEST_URL = "http://127.0.0.1:" + bound + "/";
        return bound;
    }

    /** Starts the launcher activity from the package manager's launch intent. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            started.add(controller);
            current = controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        idle(0);
        return current;
    }

    /** Lets the main looper and the background requests run for the given time, then follows a started activity. */
    public Activity idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        // requests answer on the main looper from their own thread: wait until it stays quiet for a while
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 6 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
        }
        return follow();
    }

    /** Starts the activity that the current one (or the application) asked for, if any. */
    public Activity follow() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null && current != null) {
            next = shadowOf(current).getNextStartedActivity();
        }
        if (next != null) {
            return start(next);
        }
        return current;
    }

    /**
     * Registers mobile/password on the stand-in server (its register method, with the code it "sent"), then logs in
     * from the app's start: Mine tab, a row, LoginActivity's own screen, skip the gesture. Ends on MainActivity.
     */
    public Activity loginFromStart(String mobile, String password) throws IOException {
        register(mobile, password);
        // the app keeps its session in singletons: an earlier test's session ends as an expired one does
        SessionState.getInstance().setLoanApplyStatus(0);
        com.melsatra.finance.common.dict.SessionState.getInstance().setLoggedIn(false);
        PreferenceHelper.getInstance().putBoolean("firstStartApp", true);
        launch();
        idle(1600);
        click(R.id.mMineLayout);
        click(R.id.mMoreServiceLayout);
        type(R.id.loginPhoneNumEdit, mobile);
        type(R.id.loginPasswordEdit, password);
        click(R.id.loginBtn);
        click(R.id.mSkipTv);
        return current;
    }

    /** Registers mobile/password on the stand-in server: its register method, with the code it "sent". */
    public static void register(String mobile, String password) throws IOException {
        post("verifycode", "userMobile", mobile, "businessType", "0");
        post("register", "userMobile", mobile, "userPassword", CryptoHelper.getInstance().encrypt(password),
                "verifyCode", StubServer.lastCode(mobile));
    }

    /** Types into an EditText of the current screen, as a user can: only into a shown, enabled one. */
    public void type(int id, String text) {
        ((EditText) usable(id)).setText(text);
    }

    /** Calls a method of the stand-in server as the app does: a form POST. Returns the reply. */
    public static JsonObject post(String method, String... params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            form.append(i > 0 ? "&" : "").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(HttpContants.REQUEST_URL + method).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The text of the latest toast, plain (ToastUtils.show) or custom (ToastUtils.showCustom). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView custom = toast.getView() == null ? null
                : (TextView) toast.getView().findViewById(com.melsatra.commonlib.R.id.mContentTv);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Goes back to the activity below once the current one has finished (Android resumes it). */
    public Activity back() {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> below = started.get(i);
            if (!below.get().isFinishing()) {
                current = below.pause().resume().get();
                break;
            }
        }
        idle(0);
        return current;
    }

    /** The tab fragment that MainActivity shows now. */
    public Fragment shownTab() {
        for (Fragment fragment : ((AppCompatActivity) current).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    public View view(int id) {
        return current.findViewById(id);
    }

    /** Taps a view of the current screen, as a user can: only a shown, enabled one. */
    public void click(int id) {
        usable(id).performClick();
        idle(0);
    }

    /** A view of the current screen that a user can reach: fails on a hidden or disabled one. */
    public View usable(int id) {
        View view = view(id);
        if (!view.isShown() || !view.isEnabled()) {
            throw new AssertionError(current.getResources().getResourceEntryName(id) + " is hidden or disabled");
        }
        return view;
    }

    /** The texts shown on the current screen. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(current.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
