/*
 * Activity base that registers with the default EventBus from onCreate to onDestroy and wraps
 * every layout under a hidden title bar that setTitle reveals. setContentView builds a vertical
 * LinearLayout holding the title bar and then the inflated page, and keeps a TitleBar wrapper
 * whose back button calls onBackPressed. Status-bar helpers colour the bar or push content below
 * it. Permission results are also passed to PermissionHelper. Subclasses override onClick, and
 * onEvent, which receives BaseEvent posts on the main thread.
 */
package com.melsatra.commonlib.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsatra.commonlib.R;
import com.melsatra.commonlib.permission.PermissionHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity 基类：标题栏、状态栏、EventBus 注册
 */
public class BaseLibActivity extends AppCompatActivity implements View.OnClickListener {

    protected final String TAG = getClass().getSimpleName();

    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus refuses to register a class with no @Subscribe method; the onEvent below gives
        // every subclass one.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 内容上方加一个标题栏，调用 setTitle 后才显示
     */
    @Override
    public void setContentView(int layoutResID) {
        LinearLayout rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        // Inflated with attachToRoot false so the layout parameters from the title bar XML are
        // kept, then added explicitly as the first child.
        View titleView = getLayoutInflater().inflate(R.layout.commonlib_title_bar, rootLayout, false);
        // Hidden until setTitle runs, so activities that never set a title show only their own
        // layout.
        titleView.setVisibility(View.GONE);
        rootLayout.addView(titleView);
        // attachToRoot true places the page layout under the title bar inside the same vertical
        // root.
        getLayoutInflater().inflate(layoutResID, rootLayout, true);
        super.setContentView(rootLayout);
        titleBar = new TitleBar(titleView);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // titleBar is null if setTitle runs before setContentView(int); then only the framework
        // title changes and the bar stays hidden.
        if (titleBar != null) {
            titleBar.titleView.setVisibility(View.VISIBLE);
            titleBar.titleTv.setText(title);
        }
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * 设置状态栏颜色，内容延伸到状态栏下面
     */
    public void setSystemStatusBar(int colorRes) {
        // On Lollipop and later the bar takes the given colour and the layout flags let content
        // draw under it; KitKat can only make the bar translucent, without the colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 内容下移一个状态栏的高度
     */
    public void setMarginStatusBar() {
        // Height stays 0 when the system status_bar_height dimen is not found, so the top margin
        // becomes 0.
        int statusBarHeight = 0;
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resId);
        }
        ViewGroup contentLayout = findViewById(android.R.id.content);
        // The first child of android.R.id.content holds the view passed through setContentView;
        // its layout params are cast to MarginLayoutParams so the top margin can be set.
        View contentView = contentLayout.getChildAt(0);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.topMargin = statusBarHeight;
        contentView.setLayoutParams(params);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is also handed to PermissionHelper after the framework handling.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Empty receiver for BaseEvent posts delivered on the main thread; subclasses override it to
     * react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
    }

    /**
     * Wraps the inflated title bar view, exposing its title text and the back button.
     */
    public class TitleBar {

        private View titleView;

        private TextView titleTv;

        private View leftButton;

        TitleBar(View titleView) {
            this.titleView = titleView;
            titleTv = titleView.findViewById(R.id.commonlibTitleBarTitleTv);
            leftButton = titleView.findViewById(R.id.commonlibTitleBarBackBtn);
            // The listener sits in an inner class, so onBackPressed runs on the enclosing
            // activity.
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        public View getLeftButton() {
            return leftButton;
        }
    }
}
