/*
 * Shows a two-page ViewPager filled by RepayTabPagerAdapter. Two title TextViews act as tab
 * headers, and an UnderlinePageIndicator tracks the pager. Swipes reach updateTabColor through the
 * indicator's page listener, and taps reach it through onClick, so both routes keep the
 * highlighted header in step with the page.
 */
package com.melsatra.finance.mine.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.widget.UnderlinePageIndicator;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.mine.adapter.RepayTabPagerAdapter;

public class MineRepayActivity extends BaseActivity{

    @BindView(R.id.mLeftTitleTv)
    TextView mLeftTitleTv;
    @BindView(R.id.mRightTitleTv)
    TextView mRightTitleTv;

    @BindView(R.id.mViewpagerIndicator)
    UnderlinePageIndicator mViewpagerIndicator;
    @BindView(R.id.mViewPage)
    ViewPager mViewPage;

    private RepayTabPagerAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_repay);
        ButterKnife.bind(this);

        setTitle("我要还款");
        adapter = new RepayTabPagerAdapter(getSupportFragmentManager());
        mViewPage.setAdapter(adapter);
        // The page listener is set on the indicator once the indicator is attached to the pager,
        // rather than being set on the pager directly.
        mViewpagerIndicator.setViewPager(mViewPage);

        // The pager opens on page 0, so the headers are colored to match before any swipe.
        updateTabColor(0);
        mViewpagerIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTabColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Position 0 colors the left header color_main and the right color_main_black; any other
     * position does the reverse, which is enough for two pages.
     */
    private void updateTabColor(int position){
        if(position == 0){
            mLeftTitleTv.setTextColor(getResources().getColor(R.color.color_main));
            mRightTitleTv.setTextColor(getResources().getColor(R.color.color_main_black));
        }else{
            mRightTitleTv.setTextColor(getResources().getColor(R.color.color_main));
            mLeftTitleTv.setTextColor(getResources().getColor(R.color.color_main_black));

        }
    }

    @OnClick({R.id.mLeftTitleTv,R.id.mRightTitleTv})
    @Override
    public void onClick(View v) {
        // A tap moves both the pager and the indicator and recolors at once, so the headers update
        // even before any page callback fires.
        switch (v.getId()) {
            case R.id.mLeftTitleTv:
                mViewPage.setCurrentItem(0);
                mViewpagerIndicator.setCurrentItem(0);
                updateTabColor(0);
                break;
            case R.id.mRightTitleTv:
                mViewPage.setCurrentItem(1);
                mViewpagerIndicator.setCurrentItem(1);
                updateTabColor(1);
                break;
        }
    }
}
