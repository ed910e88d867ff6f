package com.selleria.camera.b;

import com.selleria.camera.CameraApplication;

/**
 * 相机预览尺寸：预览铺满屏幕，取屏幕的宽高（像素）
 */
public class e {

    // 预览宽度
    public static int a() {
        return CameraApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    // 预览高度
    public static int b() {
        return CameraApplication.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
