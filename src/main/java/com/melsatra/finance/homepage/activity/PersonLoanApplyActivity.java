/*
 * Shows the loan application screen, with rows for basic, family, store, store qualification,
 * operating and bank info and a submit button. onCreate binds the views and creates the status and
 * basic-info managers. Each onResume asks LoanStatusManager for the current status, and the
 * success callback stores it in applyStatus and repaints the section markers and the submit
 * button. Clicking a section opens MinePersonInfoActivity with an index for that section, but the
 * bank row opens only after basic info is on record; submit opens SubmitApplyAffirmActivity.
 * applyStatus stays null until the first successful fetch, and both the repaint and the bank-row
 * check depend on it.
 */
package com.melsatra.finance.homepage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.dialog.TipDialog;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.database.BasicInfo;
import com.melsatra.finance.common.bean.network.LoanApplyInfoStatus;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.homepage.loan.BasicInfoManager;
import com.melsatra.finance.homepage.loan.LoanStatusManager;
import com.melsatra.finance.mine.activity.MinePersonInfoActivity;

public class PersonLoanApplyActivity extends BaseActivity {
  @BindView(R.id.mBasicInfoStatusImg)
  ImageView mBasicInfoStatusImg;
  @BindView(R.id.mFamilyInfoStatusImg)
  ImageView mFamilyInfoStatusImg;
  @BindView(R.id.mStoreInfoStatusImg)
  ImageView mStoreInfoStatusImg;
  @BindView(R.id.mBankInfoIconImg)
  ImageView mBankInfoIconImg;
  @BindView(R.id.mOperateInfoStatusImg)
  ImageView mOperateInfoStatusImg;
  @BindView(R.id.mStoreQualifyInfoStatusImg)
  ImageView mStoreQualifyInfoStatusImg;
  @BindView(R.id.mBankInfoTitleTv)
  TextView mBankInfoTitleTv;
  @BindView(R.id.mBankInfoStatusImg)
  ImageView mBankInfoStatusImg;
  @BindView(R.id.mSubmitBtn)
  TextView mSubmitBtn;

  /**
   * Fetches the application status; it is created in onCreate, before the first onResume uses it.
   */
  private LoanStatusManager loanApplyService;
  /**
   * Last status from a successful fetch. It is null before that, and a failed fetch leaves the
   * previous value in place.
   */
  private LoanApplyInfoStatus applyStatus;
  /**
   * Loaded once in onCreate through BasicInfoManager for the user id held by SessionState.
   */
  private BasicInfo basicInfo;

  private BasicInfoManager basicInfoLoader;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_person_loan_apply);
    // Binding must follow setContentView, so the annotated views exist in the layout being
    // searched.
    ButterKnife.bind(this);
    setTitle("申请借款");

    loanApplyService = new LoanStatusManager(this);
    basicInfoLoader = new BasicInfoManager(this);
    basicInfo = basicInfoLoader.queryBasicInfo(SessionState.getInstance().getUserId());
    // applyStatus is still null at this point, so this call changes nothing; the markers keep
    // their layout state until the fetch started in onResume succeeds.
    refreshStatusViews();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Fetching on each resume, not once, re-reads the status when the user comes back from a
    // section screen opened by onViewClicked.
    loadApplyStatus();
  }

  /**
   * A completed section shows its marker, and an incomplete one is removed from layout with GONE.
   * Nothing happens while applyStatus is null.
   */
  private void refreshStatusViews() {
    if (applyStatus != null) {
      // basic info
      if (applyStatus.isHasUserDtlInfo()) {
        mBasicInfoStatusImg.setVisibility(View.VISIBLE);
      } else {
        mBasicInfoStatusImg.setVisibility(View.GONE);
      }
      // family info
      if (applyStatus.isHasLoanContactsInfo()) {
        mFamilyInfoStatusImg.setVisibility(View.VISIBLE);
      } else {
        mFamilyInfoStatusImg.setVisibility(View.GONE);
      }
      // store info
      if (applyStatus.isHasLoanPharmacyInfo()) {
        mStoreInfoStatusImg.setVisibility(View.VISIBLE);
      } else {
        mStoreInfoStatusImg.setVisibility(View.GONE);
      }
      // operate info
      if (applyStatus.isHasLoanManageInfo()) {
        mOperateInfoStatusImg.setVisibility(View.VISIBLE);
      } else {
        mOperateInfoStatusImg.setVisibility(View.GONE);
      }
      // bank info
      if (applyStatus.isHasUserBank()) {
        mBankInfoStatusImg.setVisibility(View.VISIBLE);
      } else {
        mBankInfoStatusImg.setVisibility(View.GONE);
      }
      // qualify info
      int qualifyStatus = StringUtils.parseIntOrZero(applyStatus.getQualificationStatus());
      if (qualifyStatus == 3) {
        mStoreQualifyInfoStatusImg.setVisibility(View.VISIBLE);
        mStoreQualifyInfoStatusImg.setBackgroundResource(R.drawable.qualify_fail);
      } else if (qualifyStatus == 1) {
        mStoreQualifyInfoStatusImg.setVisibility(View.VISIBLE);
        mStoreQualifyInfoStatusImg.setBackgroundResource(R.drawable.qualify_ok);
      } else {
        mStoreQualifyInfoStatusImg.setVisibility(View.GONE);
      }
      // submit button
      if (applyStatus.isHasUserDtlInfo() && applyStatus.isHasLoanContactsInfo()
          && applyStatus.isHasLoanPharmacyInfo() && applyStatus.isHasLoanManageInfo() && applyStatus.isHasUserBank()) {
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

  private void loadApplyStatus() {
    // Only onSuccess updates applyStatus and the views; onFail leaves both as they were.
    loanApplyService.fetchLoanStatus(new HttpTaskCallBack<LoanApplyInfoStatus>() {
      @Override
      public void onSuccess(HttpResult<LoanApplyInfoStatus> httpResult) {
        applyStatus = httpResult.getData();
        refreshStatusViews();
      }

      @Override
      public void onFail(HttpResult<LoanApplyInfoStatus> httpResult) {

      }
    });
  }

  /**
   * One handler serves all seven clickable views; the binding class routes each of them through a
   * debouncing listener.
   */
  @OnClick({
      R.id.mSubmitBtn, R.id.mBasicInfoLayout, R.id.mFamilyInfoLayout, R.id.mStoreInfoLayout, R.id
      .mStoreQualifyInfoLayout, R.id.mOperateInfoLayout, R.id.mBankInfoLayout
  })
  public void onViewClicked(View view) {
    Bundle bundle = new Bundle();
    // clickType is the section index handed to MinePersonInfoActivity: 0 basic, 1 family, 2 store,
    // 3 store qualification, 4 operating, 5 bank.
    int clickType = 0;

    switch (view.getId()) {
      case R.id.mBasicInfoLayout:
        clickType = 0;
        break;
      case R.id.mFamilyInfoLayout:
        clickType = 1;
        break;
      case R.id.mStoreInfoLayout:
        clickType = 2;
        break;
      case R.id.mStoreQualifyInfoLayout:
        clickType = 3;
        break;
      case R.id.mOperateInfoLayout:
        clickType = 4;
        break;
      case R.id.mSubmitBtn:
        // Submit goes straight to the confirmation screen without the bundle. refreshStatusViews
        // keeps the button disabled, so it gets no clicks, until all five sections are complete.
        ActivityNavigator.startActivity(PersonLoanApplyActivity.this, SubmitApplyAffirmActivity.class);
        return;
      case R.id.mBankInfoLayout:
        // bank info can only be edited once the basic info is filled in
        if (applyStatus != null && applyStatus.isHasUserDtlInfo()) {
          clickType = 5;
        } else {
          new TipDialog(this, "请先填写完基本信息").show();
          return;
        }
        break;
    }
    bundle.putInt(ActivityNavigator.BUNDLE_KEY, clickType);
    // Every section launch passes 100 as the secondary value alongside the index.
    bundle.putInt(ActivityNavigator.SECONDARY_BUNDLE_KEY, 100);

    ActivityNavigator.startActivityWithBundle(PersonLoanApplyActivity.this, MinePersonInfoActivity.class, bundle);
  }
}
