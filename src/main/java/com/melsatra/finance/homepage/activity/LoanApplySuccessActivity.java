/*
 * Shows the loan-application-success page, with the title bar's left button hidden. Two ways lead
 * back to the main screen: the system back key and the backHomepageTv button, both opening
 * MainActivity with BUNDLE_KEY set to 100 and finishing this page. On creation it also asks
 * LoanStatusManager to fetch the current loan and hands the stored MonitorInfo records to
 * MainNoticePresenter for upload.
 */
package com.melsatra.finance.homepage.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.database.MonitorInfo;
import com.melsatra.finance.common.dict.DataSupportHelper;
import com.melsatra.finance.homepage.loan.LoanStatusManager;
import com.melsatra.finance.main.activity.MainActivity;
import com.melsatra.finance.main.loan.MainNoticePresenter;

public class LoanApplySuccessActivity extends BaseActivity {

    /**
     * Back is overridden so it does not just pop to the previous application page. Instead it runs
     * the same home navigation as the button.
     */
    @Override
    public void onBackPressed() {
        Bundle bundle = new Bundle();
        bundle.putInt(ActivityNavigator.BUNDLE_KEY, 100);
        ActivityNavigator.startActivityWithBundleAndFinish(this, MainActivity.class, bundle, true);
    }

    @OnClick(R.id.backHomepageTv)
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putInt(ActivityNavigator.BUNDLE_KEY, 100);
        ActivityNavigator.startActivityWithBundleAndFinish(this, MainActivity.class, bundle, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_apply_success);
        ButterKnife.bind(this);
        setTitle("借款申请成功");
        getTitleBar().getLeftButton().setVisibility(View.GONE);

        LoanStatusManager loanStatusManager = new LoanStatusManager(this);
        loanStatusManager.fetchCurrentLoan(null, null);

        MainNoticePresenter noticePresenter = new MainNoticePresenter(this);
        noticePresenter.uploadMonitorLogs(DataSupportHelper.findRecords(MonitorInfo.class));
    }
}
