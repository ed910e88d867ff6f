/*
 * Item decoration that groups rows by the header text the callback reports for each position.
 * getItemOffsets reserves getHeaderHeight above each group's first row, and onDraw asks the
 * callback to paint a header in that gap. onDrawOver then paints a pinned header for the topmost
 * visible row over the list. Text, height and drawing all come from the ItemDecoration callback,
 * and this class only decides where headers go.
 */
package com.selleria.contact.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

/**
 * 分组头装饰：每组第一项上方留出并绘制分组头，顶部再画一个悬停的分组头
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    private final ItemDecoration callback;

    public SectionDecoration(ItemDecoration callback) {
        this.callback = callback;
    }

    private boolean isFirstInSection(int position) {
        // TextUtils.equals treats two nulls as equal, so neighbouring rows with null header text
        // fall into one group.
        return position == 0
                || !TextUtils.equals(callback.getHeaderText(position - 1), callback.getHeaderText(position));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInSection(position)) {
            outRect.top = callback.getHeaderHeight();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && isFirstInSection(position)) {
                callback.drawHeader(c, child, position);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View child = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // 下一组的分组头顶上来时，悬停的分组头随之上移 offset
        int offset = 0;
        // The bound check stops at the last item. Only when the row right after the top row starts
        // a new group can its header push the pinned one.
        if (position + 1 < state.getItemCount() && isFirstInSection(position + 1)) {
            // Example with header height 40: a top row whose bottom is at 25 gives offset -15 and
            // moves the pinned header up, while a bottom at 60 gives 0.
            offset = Math.min(0, child.getBottom() - callback.getHeaderHeight());
        }
        callback.drawOverlay(c, child, position, offset);
    }

    public interface ItemDecoration {

        int getHeaderHeight();

        String getHeaderText(int position);

        void drawHeader(Canvas canvas, View child, int position);

        void drawOverlay(Canvas canvas, View child, int position, int offset);
    }
}
