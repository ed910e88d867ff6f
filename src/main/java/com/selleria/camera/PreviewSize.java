/*
 * Returns the current screen width and height in pixels through CameraApplication's context, so
 * CameraApplication.init must have run first.
 */
package com.selleria.camera;

/**
 * 相机预览尺寸：预览铺满屏幕，取屏幕的宽高（像素）
 */
public class PreviewSize {

    // 预览宽度
    public static int width() {
        return CameraApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    // 预览高度
    public static int height() {
        return CameraApplication.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
