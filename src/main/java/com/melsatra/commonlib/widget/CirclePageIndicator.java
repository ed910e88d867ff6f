/*
 * Draws one dot per page of the attached ViewPager, plus a selected dot that slides between them
 * as the pager scrolls. setViewPager registers this view as the pager's page-change listener and
 * reads the current item. After that, onPageScrolled stores the position and offset that onDraw
 * uses. All three page callbacks are forwarded to the listener set with setOnPageChangeListener.
 * The dot count is read from the pager's adapter on every measure and draw, and it is zero while
 * no pager or adapter is set.
 */
package com.melsatra.commonlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.melsatra.commonlib.R;

/**
 * ViewPager 圆点指示器：每页一个圆点，当前页的圆点随滑动移动
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;

    private ViewPager.OnPageChangeListener listener;

    private Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float radius;

    // 圆点之间的间距（px）
    private float gap;

    private int currentPage;

    /**
     * Fraction in [0, 1) of the way from currentPage to the next page, taken from onPageScrolled.
     */
    private float pageOffset;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        gap = 8 * density;
        normalPaint.setColor(ContextCompat.getColor(context, R.color.commonlib_indicator_normal));
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.commonlib_indicator_selected));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        // The dot count may have changed, so the width must be measured again.
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the gap between dots in pixels; the view's own padding is left unchanged.
     */
    public void setPadding(float gap) {
        this.gap = gap;
        requestLayout();
        invalidate();
    }

    private int getCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // The width holds count dots, count-1 gaps and the padding, and the +1 covers the int
        // truncation. For example, 3 dots at density 2 give radius 8 and gap 16, so 48 + 32 + 1 =
        // 81 px before padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * gap + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float step = 2 * radius + gap;
        float totalWidth = count * 2 * radius + (count - 1) * gap;
        // Centres the row of dots in the content area; left is the centre x of the first dot.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - totalWidth) / 2 + radius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, radius, normalPaint);
        }
        // Drawn last so it covers the normal dots; for example, page 1 at offset 0.5 sits halfway
        // between dots 1 and 2.
        canvas.drawCircle(left + (currentPage + pageOffset) * step, cy, radius, selectedPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only scroll callbacks move the selected dot; onPageSelected does not change it.
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
