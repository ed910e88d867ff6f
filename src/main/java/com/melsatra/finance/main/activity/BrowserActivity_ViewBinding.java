/*
 * Points BrowserActivity's WebView and ProgressBar fields at the views with those ids under the
 * given root. findRequiredViewAsType fails with the quoted field name when a view is absent or of
 * another type. unbind nulls both fields and the target.
 */
package com.melsatra.finance.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class BrowserActivity_ViewBinding<T extends BrowserActivity> implements Unbinder {
    protected T target;

    @UiThread
    public BrowserActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mWebView = null;
        target.mProgressBar = null;

        this.target = null;
    }
}
