package com.melsatra.finance.common.monitor;

/**
 * 流程计时器
 */
public class ElapsedTimer {
    private static ElapsedTimer instance;
    private long launchTime;
    private long pauseTime;
    private long resumeTime;
    private long stopTime;
    private long restartTime;
    private long loginTime;
    private long syncTime;

    private long refreshTime;
    private long uploadTime;
    private long downloadTime;
    private long pollTime;
    private long heartbeatTime;
    private long saveTime;
    private long loadTime;
    private long navigateTime;
    private long keyTime;
    private long touchTime;
    private long swipeTime;
    private long scrollTime;
    private long idleTime;
    private long retryTime;
    private long frameTime;
    private long requestTime;
    private long responseTime;
    private long sessionTime;
    private long cacheTime;

    public static ElapsedTimer getInstance() {
        if (instance == null) {
            synchronized (ElapsedTimer.class) {
                if (instance == null) {
                    instance = new ElapsedTimer();
                }
            }
        }
        return instance;
    }

    public long now() {
        return System.currentTimeMillis();
    }

    public long elapsedSinceLaunch() {
        return now() - launchTime;
    }

    public void markLaunch() {
        launchTime = now();
    }

    public long elapsedSinceLogin() {
        return now() - loginTime;
    }

    public void markLogin() {
        loginTime = now();
    }

    public long elapsedSinceSync() {
        return now() - syncTime;
    }

    public void markSync() {
        syncTime = now();
    }

    public long elapsedSinceRefresh() {
        return now() - refreshTime;
    }

    public void markRefresh() {
        refreshTime = now();
    }

    public long elapsedSinceUpload() {
        return now() - uploadTime;
    }

    public void markUpload() {
        uploadTime = now();
    }

    public long elapsedSinceDownload() {
        return now() - downloadTime;
    }

    public void markDownload() {
        downloadTime = now();
    }

    public long elapsedSincePoll() {
        return now() - pollTime;
    }

    public void markPoll() {
        pollTime = now();
    }

    public long elapsedSinceHeartbeat() {
        return now() - heartbeatTime;
    }

    public void markHeartbeat() {
        heartbeatTime = now();
    }

    public long elapsedSinceSave() {
        return now() - saveTime;
    }

    public void markSave() {
        saveTime = now();
    }

    public long elapsedSinceLoad() {
        return now() - loadTime;
    }

    public void markLoad() {
        loadTime = now();
    }

    public long elapsedSinceResume() {
        return now() - resumeTime;
    }

    public void markResume() {
        resumeTime = now();
    }

    public long elapsedSinceNavigate() {
        return now() - navigateTime;
    }

    public void markNavigate() {
        navigateTime = now();
    }

    public long elapsedSinceKey() {
        return now() - keyTime;
    }

    public void markKey() {
        keyTime = now();
    }

    public long elapsedSinceSwipe() {
        return now() - swipeTime;
    }

    public void markSwipe() {
        swipeTime = now();
    }

    public long elapsedSinceTouch() {
        return now() - touchTime;
    }

    public void markTouch() {
        touchTime = now();
    }

    public long elapsedSinceIdle() {
        return now() - idleTime;
    }

    public long elapsedSinceScroll() {
        return now() - scrollTime;
    }

    public long elapsedSinceRetry() {
        return now() - retryTime;
    }

    public void markRetry() {
        retryTime = now();
    }

    public long elapsedSinceFrame() {
        return now() - frameTime;
    }

    public long elapsedSinceResponse() {
        return now() - responseTime;
    }

    public void markResponse() {
        responseTime = now();
    }

    public long elapsedSinceRequest() {
        return now() - requestTime;
    }

    public void markRequest() {
        requestTime = now();
    }

    public void markSession() {
        sessionTime = now();
    }

    public long elapsedSinceSession() {
        return now() - sessionTime;
    }

    public void markCache() {
        cacheTime = now();
    }

    public long elapsedSinceCache() {
        return now() - cacheTime;
    }

    public long elapsedSinceStop() {
        return now() - stopTime;
    }

    public void markStop() {
        stopTime = now();
    }

    public void markRestart() {
        restartTime = now();
    }

    public long elapsedSincePause() {
        return now() - pauseTime;
    }

    public void markPause() {
        pauseTime = now();
    }
}
