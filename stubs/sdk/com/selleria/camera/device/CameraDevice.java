/*
 * Stand-in for the device camera. Robolectric has no camera to take a picture with, so takePicture()
 * captures nothing: it saves a small placeholder JPEG (a plain grey 640x480 picture) to the given file.
 */
package com.selleria.camera.device;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraDevice {

    public static void takePicture(File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
    }
}
