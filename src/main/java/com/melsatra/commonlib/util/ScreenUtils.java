/*
 * Converts dp and sp to pixels and reads screen size and status bar height. Every value comes from
 * the display metrics of the AppContext application context, so results follow the device's
 * current density and font scale.
 */
package com.melsatra.commonlib.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.melsatra.commonlib.AppContext;

public class ScreenUtils {

    public static int getScreenWidth() {
        return createDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return createDisplayMetrics().heightPixels;
    }

    public static int dipToPx(float dipValue) {
        // The cast truncates the float result, so 10 dp at density 2.75 gives 27.5 and returns 27;
        // the int overload below behaves the same.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dipValue,
                AppContext.getContext().getResources().getDisplayMetrics());
    }

    public static int dipToPx(int dipValue) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dipValue,
                AppContext.getContext().getResources().getDisplayMetrics());
    }

    public static int spToPx(float sp) {
        // SP units also apply the user's font scale, so the same sp value can give more pixels
        // than the same dp value.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                AppContext.getContext().getResources().getDisplayMetrics());
    }

    /**
     * The status bar height is taken as the top edge of the visible display frame of the
     * activity's decor view.
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow()
                .getDecorView()
                .getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    /**
     * Fills a new DisplayMetrics from the default display on each call, so callers get a snapshot
     * rather than a live object.
     */
    public static DisplayMetrics createDisplayMetrics() {
        final WindowManager windowManager
                =(WindowManager) AppContext.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(localDisplayMetrics);
        return localDisplayMetrics;
    }
}
