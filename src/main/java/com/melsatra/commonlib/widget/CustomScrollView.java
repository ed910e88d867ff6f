/*
 * Reports the vertical scroll position to a single listener each time the ScrollView scrolls. Only
 * the new top offset t is passed on; the horizontal and old values are dropped.
 */
package com.melsatra.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的 ScrollView
 */
public class CustomScrollView extends ScrollView {

    private OnScrollListener scrollListener;

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrolListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Called after super, so the ScrollView has already moved by the time the listener
            // runs.
            scrollListener.onScroll(t);
        }
    }
}
