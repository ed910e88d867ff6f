package com.melsatra.finance.common.dict;

import android.text.TextUtils;

import com.melsatra.commonlib.util.SyncUtils;

/**
 * 登录状态
 *
 */
public class SessionState {

    private  boolean enabled=false;

    private  int statusCode;

    private static SessionState instance = null;

    private static String lastSessionKey = "";

    public static SessionState getInstance() {
        if (instance == null) {
            synchronized (SyncUtils.class) {
                if (instance == null) {
                    instance = new SessionState();
                }
            }
        }
        return instance;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }

    public boolean isEnabled(){
        return enabled;
    }

    public boolean checkSessionChanged() {
        if (TextUtils.isEmpty(com.melsatra.finance.common.manager.SessionState.getInstance().getSessionId())) {
            return false;
        } else if (lastSessionKey.equals(com.melsatra.finance.common.manager.SessionState.getInstance().getSessionId())) {
            return false;
        }
        lastSessionKey = com.melsatra.finance.common.manager.SessionState.getInstance().getSessionId();
        return true;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
