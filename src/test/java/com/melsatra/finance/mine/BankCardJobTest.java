/*
 * Robolectric tests that drive the app through AppDriver against a StubServer started before each
 * test and stopped after it. The first test binds a card from the personal-info screen, takes the
 * SMS code from StubServer.lastCode, and checks that the bank row's text and target screen change.
 * The second seeds a loan, opens the unbind dialog through a ClickableSpan in the tip text,
 * uploads three ID photos through a faked picker result, then checks what the link and the info
 * screen show before and after StubServer.approveUnbind. Each helper that taps something calls
 * app.idle(0) before returning, so the caller's next step sees the screen that follows.
 */
package com.melsatra.finance.mine;

import static com.melsatra.finance.mine.MineSetup.MOBILE;
import static com.melsatra.finance.mine.MineSetup.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.melsatra.finance.AppDriver;
import com.melsatra.finance.R;
import com.melsatra.finance.common.dialog.ApplyUnBindBankCardDialog;
import com.melsatra.finance.mine.activity.BindBankCardActivity;
import com.melsatra.finance.mine.activity.BindBankCardTipsActivity;
import com.melsatra.finance.mine.activity.MineInfoActivity;
import com.melsatra.finance.mine.activity.MinePersonInfoActivity;
import com.melsatra.finance.mine.activity.UnBindBankCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BankCardJobTest {

    /**
     * JUnit builds a new test instance for every test method, so each test gets its own driver.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // Paired with StubServer.stop in tearDown, so the server's lifetime matches one test.
        AppDriver.startServer(0);
        // Grants these permissions on the shadow application, so any permission check the app
        // makes under Robolectric reports them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Precondition: a dialog has been shown and contains this id. Otherwise getLatestDialog or
     * findViewById yields null and the click throws.
     */
    private Dialog tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        app.idle(0);
        return dialog;
    }

    /**
     * These are the same three taps that bindCardFromMyInfo makes one at a time before its own
     * checks.
     */
    private void openBankFromMyInfo() {
        app.click(R.id.mMineLayout);
        app.click(R.id.mEditUserInfoImgBtn);
        app.click(R.id.mBankLayout);
    }

    /** Taps the "申请解绑卡" link in the card's tip text. */
    private void tapUnbindLink() {
        // Only the first ClickableSpan over the whole text is invoked. If the text has no span,
        // the [0] access throws.
        TextView tips = (TextView) app.view(R.id.mTipsTv);
        ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class)[0].onClick(tips);
        app.idle(0);
    }

    /** Picks a photo for a slot through the image chooser's gallery, as the picker would answer. */
    private void pickPhoto(int slot, String name) throws Exception {
        // Tapping the slot opens the chooser dialog, and imageBtn in that dialog takes the gallery
        // route.
        app.click(slot);
        ShadowDialog.getLatestDialog().findViewById(R.id.imageBtn).performClick();
        // Runs the click's posted work so that the started activity is recorded before the next
        // line reads it.
        ShadowLooper.idleMainLooper();
        // This intent is kept so receiveResult can match it to its request code.
        Intent picker = shadowOf(app.current).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();   // the picker itself is not driven
        // Writes the file's own name as its bytes, so the returned path points at a real,
        // non-empty file in the cache directory.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(name.getBytes("UTF-8"));
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // The result carries a one-element ArrayList under "outputList". Robolectric delivers it
        // to the current activity's onActivityResult with the request code of the matching intent.
        shadowOf(app.current).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("outputList", paths));
        app.idle(0);
    }

    @Test
    public void bindCardFromMyInfo() throws Exception {
        app.loginFromStart(MOBILE, PASSWORD);
        app.click(R.id.mMineLayout);
        app.click(R.id.mEditUserInfoImgBtn);
        // Before binding, the info screen shows "未绑定" for the bank row.
        assertTrue(app.texts().contains("未绑定"));
        app.click(R.id.mBankLayout);
        // With no card bound, the bank row leads to the tips screen.
        assertEquals(BindBankCardTipsActivity.class, app.current.getClass());
        app.click(R.id.mBindBankCardBtn);
        assertEquals(BindBankCardActivity.class, app.current.getClass());
        app.type(R.id.mNameEdit, "李四");
        app.type(R.id.mIDCardNumEdit, "110101199003071233");
        app.type(R.id.mBankCardNumEdit, "6222020200112233445");
        // Opens the bank chooser, and the following dialog tap accepts its current choice.
        app.click(R.id.mOpenBankNameTv);
        tapInDialog(R.id.dialogChooseContentOk);
        app.type(R.id.mBankPhoneNumEdit, MOBILE);
        // The code must be requested first, because the next line reads it from the stub server
        // for this mobile.
        app.click(R.id.mGetAuthCodeBtn);
        app.type(R.id.mPhoneAuthCodeEdit, StubServer.lastCode(MOBILE));
        ((CheckBox) app.view(R.id.mReadedCheckBox)).setChecked(true);
        // Submitting shows a dialog, and its mOkBtn returns to MineInfoActivity.
        app.click(R.id.mSubmitBtn);
        tapInDialog(R.id.mOkBtn);
        assertEquals(MineInfoActivity.class, app.current.getClass());
        assertTrue(app.texts().contains("已绑定"));
        // Once a card is bound, the same row opens MinePersonInfoActivity, which shows the name
        // typed above.
        app.click(R.id.mBankLayout);
        assertEquals(MinePersonInfoActivity.class, app.current.getClass());
        assertTrue(app.texts().toString(), app.texts().contains("李四"));
    }

    @Test
    public void unbindWithIdPhotosThenTheRouteFollowsTheApproval() throws Exception {
        // The static stub field is set before the loan is seeded and before login.
        StubServer.fundChannelType = 0;
        // Seeds an account with a loan before login. The next assertion expects the bound card's
        // bank name on the bank screen.
        MineSetup.loan(MineSetup.account(), "4", "6");
        app.loginFromStart(MOBILE, PASSWORD);
        openBankFromMyInfo();
        assertTrue(app.texts().toString(), app.texts().contains("中国工商银行"));
        tapUnbindLink();
        // On this first tap, the link opens the unbind application dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ApplyUnBindBankCardDialog);
        // The code request, the typed code and mOkTv all act on the same latest dialog, which
        // leads to UnBindBankCardActivity.
        tapInDialog(R.id.mGetAuthCodeBtn);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.mPhoneAuthCodeEdit)).setText(StubServer.lastCode(MOBILE));
        tapInDialog(R.id.mOkTv);
        assertEquals(UnBindBankCardActivity.class, app.current.getClass());

        app.click(R.id.mUploadBtn);
        // Uploading with no photos is refused, and the front-photo toast comes first.
        assertEquals("请上传本人身份证正面照", AppDriver.toast());
        pickPhoto(R.id.mIdCardFrontImg, "front.jpg");
        pickPhoto(R.id.mIdCardBehindImg, "back.jpg");
        pickPhoto(R.id.mHandHoldIdCardImg, "hand.jpg");
        // With all three slots filled, the upload goes through and its confirm dialog returns to
        // MineInfoActivity.
        app.click(R.id.mUploadBtn);
        tapInDialog(R.id.mOkBtn);
        assertEquals(MineInfoActivity.class, app.current.getClass());

        // under review: the link only tells so
        app.click(R.id.mBankLayout);
        tapUnbindLink();
        // While the request is pending, the link shows a tip dialog containing "审核中" instead of
        // the apply dialog.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.commonlibTipContentTv)).getText()
                .toString().contains("审核中"));
        // approved: the card is dropped on the next load, and my info shows none
        StubServer.approveUnbind(MOBILE);
        // Clears the tip dialog, closes the card screen and steps back, so the bank row is tapped
        // again from MineInfoActivity.
        ShadowDialog.getLatestDialog().dismiss();
        app.current.finish();
        app.back();
        // The row opens a screen again, which is finished at once. Going back must land on
        // MineInfoActivity, now showing no card.
        app.click(R.id.mBankLayout);
        app.current.finish();
        assertEquals(MineInfoActivity.class, app.back().getClass());
        assertTrue(app.texts().contains("未绑定"));
    }
}
