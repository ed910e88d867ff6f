/*
 * Binds UnBindBankCardActivity's views for ButterKnife. The constructor finds each required view
 * under the given root, casts it to its field type and assigns it on the activity. The three photo
 * images, their three status icons and the upload button each get a debouncing click listener that
 * passes the clicked view to onViewClicked, which tells them apart by id. The three tip texts are
 * bound without listeners, and unbind clears the fields and detaches every listener.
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

import com.melsatra.commonlib.widget.CircleImageView;
import com.melsatra.finance.R;

public class UnBindBankCardActivity_ViewBinding<T extends UnBindBankCardActivity> implements Unbinder {
    protected T target;

    /**
     * Each clicked view is also kept here, apart from the target's fields, so unbind can still
     * remove its listener after clearing those fields. The upload button has no field on the
     * activity, so uploadBtnView is its only reference.
     */
    private View idCardFrontImgView;
    private View idCardFrontStatusImgView;
    private View idCardBehindImgView;
    private View idCardBehindStatusImgView;
    private View handHoldIdCardImgView;
    private View handHoldIdCardStatusImgView;
    private View uploadBtnView;

    /**
     * Runs on the UI thread. A missing or mistyped view makes the lookup throw, with the field or
     * method named in the description string, so layout ids and field types must match the
     * activity.
     */
    @UiThread
    public UnBindBankCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mIdCardFrontImg, "field 'mIdCardFrontImg' and method 'onViewClicked'");
        target.mIdCardFrontImg = Utils.castView(view, R.id.mIdCardFrontImg, "field 'mIdCardFrontImg'", CircleImageView.class);
        idCardFrontImgView = view;
        // Debouncing ignores further clicks until the next main-looper pass, so a quick double tap
        // triggers onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the view itself, because the activity switches on its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIdCardFrontStatusImg, "field 'mIdCardFrontStatusImg' and method 'onViewClicked'");
        target.mIdCardFrontStatusImg = Utils.castView(view, R.id.mIdCardFrontStatusImg, "field 'mIdCardFrontStatusImg'", ImageView.class);
        idCardFrontStatusImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIdCardBehindImg, "field 'mIdCardBehindImg' and method 'onViewClicked'");
        target.mIdCardBehindImg = Utils.castView(view, R.id.mIdCardBehindImg, "field 'mIdCardBehindImg'", CircleImageView.class);
        idCardBehindImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIdCardBehindStatusImg, "field 'mIdCardBehindStatusImg' and method 'onViewClicked'");
        target.mIdCardBehindStatusImg = Utils.castView(view, R.id.mIdCardBehindStatusImg, "field 'mIdCardBehindStatusImg'", ImageView
                .class);
        idCardBehindStatusImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mHandHoldIdCardImg, "field 'mHandHoldIdCardImg' and method 'onViewClicked'");
        target.mHandHoldIdCardImg = Utils.castView(view, R.id.mHandHoldIdCardImg, "field 'mHandHoldIdCardImg'", CircleImageView
                .class);
        handHoldIdCardImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mHandHoldIdCardStatusImg, "field 'mHandHoldIdCardStatusImg' and method 'onViewClicked'");
        target.mHandHoldIdCardStatusImg = Utils.castView(view, R.id.mHandHoldIdCardStatusImg, "field 'mHandHoldIdCardStatusImg'",
                ImageView.class);
        handHoldIdCardStatusImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The activity only shows or hides the tip texts, so they get no listener.
        target.mIdCardFrontTipsTv = Utils.findRequiredViewAsType(source, R.id.mIdCardFrontTipsTv, "field " +
                "'mIdCardFrontTipsTv'", TextView.class);
        target.mIdCardBehindTipsTv = Utils.findRequiredViewAsType(source, R.id.mIdCardBehindTipsTv, "field " +
                "'mIdCardBehindTipsTv'", TextView.class);
        target.mHandHoldIdCardTipsTv = Utils.findRequiredViewAsType(source, R.id.mHandHoldIdCardTipsTv, "field " +
                "'mHandHoldIdCardTipsTv'", TextView.class);
        // The description names only the method, because no field on the activity holds this
        // button.
        view = Utils.findRequiredView(source, R.id.mUploadBtn, "method 'onViewClicked'");
        uploadBtnView = view;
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
        T target = this.target;
        // Calling unbind twice throws, because the first call drops the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIdCardFrontImg = null;
        target.mIdCardFrontStatusImg = null;
        target.mIdCardBehindImg = null;
        target.mIdCardBehindStatusImg = null;
        target.mHandHoldIdCardImg = null;
        target.mHandHoldIdCardStatusImg = null;
        target.mIdCardFrontTipsTv = null;
        target.mIdCardBehindTipsTv = null;
        target.mHandHoldIdCardTipsTv = null;

        // Each listener is removed before its view reference is dropped, which ends the listener's
        // hold on the activity.
        idCardFrontImgView.setOnClickListener(null);
        idCardFrontImgView = null;
        idCardFrontStatusImgView.setOnClickListener(null);
        idCardFrontStatusImgView = null;
        idCardBehindImgView.setOnClickListener(null);
        idCardBehindImgView = null;
        idCardBehindStatusImgView.setOnClickListener(null);
        idCardBehindStatusImgView = null;
        handHoldIdCardImgView.setOnClickListener(null);
        handHoldIdCardImgView = null;
        handHoldIdCardStatusImgView.setOnClickListener(null);
        handHoldIdCardStatusImgView = null;
        uploadBtnView.setOnClickListener(null);
        uploadBtnView = null;

        // Cleared last; this null is what the guard above tests.
        this.target = null;
    }
}
