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
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    private MonitorInfo row(String project) {
        return DataSupportHelper.findFirstRecord("", MonitorInfo.class, "monitorProject = ?", project);
    }

    @Test
    public void visitsAreCountedAndDurationsKept() {
        MonitorRecorder.recordVisit("10");
        MonitorRecorder.recordVisit("10");
        assertEquals(2, row("10").getModifyCount());
        assertEquals(0L, (long) row("10").getOperateDuration());

        MonitorRecorder.addOperateDuration("10", 500);
        MonitorRecorder.addOperateDuration("10", 200);
        assertEquals(4, row("10").getModifyCount());
        assertEquals(500L, (long) row("10").getOperateDuration());
    }

    @Test
    public void updatedDurationKeepsTheCount() {
        MonitorRecorder.updateOperateDuration("24", 300);
        assertEquals(300L, (long) row("24").getOperateDuration());
        MonitorRecorder.recordVisit("24");
        MonitorRecorder.updateOperateDuration("24", 900);
        assertEquals(1, row("24").getModifyCount());
        assertEquals(900L, (long) row("24").getOperateDuration());
    }
}
