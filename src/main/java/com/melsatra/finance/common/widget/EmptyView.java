/*
 * Builds an empty-state layout in code: an optional icon, a grey message and an optional button,
 * stacked and centred horizontally. The icon is added only for a non-zero resource id and the
 * button only for non-empty text, so the message is the only child always present. Clicking the
 * button goes to MainActivity through ActivityNavigator.startActivityWithBundleAndFinish.
 */
package com.melsatra.finance.common.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.ScreenUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.main.activity.MainActivity;

/**
 * 列表无数据时的提示：图标、提示语和按钮(为空时不显示)，按钮回到首页去申请
 */
public class EmptyView extends LinearLayout {

    /**
     * context must be an Activity whenever buttonText is non-empty, because the click handler
     * casts it.
     */
    public EmptyView(final Context context, int iconRes, String message, String buttonText) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Full width, with height wrapping the children.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(0, ScreenUtils.dipToPx(80), 0, ScreenUtils.dipToPx(40));

        if (iconRes != 0) {
            ImageView iconImg = new ImageView(context);
            iconImg.setImageResource(iconRes);
            addView(iconImg);
        }

        TextView messageTv = new TextView(context);
        messageTv.setGravity(Gravity.CENTER);
        // A plain number passed to setTextSize is in sp.
        messageTv.setTextSize(14);
        // Adds extra space between lines with a multiplier of 1.0, which keeps the normal line
        // height.
        messageTv.setLineSpacing(ScreenUtils.dipToPx(4), 1.0f);
        messageTv.setTextColor(context.getResources().getColor(R.color.color_main_gray));
        messageTv.setText(message);
        LayoutParams messageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = ScreenUtils.dipToPx(15);
        addView(messageTv, messageParams);

        if (!TextUtils.isEmpty(buttonText)) {
            TextView buttonTv = new TextView(context);
            buttonTv.setGravity(Gravity.CENTER);
            buttonTv.setTextSize(14);
            buttonTv.setTextColor(context.getResources().getColor(R.color.color_main));
            buttonTv.setBackgroundResource(R.drawable.button_main);
            buttonTv.setPadding(ScreenUtils.dipToPx(20), ScreenUtils.dipToPx(8), ScreenUtils.dipToPx(20), ScreenUtils.dipToPx(8));
            buttonTv.setText(buttonText);
            buttonTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Puts 100 under ActivityNavigator.BUNDLE_KEY in the bundle handed to
                    // MainActivity.
                    bundle.putInt(ActivityNavigator.BUNDLE_KEY, 100);
                    ActivityNavigator.startActivityWithBundleAndFinish((Activity) context, MainActivity.class, bundle, true);
                }
            });
            LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            buttonParams.topMargin = ScreenUtils.dipToPx(20);
            addView(buttonTv, buttonParams);
        }
    }
}
