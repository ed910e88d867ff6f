/*
 * Extracts a zip file into a directory entry by entry and rejects any entry whose path resolves
 * outside that directory. After the loop it reports completion through UnzipCallback and deletes
 * the zip file. Both of those steps run only after every entry has been extracted. Any exception
 * reaches the caller, and the input stream is closed in the finally block.
 */
package com.melsatra.commonlib.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压文件工具.
 */
public class ZipUtils {

    public static void unzip(File zipFile, String destDirectory, UnzipCallback callback)
            throws Exception {
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFile));
        try {
            // entries must stay inside the target directory
            String destPath = new File(destDirectory).getCanonicalPath() + File.separator;
            ZipEntry zipEntry;
            // getNextEntry moves the stream to that entry's data, so the read loop below gets -1
            // at the end of the current entry, not at the end of the archive.
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                String name = zipEntry.getName();
                if (zipEntry.isDirectory()) {
                    // strip the trailing separator
                    name = name.substring(0, name.length() - 1);
                    File folder1 = new File(destDirectory + File.separator + name);
                    if (!folder1.getCanonicalPath().startsWith(destPath)) {
                        throw new IOException("Zip entry outside target directory: " + name);
                    }
                    folder1.mkdirs();
                } else {
                    File fileName = new File(destDirectory + File.separator + name);
                    if (!fileName.getCanonicalPath().startsWith(destPath)) {
                        throw new IOException("Zip entry outside target directory: " + name);
                    }
                    // createNewFile and FileOutputStream need the parent directory to exist;
                    // folders are created here only from directory entries that come earlier in
                    // the archive.
                    fileName.createNewFile();
                    FileOutputStream fileOutputStream = new FileOutputStream(fileName);
                    try {
                        int length;
                        byte[] buffer = new byte[1024];
                        while ((length = zipInputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, length);
                            fileOutputStream.flush();
                        }
                    } finally {
                        fileOutputStream.close();
                    }
                }
            }

            callback.completed();

            zipFile.delete();
        } finally {
            zipInputStream.close();
        }
    }

    public interface UnzipCallback {
        void completed();
    }
}
