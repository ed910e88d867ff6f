/*
 * Draws a bar one page wide, where the content width is split equally among the adapter's pages,
 * and slides it along with the attached ViewPager's scroll. setViewPager registers the indicator
 * as a page-change listener, and onPageScrolled supplies the page and offset that onDraw uses.
 * Every page callback is passed on to the listener from setOnPageChangeListener.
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
 * ViewPager 下划线指示器：宽度按页数均分，下划线随滑动移动
 */
public class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;

    private ViewPager.OnPageChangeListener listener;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int currentPage;

    private float pageOffset;

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.commonlib_indicator_selected));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Requires setViewPager to have been called first; the bar is moved straight to item with zero
     * offset.
     */
    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        currentPage = item;
        pageOffset = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) {
            return;
        }
        // For example, 300 px of content width over 3 pages gives 100 px per page, so page 1 at
        // offset 0.5 starts the bar 150 px past the left padding.
        float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) viewPager.getAdapter().getCount();
        float left = getPaddingLeft() + (currentPage + pageOffset) * pageWidth;
        // The bar fills the full content height between the top and bottom padding.
        canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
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
