/*
 * Attaches the views of a server-choice layout to a ChooseServerDialog and routes its two text
 * buttons to the dialog's click handler. The constructor looks up each view by id in source,
 * writes it into the matching field of target, and keeps the two clickable views in fields of its
 * own. unbind later uses those to null the target's fields, detach both listeners and drop target.
 * The constructor must run before unbind, and unbind may run only once.
 */
package com.melsatra.finance.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class ChooseServerDialog_ViewBinding<T extends ChooseServerDialog> implements Unbinder {
    /**
     * Dialog whose fields are filled. unbind sets it to null, and that null is what marks the
     * bindings as cleared.
     */
    protected T target;

    /**
     * The cancel and OK views are kept so that unbind can remove the click listeners the
     * constructor set on them.
     */
    private View cancelView;
    private View okView;

    @UiThread
    public ChooseServerDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // type, so the layout must contain every bound view.
        target.mTestServerRB = Utils.findRequiredViewAsType(source, R.id.mTestServerRB, "field 'mTestServerRB'", RadioButton.class);
        target.mFormalServerRB = Utils.findRequiredViewAsType(source, R.id.mFormalServerRB, "field 'mFormalServerRB'", RadioButton.class);
        target.mSelfServerRB = Utils.findRequiredViewAsType(source, R.id.mSelfServerRB, "field 'mSelfServerRB'", RadioButton.class);
        target.mInputServerAddressEdit = Utils.findRequiredViewAsType(source, R.id.mInputServerAddressEdit, "field 'mInputServerAddressEdit'", EditText.class);
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.mTopLayout, "field 'mTopLayout'", LinearLayout.class);

        View view = Utils.findRequiredView(source, R.id.mCancleTv, "field 'mCancleTv' and method 'onViewClicked'");
        target.mCancleTv = Utils.castView(view, R.id.mCancleTv, "field 'mCancleTv'", TextView.class);
        cancelView = view;
        // Both buttons call the same onViewClicked(v), and the dialog tells them apart by the
        // view's id. The debouncing listener drops further clicks until the main thread has
        // handled the first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mOkTv, "field 'mOkTv' and method 'onViewClicked'");
        target.mOkTv = Utils.castView(view, R.id.mOkTv, "field 'mOkTv'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This radio button is bound after the two buttons, but it has no listener and is only
        // stored in the field.
        target.mDevelopServerRB = Utils.findRequiredViewAsType(source, R.id.mDevelopServerRB, "field 'mDevelopServerRB'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is checked first, so a second unbind fails with this message instead of
        // dereferencing the already nulled cancelView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTestServerRB = null;
        target.mFormalServerRB = null;
        target.mSelfServerRB = null;
        target.mInputServerAddressEdit = null;
        target.mTopLayout = null;
        target.mCancleTv = null;
        target.mOkTv = null;
        target.mDevelopServerRB = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;

        this.target = null;
    }
}
