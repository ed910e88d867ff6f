/*
 * Checks MonitorRecorder's counting rules directly against the LitePal database, without starting
 * the app. A plain Application replaces the app's own, so setUp only has to initialize LitePal.
 * Visits and added durations each raise a project's count by one, and added durations accumulate.
 * Setting a duration replaces the old value and leaves the count as it was.
 */
package com.melsatra.finance.common.monitor;

import static org.junit.Assert.assertEquals;

import com.melsatra.finance.common.bean.database.MonitorInfo;
import com.melsatra.finance.common.dict.DataSupportHelper;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MonitorRecorderTest {

    @Before
    public void setUp() {
        // LitePal needs a context before any record is read or written.
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    private MonitorInfo row(String project) {
        // Reads the first MonitorInfo whose monitorProject equals the given project.
        return DataSupportHelper.findFirstRecord("", MonitorInfo.class, "monitorProject = ?", project);
    }

    @Test
    public void visitsAreCountedAndDurationsKept() {
        MonitorRecorder.recordVisit("90");
        MonitorRecorder.recordVisit("90");
        // Two visits give a count of 2, and visits carry no duration.
        assertEquals(2, row("90").getModifyCount());
        assertEquals(0L, (long) row("90").getOperateDuration());

        MonitorRecorder.addOperateDuration("90", 500);
        MonitorRecorder.addOperateDuration("90", 200);
        // Each added duration counts as a change as well: 2 visits plus 2 additions give 4, and
        // 500 + 200 gives 700.
        assertEquals(4, row("90").getModifyCount());
        assertEquals(700L, (long) row("90").getOperateDuration());
    }

    @Test
    public void updatedDurationKeepsTheCount() {
        // Setting a duration on a project with no row creates the row with that duration.
        MonitorRecorder.updateOperateDuration("94", 300);
        assertEquals(300L, (long) row("94").getOperateDuration());
        MonitorRecorder.recordVisit("94");
        MonitorRecorder.updateOperateDuration("94", 900);
        // After one visit the count is 1. Setting 900 replaces 300 and leaves the count at 1.
        assertEquals(1, row("94").getModifyCount());
        assertEquals(900L, (long) row("94").getOperateDuration());
    }
}
