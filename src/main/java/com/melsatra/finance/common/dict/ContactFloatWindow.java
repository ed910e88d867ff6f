/*
 * Shows a draggable floating ball over the app and, when it is tapped, a full-screen contact
 * dialog, both added directly to the WindowManager. show creates the ball and attaches
 * touchListener, which moves the ball during a drag and on release picks the nearer screen edge
 * and animates it there through animateDock. A click opens showContactWindow, which displays the
 * service telephone and passes it to the listener given to setListener when confirmed. floatParams
 * and contactParams are built once and reused; hide removes both views and stops any running
 * animation.
 */
package com.melsatra.finance.common.dict;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.melsatra.commonlib.base.BaseCallback;
import com.melsatra.commonlib.util.DialogManager;
import com.melsatra.commonlib.util.ScreenUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.manager.AppData;
import com.melsatra.finance.common.widget.FloatBallView;
import com.stats.agent.StatsAgent;

public class ContactFloatWindow {
    /**
     * Built on the first show and kept afterwards, so a later show reuses the last dragged
     * position.
     */
    private WindowManager.LayoutParams floatParams;
    private FloatBallView floatView;
    /**
     * Side codes passed to animateDock; dockSide holds the one chosen on the last release.
     */
    private final int sideLeft = 0;
    private final int sideRight = 1;
    private int dockSide;

    private WindowManager.LayoutParams contactParams;
    private View contactView;
    private Context context;
    private WindowManager windowManager;
    private ValueAnimator animator;
    private BaseCallback.OnSelectListener listener;

    public ContactFloatWindow(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
    }


    /**
     * Cancels any previous animation first so two animators never write floatParams.x at once.
     * Moves only x, linearly over 500 ms; for the left side half the ball width is subtracted from
     * each value. Example: start 300, end 0, width 100 gives x running from 250 to -50, leaving
     * half the ball past the left edge.
     */
    private void animateDock(int startX, int endX, final int side) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        animator = ValueAnimator.ofInt(startX, endX);
        animator.setDuration(500);
        animator.setRepeatCount(0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (side == sideLeft) {
                    floatParams.x = (Integer) animation.getAnimatedValue() - floatView.viewWidth / 2;
                } else {
                    floatParams.x = (Integer) animation.getAnimatedValue();
                }
                // Skips the layout update once the ball has been removed.
                if (floatView != null) {
                    windowManager.updateViewLayout(floatView, floatParams);
                }
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }


    private void showContactWindow() {
        // Closes other dialogs and any existing contact view so only one contact window is on
        // screen.
        DialogManager.getInstance().dismissAll();
        removeContactView();
        // Layout params are created once; later calls reuse them.
        if (contactParams == null) {
            contactParams = new WindowManager.LayoutParams();
            contactParams.width = LayoutParams.MATCH_PARENT;
            contactParams.height = LayoutParams.MATCH_PARENT;
            contactParams.gravity = Gravity.CENTER;
            contactParams.type = LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            contactParams.flags = LayoutParams.FLAG_LAYOUT_IN_SCREEN | LayoutParams.FLAG_FULLSCREEN;
            contactParams.format = 1;
        }
        contactView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.window_contact, null);
        TextView okView = contactView.findViewById(R.id.mOkTv);
        TextView cancelView = contactView.findViewById(R.id.mCancleTv);
        final TextView contentView = contactView.findViewById(R.id.mContentTv);
        // Shows the stored service telephone, or a fixed fallback number when none is stored.
        contentView.setText(!TextUtils.isEmpty(AppData.getInstance().getServiceTelephone()) ? AppData.getInstance().getServiceTelephone() : "4008-290-990");
        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                removeContactView();
            }
        });
        okView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setListener must have been
                // called before the user can confirm.
                removeContactView();
                listener.onSelect(contentView.getText().toString());

            }
        });
        // A tap on the dialog's root view outside its child handlers also closes it.
        contactView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                removeContactView();
            }
        });
        windowManager.addView(contactView, contactParams);
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Tracks the raw screen coordinates of the gesture; lastRawX and lastRawY are updated only
     * after DOWN and MOVE, because UP and other actions return early.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        float downRawX;
        float downRawY;
        float lastRawX;
        float lastRawY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // On the first MOVE the last coordinates are those of DOWN. Example: previous
                    // x 200, current 215 moves the ball 15 px right.
                    float xOffset = event.getRawX() - lastRawX;
                    float yOffset = event.getRawY() - lastRawY;

                    floatParams.x += xOffset;
                    floatParams.y += yOffset;

                    windowManager.updateViewLayout(floatView, floatParams);

                    break;
                case MotionEvent.ACTION_UP:
                    float upRawX = event.getRawX();
                    float upRawY = event.getRawY();

                    float dockX;
                    // Release left of the screen midpoint docks at x 0; otherwise at screen width
                    // minus ball width. Example: screen 1080, release at 700 docks right at 1080
                    // minus the ball width.
                    if (upRawX < ScreenUtils.getScreenWidth() / 2) {
                        dockSide = sideLeft;
                        dockX = 0;
                    } else {
                        dockSide = sideRight;
                        dockX = ScreenUtils.getScreenWidth() - floatView.viewWidth;
                    }
                    // No animation when the last recorded x equals the down x, i.e. no horizontal
                    // travel.
                    if (lastRawX != downRawX) {
                        animateDock((int) lastRawX, (int) dockX, dockSide);
                    }
                    // Returning true when horizontal travel exceeds 5 px consumes the UP so the
                    // click listener does not fire after a drag; smaller moves count as a tap.
                    return (Math.abs(downRawX - lastRawX) > 5);
                default:
                    return false;
            }
            lastRawX = event.getRawX();
            lastRawY = event.getRawY();
            return false;
        }
    };

    /**
     * Any existing ball is removed first so repeated calls never stack views.
     */
    public void show() {
        removeFloatView();
        floatView = new FloatBallView(context);
        if (floatParams == null) {
            floatParams = new WindowManager.LayoutParams();
            floatParams.width = floatView.viewWidth;
            floatParams.height = floatView.viewHeight;
            // With LEFT and TOP gravity, x starts at the screen width and y 150 dp above the
            // screen height, both measured from the top-left corner.
            floatParams.x += ScreenUtils.getScreenWidth();
            floatParams.y += (ScreenUtils.getScreenHeight() - ScreenUtils.dipToPx(150));
            floatParams.gravity = Gravity.LEFT | Gravity.TOP;
            floatParams.type = LayoutParams.TYPE_APPLICATION;
            // Not focusable and not touch-modal, so touches outside the ball reach the app beneath
            // it.
            floatParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL;
            floatParams.format = 1;
        }

        floatView.setOnTouchListener(touchListener);
        floatView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showContactWindow();
                // Records a stats event after the contact window is opened.
                StatsAgent.onEvent(context, "10003");
            }
        });

        windowManager.addView(floatView, floatParams);

    }

    public void setListener(BaseCallback.OnSelectListener listener) {
        this.listener = listener;
    }

    public void hide() {
        removeFloatView();
        removeContactView();
    }

    public void removeFloatView() {
        if (floatView != null) {
            windowManager.removeView(floatView);
            floatView = null;
            // Stopping the animator here keeps its updates from targeting the removed view.
            cancelAnimator();
        }
    }

    /**
     * The null check makes repeated removal calls harmless.
     */
    public void removeContactView() {
        if (contactView != null) {
            windowManager.removeView(contactView);
            contactView = null;
        }
    }


}
