/*
 * Fragment base whose onFragmentResume() and onFragmentPause() hooks pass the host activity to b.b and b.a after calling super.
 */
package com.melsatra.finance.common.base;

import com.b.a.b;
import com.melsatra.commonlib.base.BaseLibFragment;

public class BaseFragment extends BaseLibFragment {
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        b.b(activity);
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        b.a(activity);
    }
}
