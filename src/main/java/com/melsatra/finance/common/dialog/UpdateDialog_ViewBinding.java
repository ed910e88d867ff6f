/*
 * Binds the close image, description text and update layout of an UpdateDialog, and routes taps on
 * the close image and update layout to its onClick. Each view is found by id in source and written
 * into the dialog's field. The two clickable views are also kept here so that unbind can detach
 * their listeners. unbind nulls the three fields, removes both listeners and clears target, and it
 * throws if called again.
 */
package com.melsatra.finance.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class UpdateDialog_ViewBinding<T extends UpdateDialog> implements Unbinder {
    protected T target;

    private View closeView;
    private View immediateUpdateView;

    @UiThread
    public UpdateDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not an ImageView; the other lookups do the
        // same with their own types.
        View view = Utils.findRequiredView(source, R.id.mCloseImg, "field 'mCloseImg' and method 'onClick'");
        target.mCloseImg = Utils.castView(view, R.id.mCloseImg, "field 'mCloseImg'", ImageView.class);
        closeView = view;
        // Both listeners call the same onClick(v), which switches on the view's id. Debouncing
        // drops a click that arrives while another is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The description has no click handler, so it is only stored in the field.
        target.mUpdateDesTv = Utils.findRequiredViewAsType(source, R.id.mUpdateDesTv, "field 'mUpdateDesTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mImmediateUpdateLayout, "field 'mImmediateUpdateLayout' and method 'onClick'");
        target.mImmediateUpdateLayout = Utils.castView(view, R.id.mImmediateUpdateLayout, "field 'mImmediateUpdateLayout'", RelativeLayout.class);
        immediateUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeat call throws here, before the already nulled closeView and immediateUpdateView
        // are dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCloseImg = null;
        target.mUpdateDesTv = null;
        target.mImmediateUpdateLayout = null;

        closeView.setOnClickListener(null);
        closeView = null;
        immediateUpdateView.setOnClickListener(null);
        immediateUpdateView = null;

        this.target = null;
    }
}
