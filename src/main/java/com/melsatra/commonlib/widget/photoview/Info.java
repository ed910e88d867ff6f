/*
 * Holds a screen-coordinate rectangle that PhotoView's animations start from or end at.
 */
package com.melsatra.commonlib.widget.photoview;

import android.graphics.RectF;

/**
 * 图片控件在屏幕上的位置，用于 PhotoView 的进入/退出动画
 */
public class Info {

    RectF rect;

    Info(RectF rect) {
        this.rect = rect;
    }
}
