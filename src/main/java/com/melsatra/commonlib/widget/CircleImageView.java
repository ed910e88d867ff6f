/*
 * Draws the image clipped to a rounded rectangle the size of the view, using a 4dp corner radius
 * that is converted to pixels once at construction. onSizeChanged rebuilds the clip path whenever
 * the size changes, and onDraw applies it around the normal ImageView drawing.
 */
package com.melsatra.commonlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片：按圆角裁剪显示内容
 */
public class CircleImageView extends ImageView {

    private static final float CORNER_RADIUS_DP = 4;

    private Path clipPath = new Path();

    private RectF rect = new RectF();

    private float cornerRadius;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.set(0, 0, w, h);
        // Reset first so the old rectangle is not kept alongside the new one.
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
