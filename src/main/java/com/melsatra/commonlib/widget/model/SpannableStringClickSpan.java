/*
 * Styles a span of text in the link colour without an underline and passes clicks to an optional
 * View.OnClickListener set through setOnlickListener. A click does nothing while no listener is
 * set. The colour is looked up from the stored context each time the span's draw state is updated.
 */
package com.melsatra.commonlib.widget.model;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melsatra.commonlib.R;

/**
 * 富文本中可点击的一段文字，点击转给 OnClickListener
 */
public class SpannableStringClickSpan extends ClickableSpan {

    private Context context;

    private View.OnClickListener onClickListener;

    public SpannableStringClickSpan(Context context) {
        this.context = context;
    }

    public void setOnlickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View widget) {
        if (onClickListener != null) {
            onClickListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(context, R.color.commonlib_link_color));
        ds.setUnderlineText(false);
    }
}
