/*
 * Tests PreferenceHelper's boolean and string storage after AppContext.init receives the
 * Robolectric application. A missing key returns whatever default the caller passes. A stored
 * value is read back in place of the default, and a later false overwrites an earlier true.
 */
package com.melsatra.commonlib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.melsatra.commonlib.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceHelperTest {

    @Before
    public void setUp() {
        // Initialises AppContext with the Robolectric application before each test, ahead of any
        // PreferenceHelper call.
        AppContext.init(RuntimeEnvironment.getApplication(), false);
    }

    @Test
    public void missingKeysGiveTheDefaults() {
        assertFalse(PreferenceHelper.getInstance().getBoolean("firstStartApp", false));
        assertTrue(PreferenceHelper.getInstance().getBoolean("loginAgain", true));
        assertEquals("", PreferenceHelper.getInstance().getString("loginAccount", ""));
        // The same missing key returns each caller's own default, so nothing is stored for it.
        assertEquals("none", PreferenceHelper.getInstance().getString("loginAccount", "none"));
    }

    @Test
    public void storedValuesReplaceTheDefaults() {
        PreferenceHelper.getInstance().putBoolean("isHaveGesturePassword", true);
        PreferenceHelper.getInstance().putString("loginAccount", "13800138000");
        assertTrue(PreferenceHelper.getInstance().getBoolean("isHaveGesturePassword", false));
        assertEquals("13800138000", PreferenceHelper.getInstance().getString("loginAccount", ""));

        PreferenceHelper.getInstance().putBoolean("isHaveGesturePassword", false);
        // Passing true as the default shows that the stored false is what comes back.
        assertFalse(PreferenceHelper.getInstance().getBoolean("isHaveGesturePassword", true));
    }
}
