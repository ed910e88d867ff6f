/*
 * Turns a ScrollView into a picker. setAdapter adds each view from the adapter once into a
 * vertical LinearLayout. onMeasure sizes the wheel to five rows of the first child's height and
 * pads the list by two rows above and below. The selected index is the scroll offset divided by
 * the row height, rounded and clamped to the rows. After a touch ends, a repeating check waits
 * until the scroll position stops changing and then smooth-scrolls to the nearest row, while
 * dispatchDraw draws two lines framing the middle row.
 */
package com.melsatra.commonlib.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.melsatra.commonlib.R;

/**
 * 滚轮选择器：竖直滚动 adapter 的各行，停下后对齐到中间一行，中间一行即为选中项
 */
public class WheelView extends ScrollView {

    // 可见行数（奇数），中间一行为选中行
    private static final int VISIBLE_ITEMS = 5;

    /**
     * Milliseconds between checks of the scroll position.
     */
    private static final int CHECK_DELAY = 50;

    private LinearLayout container;

    private Paint dividerPaint = new Paint();

    private int itemHeight;

    /**
     * Scroll offset seen at the last check; an equal value at the next check means scrolling has
     * stopped.
     */
    private int lastScrollY;

    private Runnable scrollStopChecker = new Runnable() {
        @Override
        public void run() {
            if (getScrollY() == lastScrollY) {
                // Row i sits at offset i*itemHeight because the top padding already places row 0
                // in the middle slot.
                smoothScrollTo(0, getSelectedIndex() * itemHeight);
            } else {
                lastScrollY = getScrollY();
                postDelayed(this, CHECK_DELAY);
            }
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.commonlib_wheel_divider));
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setAdapter(BaseAdapter adapter) {
        container.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passes null as convertView, so the adapter must create a new view for each row; all
            // rows stay in the container.
            container.addView(adapter.getView(i, null, container),
                    new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Returns to the first row for the new data.
        scrollTo(0, 0);
        requestLayout();
    }

    // 中间一行的 View
    public View getSelectedView() {
        return container.getChildAt(getSelectedIndex());
    }

    private int getSelectedIndex() {
        if (itemHeight == 0) {
            return 0;
        }
        // For example, itemHeight 40 and scrollY 70 give 1.75, which rounds to row 2.
        int index = Math.round(getScrollY() / (float) itemHeight);
        // With no rows this still yields 0, and getChildAt then returns null in getSelectedView.
        return Math.max(0, Math.min(index, container.getChildCount() - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (container.getChildCount() > 0) {
            View first = container.getChildAt(0);
            // Measured without constraints to get the row's natural height; every row is treated
            // as having this height.
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Padding is set only when the height changes, because setPadding requests another
            // layout.
            if (first.getMeasuredHeight() != itemHeight) {
                itemHeight = first.getMeasuredHeight();
                // 上下各留出半屏空白，使首行和末行也能滚到中间
                int space = itemHeight * (VISIBLE_ITEMS / 2);
                container.setPadding(0, space, 0, space);
            }
            // Forces the wheel to exactly five rows tall, for example 200 px for 40 px rows,
            // whatever the parent offers.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * VISIBLE_ITEMS, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // 滚动（含惯性滑动）停下后对齐到最近一行
            lastScrollY = getScrollY();
            // Drops any pending check, so only one chain of checks runs at a time.
            removeCallbacks(scrollStopChecker);
            postDelayed(scrollStopChecker, CHECK_DELAY);
        }
        return handled;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (itemHeight > 0) {
            // 选中行上下的分隔线
            float top = getScrollY() + itemHeight * (VISIBLE_ITEMS / 2);
            canvas.drawLine(0, top, getWidth(), top, dividerPaint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, dividerPaint);
        }
    }
}
