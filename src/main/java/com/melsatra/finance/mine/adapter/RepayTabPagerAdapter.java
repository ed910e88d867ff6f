/*
 * Supplies a two-page FragmentPagerAdapter for the repayment tabs. Both fragments are built once
 * in the constructor and served from a list, so each position always returns the same instance and
 * getCount is 2.
 */
package com.melsatra.finance.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melsatra.finance.mine.fragment.AlreadyRepayFragment;
import com.melsatra.finance.mine.fragment.WaitRepayFragment;

import java.util.ArrayList;
import java.util.List;

public class RepayTabPagerAdapter extends FragmentPagerAdapter {
    private AlreadyRepayFragment alreadyRepayFragment;
    private WaitRepayFragment waitRepayFragment;
    private List<Fragment> fragments = new ArrayList<>();

    public RepayTabPagerAdapter(FragmentManager fm) {
        super(fm);
        alreadyRepayFragment = new AlreadyRepayFragment();
        waitRepayFragment = new WaitRepayFragment();
        // The fragments are added in the reverse of their creation order, so position 0 is the
        // waiting-to-repay page and position 1 is the already-repaid page; any position above 1
        // makes getItem throw IndexOutOfBoundsException.
        fragments.add(waitRepayFragment);
        fragments.add(alreadyRepayFragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
