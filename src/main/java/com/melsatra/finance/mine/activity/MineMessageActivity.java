/*
 * Shows two pages in a ViewPager fed by MessageNoticePagerAdapter, with two title texts acting as
 * tabs and an underline indicator below them. The starting page comes from the launch bundle.
 * Every route to a page change, whether the bundle value, a title tap or a swipe, goes through
 * selectTab. selectTab colors the chosen title, dims the other, and moves both the pager and the
 * indicator. currentTab holds only the bundle value read at creation.
 */
package com.melsatra.finance.mine.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.widget.UnderlinePageIndicator;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.mine.adapter.MessageNoticePagerAdapter;

/**
 * 消息中心
 */

public class MineMessageActivity extends BaseActivity {
    @BindView(R.id.mLeftTitleTv)
    TextView mLeftTitleTv;
    @BindView(R.id.mRightTitleTv)
    TextView mRightTitleTv;
    @BindView(R.id.mViewpagerIndicator)
    UnderlinePageIndicator mViewpagerIndicator;
    @BindView(R.id.mViewPage)
    ViewPager mViewPage;
    private MessageNoticePagerAdapter fragmentAdapter;

    private int currentTab;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_message);
        ButterKnife.bind(this);
        setTitle("消息通知");

        fragmentAdapter = new MessageNoticePagerAdapter(getSupportFragmentManager());
        mViewPage.setAdapter(fragmentAdapter);
        // The indicator is tied to the pager, and the page listener below is set on the indicator
        // rather than on the pager.
        mViewpagerIndicator.setViewPager(mViewPage);
        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if (bundle != null) {
            currentTab = bundle.getInt(ActivityNavigator.BUNDLE_KEY, 0);
        } else {
            currentTab = 0;
        }
        // Only a bundle value of 2 opens the second page; 0, 1 or no bundle all open the first.
        if (currentTab == 2) {
            selectTab(1);
        } else {
            selectTab(0);
        }
        mViewpagerIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title colors in step with a swipe.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    @OnClick({R.id.mLeftTitleTv, R.id.mRightTitleTv})
    public void onClick(View view) {
        int item = 0;
        switch (view.getId()) {
            case R.id.mLeftTitleTv:
                item = 0;
                break;
            case R.id.mRightTitleTv:
                item = 1;
                break;
            default:
                // Clicks from any other view change nothing.
                return;
        }
        selectTab(item);
    }

    private void selectTab(int selectIndex) {
        // Index 1 selects the second page; every other index, including values above 1, falls
        // through to the first.
        if (selectIndex == 1) {
            mRightTitleTv.setTextColor(getResources().getColor(R.color.color_main));
            mLeftTitleTv.setTextColor(getResources().getColor(R.color.color_main_black));
            mViewPage.setCurrentItem(1);
            mViewpagerIndicator.setCurrentItem(1);
            return;
        }
        mLeftTitleTv.setTextColor(getResources().getColor(R.color.color_main));
        mRightTitleTv.setTextColor(getResources().getColor(R.color.color_main_black));
        mViewPage.setCurrentItem(0);
        mViewpagerIndicator.setCurrentItem(0);

    }
}
