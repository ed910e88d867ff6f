/*
 * Reports a running total of vertical scroll. A listener added in the constructor adds every dy to
 * scrollY and passes the sum to the single registered OnScrollListener.
 */
package com.melsatra.finance.common.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 可监听滑动距离的RecyclerView，回调列表已向上滑动的总距离
 */
public class ScrollRecyclerView extends RecyclerView {

    private OnScrollListener scrolListener;
    /**
     * Starts at 0 and changes only by adding dy, so it is measured from the list's position when
     * the view was created.
     */
    private int scrollY;

    public ScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollY += dy;
                if (scrolListener != null) {
                    scrolListener.onScrolled(scrollY);
                }
            }
        });
    }

    public void setScrolListener(OnScrollListener scrolListener) {
        this.scrolListener = scrolListener;
    }

    public interface OnScrollListener {
        void onScrolled(int scrollY);
    }
}
