/*
 * Shows one BaseLibFragment at a time in a container by hiding the current fragment and showing,
 * or adding if new, the requested one in a single transaction. currentFragment remembers the last
 * fragment shown here, and only switches made through this object update it.
 */
package com.melsatra.commonlib.helper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.melsatra.commonlib.base.BaseLibFragment;

/**
 * 切换 Fragment：隐藏当前的，显示已添加的或添加新的
 */
public class FragmentSwitcher {

    private FragmentManager fragmentManager;

    private Fragment currentFragment;

    public FragmentSwitcher(FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    public void switchFragment(BaseLibFragment fragment, int containerId, String tag) {
        // The same instance again needs no transaction.
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment, tag);
        }
        // Committed synchronously so isAdded is already true on the next switch, and with state
        // loss allowed so a switch after onSaveInstanceState does not throw.
        transaction.commitNowAllowingStateLoss();
        currentFragment = fragment;
    }
}
