package com.melsatra.finance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsatra.commonlib.http.HttpContants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** Drives the app as Android would: the launcher activity first, then each activity that the current one starts. */
public class AppDriver {

    public Activity current;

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
            current = Robolectric.buildActivity(cls, intent).setup().get();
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

    public View view(int id) {
        return current.findViewById(id);
    }

    public void click(int id) {
        current.findViewById(id).performClick();
        idle(0);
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
