/*
 * Wires four share layouts in a ShareDialog's view to its onViewClicked method and undoes that in
 * unbind. Each layout is looked up by id, kept in its own field, and given a debouncing listener
 * that passes the tapped view on, so the dialog can tell the entries apart by id. No field of the
 * dialog is set. unbind only detaches the four listeners and clears target, and it may run once.
 */
package com.melsatra.finance.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
    protected T target;

    /**
     * Held only so that unbind can remove the listeners; the dialog never sees these fields.
     */
    private View sharWechatLayoutView;
    private View shareWechatCircleLayoutView;
    private View shareWeiboLayoutView;
    private View shareQQLayoutView;

    @UiThread
    public ShareDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id, so all four entries must exist.
        View view = Utils.findRequiredView(source, R.id.sharWechatLayout, "method 'onViewClicked'");
        sharWechatLayoutView = view;
        // The debouncing listener drops a further click on any of these views until the main
        // thread has handled the current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareWechatCircleLayout, "method 'onViewClicked'");
        shareWechatCircleLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareWeiboLayout, "method 'onViewClicked'");
        shareWeiboLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareQQLayout, "method 'onViewClicked'");
        shareQQLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // After the first unbind, target is null, so a repeat call throws here before touching the
        // nulled view fields.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        sharWechatLayoutView.setOnClickListener(null);
        sharWechatLayoutView = null;
        shareWechatCircleLayoutView.setOnClickListener(null);
        shareWechatCircleLayoutView = null;
        shareWeiboLayoutView.setOnClickListener(null);
        shareWeiboLayoutView = null;
        shareQQLayoutView.setOnClickListener(null);
        shareQQLayoutView = null;

        this.target = null;
    }
}
