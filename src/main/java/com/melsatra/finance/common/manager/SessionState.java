package com.melsatra.finance.common.manager;

import com.melsatra.finance.common.bean.network.Notice;

public class SessionState {
    private static SessionState instance;

    private String userName;
    private String userType;
    private String sessionId;
    private String tempTheme;
    private String theme;
    private String lastKey;
    private String lastError;
    private String locale;
    private boolean loggedIn;
    private boolean verified;
    private boolean locked;
    private boolean debugMode;
    private boolean firstLaunch;
    private boolean notificationsEnabled;
    private Notice notice;
    private int badgeCount;
    private int loginCount;
    private int tabIndex;
    private int level;
    private int score;
    private int rank;

    public static SessionState getInstance() {
        if (instance == null) {
            synchronized (SessionState.class) {
                if (instance == null) {
                    instance = new SessionState();
                }
            }
        }
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }


    public boolean isVerified() {
        return verified;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setLastError(String lastError) {
        this.lastError = lastError;
    }

    public void setLastKey(String lastKey) {
        this.lastKey = lastKey;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }


    public String getSessionId() {
        return sessionId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getLastError() {
        return lastError;
    }

    public String getTheme() {
        return theme;
    }

    public String getLocale() {
        return locale;
    }


    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getScore() {
        return score;
    }

    public int getLevel() {
        return level;
    }

    public int getRank() {
        return rank;
    }

    public void setTempTheme(String tempTheme) {
        this.tempTheme = tempTheme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }


    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
    }


    public int getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(int loginCount) {
        this.loginCount = loginCount;
    }

    public Notice getNotice() {
        return notice;
    }

    public void setNotice(Notice notice) {
        this.notice = notice;
    }
}
