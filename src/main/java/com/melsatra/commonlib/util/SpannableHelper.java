/*
 * Builds styled text one segment at a time into a single SpannableStringBuilder. The current
 * segment's text waits as pending along with pending style settings, and the setters only record
 * those settings. append or build flushes the pending text into the builder with spans covering
 * just that segment, then clears each applied setting so it does not carry into the next segment.
 * A typical chain is newBuilder, setters for the first text, append for the next text, more
 * setters, then build.
 */
package com.melsatra.commonlib.util;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import com.melsatra.commonlib.AppContext;

/**
 * 富文本构建：分段追加文本，并为每段设置字体颜色、相对字体大小、点击等样式
 */
public class SpannableHelper {

    /**
     * Starts a chain whose first segment is text; nothing reaches the result until append or
     * build.
     */
    public static SpanBuilder newBuilder(@NonNull CharSequence text) {
        return new SpanBuilder(text);
    }

    public static class SpanBuilder {

        /**
         * Accumulated result; each flushed segment is added at its end, so segment ranges never
         * overlap.
         */
        private SpannableStringBuilder builder;

        private CharSequence text;

        /**
         * Span flags for most spans of the pending segment; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
         * inserted later at a span's edges from taking on its style.
         */
        private int flags;

        /**
         * -1 means no relative size for the segment; scaleX uses the same sentinel.
         */
        private float relativeSize;

        @ColorInt
        private int foregroundColor;

        private boolean hasBitmap;

        private boolean hasDrawable;

        private boolean hasUri;

        private boolean hasDrawableRes;

        private boolean hasBlur;

        private float scaleX;

        @ColorInt
        private int quoteColor;

        @ColorInt
        private int backgroundColor;

        private boolean strikethrough;

        private boolean underline;

        private boolean superscript;

        private boolean subscript;

        private boolean bold;

        private boolean italic;

        private boolean boldItalic;

        private String typefaceFamily;

        private boolean hasBullet;

        private boolean hasLeadingMargin;

        @DrawableRes
        private int drawableRes;

        private Layout.Alignment alignment;

        private Bitmap bitmap;

        private Drawable drawable;

        private Uri uri;

        private String url;

        private ClickableSpan clickSpan;

        private BlurMaskFilter.Blur blurStyle;

        private float blurRadius;

        private int bulletColor;

        private int bulletGapWidth;

        private int leadingFirst;

        private int leadingRest;

        /**
         * Marks foreground, background and quote color as not chosen; a color equal to this value
         * produces no span.
         */
        private int unsetColor = 0x12000000;

        /**
         * The sentinels are set here because the zero default of an int color field would
         * otherwise be read as a real color, transparent black.
         */
        private SpanBuilder(@NonNull CharSequence text) {
            this.text = text;
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            foregroundColor = unsetColor;
            backgroundColor = unsetColor;
            quoteColor = unsetColor;
            relativeSize = -1;
            scaleX = -1;
            builder = new SpannableStringBuilder();
        }

        /**
         * Appends the pending text, then attaches one span per recorded setting over that text's
         * range. For example, after "Total: " (7 characters), a pending "42" with a foreground
         * color gets a ForegroundColorSpan from 7 to 9. Each branch clears its setting afterwards,
         * and that is what limits a style to one segment.
         */
        private void applySpans() {
            int start = builder.length();
            builder.append(text);
            int end = builder.length();

            if (foregroundColor != unsetColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start,
                        end,flags);
                foregroundColor = unsetColor;
            }

            if (backgroundColor != unsetColor) {
                builder.setSpan(new BackgroundColorSpan(backgroundColor), start,
                        end, flags);
                backgroundColor = unsetColor;
            }

            // Only the switch is cleared; leadingFirst and leadingRest keep their values for a
            // later segment that turns the margin on again.
            if (hasLeadingMargin) {
                builder.setSpan(
                        new LeadingMarginSpan.Standard(leadingFirst, leadingRest),
                        start, end, flags);
                hasLeadingMargin = false;
            }

            if (quoteColor != unsetColor) {
                builder.setSpan(
                        new QuoteSpan(quoteColor),
                        start,
                        end,
                        0);
                quoteColor = unsetColor;
            }

            if (hasBullet) {
                builder.setSpan(
                        new BulletSpan(bulletGapWidth, bulletColor),
                        start,
                        end,
                        0);
                hasBullet = false;
            }

            // Any value other than the -1 sentinel is applied, including 0.
            if (relativeSize != -1) {
                builder.setSpan(
                        new RelativeSizeSpan(relativeSize),
                        start,
                        end,
                        flags);
                relativeSize = -1;
            }

            if (scaleX != -1) {
                builder.setSpan(
                        new ScaleXSpan(scaleX),
                        start,
                        end,
                        flags);
                scaleX = -1;
            }

            if (strikethrough) {
                builder.setSpan(
                        new StrikethroughSpan(), start, end, flags);
                strikethrough = false;
            }

            if (underline) {
                builder.setSpan(new UnderlineSpan(), start, end, flags);
                underline = false;
            }

            if (superscript) {
                builder.setSpan(new SuperscriptSpan(), start, end, flags);
                superscript = false;
            }

            if (subscript) {
                builder.setSpan(new SubscriptSpan(), start, end, flags);
                subscript = false;
            }

            // Bold, italic and boldItalic each add a separate StyleSpan, so setting more than one
            // stacks spans on the same range.
            if (bold) {
                builder.setSpan(
                        new StyleSpan(Typeface.BOLD), start, end, flags);
                bold = false;
            }

            if (italic) {
                builder.setSpan(
                        new StyleSpan(Typeface.ITALIC), start, end, flags);
                italic = false;
            }

            if (boldItalic) {
                builder.setSpan(
                        new StyleSpan(Typeface.BOLD_ITALIC), start, end, flags);
                boldItalic = false;
            }

            if (typefaceFamily != null) {
                builder.setSpan(
                        new TypefaceSpan(typefaceFamily),
                        start,
                        end,
                        flags);
                typefaceFamily = null;
            }

            if (alignment != null) {
                builder.setSpan(
                        new AlignmentSpan.Standard(alignment),
                        start,
                        end,
                        flags);
                alignment = null;
            }

            // At most one image span is set per segment, chosen in the order bitmap, drawable,
            // uri, resource; an ImageSpan draws the image in place of the segment's characters.
            if (hasBitmap || hasDrawable || hasUri || hasDrawableRes) {
                if (hasBitmap) {
                    builder.setSpan(
                            new ImageSpan(AppContext.getContext(), bitmap),
                            start,
                            end,
                            flags);
                    bitmap = null;
                    hasBitmap = false;
                } else if (hasDrawable) {
                    builder.setSpan(
                            new ImageSpan(drawable),
                            start,
                            end,
                            flags);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUri) {
                    builder.setSpan(
                            new ImageSpan(AppContext.getContext(), uri),
                            start,
                            end,
                            flags);
                    uri = null;
                    hasUri = false;
                } else {
                    builder.setSpan(
                            new ImageSpan(AppContext.getContext(), drawableRes),
                            start,
                            end,
                            flags);
                    drawableRes = 0;
                    hasDrawableRes = false;
                }
            }

            // The caller's ClickableSpan object itself is attached; setting the same object on a
            // later segment would move it there, because a SpannableStringBuilder holds each span
            // object at one range.
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, flags);
                clickSpan = null;
            }

            if (url != null) {
                builder.setSpan(
                        new URLSpan(url),
                        start,
                        end,
                        flags);
                url = null;
            }

            // Only hasBlur is cleared; blurRadius and blurStyle stay for the next blurred segment.
            if (hasBlur) {
                builder.setSpan(
                        new MaskFilterSpan(
                                new BlurMaskFilter(blurRadius, blurStyle)),
                        start,
                        end,
                        flags);
                hasBlur = false;
            }

            // Reset after every flush, so any other flag value covers exactly one segment.
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        }

        /**
         * Flushes the last pending segment and returns the builder itself, not a copy.
         */
        public SpannableStringBuilder build() {
            applySpans();
            return builder;
        }

        /**
         * Applies to the pending segment only; 1.5f draws it at one and a half times the
         * surrounding text size.
         */
        public SpanBuilder setRelativeSize(float relativeSize) {
            this.relativeSize = relativeSize;
            return this;
        }

        public SpanBuilder setForegroundColor(@ColorInt int color) {
            this.foregroundColor = color;
            return this;
        }

        public SpanBuilder setClickSpan(@NonNull ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        /**
         * Flushes the segment set up so far with its styles, then makes text the new pending
         * segment, so setters called after append style the new text.
         */
        public SpanBuilder append(@NonNull CharSequence text) {
            applySpans();
            this.text = text;
            return this;
        }
    }
}
