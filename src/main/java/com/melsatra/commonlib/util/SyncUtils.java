package com.melsatra.commonlib.util;

/**
 * 全局同步锁：synchronized (SyncUtils.class)
 */
public class SyncUtils {
}
