/*
 * Shrinks an image file in two stages, a power-of-two sample size while decoding and then an exact
 * scale, and writes the result as JPEG at quality 80.
 */
package com.melsatra.commonlib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：缩小到不超过 maxWidth x maxHeight，再按 JPEG 质量压缩写出
 */
public class ImageCompressor {

    private static final int QUALITY = 80;

    // srcPath 与 outPath 可以相同（原地压缩）
    public static void compress(String srcPath, String outPath, int maxWidth, int maxHeight,
            boolean deleteSrc) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);

        int sampleSize = 1;
        // The sample size doubles while halving once more would still reach a limit, e.g.
        // 4000x3000 with a 1280x720 limit stops at 4 and decodes about 1000x750.
        while (options.outWidth / (sampleSize * 2) >= maxWidth
                || options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + srcPath);
        }

        // Finishes the fit exactly and never enlarges; for the 1000x750 example the scale is
        // min(1.28, 0.96) = 0.96, giving 960x720.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(),
                (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }

        // The bitmap is fully decoded in memory before the output is opened, which is what allows
        // outPath to equal srcPath.
        FileOutputStream out = new FileOutputStream(outPath);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            out.close();
            bitmap.recycle();
        }

        if (deleteSrc && !srcPath.equals(outPath)) {
            new File(srcPath).delete();
        }
    }
}
