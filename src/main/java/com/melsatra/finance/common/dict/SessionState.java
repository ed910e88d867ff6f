/*
 * Process-wide singleton holding the login flag and failure count, and detecting when the user id
 * kept by the manager package's SessionState changes.
 */
package com.melsatra.finance.common.dict;

import android.text.TextUtils;

import com.melsatra.commonlib.util.SyncUtils;

/**
 * 登录状态
 *
 */
public class SessionState {

    private  boolean loggedIn=false;

    private  int loginFailCount;

    private static SessionState instance = null;

    private static String lastUserId = "";

    /**
     * Lazy double-checked creation, locking on SyncUtils.class.
     */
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

    public void setLoginFailCount(int loginFailCount) {
        this.loginFailCount = loginFailCount;
    }

    public void setLoggedIn(boolean loggedIn){
        this.loggedIn = loggedIn;
    }

    public boolean isLoggedIn(){
        return loggedIn;
    }

    /**
     * Returns true once per new non-empty user id and stores it in the static lastUserId, so later
     * calls with the same id return false. An empty id returns false and keeps the stored value.
     */
    public boolean checkSessionChanged() {
        if (TextUtils.isEmpty(com.melsatra.finance.common.manager.SessionState.getInstance().getUserId())) {
            return false;
        } else if (lastUserId.equals(com.melsatra.finance.common.manager.SessionState.getInstance().getUserId())) {
            return false;
        }
        lastUserId = com.melsatra.finance.common.manager.SessionState.getInstance().getUserId();
        return true;
    }

    public int getLoginFailCount() {
        return loginFailCount;
    }
}
