/*
 * Looks up a ViewPager and an index TextView in source and stores them in the mViewPage and
 * mPhotoIndexTv fields of a ShowBigPicDialog. unbind sets both back to null and then clears
 * target.
 */
package com.melsatra.finance.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class ShowBigPicDialog_ViewBinding<T extends ShowBigPicDialog> implements Unbinder {
    protected T target;

    @UiThread
    public ShowBigPicDialog_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if either id is missing or its view has another type.
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.mViewPage, "field 'mViewPage'", ViewPager.class);
        target.mPhotoIndexTv = Utils.findRequiredViewAsType(source, R.id.mPhotoIndexTv, "field 'mPhotoIndexTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeat unbind throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewPage = null;
        target.mPhotoIndexTv = null;

        this.target = null;
    }
}
