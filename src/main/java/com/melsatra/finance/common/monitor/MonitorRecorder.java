/*
 * Keeps one usage row per project in the local database, counting visits and tracking operation
 * time. Each public method looks up the row by monitorProject. It then either rewrites the row's
 * three columns through DataSupportHelper.updateRecords or, when none is found, saves a new
 * MonitorInfo through insertMonitor. Any exception during lookup or write is caught and dropped,
 * so callers get neither a result nor an error.
 */
package com.melsatra.finance.common.monitor;

import android.content.ContentValues;

import com.melsatra.finance.common.bean.database.MonitorInfo;
import com.melsatra.finance.common.dict.DataSupportHelper;

public class MonitorRecorder {
    public static void recordVisit(String monitorProject) {
        try {
            // Example: a row with modifyCount 3 and operateDuration 500 becomes 4 and 500, and a
            // project with no row gets a new one with count 1 and duration 0.
            MonitorInfo monitorInfo = DataSupportHelper.findFirstRecord("", MonitorInfo.class, "monitorProject = '" + monitorProject + "'");
            if (monitorInfo != null) {
                ContentValues values = new ContentValues();
                values.put("monitorProject", monitorInfo.getMonitorProject());
                values.put("modifyCount", monitorInfo.getModifyCount() + 1);
                values.put("operateDuration", monitorInfo.getOperateDuration());
                DataSupportHelper.updateRecords(MonitorInfo.class, values, "monitorProject = '" + monitorProject + "'");
            } else {
                insertMonitor(monitorProject, 1, 0L);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Builds and saves a new row with the given values; callers pass count 1 for a visit or an
     * add, and 0 for a plain duration update.
     */
    private static void insertMonitor(String project, int count, long dur) {
        MonitorInfo monitor = new MonitorInfo();
        monitor.setMonitorProject(project);
        monitor.setModifyCount(count);
        monitor.setOperateDuration(dur);
        monitor.save();
    }

    public static void updateOperateDuration(String monitorProject, long operateDuration) {
        try {
            MonitorInfo monitorInfo = DataSupportHelper.findFirstRecord("", MonitorInfo.class, "monitorProject = '" + monitorProject + "'");
            if (monitorInfo != null) {
                ContentValues values = new ContentValues();
                values.put("monitorProject", monitorInfo.getMonitorProject());
                values.put("modifyCount", monitorInfo.getModifyCount());
                // Keeps the larger of the stored and new duration and leaves the count unchanged:
                // stored 800 with new 500 stays 800, and new 1200 makes 1200.
                values.put("operateDuration", Math.max(operateDuration, monitorInfo.getOperateDuration()));
                DataSupportHelper.updateRecords(MonitorInfo.class, values, "monitorProject = '" + monitorProject + "'");
            } else {
                insertMonitor(monitorProject, 0, operateDuration);
            }
        } catch (Exception ex) {

        }
    }

    public static void addOperateDuration(String monitorProject, long operateDuration) {
        try {
            MonitorInfo monitorInfo = DataSupportHelper.findFirstRecord("", MonitorInfo.class, "monitorProject = '" + monitorProject + "'");
            if (monitorInfo != null) {
                ContentValues values = new ContentValues();
                values.put("monitorProject", monitorInfo.getMonitorProject());
                values.put("modifyCount", monitorInfo.getModifyCount() + 1);
                // Adds to the stored duration and bumps the count: stored 800 with count 2, plus
                // 500, gives 1300 and 3.
                values.put("operateDuration", operateDuration + monitorInfo.getOperateDuration());
                DataSupportHelper.updateRecords(MonitorInfo.class, values, "monitorProject = '" + monitorProject + "'");
            } else {
                insertMonitor(monitorProject, 1, operateDuration);
            }
        } catch (Exception ex) {

        }
    }
}
