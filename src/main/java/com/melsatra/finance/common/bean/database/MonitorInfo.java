/*
 * LitePal model that records, per monitored item, a modification count and an operation duration.
 */
package com.melsatra.finance.common.bean.database;

import org.litepal.crud.DataSupport;

public class MonitorInfo extends DataSupport {
    private String monitorProject;//监测项目
    /**
     * Plain int, defaults to 0.
     */
    private int modifyCount;//修改次数
    /**
     * Boxed Long, null until set; unboxing getOperateDuration() into a long before any set throws
     * NullPointerException.
     */
    private Long operateDuration;//操作时间

    public int getModifyCount() {
        return modifyCount;
    }

    public String getMonitorProject() {
        return monitorProject;
    }

    public Long getOperateDuration() {
        return operateDuration;
    }

    public void setModifyCount(int modifyCount) {
        this.modifyCount = modifyCount;
    }

    public void setMonitorProject(String monitorProject) {
        this.monitorProject = monitorProject;
    }

    public void setOperateDuration(Long operateDuration) {
        this.operateDuration = operateDuration;
    }
}
