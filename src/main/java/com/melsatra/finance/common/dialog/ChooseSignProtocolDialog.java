/*
 * Shows a full-width sheet at the bottom of the screen with two protocol entries and a cancel
 * button. The caller sets the two URLs through the setters before the user taps. onCreate inflates
 * the layout, binds the views and makes the dialog itself the click listener of all three. Tapping
 * an entry opens BrowserActivity with that entry's URL, and every tap, cancel included, then
 * closes the dialog.
 */
package com.melsatra.finance.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsatra.commonlib.base.BaseDialog;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.ScreenUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.homepage.loan.SignUrlManager;
import com.melsatra.finance.main.activity.BrowserActivity;

/**
 * 选择签约的是理财签约还是借款协议
 */
public class ChooseSignProtocolDialog extends BaseDialog {

    @BindView(R.id.cancelBtn)
    TextView cancelBtn;
    @BindView(R.id.mFinanceProtocolTv)
    TextView mFinanceProtocolTv;
    @BindView(R.id.mLoanProtocolTv)
    TextView mLoanProtocolTv;
    private SignUrlManager presenter;

    /**
     * URLs handed to the browser. If a setter was not called, null is put under the "url" key.
     */
    private String financeProtocolUrl;
    private String loanProtocolUrl;

    public ChooseSignProtocolDialog(Context context) {
        super(context, R.style.dialog_transparent_style);

    }

    public void setFinanceProtocolUrl(String financeProtocolUrl) {
        this.financeProtocolUrl = financeProtocolUrl;
    }

    public void setLoanProtocolUrl(String loanProtocolUrl) {
        this.loanProtocolUrl = loanProtocolUrl;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Bundle bundle;
        // The cancel button matches no case, so it only reaches the dismiss call below.
        switch (v.getId()) {
            case R.id.mFinanceProtocolTv:
                bundle = new Bundle();
                bundle.putString("url", financeProtocolUrl);
                // Both entries send the same FROM_LOAN_SIGN marker; only the URL differs.
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, BrowserActivity.FROM_LOAN_SIGN);
                // mContext must be an Activity, or this cast throws ClassCastException.
                ActivityNavigator.startActivityWithBundle((Activity) mContext, BrowserActivity.class, bundle);
                break;
            case R.id.mLoanProtocolTv:
                bundle = new Bundle();
                bundle.putString("url", loanProtocolUrl);
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, BrowserActivity.FROM_LOAN_SIGN);
                ActivityNavigator.startActivityWithBundle((Activity) mContext, BrowserActivity.class, bundle);
                break;
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_sign_protocol);
        // Spans the full screen width and anchors the sheet to the bottom edge.
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // bind must come before the setOnClickListener calls below, because it fills the three
        // view fields they use.
        ButterKnife.bind(this);
        presenter = new SignUrlManager(mContext);
        setCanceledOnTouchOutside(true);
        mFinanceProtocolTv.setOnClickListener(this);
        mLoanProtocolTv.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }
}
