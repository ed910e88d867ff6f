/*
 * Connects a WaitRepayAdapter's view fields and click handler to one row's view tree, and releases
 * them later. The constructor looks up each view by id and writes it into the target's field. If a
 * required view is missing or has the wrong type, it throws IllegalStateException naming the
 * field. For the four clickable views, it installs a debouncing listener that forwards to
 * target.onClick. Those views are also kept here so that unbind can detach their listeners. unbind
 * clears every field it set and the target, and may be called only once.
 */
package com.melsatra.finance.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsatra.finance.R;

public class WaitRepayAdapter_ViewBinding<T extends WaitRepayAdapter> implements Unbinder {
    /**
     * Holds the adapter for the life of this binding. Setting it to null in unbind is what marks
     * the binding as released.
     */
    protected T target;

    /**
     * This field and the other three view references exist only so that unbind can remove their
     * click listeners.
     */
    private View viewLoanStatusTv;

    private View viewCheckContractTv;

    private View viewLoanStatusTipsImg;

    private View viewInterestMoneyLayout;

    /**
     * Runs on the UI thread. The field and method text passed to each lookup is used only in the
     * failure message.
     */
    @UiThread
    public WaitRepayAdapter_ViewBinding(final T target, View source) {
        this.target = target;

        target.mLoanIconImg = Utils.findRequiredViewAsType(source, R.id.mLoanIconImg, "field 'mLoanIconImg'", ImageView.class);
        target.mLoanTimeTv = Utils.findRequiredViewAsType(source, R.id.mLoanTimeTv, "field 'mLoanTimeTv'", TextView.class);
        // A clickable view is first fetched as a plain View and then cast, so the same reference
        // can be stored for unbind and given a listener.
        View view = Utils.findRequiredView(source, R.id.mLoanStatusTv, "field 'mLoanStatusTv' and method 'onClick'");
        target.mLoanStatusTv = Utils.castView(view, R.id.mLoanStatusTv, "field 'mLoanStatusTv'", TextView.class);
        this.viewLoanStatusTv = view;
        // The debouncing listener drops extra clicks that arrive before it re-enables itself, so a
        // double tap reaches onClick once. The tapped view is passed on so that onClick can read
        // its tag.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLoanMoneyTv = Utils.findRequiredViewAsType(source, R.id.mLoanMoneyTv, "field 'mLoanMoneyTv'", TextView.class);
        target.loanApplyMoneyTv = Utils.findRequiredViewAsType(source, R.id.loanApplyMoneyTv, "field 'loanApplyMoneyTv'", TextView.class);
        target.mLoanTimeLimitTv = Utils.findRequiredViewAsType(source, R.id.mLoanTimeLimitTv, "field 'mLoanTimeLimitTv'", TextView.class);
        target.mYearRateTv = Utils.findRequiredViewAsType(source, R.id.mYearRateTv, "field 'mYearRateTv'", TextView.class);
        target.mRepayWayTv = Utils.findRequiredViewAsType(source, R.id.mRepayWayTv, "field 'mRepayWayTv'", TextView.class);
        target.mPrincipalMoneyTv = Utils.findRequiredViewAsType(source, R.id.mPrincipalMoneyTv, "field 'mPrincipalMoneyTv'", TextView.class);
        target.mInterestMoneyTv = Utils.findRequiredViewAsType(source, R.id.mInterestMoneyTv, "field 'mInterestMoneyTv'", TextView.class);
        target.mNextRepayTimeTv = Utils.findRequiredViewAsType(source, R.id.mNextRepayTimeTv, "field 'mNextRepayTimeTv'", TextView.class);
        target.mPrincipalInterestTv = Utils.findRequiredViewAsType(source, R.id.mPrincipalInterestTv, "field 'mPrincipalInterestTv'", TextView.class);
        // The local view variable is reused for each clickable view, and each value is saved in
        // its own field before the variable is reassigned.
        view = Utils.findRequiredView(source, R.id.mCheckContractTv, "field 'mCheckContractTv' and method 'onClick'");
        target.mCheckContractTv = Utils.castView(view, R.id.mCheckContractTv, "field 'mCheckContractTv'", TextView.class);
        this.viewCheckContractTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mInterestMoneyLayout, "field 'mInterestMoneyLayout' and method 'onClick'");
        target.mInterestMoneyLayout = Utils.castView(view, R.id.mInterestMoneyLayout, "field 'mInterestMoneyLayout'", LinearLayout.class);
        this.viewInterestMoneyLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mNextRepayTimeTitileTv = Utils.findRequiredViewAsType(source, R.id.mNextRepayTimeTitileTv, "field 'mNextRepayTimeTitileTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mLoanStatusTipsImg, "field 'mLoanStatusTipsImg' and method 'onClick'");
        target.mLoanStatusTipsImg = Utils.castView(view, R.id.mLoanStatusTipsImg, "field 'mLoanStatusTipsImg'", ImageView.class);
        this.viewLoanStatusTipsImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mOverdueImg = Utils.findRequiredViewAsType(source, R.id.mOverdueImg, "field 'mOverdueImg'", ImageView.class);
        target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws instead of clearing twice, because target is set to null at the end
        // of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Sets every field assigned in the constructor to null so the adapter no longer holds this
        // row's views.
        target.mLoanIconImg = null;
        target.mLoanTimeTv = null;
        target.mLoanStatusTv = null;
        target.mLoanMoneyTv = null;
        target.loanApplyMoneyTv = null;
        target.mLoanTimeLimitTv = null;
        target.mYearRateTv = null;
        target.mRepayWayTv = null;
        target.mPrincipalMoneyTv = null;
        target.mInterestMoneyTv = null;
        target.mNextRepayTimeTv = null;
        target.mPrincipalInterestTv = null;
        target.mCheckContractTv = null;
        target.mInterestMoneyLayout = null;
        target.mNextRepayTimeTitileTv = null;
        target.mLoanStatusTipsImg = null;
        target.mOverdueImg = null;
        target.textView11 = null;

        // Listeners are removed before the references are dropped, so these views stop calling
        // back into the adapter.
        this.viewLoanStatusTv.setOnClickListener(null);
        this.viewLoanStatusTv = null;
        this.viewCheckContractTv.setOnClickListener(null);
        this.viewCheckContractTv = null;
        this.viewInterestMoneyLayout.setOnClickListener(null);
        this.viewInterestMoneyLayout = null;
        this.viewLoanStatusTipsImg.setOnClickListener(null);
        this.viewLoanStatusTipsImg = null;

        // This is cleared last because it is the value the null check at the top relies on.
        this.target = null;
    }
}
