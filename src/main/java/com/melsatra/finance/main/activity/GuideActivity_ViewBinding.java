/*
 * Points GuideActivity's ViewPager and CirclePageIndicator fields at the views with those ids
 * under the given root. findRequiredViewAsType fails with the quoted field name when a view is
 * absent or of the wrong type. unbind nulls both fields and the target.
 */
package com.melsatra.finance.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatra.commonlib.widget.CirclePageIndicator;
import com.melsatra.finance.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
    protected T target;

    @UiThread
    public GuideActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.mViewPage, "field 'mViewPage'", ViewPager.class);
        target.mViewpagerIndicator = Utils.findRequiredViewAsType(source, R.id.mViewpagerIndicator, "field 'mViewpagerIndicator'", CirclePageIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mViewPage = null;
        target.mViewpagerIndicator = null;

        this.target = null;
    }
}
