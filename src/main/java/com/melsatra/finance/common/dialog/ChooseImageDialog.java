/*
 * A bottom sheet for taking a photo or picking images from the gallery on behalf of the hosting
 * BaseActivity. onClick asks for camera or storage permission through PermissionHelper. Once
 * permission is granted, it launches TakePhotoActivity with request code 100, or
 * ImageSelectorActivity capped at maxCount. The hosting activity receives the results. Every
 * click, the cancel button included, closes the dialog.
 */
package com.melsatra.finance.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selleria.camera.view.TakePhotoActivity;
import com.melsatra.commonlib.base.BaseDialog;
import com.melsatra.commonlib.permission.PermissionHelper;
import com.melsatra.commonlib.util.ScreenUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.gallery.view.ImageSelectorActivity;

public class ChooseImageDialog extends BaseDialog {

    @BindView(R.id.cameraBtn)
    TextView cameraBtn;
    @BindView(R.id.imageBtn)
    TextView imageBtn;
    @BindView(R.id.cancelBtn)
    TextView cancelBtn;

    /**
     * The constructor casts the context to BaseActivity, so building the dialog with any other
     * Context throws ClassCastException.
     */
    private BaseActivity activity;
    private int maxCount;

    public ChooseImageDialog(Context context) {
        super(context, R.style.dialog_transparent_style);
        this.activity = (BaseActivity) context;
        this.maxCount = 9;
    }

    /**
     * Negative values are clamped to 0, so -3 becomes 0 while 5 stays 5. The value is read only
     * when the gallery opens, so it can be changed until then.
     */
    public void setMaxCount(int maxImageCount) {
        this.maxCount = maxImageCount > 0 ? maxImageCount : 0;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        final PermissionHelper permissionUtil = new PermissionHelper(activity);
        switch (view.getId()) {
            case R.id.cameraBtn:
                permissionUtil.requestCameraPermission(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean isAllow) {
                        if (isAllow) {
                            Intent intent = new Intent(activity, TakePhotoActivity.class);
                            // The photo result arrives in the activity's onActivityResult under
                            // request code 100, not in this dialog.
                            activity.startActivityForResult(intent, 100);
                        }
                    }
                });
                break;
            case R.id.imageBtn:
                permissionUtil.requestStoragePermission(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean isAllow) {
                        if (isAllow) {
                            ImageSelectorActivity.start(activity, maxCount, 1, false, true, false);
                        }
                    }
                });
                break;
        }
        // Dismissal does not wait for the permission callback. The launches above go through
        // activity, so they do not depend on the dialog still being open.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_image);
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // Listeners are set here rather than through @OnClick, so clicks reach the onClick
        // override above.
        cameraBtn.setOnClickListener(this);
        imageBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }
}
