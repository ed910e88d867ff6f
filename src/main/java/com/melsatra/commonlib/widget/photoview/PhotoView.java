/*
 * Extends ImageView with zoom and drag gestures and with enter and exit animations tied to another
 * view's screen rectangle. Gestures change the view's own scaleX, scaleY and translation
 * properties rather than an image matrix, so pinch, double-tap and drag all move the whole view.
 * Touch handling stays that of a plain ImageView until enable() is called. getImageViewInfo
 * captures a source rectangle that animaFrom and animaTo turn into matching scale and offset
 * values. animaFrom waits for the first layout if the view has no size yet.
 */
package com.melsatra.commonlib.widget.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放查看的图片：enable() 后支持双指缩放、双击放大/还原、放大后拖动，单击触发 OnClickListener；
 * animaFrom / animaTo 从缩略图位置放大进入、缩回缩略图位置退出
 */
public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 3f;

    private static final float DOUBLE_TAP_SCALE = 2f;

    private static final int ANIMA_DURATION = 300;

    private boolean gestureEnabled;

    private ScaleGestureDetector scaleDetector;

    private GestureDetector gestureDetector;

    private float lastX;

    private float lastY;

    /**
     * Makes the next move skip its delta after a finger goes down or up, because the tracked raw
     * coordinates may then belong to a different finger.
     */
    private boolean dragReset;

    // 布局完成前调用 animaFrom 时，等布局后再开始动画
    private Info pendingFromInfo;

    public PhotoView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped to 1..MAX_SCALE; for example, a scale of 2.5 times a factor of 1.4 gives
                // 3.5, which is cut to 3.
                float scale = Math.max(1f, Math.min(getScaleX() * detector.getScaleFactor(), MAX_SCALE));
                setScaleX(scale);
                setScaleY(scale);
                // Re-clamps the current translation to the new scale, so zooming out pulls an
                // offset view back inside the limits.
                translateBy(0, 0);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap is reported only once a double tap is ruled out, and it then runs
                // the view's OnClickListener.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles the zoom: any scale above 1 animates back to 1 and centred, otherwise
                // the view animates to 2x with the translation reset.
                float scale = getScaleX() > 1f ? 1f : DOUBLE_TAP_SCALE;
                animate().scaleX(scale).scaleY(scale).translationX(0).translationY(0)
                        .setDuration(ANIMA_DURATION).start();
                return true;
            }
        });
    }

    // 开启手势缩放
    public void enable() {
        gestureEnabled = true;
    }

    /**
     * Built from the view's screen position plus its layout width and height.
     */
    public static Info getImageViewInfo(ImageView imageView) {
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        return new Info(new RectF(location[0], location[1],
                location[0] + imageView.getWidth(), location[1] + imageView.getHeight()));
    }

    // 从 info 的位置和大小放大到本控件
    public void animaFrom(Info info) {
        // Before layout the size is zero and the ratios below would divide by zero, so the info is
        // kept for onLayout.
        if (getWidth() == 0 || getHeight() == 0) {
            pendingFromInfo = info;
            return;
        }
        RectF self = getScreenRect();
        setPivotX(getWidth() / 2f);
        setPivotY(getHeight() / 2f);
        // The starting scale is the size ratio; for example, a 200 px wide source and a 1000 px
        // wide view start at 0.2.
        setScaleX(info.rect.width() / self.width());
        setScaleY(info.rect.height() / self.height());
        // Moves this view's centre onto the source's centre; with the pivot in the middle, scaling
        // keeps that centre in place.
        setTranslationX(info.rect.centerX() - self.centerX());
        setTranslationY(info.rect.centerY() - self.centerY());
        animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0)
                .setDuration(ANIMA_DURATION).start();
    }

    // 缩回到 info 的位置和大小，结束后执行 completeCallback
    public void animaTo(Info info, Runnable completeCallback) {
        // Cancels any running zoom or enter animation and clears the transform, so getScreenRect
        // measures the untransformed view.
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0);
        setTranslationY(0);
        RectF self = getScreenRect();
        setPivotX(getWidth() / 2f);
        setPivotY(getHeight() / 2f);
        // Animates to the same scale and offset that animaFrom starts from; withEndAction runs
        // completeCallback only if the animation ends without being cancelled.
        animate().scaleX(info.rect.width() / self.width()).scaleY(info.rect.height() / self.height())
                .translationX(info.rect.centerX() - self.centerX())
                .translationY(info.rect.centerY() - self.centerY())
                .setDuration(ANIMA_DURATION).withEndAction(completeCallback).start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs a deferred animaFrom once layout gives the view a size; the field is cleared first
        // so it runs only once.
        if (pendingFromInfo != null && getWidth() > 0 && getHeight() > 0) {
            Info info = pendingFromInfo;
            pendingFromInfo = null;
            animaFrom(info);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!gestureEnabled) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event; the scale detector's state is then read so that no drag
        // happens during a pinch.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                dragReset = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                dragReset = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // 放大后单指拖动（用屏幕坐标，不受本控件缩放平移的影响）
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress() && !dragReset
                        && getScaleX() > 1f) {
                    translateBy(event.getRawX() - lastX, event.getRawY() - lastY);
                }
                // Only one move after a pointer change is skipped; later moves drag again from the
                // updated point.
                dragReset = false;
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
        }
        // 放大或双指时不让 ViewPager 拦截
        if (getParent() != null) {
            // Reassessed on every event: at 1x with one finger the parent may intercept again, for
            // example to change page.
            getParent().requestDisallowInterceptTouchEvent(getScaleX() > 1f || event.getPointerCount() > 1);
        }
        // Consumes the whole gesture, so its later events keep arriving here.
        return true;
    }

    // 平移，并限制在放大后的图片不露出边缘的范围内
    private void translateBy(float dx, float dy) {
        // Scaling about the centre makes the view overhang each side by (scale-1)*size/2; for
        // example, a width of 1000 at 2x allows translation within ±500.
        float maxX = (getScaleX() - 1f) * getWidth() / 2f;
        float maxY = (getScaleY() - 1f) * getHeight() / 2f;
        setTranslationX(Math.max(-maxX, Math.min(getTranslationX() + dx, maxX)));
        setTranslationY(Math.max(-maxY, Math.min(getTranslationY() + dy, maxY)));
    }

    /**
     * Gives the same form as getImageViewInfo's result, so the two rectangles can be compared
     * directly.
     */
    private RectF getScreenRect() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        // getLocationOnScreen 已包含平移和缩放，这里在未变换时调用
        return new RectF(location[0], location[1], location[0] + getWidth(), location[1] + getHeight());
    }
}
