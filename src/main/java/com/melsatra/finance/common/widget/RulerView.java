/*
 * Picks an amount between minValue and maxValue by moving a scale under a fixed centre pointer.
 * currValue is the exact float amount under the pointer during a drag or fling, and currLocation
 * is that amount rounded to the nearest tick, which is what the listener receives. Touch moves
 * turn pixel deltas into amounts through tickSpacing and getValueUnit. A fast release starts a
 * Scroller fling in pixel space, and computeScroll converts it back to an amount on each frame.
 * updateValue clamps, rounds and redraws. Set the max and min before the view is shown; while max
 * is not above min, the view draws nothing and ignores touches.
 */
package com.melsatra.finance.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.melsatra.commonlib.util.ScreenUtils;
import com.melsatra.finance.R;

/**
 * 借款金额刻度尺：左右拖动或快速滑动选择金额，中间的指针所指即当前金额，停下后对齐到刻度
 */
public class RulerView extends View {

    private long maxValue;
    private long minValue;
    /**
     * Holds only tick-aligned values once updateValue has run; setCurrLocation stores its argument
     * as given.
     */
    private int currLocation;//当前金额(已对齐刻度)
    private float currValue;//滑动中的金额

    /**
     * Screen distance in pixels between adjacent ticks; one tick stands for getValueUnit() of
     * amount.
     */
    private int tickSpacing;//刻度间距
    private Paint tickPaint;
    private Paint textPaint;
    private Paint pointerPaint;

    /**
     * Works in pixels measured from the minValue tick, not in amounts.
     */
    private Scroller scroller;
    /**
     * Obtained on the first event of a gesture and recycled and nulled on up or cancel, so each
     * gesture starts with empty history.
     */
    private VelocityTracker velocityTracker;
    private int minFlingVelocity;
    /**
     * X of the previous touch event, used to turn each move into a delta.
     */
    private float lastX;

    private OnRulerChangeListener onRulerChangeListener;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tickSpacing = ScreenUtils.dipToPx(10);

        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setColor(context.getResources().getColor(R.color.color_main_gray));
        tickPaint.setStrokeWidth(ScreenUtils.dipToPx(1));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(context.getResources().getColor(R.color.color_main_gray));
        textPaint.setTextSize(ScreenUtils.dipToPx(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointerPaint.setColor(context.getResources().getColor(R.color.color_main));
        pointerPaint.setStrokeWidth(ScreenUtils.dipToPx(2));

        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(long minValue) {
        this.minValue = minValue;
    }

    public void setCurrLocation(int currLocation) {
        // Stops any running fling first, so computeScroll does not overwrite the value being set.
        scroller.forceFinished(true);
        this.currLocation = currLocation;
        // Both are set so the pointer sits exactly on the given value; it is not clamped and the
        // listener is not called.
        this.currValue = currLocation;
    }

    public void setOnRulerChangeListener(OnRulerChangeListener onRulerChangeListener) {
        this.onRulerChangeListener = onRulerChangeListener;
    }

    /**
     * 每格代表的金额：整个量程约分成100格以内
     */
    private long getValueUnit() {
        // Grows by powers of ten until the range holds at most 100 units; e.g. range 0..5000 gives
        // 5000, then 500, then 50 at unit 100, so there are 50 ticks. A range of 100 or less keeps
        // unit 1.
        long unit = 1;
        while ((maxValue - minValue) / unit > 100) {
            unit *= 10;
        }
        return unit;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maxValue <= minValue) {
            return;
        }
        long unit = getValueUnit();
        float centerX = getWidth() / 2f;
        int smallTick = ScreenUtils.dipToPx(10);
        int bigTick = ScreenUtils.dipToPx(20);

        canvas.drawLine(0, 0, getWidth(), 0, tickPaint);
        // Integer division, so if the range is not a multiple of unit the last tick falls short of
        // maxValue; e.g. range 5050 with unit 100 gives count 50 and a last tick at min+5000.
        long count = (maxValue - minValue) / unit;
        for (long i = 0; i <= count; i++) {
            long value = minValue + i * unit;
            // The tick under the pointer sits at centreX, and each unit of amount away shifts it
            // by tickSpacing; e.g. unit 100, spacing 30px, currValue 1250 and value 1300 put the
            // tick 15px right of centre.
            float x = centerX + (value - currValue) / unit * tickSpacing;
            // Skips ticks more than ten spacings off-screen; the margin still draws ticks and
            // labels just outside the edges.
            if (x < -tickSpacing * 10 || x > getWidth() + tickSpacing * 10) {
                continue;
            }
            // Every tenth tick, counted from minValue, is long and labelled.
            if (i % 10 == 0) {
                canvas.drawLine(x, 0, x, bigTick, tickPaint);
                canvas.drawText(String.valueOf(value), x, bigTick + textPaint.getTextSize() + ScreenUtils.dipToPx(4), textPaint);
            } else {
                canvas.drawLine(x, 0, x, smallTick, tickPaint);
            }
        }
        // The pointer is drawn last, so it lies over the ticks at the centre.
        canvas.drawLine(centerX, 0, centerX, ScreenUtils.dipToPx(30), pointerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (maxValue <= minValue) {
            // Returning false leaves the gesture to other views while the range is empty.
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        long unit = getValueUnit();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = event.getX();
                // 列表中横向拖动时不让父布局拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging right moves the scale right, so the amount under the pointer falls;
                // e.g. 15px right with spacing 30 and unit 100 lowers currValue by 50.
                currValue -= (event.getX() - lastX) / tickSpacing * unit;
                lastX = event.getX();
                // No snap while dragging, so movement stays smooth; currLocation still rounds and
                // the listener fires whenever a tick is crossed.
                updateValue(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Units of 1000 give the velocity in pixels per second, the same unit as the
                // system's minimum fling velocity.
                velocityTracker.computeCurrentVelocity(1000);
                int velocityX = (int) velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocityX) > minFlingVelocity) {
                    // The fling runs from the pointer's pixel offset from the minValue tick across
                    // the range [0, maxX]. The velocity is negated because a rightward flick must
                    // lower the amount.
                    int startX = (int) ((currValue - minValue) / unit * tickSpacing);
                    int maxX = (int) ((maxValue - minValue) / unit * tickSpacing);
                    scroller.fling(startX, 0, -velocityX, 0, 0, maxX, 0, 0);
                    // Triggers a redraw, which calls computeScroll and starts the frame loop.
                    invalidate();
                } else {
                    // A slow release snaps straight to the nearest tick.
                    updateValue(true);
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame converts the scroller's pixel position back into an amount. It snaps only on
        // the final frame, when isFinished becomes true. updateValue's invalidate keeps frames
        // coming until then.
        if (scroller.computeScrollOffset()) {
            currValue = minValue + (float) scroller.getCurrX() / tickSpacing * getValueUnit();
            updateValue(scroller.isFinished());
        }
    }

    /**
     * 限制在量程内，金额按刻度对齐后有变化时回调；snap为true时指针也对齐到刻度
     */
    private void updateValue(boolean snap) {
        // Clamping first keeps drags and flings from pushing the value past either end.
        if (currValue < minValue) {
            currValue = minValue;
        } else if (currValue > maxValue) {
            currValue = maxValue;
        }
        long unit = getValueUnit();
        // Rounds to the nearest tick counted from minValue; e.g. min 1000, unit 100 and currValue
        // 1349 give 3.49, which rounds to 3, so the value is 1300.
        int value = (int) (minValue + Math.round((currValue - minValue) / unit) * unit);
        if (snap) {
            currValue = value;
        }
        // The listener hears only changes, not every move of the same tick.
        if (value != currLocation) {
            currLocation = value;
            if (onRulerChangeListener != null) {
                onRulerChangeListener.onRulerChange(currLocation);
            }
        }
        invalidate();
    }

    public interface OnRulerChangeListener {
        void onRulerChange(int currLocation);
    }
}
