/*
 * Fragment base whose o() and p() hooks pass the host activity to b.b and b.a after calling super.
 */
package com.melsatra.finance.common.base;

import com.b.a.b;
import com.melsatra.commonlib.base.BaseLibFragment;

public class BaseFragment extends BaseLibFragment {
    @Override
    public void o() {
        super.o();
        b.b(activity);
    }

    @Override
    public void p() {
        super.p();
        b.a(activity);
    }
}
