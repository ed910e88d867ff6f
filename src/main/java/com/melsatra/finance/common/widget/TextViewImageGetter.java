/*
 * Used as Html's ImageGetter. Each img tag gets an empty placeholder drawable right away, with
 * empty bounds so it takes no space. Glide then loads the bitmap, and on success it is scaled to
 * fit the TextView's content width, stored in the placeholder, and the text is set again so the
 * layout takes up the new size.
 */
package com.melsatra.finance.common.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Html中的图片用Glide异步加载，加载完成后按TextView宽度缩放并刷新文字
 */
public class TextViewImageGetter implements Html.ImageGetter {

    private TextView textView;

    public TextViewImageGetter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(textView.getContext()).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                // Content width; it is 0 or negative if the TextView has not been laid out yet.
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (maxWidth > 0 && width > maxWidth) {
                    // Scales down while keeping the aspect ratio; e.g. a 1200x800 image with
                    // maxWidth 600 becomes 600x400. If maxWidth is not positive, the native size
                    // is kept.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                urlDrawable.drawable = new BitmapDrawable(textView.getResources(), resource);
                urlDrawable.drawable.setBounds(0, 0, width, height);
                // The inner bounds control how the bitmap is drawn, and the placeholder's bounds
                // are the size the text layout reserves.
                urlDrawable.setBounds(0, 0, width, height);
                // 重新设置文字，让图片按新的大小排版
                textView.setText(textView.getText());
            }
        });
        return urlDrawable;
    }

    /**
     * Placeholder that passes draw calls to the loaded drawable and draws nothing before the image
     * arrives.
     */
    private static class UrlDrawable extends BitmapDrawable {
        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
