/*
 * Connects SubmitApplyAffirmActivity's annotated fields to views found in the given source view,
 * and routes seven clickable views to its onClick. The constructor assigns the fields and keeps
 * each clickable view in a field of its own. unbind later uses those fields to detach the
 * listeners, after clearing the target's fields, and then drops the target itself. Because of that
 * last step, unbind works once per binding, and a second call throws.
 */
package com.melsatra.finance.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melsatra.finance.R;

public class SubmitApplyAffirmActivity_ViewBinding<T extends SubmitApplyAffirmActivity> implements Unbinder {
    /**
     * Held so unbind can null the activity's fields; set to null at the end of unbind, which marks
     * the binding as cleared.
     */
    protected T target;
    /**
     * Each clickable view is kept so that unbind can remove its listener. Two of them, the fee tip
     * images, have no field on the target to reach them through.
     */
    private View dayRateView;
    private View affirmApplyView;
    private View loanServiceAgreementView;
    private View creditAgreementView;
    private View handFeeRemindView;
    private View middleAgreementView;
    private View platformServiceFeeView;

    @UiThread
    public SubmitApplyAffirmActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given type; the quoted text names the field in that error.
        target.mLoanApplyMoneyTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mLoanApplyMoneyTv, "field 'mLoanApplyMoneyTv'", TextView.class);
        target.mLoanApplyTimeLimitTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mLoanApplyTimeLimitTv, "field 'mLoanApplyTimeLimitTv'", TextView.class);
        target.mPayBackWayTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mPayBackWayTv, "field 'mPayBackWayTv'", TextView.class);
        View view;
        // A view that is both a field and a click target is looked up once, cast for the field,
        // and kept for the listener.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.mDayRateTv, "field 'mDayRateTv' and method 'onClick'");
        target.mDayRateTv = butterknife.internal.Utils.castView(view, R.id.mDayRateTv, "field 'mDayRateTv'", TextView.class);
        dayRateView = view;
        // The debouncing listener ignores a click that comes right after another one until the
        // main thread re-enables clicks, then forwards the click to onClick, which sorts it by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mHandFeeTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mHandFeeTv, "field 'mHandFeeTv'", TextView.class);
        // The activity reads this CheckBox in onClick to decide whether the confirm tap may
        // submit.
        target.mReadAgreementCheckBox = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mReadAgreementCheckBox, "field 'mReadAgreementCheckBox'", CheckBox.class);
        view = butterknife.internal.Utils.findRequiredView(source, R.id.mLoanServiceAgreementTv, "field 'mLoanServiceAgreementTv' and method 'onClick'");
        target.mLoanServiceAgreementTv = butterknife.internal.Utils.castView(view, R.id.mLoanServiceAgreementTv, "field 'mLoanServiceAgreementTv'", TextView.class);
        loanServiceAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Because of the debounce, two taps in immediate succession on the confirm view reach
        // submitApply once.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.mAffirmApplyBtn, "field 'mAffirmApplyBtn' and method 'onClick'");
        target.mAffirmApplyBtn = butterknife.internal.Utils.castView(view, R.id.mAffirmApplyBtn, "field 'mAffirmApplyBtn'", TextView.class);
        affirmApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.mCreditAgreementTv, "field 'mCreditAgreementTv' and method 'onClick'");
        target.mCreditAgreementTv = butterknife.internal.Utils.castView(view, R.id.mCreditAgreementTv, "field 'mCreditAgreementTv'", TextView.class);
        creditAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.mMiddleAgreementTv, "field 'mMiddleAgreementTv' and method 'onClick'");
        target.mMiddleAgreementTv = butterknife.internal.Utils.castView(view, R.id.mMiddleAgreementTv, "field 'mMiddleAgreementTv'", TextView.class);
        middleAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mPlatfromServiceFeeTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mPlatfromServiceFeeTv, "field 'mPlatfromServiceFeeTv'", TextView.class);
        // The hand-fee tip image has no field on the activity, so only the listener is attached
        // and the view is kept for unbind.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.mHandFeeRemindImg, "method 'onClick'");
        handFeeRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.mPlatfromServiceFeeImg, "method 'onClick'");
        platformServiceFeeView = view;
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
        // Copying target into a local lets the check below reject a second unbind with
        // IllegalStateException.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to its views.
        target.mLoanApplyMoneyTv = null;
        target.mLoanApplyTimeLimitTv = null;
        target.mPayBackWayTv = null;
        target.mDayRateTv = null;
        target.mHandFeeTv = null;
        target.mReadAgreementCheckBox = null;
        target.mLoanServiceAgreementTv = null;
        target.mAffirmApplyBtn = null;
        target.mCreditAgreementTv = null;
        target.mMiddleAgreementTv = null;
        target.mPlatfromServiceFeeTv = null;

        // Removing the listeners means the views no longer hold the anonymous listeners, which
        // capture target; each view field is cleared right after.
        dayRateView.setOnClickListener(null);
        dayRateView = null;
        loanServiceAgreementView.setOnClickListener(null);
        loanServiceAgreementView = null;
        affirmApplyView.setOnClickListener(null);
        affirmApplyView = null;
        creditAgreementView.setOnClickListener(null);
        creditAgreementView = null;
        middleAgreementView.setOnClickListener(null);
        middleAgreementView = null;
        handFeeRemindView.setOnClickListener(null);
        handFeeRemindView = null;
        platformServiceFeeView.setOnClickListener(null);
        platformServiceFeeView = null;

        // Cleared last, so any later unbind call fails the check at the top.
        this.target = null;
    }
}
