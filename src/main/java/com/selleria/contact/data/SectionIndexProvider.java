/*
 * Supplies and paints the letter headers for a SectionDecoration, reading each header's letter
 * from the adapter item at the given position, which must be a valid index into the adapter's
 * items. Each header is a 30 dp band drawn above the item view.
 */
package com.selleria.contact.data;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.View;

import com.selleria.contact.adapter.ContactAdapter;
import com.selleria.contact.widget.SectionDecoration;

/**
 * Draws the letter section headers of the contact list.
 */

public class SectionIndexProvider implements SectionDecoration.ItemDecoration {
    private Context context;
    private TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private ContactAdapter adapter;
    private RectF headerBounds = new RectF();
    private Rect textBounds = new Rect();

    public SectionIndexProvider(Context context, ContactAdapter adapter) {
        this.context = context;
        paint.setTextSize(20 * context.getResources().getDisplayMetrics().scaledDensity);
        this.adapter = adapter;
    }


    private int dpToPx(int dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp);
    }


    @Override
    public int getHeaderHeight() {
        return dpToPx(30);
    }

    @Override
    public String getHeaderText(int position) {
        return adapter.getItems().get(position).getLetter();
    }

    @Override
    public void drawHeader(Canvas canvas, View view, int position) {
        // The band is filled with a translucent gray and the letter is then drawn in opaque gray.
        // Because one paint object is reused for both, its color and size are reset on every call.
        paint.setColor(Color.parseColor("#33969696"));

        paint.setTextSize(50);
        paint.setStrokeWidth(5);
        headerBounds.set(view.getLeft(), view.getTop() - getHeaderHeight(),
                view.getRight(), view.getTop());
        canvas.drawRect(headerBounds, paint);
        paint.setColor(Color.parseColor("#969696"));

        String text = adapter.getItems().get(position).getLetter();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // The baseline sits 10 dp in from the view's left and half the leftover height above its
        // top. With a 60 px header and 36 px tall text, it lands 12 px above the view.
        canvas.drawText(text, view.getLeft() + dpToPx(10),
                view.getTop() - (getHeaderHeight() - textBounds.height()) / 2, paint);
    }

    @Override
    public void drawOverlay(Canvas canvas, View view, int position, int offset) {
    }
}
