/*
 * Walks a qualification photo through the upload screen. A 40×30 PNG is written to the public
 * pictures folder and storage permissions are granted so the gallery can list it. The test then
 * opens the ID-card upload from the person hub's materials, picks the image in the gallery, and
 * hands the gallery's result back to the upload screen. It submits, enlarges the photo, and
 * deletes it in edit mode. The driver keeps one current screen, so app.current is set back by hand
 * whenever an earlier screen is needed again.
 */
package com.melsatra.finance.homepage;

import static com.melsatra.finance.homepage.Screens.confirmDialog;
import static com.melsatra.finance.homepage.Screens.pause;
import static com.melsatra.finance.homepage.Screens.resume;
import static com.melsatra.finance.homepage.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melsatra.finance.AppDriver;
import com.melsatra.finance.R;
import com.melsatra.finance.common.dialog.ShowBigPicDialog;
import com.melsatra.finance.homepage.activity.PhotoUploadActivity;
import com.melsatra.finance.homepage.activity.RemindPrepareActivity;
import com.melsatra.gallery.view.ImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class QualifyJobTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer(0);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * A RecyclerView creates row views only once it is measured and laid out. Without this
     * 1000×2000 layout, findViewHolderForAdapterPosition finds no holder for the row.
     */
    private void clickRow(int listId, int position) {
        RecyclerView list = (RecyclerView) app.view(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        app.idle(0);
    }

    @Test
    public void photoFromTheGalleryIsUploadedShownBigAndDeleted() throws Exception {
        // The image the gallery is expected to show as row 0.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "idcard.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Screens.openPersonHub(app, "13800000021");
        app.click(R.id.mStoreQualifyInfoLayout);
        Activity materials = app.current;
        app.click(R.id.person1YearBankRecordLayout);
        assertEquals(RemindPrepareActivity.class, app.current.getClass());
        app.current = materials;

        app.click(R.id.personQIDCardLayout);
        Activity upload = app.current;
        assertEquals(PhotoUploadActivity.class, upload.getClass());
        app.click(R.id.cameraBtn);
        // The camera button opens a choice dialog whose image button leads to the gallery.
        confirmDialog(app, R.id.imageBtn);
        assertEquals(ImageSelectorActivity.class, app.current.getClass());
        // The upload screen is paused by hand so that its later resume matches a screen returning
        // from the gallery.
        pause(upload);
        clickRow(R.id.galleryRecyclerView, 0);
        app.click(R.id.galleryDoneTv);
        // Robolectric does not pass the gallery's result back by itself, so the gallery's result
        // code and intent are delivered to the upload screen here.
        shadowOf(upload).receiveResult(new Intent(upload, ImageSelectorActivity.class),
                shadowOf(app.current).getResultCode(), shadowOf(app.current).getResultIntent());
        resume(app, upload);
        app.click(R.id.submitTv);
        app.idle(500);
        RecyclerView list = (RecyclerView) app.view(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());   // the header and the uploaded file

        // Row 1 is the uploaded photo, row 0 being the header; tapping it opens the enlarged view.
        clickRow(R.id.recyclerview, 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShowBigPicDialog);

        assertEquals("1/1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.mPhotoIndexTv)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // In edit mode a row tap selects the photo. Leaving edit mode, with the label back to 编辑,
        // removes it and leaves only the header.
        app.click(R.id.editPicTv);
        clickRow(R.id.recyclerview, 1);
        app.click(R.id.editPicTv);
        assertEquals("编辑", text(app, R.id.editPicTv));
        app.idle(200);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
