/*
 * Shows three onboarding pages in a ViewPager with a circle indicator. The int that onCreate reads
 * into fromType decides whether the last page offers an enter button and whether the indicator
 * hides on that page. Tapping the button reaches onClick, which opens MainActivity and closes this
 * screen.
 */
package com.melsatra.finance.main.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.widget.CirclePageIndicator;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.main.adapter.ViewListPagerAdapter;

import java.util.ArrayList;

/**
 * 引导页面
 */
public class GuideActivity extends BaseActivity {
    @BindView(R.id.mViewPage)
    ViewPager mViewPage;
    @BindView(R.id.mViewpagerIndicator)
    CirclePageIndicator mViewpagerIndicator;
    private int fromType;

    /**
     * Inflates the three layouts in order, so positions 0 to 2 match layout_guide_01 to 03. Only
     * the third page gets a click listener, on its enter text.
     */
    protected void initGuidePages() {
        ArrayList<View> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View v = null;
            switch (i) {
                case 0:
                    v = getLayoutInflater().inflate(R.layout.layout_guide_01, null);
                    break;
                case 1:
                    v = getLayoutInflater().inflate(R.layout.layout_guide_02, null);
                    break;
                case 2:
                    v = getLayoutInflater().inflate(R.layout.layout_guide_03, null);
                    TextView tv = v.findViewById(R.id.mImmediateEnterTv);
                    tv.setOnClickListener(this);
                    // The enter text is shown only for fromType 1 and is gone otherwise.
                    if (fromType == 1) {
                        tv.setVisibility(View.VISIBLE);
                    } else {
                        tv.setVisibility(View.GONE);
                    }
                    break;
            }
            pages.add(v);
        }
        ViewListPagerAdapter adapter = new ViewListPagerAdapter(pages);
        mViewPage.setAdapter(adapter);
        mViewpagerIndicator.setViewPager(mViewPage);
        mViewpagerIndicator.setPadding(20.0F);
        mViewpagerIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With fromType 1 the indicator hides on the last page, position 2, and reappears
                // on the others. For any other type it stays visible throughout.
                if (fromType == 1) {
                    if (position == 2) {
                        mViewpagerIndicator.setVisibility(View.GONE);
                    } else {
                        mViewpagerIndicator.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        setSystemStatusBar(R.color.color_00);
        // fromType stays 0 when there is no bundle, and getInt also gives 0 when the key is
        // missing.
        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if (bundle != null) {
            fromType = bundle.getInt(ActivityNavigator.BUNDLE_KEY);
        }
        initGuidePages();
    }

    /**
     * Any click delivered here, after the base class's own handling, starts MainActivity and
     * finishes the guide. In this class only the enter text registers this listener.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        ActivityNavigator.startActivityAndFinish(GuideActivity.this, MainActivity.class, true);
    }
}
