/*
 * Network request base that tags every request with the app version. When the server reports an
 * expired session, it clears dialogs and session state. It then shows a notice that outside
 * touches can't dismiss, and its button routes the user to gesture or password login.
 */
package com.melsatra.finance.common.request;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.melsatra.commonlib.base.BaseCallback;
import com.melsatra.commonlib.dialog.TipDialog;
import com.melsatra.commonlib.http.BaseNetworkRequest;
import com.melsatra.commonlib.http.HttpRequestOverdueCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.AppUtils;
import com.melsatra.commonlib.util.DialogManager;
import com.melsatra.commonlib.util.PreferenceHelper;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.login.activity.GestureLoginActivity;
import com.melsatra.finance.login.activity.LoginActivity;

public class ServerRequest extends BaseNetworkRequest {

    public ServerRequest(Context context) {
        super(context);
        //版本
        reqParam.put("versionCode", AppUtils.getVersionName() + "." + AppUtils.getVersionCode());
        //默认全局session过期回调操作
        setmOverdueCallBack(new HttpRequestOverdueCallBack() {
            @Override
            public void callback() {
                // Closes every open dialog first, so the expiry notice is the only dialog left on
                // screen.
                DialogManager.getInstance().dismissAll();
                // Resets the loan apply status to 0 and disables the login flag before the user sees the
                // notice.
                SessionState.getInstance().setLoanApplyStatus(0);
                com.melsatra.finance.common.dict.SessionState.getInstance().setLoggedIn(false);
                TipDialog tipDialog = new TipDialog(mContext, "您的登录已失效，请重新登录", true);
                // With outside touches ignored, the dialog's callback is the path the user is led
                // through.
                tipDialog.setCanceledOnTouchOutside(false);
                tipDialog.setOnSelectListener(new BaseCallback.OnSelectListener() {
                    @Override
                    public void onSelect(Object... objs) {
                        Bundle bundle;
                        // Gesture login is chosen when the "isHaveGesturePassword" preference is
                        // true, with false when absent. Both routes pass 1 under BUNDLE_KEY and
                        // cast mContext to Activity, so a request built with a non-Activity
                        // context throws ClassCastException here.
                        if (PreferenceHelper.getInstance().getBoolean("isHaveGesturePassword", false)) {
                            bundle = new Bundle();
                            bundle.putInt(ActivityNavigator.BUNDLE_KEY, 1);
                            ActivityNavigator.startActivityWithBundle((Activity) mContext, GestureLoginActivity.class, bundle);
                        } else {
                            bundle = new Bundle();
                            bundle.putInt(ActivityNavigator.BUNDLE_KEY, 1);
                            ActivityNavigator.startActivityWithBundle((Activity) mContext, LoginActivity.class, bundle);
                        }
                    }
                });
                tipDialog.show();
            }
        });
    }
}
