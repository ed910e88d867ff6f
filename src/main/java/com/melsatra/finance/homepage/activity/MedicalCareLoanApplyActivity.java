/*
 * Lists the sections of a loan application, shows which ones are complete, and opens the matching
 * editor or the submit confirmation page. Each time the page resumes it fetches a
 * LoanApplyInfoStatus through LoanStatusManager, stores it, and redraws the status icons and the
 * submit button from it. This way, returning from an editor shows fresh state. The submit button
 * is enabled only when the basic, contacts, occupation and bank flags are all true.
 */
package com.melsatra.finance.homepage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.network.LoanApplyInfoStatus;
import com.melsatra.finance.homepage.loan.LoanStatusManager;
import com.melsatra.finance.mine.activity.MinePersonInfoActivity;

/**
 * 借款申请资料选择页
 */
public class MedicalCareLoanApplyActivity extends BaseActivity {

    /**
     * One check icon per section, each shown or hidden by refreshStatusViews. mApplyInfoStatusImg
     * differs: it shows one of two drawables depending on the qualification status.
     */
    @BindView(R.id.mBacicInfoStatusImg)     ImageView mBacicInfoStatusImg;
    @BindView(R.id.mFamilyInfoStatusImg)    ImageView mFamilyInfoStatusImg;
    @BindView(R.id.mCareerInfoStatusImg)    ImageView mCareerInfoStatusImg;
    @BindView(R.id.mBankInfoStatusImg)      ImageView mBankInfoStatusImg;
    @BindView(R.id.mApplyInfoStatusImg)     ImageView mApplyInfoStatusImg;
    @BindView(R.id.mSubmitBtn)              TextView mSubmitBtn;

    @BindView(R.id.mBankInfoIconImg)          ImageView mBankInfoIconImg;
    @BindView(R.id.mBankInfoTitleTv)          TextView  mBankInfoTitleTv;

    private LoanStatusManager presenter;
    /**
     * Latest status from the server. It is null until the first successful fetch, and while it is
     * null refreshStatusViews does nothing.
     */
    private LoanApplyInfoStatus applyInfoStatus;

    @OnClick({R.id.mBacicInfoLayout, R.id.mFamilyInfoLayout, R.id.mCareerInfoLayout, R.id.mBankInfoLayout, R.id.mApplyInfoLayout, R.id.mSubmitBtn})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // Each section layout maps to an integer code sent to MinePersonInfoActivity under
        // BUNDLE_KEY. An unlisted id falls into default and acts like the basic info layout,
        // sending 0.
        switch (view.getId()) {
            case R.id.mBacicInfoLayout:
            default:
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, 0);
                break;
            case R.id.mFamilyInfoLayout:
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, 1);
                break;
            case R.id.mCareerInfoLayout:
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, 6);
                break;
            case R.id.mBankInfoLayout:
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, 5);
                break;
            case R.id.mApplyInfoLayout:
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, 3);
                break;
            // Submit opens SubmitApplyAffirmActivity without a bundle and returns early, skipping
            // the MinePersonInfoActivity launch below.
            case R.id.mSubmitBtn:
                ActivityNavigator.startActivity(this, SubmitApplyAffirmActivity.class);
                return;
        }

        // Every section editor also receives 100 under SECONDARY_BUNDLE_KEY.
        bundle.putInt(ActivityNavigator.SECONDARY_BUNDLE_KEY, 100);
        ActivityNavigator.startActivityWithBundle(this, MinePersonInfoActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_care_loan_apply);
        ButterKnife.bind(this);
        setTitle("申请借款");

        presenter = new LoanStatusManager(this);
        // applyInfoStatus is still null here, so this call changes nothing. The layout's initial
        // state stays until the fetch in onResume succeeds.
        refreshStatusViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching in onResume rather than onCreate reloads the status after every return from an
        // editor page.
        loadApplyInfoStatus();
    }

    private void refreshStatusViews() {
        if (applyInfoStatus != null) {
            if (applyInfoStatus.isHasUserDtlInfo()) {
                mBacicInfoStatusImg.setVisibility(View.VISIBLE);
            } else {
                mBacicInfoStatusImg.setVisibility(View.GONE);
            }

            if (applyInfoStatus.isHasLoanContactsInfo()) {
                mFamilyInfoStatusImg.setVisibility(View.VISIBLE);
            } else {
                mFamilyInfoStatusImg.setVisibility(View.GONE);
            }

            if (applyInfoStatus.isHasUserOccupationInfo()) {
                mCareerInfoStatusImg.setVisibility(View.VISIBLE);
            } else {
                mCareerInfoStatusImg.setVisibility(View.GONE);
            }

            if (applyInfoStatus.isHasUserBank()) {
                mBankInfoStatusImg.setVisibility(View.VISIBLE);
            } else {
                mBankInfoStatusImg.setVisibility(View.GONE);
            }

            // Qualification status 3 shows the fail drawable and 1 shows the ok drawable; any
            // other parsed value hides the icon. This status plays no part in the submit-button
            // condition below.
            int qualifyStatus = StringUtils.parseIntOrZero(applyInfoStatus.getQualificationStatus());
            if (qualifyStatus == 3) {
                mApplyInfoStatusImg.setVisibility(View.VISIBLE);
                mApplyInfoStatusImg.setBackgroundResource(R.drawable.qualify_fail);
            } else if (qualifyStatus == 1) {
                mApplyInfoStatusImg.setVisibility(View.VISIBLE);
                mApplyInfoStatusImg.setBackgroundResource(R.drawable.qualify_ok);
            } else {
                mApplyInfoStatusImg.setVisibility(View.GONE);
            }

            // All four section flags must be true to enable submit. Disabling also switches to the
            // gray background and text color, so the state is visible.
            if (applyInfoStatus.isHasUserDtlInfo() &&
                    applyInfoStatus.isHasLoanContactsInfo() &&
                    applyInfoStatus.isHasUserOccupationInfo() &&
                    applyInfoStatus.isHasUserBank()) {
                mSubmitBtn.setEnabled(true);
                mSubmitBtn.setBackgroundResource(R.drawable.button_main);
                mSubmitBtn.setTextColor(getResources().getColor(R.color.color_main));
            } else {
                mSubmitBtn.setEnabled(false);
                mSubmitBtn.setBackgroundResource(R.drawable.button_gray);
                mSubmitBtn.setTextColor(getResources().getColor(R.color.color_main_gray));
            }
        }
    }

    /**
     * 获取借款申请资料的填写状态
     */
    private void loadApplyInfoStatus() {
        presenter.fetchLoanStatus(new HttpTaskCallBack<LoanApplyInfoStatus>() {
            @Override
            public void onFail(HttpResult<LoanApplyInfoStatus> result) {
            }

            @Override
            public void onSuccess(HttpResult<LoanApplyInfoStatus> result) {
                // The callback stores the new status before redrawing, so later redraws use it. A
                // failed fetch leaves the previous status and views as they were.
                applyInfoStatus = result.getData();
                refreshStatusViews();
            }
        });
    }
}
