package com.melsatra.finance;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.melsatra.finance.main.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: `mvn -q test -Dtest=LaunchApp`. Starts the stand-in server (unless one already listens on 18765),
 * lets Robolectric create BoWenApplication from the manifest, starts the launcher activity, idles past the splash and
 * prints the screen reached and its texts; on the first run it pages through the guide and taps its enter button. Not run by plain `mvn test`.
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
        System.out.println("after the splash: " + next.getClass().getSimpleName() + " " + app.texts());
        if (next instanceof GuideActivity) {
            // first run: page to the last guide page and tap its enter button, as a person would
            ViewPager pager = (ViewPager) app.view(R.id.mViewPage);
            pager.setCurrentItem(2, false);
            app.idle(0);
            pager.findViewById(R.id.mImmediateEnterTv).performClick();
            next = app.idle(0);
            System.out.println("after the guide: " + next.getClass().getSimpleName() + " " + app.texts());
        }
    }
}
