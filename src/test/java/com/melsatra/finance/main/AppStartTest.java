/*
 * Robolectric tests of how the app starts. A first run goes from the splash through the three-page
 * guide to MainActivity and its tabs, while a run with firstStartApp stored skips the guide. A
 * third test checks that the Application sets up its libraries and asks the launcher for a
 * shortcut. Each test starts the StubServer and stops it afterwards.
 */
package com.melsatra.finance.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.melsatra.commonlib.AppContext;
import com.melsatra.commonlib.util.PreferenceHelper;
import com.melsatra.finance.AppDriver;
import com.melsatra.finance.R;
import com.melsatra.finance.help.HelpFragment;
import com.melsatra.finance.homepage.fragment.HPNotApplyFragment;
import com.melsatra.finance.main.activity.GuideActivity;
import com.melsatra.finance.main.activity.MainActivity;
import com.melsatra.finance.main.activity.SplashActivity;
import com.selleria.camera.CameraApplication;
import com.melsatra.finance.mine.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer(0);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void firstRunGoesThroughTheGuideToTheTabs() {
        app.launch();
        // On a first run, with firstStartApp not stored, 1600 ms of looper time leads from the
        // splash to GuideActivity.
        assertEquals(GuideActivity.class, app.idle(1600).getClass());
        ViewPager pager = (ViewPager) app.view(R.id.mViewPage);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to the last page without smooth scrolling; idling lets that page lay out before
        // its enter button is looked up.
        pager.setCurrentItem(2, false);
        app.idle(0);
        View enter = pager.findViewById(R.id.mImmediateEnterTv);
        assertTrue(enter.isShown());
        enter.performClick();
        assertEquals(MainActivity.class, app.idle(0).getClass());
        assertTrue(app.shownTab() instanceof HPNotApplyFragment);

        app.click(R.id.mMineLayout);
        assertTrue(app.shownTab() instanceof MineFragment);
        // Switching tabs also selects the tab's icon, not just its fragment.
        assertTrue(app.view(R.id.mMineImg).isSelected());
        app.click(R.id.mHelpLayout);
        assertTrue(app.shownTab() instanceof HelpFragment);
        app.click(R.id.mHomePageLayout);
        assertTrue(app.shownTab() instanceof HPNotApplyFragment);
    }

    @Test
    public void applicationSetsUpTheLibrariesAndAsksForALauncherShortcut() {
        // Robolectric creates the Application before each test, so its onCreate has already run
        // without any launch.
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, AppContext.getContext());
        assertSame(app, CameraApplication.getContext());
        // Only the first log line under each tag is checked, so each init must be the first thing
        // logged under its tag.
        assertEquals("init local-app-key", ShadowLog.getLogsForTag("MobSDK").get(0).msg);
        assertEquals("init production", ShadowLog.getLogsForTag("FMAgent").get(0).msg);
        assertTrue(LitePal.getDatabase().isOpen());

        // The first broadcast the application sends is the install-shortcut request. Its target
        // intent is the launcher intent for SplashActivity.
        Intent shortcut = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        assertEquals(app.getString(R.string.app_name), shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent target = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(SplashActivity.class.getName(), target.getComponent().getClassName());
        assertTrue(target.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void laterRunGoesFromTheSplashStraightToMain() {
        PreferenceHelper.getInstance().putBoolean("firstStartApp", true);
        app.launch();
        assertEquals(MainActivity.class, app.idle(1600).getClass());
    }
}
