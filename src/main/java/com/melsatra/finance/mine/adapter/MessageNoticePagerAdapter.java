/*
 * Supplies a two-page FragmentPagerAdapter. Both fragments are created once in the constructor and
 * kept in a list, so getItem returns the same instance for each position and getCount is fixed at
 * 2.
 */
package com.melsatra.finance.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melsatra.finance.mine.fragment.MessageFragment;
import com.melsatra.finance.mine.fragment.NoticeFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageNoticePagerAdapter extends FragmentPagerAdapter {
    private MessageFragment messageFragment;
    private NoticeFragment noticeFragment;
    private List<Fragment> fragments = new ArrayList<>();

    public MessageNoticePagerAdapter(FragmentManager fm) {
        super(fm);
        messageFragment = new MessageFragment();
        noticeFragment = new NoticeFragment();
        // List order sets page order: position 0 is the message page and position 1 is the notice
        // page.
        fragments.add(messageFragment);
        fragments.add(noticeFragment);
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
