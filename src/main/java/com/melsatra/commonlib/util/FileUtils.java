/*
 * File helpers around AppContext's cache directory: they create uniquely named image files there
 * and delete only paths inside it.
 */
package com.melsatra.commonlib.util;

import com.melsatra.commonlib.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

public class FileUtils {

    public static long getFileSize(File file) {
        // A missing file reports size 0 instead of failing.
        return file.exists() ? file.length() : 0;
    }

    // 缓存目录下的新文件，每次调用名字都不同
    public static File createCacheFile(String prefix) {
        return new File(AppContext.getContext().getCacheDir(), prefix + "_" + UUID.randomUUID() + ".jpg");
    }

    // 删除文件，只删缓存目录里的（相册原图不删）
    public static void deleteFiles(ArrayList<String> paths) {
        String cacheDir = AppContext.getContext().getCacheDir().getAbsolutePath();
        for (String path : paths) {
            File file = new File(path);
            // The check compares absolute path prefixes; the delete result is not checked, so a
            // failed delete goes unreported.
            if (file.getAbsolutePath().startsWith(cacheDir)) {
                file.delete();
            }
        }
    }
}
