/*
 * Binds fourteen views of the apply-complete layout to HPApplyCompleteFragment fields and sends
 * clicks on six of them to the fragment's onClick(View). The constructor looks up each id under
 * source. Each clickable view is cast into its field, saved in a private field, and given a
 * debouncing listener. unbind() nulls the fragment's fields, detaches and forgets the six
 * listeners, then clears target, so a second call fails.
 */
package com.melsatra.finance.homepage.fragment;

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

/**
 * The type parameter lets this binding fill the fields of HPApplyCompleteFragment or any subclass
 * of it.
 */
public class HPApplyCompleteFragment_ViewBinding<T extends HPApplyCompleteFragment> implements Unbinder {
    /**
     * Non-null between construction and unbind(); unbind() checks it to reject a second call.
     */
    protected T target;

    /**
     * Clickable views are held here so their listeners can be removed without going through the
     * target's fields, which unbind() nulls first.
     */
    private View approveLoanQuestionView;
    private View applyLoanView;
    private View progressSearchView;
    private View completeInfoView;
    private View messageView;
    private View titleMessageView;

    /**
     * Any id missing under source makes the required lookup throw IllegalStateException naming the
     * field, so a layout lacking one of these views fails at bind time.
     */
    @UiThread
    public HPApplyCompleteFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mApproveLoanMoneyTv = Utils.findRequiredViewAsType(source, R.id.approveLoanMoneyTv, "field 'mApproveLoanMoneyTv'", TextView.class);
        View view;
        // Lookup and cast are split for clickable views so that the untyped View can also be kept
        // for unbind().
        view = Utils.findRequiredView(source, R.id.approveLoanQuestionImg, "field 'mApproveLoanQuestionImg' and method 'onClick'");
        target.mApproveLoanQuestionImg = Utils.castView(view, R.id.approveLoanQuestionImg, "field 'mApproveLoanQuestionImg'", ImageView.class);
        approveLoanQuestionView = view;
        // Debounces repeated taps and forwards the view to target.onClick, which switches on its
        // id. The listener captures target until unbind() removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mDetailInfoTv = Utils.findRequiredViewAsType(source, R.id.detailInfoTv, "field 'mDetailInfoTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.applyLoanBtn, "field 'mApplyLoanBtn' and method 'onClick'");
        target.mApplyLoanBtn = Utils.castView(view, R.id.applyLoanBtn, "field 'mApplyLoanBtn'", TextView.class);
        applyLoanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mProgressSearchImg = Utils.findRequiredViewAsType(source, R.id.progressSearchImg, "field 'mProgressSearchImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.progressSearchLayout, "field 'mProgressSearchLayout' and method 'onClick'");
        target.mProgressSearchLayout = Utils.castView(view, R.id.progressSearchLayout, "field 'mProgressSearchLayout'", RelativeLayout.class);
        progressSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCompleteInfoImg = Utils.findRequiredViewAsType(source, R.id.completeInfoImg, "field 'mCompleteInfoImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.completeInfoLayout, "field 'mCompleteInfoLayout' and method 'onClick'");
        target.mCompleteInfoLayout = Utils.castView(view, R.id.completeInfoLayout, "field 'mCompleteInfoLayout'", RelativeLayout.class);
        completeInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mMessageImg, "field 'mMessageImg' and method 'onClick'");
        target.mMessageImg = Utils.castView(view, R.id.mMessageImg, "field 'mMessageImg'", ImageView.class);
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mMessageStatusImg = Utils.findRequiredViewAsType(source, R.id.mMessageStatusImg, "field 'mMessageStatusImg'", ImageView.class);
        // Field iconImg is bound to id topLayoutImg. The description string names the field, so a
        // lookup failure reports iconImg.
        target.iconImg = Utils.findRequiredViewAsType(source, R.id.topLayoutImg, "field 'iconImg'", ImageView.class);
        // The id spelled mTittleMessageImg fills field mTitleMessageImg; in the fragment it shares
        // an onClick branch with mMessageImg.
        view = Utils.findRequiredView(source, R.id.mTittleMessageImg, "field 'mTitleMessageImg' and method 'onClick'");
        target.mTitleMessageImg = Utils.castView(view, R.id.mTittleMessageImg, "field 'mTitleMessageImg'", ImageView.class);
        titleMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitleMessageStatusImg = Utils.findRequiredViewAsType(source, R.id.mTitleMessageStatusImg, "field 'mTitleMessageStatusImg'", ImageView.class);
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.titleTopLayout, "field 'mTopLayout'", RelativeLayout.class);
    }

    /**
     * Fails with IllegalStateException if the bindings were already cleared. It nulls the fields,
     * then removes the listeners, then clears target; that last step is what makes any later call
     * throw.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mApproveLoanMoneyTv = null;
        target.mApproveLoanQuestionImg = null;
        target.mDetailInfoTv = null;
        target.mApplyLoanBtn = null;
        target.mProgressSearchImg = null;
        target.mProgressSearchLayout = null;
        target.mCompleteInfoImg = null;
        target.mCompleteInfoLayout = null;
        target.mMessageImg = null;
        target.mMessageStatusImg = null;
        target.iconImg = null;
        target.mTitleMessageImg = null;
        target.mTitleMessageStatusImg = null;
        target.mTopLayout = null;

        // Removing each listener drops the view's captured reference to the fragment.
        approveLoanQuestionView.setOnClickListener(null);
        approveLoanQuestionView = null;
        applyLoanView.setOnClickListener(null);
        applyLoanView = null;
        progressSearchView.setOnClickListener(null);
        progressSearchView = null;
        completeInfoView.setOnClickListener(null);
        completeInfoView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        titleMessageView.setOnClickListener(null);
        titleMessageView = null;

        this.target = null;
    }
}
