/*
 * Wires ResultActivity's views for ButterKnife. The constructor looks up each required view under
 * the given root, casts it and stores it on the activity, and hooks the OK view to the activity's
 * onClick through a debouncing listener; unbind reverses this.
 */
package com.melsatra.finance.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class ResultActivity_ViewBinding<T extends ResultActivity> implements Unbinder {
    protected T target;

    private View okTvView;

    /**
     * A missing view or a wrong type makes the required-view lookups throw, with the field named
     * in the message, so layout ids and field types must match the activity.
     */
    @UiThread
    public ResultActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mResultTips01Tv = Utils.findRequiredViewAsType(source, R.id.mResultTips01Tv, "field 'mResultTips01Tv'", TextView.class);
        target.mResultTips02Tv = Utils.findRequiredViewAsType(source, R.id.mResultTips02Tv, "field 'mResultTips02Tv'", TextView.class);
        target.mResultTips03Tv = Utils.findRequiredViewAsType(source, R.id.mResultTips03Tv, "field 'mResultTips03Tv'", TextView.class);
        target.mResultIconImg = Utils.findRequiredViewAsType(source, R.id.mResultIconImg, "field 'mResultIconImg'", ImageView.class);
        target.mResultTv = Utils.findRequiredViewAsType(source, R.id.mResultTv, "field 'mResultTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.okTv, "field 'okBtn' and method 'onClick'");
        target.okBtn = Utils.castView(view, R.id.okTv, "field 'okBtn'", TextView.class);
        // Kept here so unbind can still detach the listener after the target's okBtn field has
        // been cleared.
        okTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call drops the target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mResultTips01Tv = null;
        target.mResultTips02Tv = null;
        target.mResultTips03Tv = null;
        target.mResultIconImg = null;
        target.mResultTv = null;
        target.okBtn = null;

        // Removing the listener drops the listener's reference back to the activity.
        okTvView.setOnClickListener(null);
        okTvView = null;

        this.target = null;
    }
}
