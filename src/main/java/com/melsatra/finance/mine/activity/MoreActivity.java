/*
 * Menu screen that shows the app version and opens a different screen for each row tap in onClick:
 * about and contact pages in BrowserActivity with URLs from AppData, the message list, feedback,
 * and the guide. onResume refreshes the unread-message dot each time the screen returns to the
 * front.
 */
package com.melsatra.finance.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.AppUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.manager.AppData;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.monitor.ElapsedTimer;
import com.melsatra.finance.main.activity.BrowserActivity;
import com.melsatra.finance.main.activity.GuideActivity;

public class MoreActivity extends BaseActivity {

    @BindView(R.id.mBackBtn)
    ImageButton mBackBtn;
    @BindView(R.id.mGuideLayout)
    RelativeLayout mGuideLayout;
    @BindView(R.id.mContactLayout)
    RelativeLayout mContactLayout;
    @BindView(R.id.mFeedBackLayout)
    RelativeLayout mFeedBackLayout;
    @BindView(R.id.mAboutLayout)
    RelativeLayout mAboutLayout;
    @BindView(R.id.appVersionTv)
    TextView appVersionTv;
    @BindView(R.id.mMessageLayout)
    RelativeLayout mMessageLayout;
    @BindView(R.id.mMessageStatusImg)
    ImageView mMessageStatusImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemStatusBar(R.color.color_00);
        setContentView(R.layout.activity_more);

        ButterKnife.bind(this);
        // The version name is shown with a "版本号:v" prefix.
        appVersionTv.setText("版本号:v"+ AppUtils.getVersionName());
    }

    @OnClick({R.id.mBackBtn, R.id.mGuideLayout, R.id.mContactLayout, R.id.mFeedBackLayout,
    R.id.mAboutLayout,R.id.mMessageLayout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBackBtn:
                finish();
                break;
            case R.id.mAboutLayout:
                // About sends BrowserActivity.FROM_ABOUT together with the URL, calls com.b.a.b.a
                // with "10025", and marks the time in ElapsedTimer.
                Bundle bundleAbout = new Bundle();
                bundleAbout.putInt(ActivityNavigator.BUNDLE_KEY, BrowserActivity.FROM_ABOUT);
                bundleAbout.putString("url", AppData.getInstance().getAboutUsUrl());
                ActivityNavigator.startActivityWithBundle(this, BrowserActivity.class, bundleAbout);
                com.b.a.b.a(this, "10025");
                ElapsedTimer.getInstance().markAboutUs();
                break;
            case R.id.mMessageLayout:
                ActivityNavigator.startActivity(this, MineMessageActivity.class);
                break;
            case R.id.mContactLayout:
                // Contact sends only the URL and no BUNDLE_KEY code, unlike About.
                Bundle bundle = new Bundle();
                bundle.putString("url",AppData.getInstance().getContactUsUrl());
                ActivityNavigator.startActivityWithBundle(this,BrowserActivity.class,bundle);

                break;
            case R.id.mFeedBackLayout:
                ActivityNavigator.startActivity(this, FeedbackActivity.class);
                break;
            case R.id.mGuideLayout:
                Bundle bundle1 = new Bundle();
                // GuideActivity receives 2 under BUNDLE_KEY.
                bundle1.putInt(ActivityNavigator.BUNDLE_KEY, 2);
                ActivityNavigator.startActivityWithBundle(this, GuideActivity.class, bundle1);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The dot shows only when common.dict.SessionState reports logged in and
        // common.manager.SessionState reports unread messages. Because it runs in onResume,
        // returning from the message list updates it.
        mMessageStatusImg.setVisibility(com.melsatra.finance.common.dict.SessionState.getInstance().isLoggedIn()&&SessionState.getInstance().isMessageUnread()?View.VISIBLE:View.GONE);

    }
}
