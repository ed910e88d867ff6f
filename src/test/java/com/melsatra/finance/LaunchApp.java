package com.melsatra.finance;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: `mvn -q test -Dtest=LaunchApp`. Starts the stand-in server (unless one already listens on 18765),
 * lets Robolectric create BoWenApplication from the manifest, starts the launcher activity, idles past the splash and
 * prints the screen reached and its texts. Not run by plain `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        AppDriver.startServer(18765);
        AppDriver app = new AppDriver();
        Activity splash = app.launch();
        System.out.println("started: " + splash.getClass().getSimpleName());
        Activity next = app.idle(1600);
        System.out.println("after the splash: " + next.getClass().getSimpleName());
        System.out.println("texts: " + app.texts());
    }
}
