/*
 * Checks that actions on the home screen are recorded as monitoring rows, and that these rows
 * reach the server. The test logs in, reads the counts of two projects, takes the two home-screen
 * actions and confirms the dialog. It then expects each count to have risen by exactly one.
 * Starting the loan-success screen makes the app send its records, and the test checks the stub
 * server's log kept for that mobile.
 */
package com.melsatra.finance.common.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melsatra.commonlib.util.PreferenceHelper;
import com.melsatra.finance.AppDriver;
import com.melsatra.finance.R;
import com.melsatra.finance.common.bean.database.MonitorInfo;
import com.melsatra.finance.common.dict.DataSupportHelper;
import com.melsatra.finance.homepage.activity.LoanApplySuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MonitoringJobTest {

    /**
     * Used both to log in and to look up what the server received.
     */
    private static final String MOBILE = "13700137000";

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer(0);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static int visits(String project) {
        MonitorInfo row = DataSupportHelper.findFirstRecord("", MonitorInfo.class, "monitorProject = ?", project);
        // A project with no row counts as 0, so the baseline works before anything is recorded.
        return row == null ? 0 : row.getModifyCount();
    }

    @Test
    public void homeScreenRecordsVisitsAndDurationsAndTheApplicationSendsThem() throws Exception {
        app.loginFromStart(MOBILE, "abc12345");
        // Baselines are taken after login, so only the increase from the actions below is
        // compared.
        int typeVisits = visits("10");
        int periodPicks = visits("12");
        app.click(R.id.hPNotApplyPersonLayout);
        app.click(R.id.hPNotApplyBorrowTimeTv);
        // The change counts only once the choice is confirmed in the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogChooseContentOk).performClick();
        app.idle(0);
        assertEquals(typeVisits + 1, visits("10"));
        assertEquals(periodPicks + 1, visits("12"));

        app.start(new Intent(app.current, LoanApplySuccessActivity.class));
        String sent = StubServer.monitorLogs(MOBILE);
        // On failure, the message shows what the server received.
        assertTrue(sent, sent.contains("\"monitorProject\":\"10\"") && sent.contains("\"monitorProject\":\"12\""));
    }
}
