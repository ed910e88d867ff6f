/*
 * Drives the common dialogs and the server chooser on a running app, and records what their
 * listeners report. setUp starts the stub server, saves its port and sets firstStartApp before
 * launching; HelpJobTest's identical setup lands on MainActivity after the splash. Each listener
 * call adds one entry to results: the first value passed, or "" when none was passed. That lets
 * the test check the callbacks of three widgets in order. show and tap idle after acting, so
 * posted work finishes before the asserts.
 */
package com.melsatra.finance.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melsatra.commonlib.base.BaseCallback;
import com.melsatra.commonlib.http.HttpContants;
import com.melsatra.commonlib.util.PreferenceHelper;
import com.melsatra.finance.AppDriver;
import com.melsatra.finance.R;
import com.melsatra.finance.common.bean.network.StoreQualifyInfoNet;
import com.melsatra.finance.common.dialog.ApplySuccessDialog;
import com.melsatra.finance.common.dialog.ChooseImageDialog;
import com.melsatra.finance.common.dialog.ChooseMultipleItemDialog;
import com.melsatra.finance.common.dialog.ChooseServerDialog;
import com.melsatra.finance.common.dialog.DeleteMessageWindow;
import com.melsatra.finance.common.dialog.ShowBigPicDialog;
import com.selleria.camera.view.TakePhotoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DialogJobTest {

    private final AppDriver app = new AppDriver();
    private final List<Object> results = new ArrayList<>();
    /**
     * Adds exactly one entry per callback, even when the call carries no values.
     */
    private final BaseCallback.OnSelectListener listener = new BaseCallback.OnSelectListener() {
        @Override
        public void onSelect(Object... values) {
            results.add(values.length > 0 ? values[0] : "");
        }
    };
    /**
     * Kept for the server-chooser test, which needs the stub server's address.
     */
    private int port;

    @Before
    public void setUp() throws Exception {
        port = AppDriver.startServer(0);
        // Must be set before launch so that the splash reads it.
        PreferenceHelper.getInstance().putBoolean("firstStartApp", true);
        app.launch();
        app.idle(1600);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Idles after showing so that layout and posted work finish. It returns the same dialog so the
     * caller can cast it.
     */
    private Dialog show(Dialog dialog) {
        dialog.show();
        app.idle(0);
        return dialog;
    }

    private void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        app.idle(0);
    }

    @Test
    public void dialogsOpenAndCallTheirListeners() {
        Activity host = app.current;
        // The second argument starts that item checked: only the third row is tapped below, yet
        // the result holds both.
        ChooseMultipleItemDialog multiple = new ChooseMultipleItemDialog(host, "处方药");
        multiple.addItems(new String[]{"处方药", "非处方药", "中药材"});
        multiple.setOnSelectListener(listener);
        show(multiple);
        RecyclerView rows = (RecyclerView) multiple.findViewById(R.id.mRecyclerview);
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.mCheckBox).performClick();
        // OK reports the checked items joined by commas, in list order: "处方药,中药材".
        tap(multiple, R.id.mOkTv);

        ApplySuccessDialog success = new ApplySuccessDialog(host, "解绑申请已提交");
        success.setOnSelectListener(listener);
        show(success);
        assertEquals("解绑申请已提交", ((TextView) success.findViewById(R.id.mContentTv)).getText().toString());
        // A full back-key press, down then up, leaves the dialog open. Only OK closes it.
        success.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        success.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(success.isShowing());
        tap(success, R.id.mOkBtn);
        assertFalse(success.isShowing());

        DeleteMessageWindow delete = new DeleteMessageWindow(host);
        delete.setOnConfirmListener(listener);
        delete.show(app.view(R.id.mHomePageLayout));
        app.idle(0);
        // The window is reached through the shadow application, because the app keeps no handle to
        // the popup it shows.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.mDeleteLayout).performClick();
        app.idle(0);
        assertFalse(popup.isShowing());
        // One entry from each widget: the joined selection, then "" from the success dialog and ""
        // from the delete window, which pass no values.
        assertEquals(Arrays.asList("处方药,中药材", "", ""), results);

        ArrayList<StoreQualifyInfoNet> photos = new ArrayList<>();
        for (String name : new String[]{"a", "b"}) {
            StoreQualifyInfoNet photo = new StoreQualifyInfoNet();
            // Links are built on the current request base address.
            photo.setFileLink(HttpContants.REQUEST_URL + "img/" + name + ".png");
            photos.add(photo);
        }
        // With 2 as the position and two photos, the index reads "2/2". Moving to page 0 makes it
        // "1/2".
        ShowBigPicDialog big = (ShowBigPicDialog) show(new ShowBigPicDialog(host, null, 2, photos));
        TextView index = (TextView) big.findViewById(R.id.mPhotoIndexTv);
        assertEquals("2/2", index.getText().toString());
        ViewPager pager = (ViewPager) big.findViewById(R.id.mViewPage);
        pager.setCurrentItem(0);
        assertEquals("1/2", index.getText().toString());
        // Tapping a page closes the viewer.
        pager.getChildAt(0).performClick();
        assertFalse(big.isShowing());

        // With both permissions granted, the camera button starts the capture screen directly
        // rather than asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChooseImageDialog image = (ChooseImageDialog) show(new ChooseImageDialog(host));
        image.findViewById(R.id.cameraBtn).performClick();
        assertFalse(image.isShowing());
        assertEquals(TakePhotoActivity.class.getName(),
                shadowOf(host).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        // Peeking doesn't consume the started request, so it can be read twice: first for the
        // class, then for request code 100.
        assertEquals(100, shadowOf(host).peekNextStartedActivityForResult().requestCode);
    }

    @Test
    public void serverChooserSwitchesToTheCustomAddress() {
        // Same stub server and port as the one setUp started, so later requests still find it.
        String custom = "http://localhost:" + port + "/";
        ChooseServerDialog dialog = (ChooseServerDialog) show(new ChooseServerDialog(app.current));
        // Choosing the custom-server option reveals the address field, as the isShown check
        // confirms.
        tap(dialog, R.id.mSelfServerRB);
        EditText address = (EditText) dialog.findViewById(R.id.mInputServerAddressEdit);
        assertTrue(address.isShown());
        address.setText(custom);
        tap(dialog, R.id.mOkTv);
        assertFalse(dialog.isShowing());
        // OK stores the typed address in the static REQUEST_URL.
        assertEquals(custom, HttpContants.REQUEST_URL);

        app.click(R.id.mHelpLayout);
        // The help list still fills with seven items after the switch, so requests sent to the new
        // address get answers.
        assertEquals(1 + 6, ((RecyclerView) app.view(R.id.mRecyclerview)).getAdapter().getItemCount());
    }
}
