/*
 * Draws a fixed-size 50dp circle in the main colour with a white "客服" label centred in it, and
 * does only its own sizing and drawing.
 */
package com.melsatra.finance.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.melsatra.commonlib.util.ScreenUtils;
import com.melsatra.finance.R;

/**
 * 联系客服悬浮球，拖动、靠边和点击由ContactFloatWindow处理
 */
public class FloatBallView extends View {

    /**
     * Public so the hosting window code can read the ball's size; onMeasure reports exactly these
     * values.
     */
    public int viewWidth;
    public int viewHeight;

    private Paint ballPaint;
    private Paint textPaint;

    public FloatBallView(Context context) {
        super(context);
        viewWidth = ScreenUtils.dipToPx(50);
        viewHeight = ScreenUtils.dipToPx(50);

        ballPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ballPaint.setColor(context.getResources().getColor(R.color.color_main));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(ScreenUtils.dipToPx(14));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs, so the ball stays 50dp square even in a MATCH_PARENT
        // or smaller slot.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, Math.min(viewWidth, viewHeight) / 2f, ballPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their average from the centre
        // puts the middle of the glyph box on the vertical centre; e.g. ascent -13 and descent 3
        // on a 50px view give a baseline of 25 - (-5) = 30.
        float baseline = viewHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText("客服", viewWidth / 2f, baseline, textPaint);
    }
}
