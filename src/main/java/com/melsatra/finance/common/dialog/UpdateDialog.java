/*
 * Shows the update notice held in AppData and sends the user to an app store to update. onCreate
 * reads the update info, fills the description, and decides from the force flag whether the dialog
 * can be closed. onClick either closes the dialog or opens the store, and onKeyDown keeps the back
 * key from closing it. With a forced update the close button is hidden, outside touches are
 * ignored and the update button leaves the dialog open, so it is still on screen when the user
 * returns.
 */
package com.melsatra.finance.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.base.BaseDialog;
import com.melsatra.commonlib.util.AppUtils;
import com.melsatra.commonlib.util.BundleUtil;
import com.melsatra.commonlib.util.ScreenUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.bean.network.AppUpdateInfo;
import com.melsatra.finance.common.manager.AppData;

/**
 * 更新信息弹窗
 */
public class UpdateDialog extends BaseDialog {


    @BindView(R.id.mCloseImg)
    ImageView mCloseImg;
    @BindView(R.id.mUpdateDesTv)
    TextView mUpdateDesTv;
    @BindView(R.id.mImmediateUpdateLayout)
    RelativeLayout mImmediateUpdateLayout;

    /**
     * Read from AppData in onCreate; onClick relies on it having been loaded there.
     */
    private AppUpdateInfo updateInfo;

    public UpdateDialog(Context context) {
        super(context, R.style.dialog_transparent_style);

    }

    /**
     * When the store app named below is installed, opens it through a market URI for the given
     * package, with NEW_TASK set on that intent. Otherwise it falls back to a fixed web page in
     * the browser.
     */
    private void openMarket(String packagName) {
        if (AppUtils.isPackageInstalled(mContext, "com.qihoo.appstore")) {
            Uri uri = Uri.parse("market://details?id=" + packagName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.qihoo.appstore");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            openBrowser("http://zhushou.360.cn/detail/index/soft_id/3844834");
        }
    }

    private void openBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        mContext.startActivity(intent);
    }


    /**
     * The OnClick annotation routes taps on both the close image and the update layout here, and
     * the switch separates them by id.
     */
    @Override
    @OnClick({R.id.mCloseImg, R.id.mImmediateUpdateLayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mCloseImg:
                dismiss();
                break;
            case R.id.mImmediateUpdateLayout:
                // Example: with the force flag false, the dialog closes and then the store opens.
                // With it true, the dialog stays open behind the store. If updateInfo is empty,
                // the dialog also stays open.
                if (BundleUtil.isNotEmpty(updateInfo)) {
                    if (!updateInfo.isForceUpdateBool()) {
                        dismiss();
                    }
                }
                openMarket(AppUtils.getPackageName());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        ButterKnife.bind(this);
        // Default when no update info is present; the branch below may relax it.
        setCanceledOnTouchOutside(false);
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().getAttributes().gravity = Gravity.CENTER;
        updateInfo = AppData.getInstance().getAppUpdateInfo();
        // With empty info, the close image keeps its layout visibility and the description text is
        // not set.
        if (BundleUtil.isNotEmpty(updateInfo)) {
            if (updateInfo.isForceUpdateBool()) {
                mCloseImg.setVisibility(View.GONE);
                setCanceledOnTouchOutside(false);
            } else {
                mCloseImg.setVisibility(View.VISIBLE);
                setCanceledOnTouchOutside(true);
            }
            mUpdateDesTv.setText(updateInfo.getUpdateContent());
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returning false here skips the base dialog's back handling, so back does not cancel the
        // dialog, whether or not the update is forced.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
