/*
 * Camera screen with a take button and a cancel control. The take button writes a JPEG through
 * CameraDevice into a pictures folder under the app's private files directory and returns its
 * path. Any other click returns RESULT_CANCELED. A failed capture shows a toast and keeps the
 * screen open so the user can try again.
 */
package com.selleria.camera.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.melsatra.finance.R;
import com.selleria.camera.CameraApplication;
import com.selleria.camera.device.CameraDevice;

import java.io.File;
import java.io.IOException;

/**
 * 拍照页面：拍下的照片存到应用 files/pictures 目录，
 * 以 RESULT_OK 返回，extra "photoPath" 为照片路径
 */
public class TakePhotoActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "TakePhotoActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity_take_photo);
        findViewById(R.id.cameraTakeBtn).setOnClickListener(this);
        findViewById(R.id.cameraCancelTv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cameraTakeBtn) {
            takePhoto();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    private void takePhoto() {
        File dir = new File(getFilesDir(), "pictures");
        dir.mkdirs();
        // Names use the current millisecond time, as IMG_<millis>.jpg, so successive shots get
        // distinct files unless two land in the same millisecond.
        File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            CameraDevice.takePicture(photo);
        } catch (IOException e) {
            Toast.makeText(this, "拍照失败，请重试", Toast.LENGTH_SHORT).show();
            // Returning here leaves the result unset, so the caller gets no path for a failed
            // shot.
            return;
        }
        if (CameraApplication.isDebug()) {
            Log.d(TAG, "photo saved: " + photo.getAbsolutePath());
        }
        Intent data = new Intent();
        data.putExtra("photoPath", photo.getAbsolutePath());
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
