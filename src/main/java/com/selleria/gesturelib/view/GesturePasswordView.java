/*
 * Implements a 3x3 pattern lock. onSizeChanged lays out nine circle centres in a centred square,
 * onTouchEvent collects the circles the finger passes through, and onDraw paints them with
 * connecting lines. On finger up, a non-empty pattern becomes a digit string for the callback and
 * the view locks. It then ignores touches until clearGesture runs clearRunnable, either at once or
 * after showing the pattern in the error colour. The fields selected, drawing, locked and error
 * are the state shared by touch, draw and clear.
 */
package com.selleria.gesturelib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selleria.gesturelib.callback.GesturePasswordCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 手势密码输入控件。抬起手指后把划过的点交给回调，
 * 之后图案保持不动、不再接受输入，直到调用 clearGesture
 */
public class GesturePasswordView extends View {

    private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");
    private static final int COLOR_SELECTED = Color.parseColor("#1E6FD9");
    private static final int COLOR_ERROR = Color.parseColor("#E53935");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] centerX = new float[9];
    private final float[] centerY = new float[9];
    private float radius;

    private final List<Integer> selected = new ArrayList<>();
    private float fingerX;
    private float fingerY;
    private boolean drawing;   //手指正在划
    private boolean locked;    //已输入完成，等待 clearGesture
    private boolean error;     //以错误颜色显示图案

    private GesturePasswordCallback callback;

    /**
     * Resets all input state; clearGesture runs it directly or posts it as a delayed task.
     */
    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            selected.clear();
            drawing = false;
            locked = false;
            error = false;
            invalidate();
        }
    };

    public GesturePasswordView(Context context) {
        this(context, null);
    }

    public GesturePasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setGesturePasswordCallback(GesturePasswordCallback callback) {
        this.callback = callback;
    }

    /**
     * 清除已输入的手势。delayMs 大于 0 时先以错误颜色显示图案 delayMs 毫秒再清除
     */
    public void clearGesture(long delayMs) {
        // Drops any pending delayed clear, so each call replaces an earlier one instead of adding
        // a second.
        removeCallbacks(clearRunnable);
        if (delayMs > 0) {
            error = true;
            invalidate();
            postDelayed(clearRunnable, delayMs);
        } else {
            clearRunnable.run();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: 600x900 gives side 600, cell 200, left 0 and top 150; point 4 sits at (300,
        // 450) and the radius is 60.
        float side = Math.min(w, h);
        float cell = side / 3;
        float left = (w - side) / 2;
        float top = (h - side) / 2;
        for (int i = 0; i < 9; i++) {
            centerX[i] = left + cell * (i % 3 + 0.5f);
            centerY[i] = top + cell * (i / 3 + 0.5f);
        }
        radius = cell * 0.3f;
    }

    /**
     * Returns the first point whose circle contains (x, y), else -1. The radius is 0.3 of a cell,
     * so neighbouring circles never overlap and at most one can match.
     */
    private int findPoint(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX[i];
            float dy = y - centerY[i];
            if (dx * dx + dy * dy <= radius * radius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While locked, every touch is consumed and ignored, which keeps the finished pattern on
        // screen.
        if (locked) {
            return true;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selected.clear();
                drawing = true;
                // 按下的位置同样要检查是否落在点上
            case MotionEvent.ACTION_MOVE:
                int index = findPoint(fingerX, fingerY);
                // A point is added only once; passing over it again changes nothing.
                if (index >= 0 && !selected.contains(index)) {
                    selected.add(index);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                // A gesture that hit no point neither locks the view nor calls back, so the user
                // can simply try again.
                if (!selected.isEmpty()) {
                    locked = true;
                    StringBuilder password = new StringBuilder();
                    for (int i : selected) {
                        // Indexes 0-8 become digits 1-9 in the order visited; for example, the top
                        // row left to right and then the centre give "1235".
                        password.append(i + 1);
                    }
                    if (callback != null) {
                        callback.onInputComplete(password.toString());
                    }
                }
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int activeColor = error ? COLOR_ERROR : COLOR_SELECTED;

        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < 9; i++) {
            boolean isSelected = selected.contains(i);
            // Selected circles get the active colour and a filled dot a third of the radius wide.
            // The style goes back to STROKE for the next circle.
            paint.setColor(isSelected ? activeColor : COLOR_NORMAL);
            canvas.drawCircle(centerX[i], centerY[i], radius, paint);
            if (isSelected) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX[i], centerY[i], radius / 3, paint);
                paint.setStyle(Paint.Style.STROKE);
            }
        }

        paint.setColor(activeColor);
        for (int i = 1; i < selected.size(); i++) {
            int from = selected.get(i - 1);
            int to = selected.get(i);
            canvas.drawLine(centerX[from], centerY[from], centerX[to], centerY[to], paint);
        }
        // The line from the last point to the finger is drawn only while the finger is down.
        if (drawing && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX[last], centerY[last], fingerX, fingerY, paint);
        }
    }
}
