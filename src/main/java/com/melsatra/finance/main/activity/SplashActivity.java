/*
 * Shows the splash layout, then after 1500 ms routes once to the next screen and finishes itself.
 * A flag stored through PreferenceHelper picks GuideActivity on the first launch and MainActivity
 * on every later one. The delayed task is cancelled in onDestroy, so leaving early does not start
 * the next screen.
 */
package com.melsatra.finance.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.PreferenceHelper;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.mImageView)
    ImageView mImageView;

    /**
     * Created with the activity on the main thread, so the posted runnable runs on that thread.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        setSystemStatusBar(R.color.color_00);
        setMarginStatusBar();

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goNext();
            }
        }, 1500);
    }

    // first launch opens the guide, later launches go straight to the main screen
    private void goNext() {
        // The default of false means a fresh install reads the flag as not yet started.
        boolean isFirstStartApp = PreferenceHelper.getInstance().getBoolean("firstStartApp", false);
        if (!isFirstStartApp) {
            // The flag is saved before navigating, so the guide is skipped on later launches even
            // if it is left unfinished.
            PreferenceHelper.getInstance().putBoolean("firstStartApp", true);
            Bundle bundle = new Bundle();
            bundle.putInt(ActivityNavigator.BUNDLE_KEY, 1);
            ActivityNavigator.startActivityWithBundleAndFinish(this, GuideActivity.class, bundle, true);
        } else {
            ActivityNavigator.startActivityAndFinish(this, MainActivity.class, true);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending goNext if the activity is destroyed within the 1500 ms delay.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
