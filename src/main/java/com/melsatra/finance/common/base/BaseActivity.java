/*
 * Activity base that gives every screen a contact float window and reinstalls the application's
 * captured default exception handler. On resume, the window is shown only for six listed activity
 * types while the app is in the foreground; otherwise it is hidden. It is always hidden on pause.
 * Picking a number in the window runs a permission check and then places a direct phone call.
 * Pause and resume also pass the activity to b.a and b.b respectively.
 */
package com.melsatra.finance.common.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.b.a.b;
import com.melsatra.commonlib.base.BaseCallback;
import com.melsatra.commonlib.base.BaseLibActivity;
import com.melsatra.commonlib.permission.PermissionHelper;
import com.melsatra.commonlib.util.AppUtils;
import com.melsatra.finance.BoWenApplication;
import com.melsatra.finance.common.dict.ContactFloatWindow;
import com.melsatra.finance.homepage.activity.EnterpriseLoanApplyActivity;
import com.melsatra.finance.homepage.activity.PersonLoanApplyActivity;
import com.melsatra.finance.main.activity.MainActivity;
import com.melsatra.finance.mine.activity.LoanMoneyWithdrawActivity;
import com.melsatra.finance.mine.activity.MinePersonInfoActivity;
import com.melsatra.finance.mine.activity.OpenDepositAccountActivity;

public class BaseActivity extends BaseLibActivity {

    //联系窗口
    public ContactFloatWindow mContactWindowUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One window per activity instance, created before any later lifecycle callback uses it.
        mContactWindowUtil = new ContactFloatWindow(this);

        // Resets the process-wide default handler to the one captured in BoWenApplication,
        // replacing any handler set since.
        Thread.setDefaultUncaughtExceptionHandler(BoWenApplication.defaultExceptionHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 打开联系窗口
     */
    public void showContactWindow() {
        // Each call shows the window and sets a fresh listener, replacing the previous one.
        mContactWindowUtil.show();
        mContactWindowUtil.setListener(new BaseCallback.OnSelectListener() {
            @Override
            public void onSelect(Object... objs) {
                // The callback's first argument is cast to String as the number to dial; any other
                // type throws ClassCastException.
                final String phoneNumber = (String) objs[0];
                //call
                new PermissionHelper(BaseActivity.this).check(new PermissionHelper.OnCheckListener() {
                    @Override
                    public void onChecked(boolean hasPermission) {
                        // Without permission nothing happens. ACTION_CALL dials at once, and a
                        // SecurityException is caught and printed instead of crashing.
                        if (hasPermission) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + phoneNumber));
                                startActivity(intent);
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 关闭联系窗口
     */
    public void closeContactWindow() {
        mContactWindowUtil.hide();
    }

    @Override
    protected void onPause() {
        super.onPause();
        b.a(this);

        // Hides the window whenever the activity pauses, so it never lingers over the next screen.
        closeContactWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        b.b(this);

        // Shown only while the app is in the foreground and this activity is one of the six listed
        // types; any other subclass falls through to the hide at the end.
        if (!AppUtils.isAppInBackground(this)) {
            if (this instanceof MainActivity || this instanceof PersonLoanApplyActivity || this instanceof EnterpriseLoanApplyActivity
                    || this instanceof MinePersonInfoActivity || this instanceof OpenDepositAccountActivity || this instanceof LoanMoneyWithdrawActivity) {

                showContactWindow();

                // Returning here skips the hide below.
                return;
            }
        }
        mContactWindowUtil.hide();
    }

    @Override
    protected void onStop() {
        // Only delegates to super.
        super.onStop();
    }
}
