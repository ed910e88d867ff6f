/*
 * Loan application hub. On every resume it fetches LoanApplyInfoStatus through LoanStatusManager.
 * It then shows a tick for each finished section and a qualification badge, and enables submit
 * only when contacts, pharmacy, management and bank info all exist. Tapping a section opens
 * MinePersonInfoActivity with a type code: 1 family, 2 store, 3 qualification, 4 operation, 5
 * bank. Tapping submit opens SubmitApplyAffirmActivity. Because the fetch runs in onResume,
 * returning from an edit screen refreshes the status.
 */
package com.melsatra.finance.homepage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.network.LoanApplyInfoStatus;
import com.melsatra.finance.homepage.loan.LoanStatusManager;
import com.melsatra.finance.mine.activity.MinePersonInfoActivity;

/**
 * 申请借款
 */
public class EnterpriseLoanApplyActivity extends BaseActivity {

    @BindView(R.id.mFamilyInfoStatusImg)
    ImageView mFamilyInfoStatusImg;
    @BindView(R.id.mStoreInfoStatusImg)
    ImageView mStoreInfoStatusImg;
    @BindView(R.id.mOperateInfoStatusImg)
    ImageView mOperateInfoStatusImg;
    @BindView(R.id.mBankInfoTitleTv)
    TextView  mBankInfoTitleTv;
    @BindView(R.id.mBankInfoIconImg)
    ImageView mBankInfoIconImg;
    @BindView(R.id.mBankInfoStatusImg)
    ImageView mBankInfoStatusImg;
    @BindView(R.id.mSubmitBtn)
    TextView  mSubmitBtn;

    @BindView(R.id.mStoreQualifyInfoStatusImg)
    ImageView mStoreQualifyInfoStatusImg;

    // 借款申请的状态信息
    private LoanApplyInfoStatus loanApplyInfoStatus;
    /**
     * Created in onCreate, which runs before the onResume that first uses it.
     */
    private LoanStatusManager   presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_loan_apply);
        ButterKnife.bind(this);
        setTitle("申请借款");

        presenter = new LoanStatusManager(this);
        // The status is still null here, so this changes nothing. The views keep their layout
        // defaults until the first successful fetch.
        updateStatusViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 请求申请借款相关的状态
        requestLoanApplyInfo();
    }

    /**
     * 请求借款申请信息
     */
    private void requestLoanApplyInfo() {
        presenter.fetchLoanStatus(new HttpTaskCallBack<LoanApplyInfoStatus>() {
            @Override
            public void onSuccess(HttpResult<LoanApplyInfoStatus> result) {
                // If the result carries no data, updateStatusViews leaves the views as they were.
                loanApplyInfoStatus = result.getData();
                // 更新状态视图
                updateStatusViews();
            }

            // On failure the last shown status stays on screen.
            @Override
            public void onFail(HttpResult<LoanApplyInfoStatus> result) {

            }
        });
    }

    /**
     * 更新状态视图
     */
    private void updateStatusViews() {
        // With no status the whole method does nothing, including leaving the submit button as it
        // was.
        if (loanApplyInfoStatus != null) {
            if (loanApplyInfoStatus.isHasLoanContactsInfo()) {
                mFamilyInfoStatusImg.setVisibility(View.VISIBLE);
            } else {
                mFamilyInfoStatusImg.setVisibility(View.GONE);
            }
            if (loanApplyInfoStatus.isHasLoanPharmacyInfo()) {
                mStoreInfoStatusImg.setVisibility(View.VISIBLE);
            } else {
                mStoreInfoStatusImg.setVisibility(View.GONE);
            }
            if (loanApplyInfoStatus.isHasLoanManageInfo()) {
                mOperateInfoStatusImg.setVisibility(View.VISIBLE);
            } else {
                mOperateInfoStatusImg.setVisibility(View.GONE);
            }
            if (loanApplyInfoStatus.isHasUserBank()) {
                mBankInfoStatusImg.setVisibility(View.VISIBLE);
            } else {
                mBankInfoStatusImg.setVisibility(View.GONE);
            }

            // 店铺资质信息状态
            int qualifyStatus = StringUtils.parseIntOrZero(loanApplyInfoStatus.getQualificationStatus());
            // 3 shows the fail badge and 1 the ok badge. Any other value, such as 2 or 0, hides
            // the badge.
            if (qualifyStatus == 3) {

                mStoreQualifyInfoStatusImg.setVisibility(View.VISIBLE);
                mStoreQualifyInfoStatusImg.setBackgroundResource(R.drawable.qualify_fail);

            } else if (qualifyStatus == 1) {

                mStoreQualifyInfoStatusImg.setVisibility(View.VISIBLE);
                mStoreQualifyInfoStatusImg.setBackgroundResource(R.drawable.qualify_ok);

            } else {
                mStoreQualifyInfoStatusImg.setVisibility(View.GONE);
            }

            // 再判断提交按钮是否可用
            if (loanApplyInfoStatus.isHasLoanContactsInfo() && loanApplyInfoStatus.isHasLoanPharmacyInfo() && loanApplyInfoStatus.isHasLoanManageInfo()
                && loanApplyInfoStatus.isHasUserBank()) {
                // The qualification status is not part of this condition. Submit depends only on
                // the four section flags.
                mSubmitBtn.setEnabled(true);
                mSubmitBtn.setBackgroundResource(R.drawable.button_main);
                mSubmitBtn.setTextColor(getResources().getColor(R.color.color_main));
            } else {
                // A disabled button delivers no clicks, so onViewClicked never sees mSubmitBtn
                // while any section is missing.
                mSubmitBtn.setEnabled(false);
                mSubmitBtn.setBackgroundResource(R.drawable.button_gray);
                mSubmitBtn.setTextColor(getResources().getColor(R.color.color_main_gray));
            }
        }

    }

    @OnClick({R.id.mFamilyInfoLayout, R.id.mStoreInfoLayout, R.id.mOperateInfoLayout, R.id.mBankInfoLayout, R.id.mSubmitBtn, R.id.mStoreQualifyInfoLayout})
    public void onViewClicked(View view) {
        // Stays 0 only for the submit button, which skips the bundle branch below.
        int infoType = 0;
        switch (view.getId()) {
            case R.id.mFamilyInfoLayout:
                // 家庭信息
                infoType = 1;
                break;
            case R.id.mStoreInfoLayout:
                infoType = 2;
                break;
            case R.id.mStoreQualifyInfoLayout:
                infoType = 3;
                break;
            case R.id.mOperateInfoLayout:
                infoType = 4;
                break;
            case R.id.mBankInfoLayout:
                infoType = 5;
                break;
            case R.id.mSubmitBtn:
                // Submit opens only the confirmation screen. The id check below keeps it from also
                // opening the info screen.
                ActivityNavigator.startActivity(EnterpriseLoanApplyActivity.this, SubmitApplyAffirmActivity.class);
                break;
        }
        // Every section tap opens the same activity, which is told which section to show by
        // infoType.
        if (view.getId() != R.id.mSubmitBtn) {
            Bundle bundle = new Bundle();
            bundle.putInt(ActivityNavigator.BUNDLE_KEY, infoType);
            // Every section sends the same 100 under the secondary key.
            bundle.putInt(ActivityNavigator.SECONDARY_BUNDLE_KEY, 100);
            ActivityNavigator.startActivityWithBundle(EnterpriseLoanApplyActivity.this, MinePersonInfoActivity.class, bundle);
        }
    }

}
