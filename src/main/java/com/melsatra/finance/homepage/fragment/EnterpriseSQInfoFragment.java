/*
 * Shows a checklist of enterprise qualification documents. Each document has a row, an icon that
 * is lit once the document is submitted, and a badge that marks it approved or failed. The current
 * statuses come from the repository's fetch callback when the fragment is created or a
 * RefreshEvent arrives. After the first resume, they come from the locally saved record keyed by
 * the session user id. onPause and the save button write storeQualifyInfo back through the
 * repository. Clicking a row opens an upload or reminder screen with a numeric fromTag. A one-time
 * guide overlay is added to the activity window for entries other than 101.
 */
package com.melsatra.finance.homepage.fragment;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.PreferenceHelper;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.R;
import com.melsatra.finance.common.model.RefreshEvent;
import com.melsatra.finance.common.base.BaseFragment;
import com.melsatra.finance.common.bean.database.StoreQualifyInfo;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.monitor.ElapsedTimer;
import com.melsatra.finance.common.monitor.MonitorRecorder;
import com.melsatra.finance.homepage.loan.StoreQualifyRepository;
import com.melsatra.finance.homepage.activity.PhotoUploadActivity;
import com.melsatra.finance.homepage.activity.RemindPrepareActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业档案采集信息
 */
public class EnterpriseSQInfoFragment extends BaseFragment {

    /**
     * Each document uses three bound views: a row layout that receives clicks, an icon whose
     * selected state shows submission, and a status badge that updateQualifyStatus shows, hides
     * and restyles.
     */
    @BindView(R.id.enterpriseLawAgentIDCardLayout)
    LinearLayout mLawAgentIDCardLayout;
    @BindView(R.id.enterpriseLawAgentIDCardIconImg)
    ImageView mLawAgentIDCardIconImg;
    @BindView(R.id.enterpriseLawAgentIDCardStatusImg)
    ImageView mLawAgentIDCardStatusImg;
    @BindView(R.id.enterpriseDelegatePaperLayout)
    LinearLayout mDelegatePaperLayout;
    @BindView(R.id.enterpriseDelegatePaperIconImg)
    ImageView mDelegatePaperIconImg;
    @BindView(R.id.enterpriseDelegatePaperStatusImg)
    ImageView mDelegatePaperStatusImg;
    @BindView(R.id.enterpriseBLisenceLayout)
    LinearLayout mBLisenceLayout;
    @BindView(R.id.enterpriseBLisenceIconImg)
    ImageView mBLisenceIconImg;
    @BindView(R.id.enterpriseBLisenceStatusImg)
    ImageView mBLisenceStatusImg;
    @BindView(R.id.enterpriseHouseCertificateLayout)
    LinearLayout mHouseCertificateLayout;
    @BindView(R.id.enterpriseHouseCertificateIconImg)
    ImageView mHouseCertificateIconImg;
    @BindView(R.id.enterpriseHouseCertificateStatusImg)
    ImageView mHouseCertificateStatusImg;
    @BindView(R.id.enterpriseBCertificateLayout)
    LinearLayout mBCertificateLayout;
    @BindView(R.id.enterpriseBCertificateIconImg)
    ImageView mBCertificateIconImg;
    @BindView(R.id.enterpriseBCertificateStatusImg)
    ImageView mBCertificateStatusImg;
    @BindView(R.id.enterpriseGSPLayout)
    LinearLayout mGSPLayout;
    @BindView(R.id.enterpriseGSPIconImg)
    ImageView mGSPIconImg;
    @BindView(R.id.enterpriseGSPStatusImg)
    ImageView mGSPStatusImg;
    @BindView(R.id.enterpriseHealthProductLayout)
    LinearLayout mHealthProductLayout;
    @BindView(R.id.enterpriseHealthProductIconImg)
    ImageView mHealthProductIconImg;
    @BindView(R.id.enterpriseHealthProductStatusImg)
    ImageView mHealthProductStatusImg;
    @BindView(R.id.enterpriseMedicalDLicenseLayout)
    LinearLayout mMedicalDLicenseLayout;
    @BindView(R.id.enterpriseMedicalDLicenseIconImg)
    ImageView mMedicalDLicenseIconImg;
    @BindView(R.id.enterpriseMedicalDLicenseStatusImg)
    ImageView mMedicalDLicenseStatusImg;
    @BindView(R.id.enterpriseCheckMoneyReportLayout)
    LinearLayout mCheckMoneyReportLayout;
    @BindView(R.id.enterpriseCheckMoneyReportIconImg)
    ImageView mCheckMoneyReportIconImg;
    @BindView(R.id.enterpriseCheckMoneyReportStatusImg)
    ImageView mCheckMoneyReportStatusImg;
    @BindView(R.id.enterpriseCompanyRuleLayout)
    LinearLayout mCompanyRuleLayout;
    @BindView(R.id.enterpriseCompanyRuleIconImg)
    ImageView mCompanyRuleIconImg;
    @BindView(R.id.enterpriseCompanyRuleStatusImg)
    ImageView mCompanyRuleStatusImg;
    @BindView(R.id.enterpriseCompanyLayout)
    LinearLayout mCompanyLayout;
    @BindView(R.id.enterpriseCompanyIconImg)
    ImageView mCompanyIconImg;
    @BindView(R.id.enterpriseCompanyStatusImg)
    ImageView mCompanyStatusImg;
    @BindView(R.id.enterpriseOtherLayout)
    LinearLayout mOtherLayout;
    @BindView(R.id.enterpriseOtherIconImg)
    ImageView mOtherIconImg;
    @BindView(R.id.enterpriseOtherStatusImg)
    ImageView mOtherStatusImg;
    /**
     * The three-year financial, invoicing and one-year bank record rows open RemindPrepareActivity
     * when clicked, and updateQualifyStatus never changes their icon or badge.
     */
    @BindView(R.id.enterprise3YearFinacialLayout)
    LinearLayout m3YearFinacialLayout;
    @BindView(R.id.enterprise3YearFinacialIconImg)
    ImageView m3YearFinacialIconImg;
    @BindView(R.id.enterprise3YearFinacialStatusImg)
    ImageView m3YearFinacialStatusImg;

    @BindView(R.id.enterpriseInvoicingDataLayout)
    LinearLayout mInvoicingDataLayout;
    @BindView(R.id.enterpriseInvoicingDataIconImg)
    ImageView mInvoicingDataIconImg;
    @BindView(R.id.enterpriseInvoicingDataStatusImg)
    ImageView mInvoicingDataStatusImg;

    @BindView(R.id.enterprise1YearBankRecordLayout)
    LinearLayout m1YearBankRecordLayout;
    @BindView(R.id.enterprise1YearBankRecordIconImg)
    ImageView m1YearBankRecordIconImg;
    @BindView(R.id.enterprise1YearBankRecordStatusImg)
    ImageView m1YearBankRecordStatusImg;

    /**
     * onCreate fills this text with one of two strings, chosen by the entry tag from the fragment
     * arguments.
     */
    @BindView(R.id.mBottomTipsTv)
    TextView mBottomTipsTv;
    @BindView(R.id.mSaveBtn)
    TextView mSaveBtn;

    //entry tag from arguments
    private int fromActivity = 0;
    //skip the refresh on the first resume
    private boolean firstResume = true;
    //sp key when show guide index
    private final String guideKey = "enterprise_first";

    //repository
    private StoreQualifyRepository qualifyRepository;
    //store qualify info
    private StoreQualifyInfo storeQualifyInfo;
    //guide overlay view while shown
    private View guideView;


    /**
     * Renders twelve per-document status codes into the UI, using the same rule for each: 0 means
     * nothing submitted, 3 means the check failed, and any other value counts as submitted.
     */
    private void updateQualifyStatus() {
        // The field is still null if the first fetch has not returned or it returned no data, and
        // then every view keeps its current state.
        if (storeQualifyInfo == null)
            return;
        // A nonzero code lights the icon and shows the badge. For example, a status of 3 shows the
        // badge with qualify_fail, while 1 or 2 shows it with qualify_ok.
        if (storeQualifyInfo.getLawOrActualIDcardStatus() != 0) {//已提交或审核错误
            //icon点亮
            mLawAgentIDCardIconImg.setSelected(true);
            mLawAgentIDCardStatusImg.setVisibility(View.VISIBLE);
            if (storeQualifyInfo.getLawOrActualIDcardStatus() == 3) {
                mLawAgentIDCardStatusImg.setBackgroundResource(R.drawable.qualify_fail);
            } else {
                mLawAgentIDCardStatusImg.setBackgroundResource(R.drawable.qualify_ok);
            }
        } else {
            //icon暗
            mLawAgentIDCardIconImg.setSelected(false);
            // GONE removes the badge from layout, so an item that was marked earlier and drops
            // back to 0 loses its badge on the next render.
            mLawAgentIDCardStatusImg.setVisibility(View.GONE);
        }

        // Each block below follows the same 0 / 3 / other rule and differs only in the getter and
        // the views it drives. A new document type needs its own block here as well as a case in
        // onClick.
        if (storeQualifyInfo.getCompanyRuleStatus() != 0) {//已提交或审核错误
            //icon点亮
            mCompanyRuleIconImg.setSelected(true);
            mCompanyRuleStatusImg.setVisibility(View.VISIBLE);
            if (storeQualifyInfo.getCompanyRuleStatus() == 3) {
                mCompanyRuleStatusImg.setBackgroundResource(R.drawable.qualify_fail);
            } else {
                mCompanyRuleStatusImg.setBackgroundResource(R.drawable.qualify_ok);
            }
        } else {
            //icon暗
            mCompanyRuleIconImg.setSelected(false);
            mCompanyRuleStatusImg.setVisibility(View.GONE);
        }

        if (storeQualifyInfo.getCompanyStructureStatus() != 0) {//已提交或审核错误
            //icon点亮
            mCompanyIconImg.setSelected(true);
            mCompanyStatusImg.setVisibility(View.VISIBLE);
            if (storeQualifyInfo.getCompanyStructureStatus() == 3) {
                mCompanyStatusImg.setBackgroundResource(R.drawable.qualify_fail);
            } else {
                mCompanyStatusImg.setBackgroundResource(R.drawable.qualify_ok);
            }
        } else {
            //icon暗
            mCompanyIconImg.setSelected(false);
            mCompanyStatusImg.setVisibility(View.GONE);
        }

        if (storeQualifyInfo.getOtherStatus() != 0) {//已提交或审核错误
            //icon点亮
            mOtherIconImg.setSelected(true);
            mOtherStatusImg.setVisibility(View.VISIBLE);
            if (storeQualifyInfo.getOtherStatus() == 3) {
                mOtherStatusImg.setBackgroundResource(R.drawable.qualify_fail);
            } else {
                mOtherStatusImg.setBackgroundResource(R.drawable.qualify_ok);
            }
        } else {
            //icon暗
            mOtherIconImg.setSelected(false);
            mOtherStatusImg.setVisibility(View.GONE);
        }

        if (storeQualifyInfo.getBlisenceStatus() != 0) {//已提交或审核错误
            //icon点亮
            mBLisenceIconImg.setSelected(true);
            mBLisenceStatusImg.setVisibility(View.VISIBLE);
            if (storeQualifyInfo.getBlisenceStatus() == 3) {
                mBLisenceStatusImg.setBackgroundResource(R.drawable.qualify_fail);
            } else {
                mBLisenceStatusImg.setBackgroundResource(R.drawable.qualify_ok);
            }
        } else {
            //icon暗
            mBLisenceIconImg.setSelected(false);
            mBLisenceStatusImg.setVisibility(View.GONE);
        }

        if (storeQualifyInfo.getDelegateStatus() != 0) {//已提交或审核错误
            //icon点亮
            mDelegatePaperIconImg.setSelected(true);
            mDelegatePaperStatusImg.setVisibility(View.VISIBLE);
            if (storeQualifyInfo.getDelegateStatus() == 3) {
                mDelegatePaperStatusImg.setBackgroundResource(R.drawable.qualify_fail);
            } else {
                mDelegatePaperStatusImg.setBackgroundResource(R.drawable.qualify_ok);
            }
        } else {
            //icon暗
            mDelegatePaperIconImg.setSelected(false);
            mDelegatePaperStatusImg.setVisibility(View.GONE);
        }

        if (storeQualifyInfo.getHouseCertificateStatus() != 0) {//已提交或审核错误
            //icon点亮
            mHouseCertificateIconImg.setSelected(true);
            mHouseCertificateStatusImg.setVisibility(View.VISIBLE);
            if (storeQualifyInfo.getHouseCertificateStatus() == 3) {
                mHouseCertificateStatusImg.setBackgroundResource(R.drawable.qualify_fail);
            } else {
                mHouseCertificateStatusImg.setBackgroundResource(R.drawable.qualify_ok);
            }
        } else {
            //icon暗
            mHouseCertificateIconImg.setSelected(false);
            mHouseCertificateStatusImg.setVisibility(View.GONE);
        }

        if (storeQualifyInfo.getbCertificateStatus() != 0) {//已提交或审核错误
            //icon点亮
            mBCertificateIconImg.setSelected(true);
            mBCertificateStatusImg.setVisibility(View.VISIBLE);
            if (storeQualifyInfo.getbCertificateStatus() == 3) {
                mBCertificateStatusImg.setBackgroundResource(R.drawable.qualify_fail);
            } else {
                mBCertificateStatusImg.setBackgroundResource(R.drawable.qualify_ok);
            }
        } else {
            //icon暗
            mBCertificateIconImg.setSelected(false);
            mBCertificateStatusImg.setVisibility(View.GONE);
        }

        if (storeQualifyInfo.getgSPStatus() != 0) {//已提交或审核错误
            //icon点亮
            mGSPIconImg.setSelected(true);
            mGSPStatusImg.setVisibility(View.VISIBLE);
            if (storeQualifyInfo.getgSPStatus() == 3) {
                mGSPStatusImg.setBackgroundResource(R.drawable.qualify_fail);
            } else {
                mGSPStatusImg.setBackgroundResource(R.drawable.qualify_ok);
            }
        } else {
            //icon暗
            mGSPIconImg.setSelected(false);
            mGSPStatusImg.setVisibility(View.GONE);
        }

        if (storeQualifyInfo.getHealthProductStatus() != 0) {//已提交或审核错误
            //icon点亮
            mHealthProductIconImg.setSelected(true);
            mHealthProductStatusImg.setVisibility(View.VISIBLE);
            if (storeQualifyInfo.getHealthProductStatus() == 3) {
                mHealthProductStatusImg.setBackgroundResource(R.drawable.qualify_fail);
            } else {
                mHealthProductStatusImg.setBackgroundResource(R.drawable.qualify_ok);
            }
        } else {
            //icon暗
            mHealthProductIconImg.setSelected(false);
            mHealthProductStatusImg.setVisibility(View.GONE);
        }

        if (storeQualifyInfo.getMedicalDeviceStatus() != 0) {//已提交或审核错误
            //icon点亮
            mMedicalDLicenseIconImg.setSelected(true);
            mMedicalDLicenseStatusImg.setVisibility(View.VISIBLE);
            if (storeQualifyInfo.getMedicalDeviceStatus() == 3) {
                mMedicalDLicenseStatusImg.setBackgroundResource(R.drawable.qualify_fail);
            } else {
                mMedicalDLicenseStatusImg.setBackgroundResource(R.drawable.qualify_ok);
            }
        } else {
            //icon暗
            mMedicalDLicenseIconImg.setSelected(false);
            mMedicalDLicenseStatusImg.setVisibility(View.GONE);
        }

        if (storeQualifyInfo.getCheckMoneyStatus() != 0) {//已提交或审核错误
            //icon点亮
            mCheckMoneyReportIconImg.setSelected(true);
            mCheckMoneyReportStatusImg.setVisibility(View.VISIBLE);
            if (storeQualifyInfo.getCheckMoneyStatus() == 3) {
                mCheckMoneyReportStatusImg.setBackgroundResource(R.drawable.qualify_fail);
            } else {
                mCheckMoneyReportStatusImg.setBackgroundResource(R.drawable.qualify_ok);
            }
        } else {
            //icon暗
            mCheckMoneyReportIconImg.setSelected(false);
            mCheckMoneyReportStatusImg.setVisibility(View.GONE);
        }
    }

    /**
     * Persists the in-memory statuses through the repository. It is called from onPause and,
     * through trySubmit, from the save button, so leaving the screen saves the record too.
     */
    private void submitQualifyInfo() {
        // Creating an empty record when none was loaded means a record is still saved, for example
        // when the fetch has not finished before the user leaves.
        if (storeQualifyInfo == null) {
            storeQualifyInfo = new StoreQualifyInfo();
        }
        storeQualifyInfo.setLawOrActualIDcardStatus(storeQualifyInfo.getLawOrActualIDcardStatus());
        storeQualifyInfo.setCompanyRuleStatus(storeQualifyInfo.getCompanyRuleStatus());
        storeQualifyInfo.setCompanyStructureStatus(storeQualifyInfo.getCompanyStructureStatus());
        storeQualifyInfo.setOtherStatus(storeQualifyInfo.getOtherStatus());
        storeQualifyInfo.setBlisenceStatus(storeQualifyInfo.getBlisenceStatus());
        storeQualifyInfo.setDelegateStatus(storeQualifyInfo.getDelegateStatus());
        storeQualifyInfo.setbCertificateStatus(storeQualifyInfo.getbCertificateStatus());
        storeQualifyInfo.setgSPStatus(storeQualifyInfo.getgSPStatus());
        storeQualifyInfo.setHealthProductStatus(storeQualifyInfo.getHealthProductStatus());
        storeQualifyInfo.setMedicalDeviceStatus(storeQualifyInfo.getMedicalDeviceStatus());
        storeQualifyInfo.setCheckMoneyStatus(storeQualifyInfo.getCheckMoneyStatus());

        storeQualifyInfo.setHouseCertificateStatus(storeQualifyInfo.getHouseCertificateStatus());
        // The session user id is stored as the loan type, which is the same key onResume passes to
        // loadByLoanType, so the record saved here is the one found on the next resume.
        storeQualifyInfo.setLoanType(SessionState.getInstance().getUserId());

        // The repository receives the same object the fragment keeps using, so later changes made
        // to storeQualifyInfo on this screen apply to that object.
        qualifyRepository.saveStoreQualifyInfo(storeQualifyInfo);
    }

    /**
     * Saves first and then returns true, so the save button branch in onClick goes on to record
     * the duration and finish the activity.
     */
    private boolean trySubmit() {
        submitQualifyInfo();
        return true;
    }

    /**
     * Requests the statuses for the repository's company file types and re-renders when the
     * callback succeeds. It is called once from onCreate and again on every RefreshEvent.
     */
    private void loadQualifyInfo() {
        // On failure the callback does nothing, so the previous storeQualifyInfo and the views
        // stay as they were.
        qualifyRepository.fetchQualifyInfo(qualifyRepository.getCompanyFileTypes(), new HttpTaskCallBack<StoreQualifyInfo>() {
            @Override
            public void onFail(HttpResult<StoreQualifyInfo> result) {

            }

            @Override
            public void onSuccess(HttpResult<StoreQualifyInfo> result) {
                // The result replaces any record loaded earlier. If getData returns null,
                // updateQualifyStatus returns early and the views keep their old state.
                storeQualifyInfo = result.getData();
                updateQualifyStatus();
            }
        });
    }

    /**
     * Adds the guide layout as a separate window on the activity's WindowManager instead of inside
     * the fragment's view, so this fragment must remove it itself on tap or in onDestroy.
     */
    private void showGuideOverlay() {
        final WindowManager windowManager = activity.getWindowManager();
        guideView = activity.getLayoutInflater().inflate(R.layout.layout_enterprise_guide_index, null);
        // A default WindowManager.LayoutParams is an application window that matches the parent in
        // both dimensions, so the guide covers the screen until it is tapped.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.format = PixelFormat.TRANSLUCENT; //translucent overlay window
        windowManager.addView(guideView, params);
        // The flag is written as soon as the overlay is shown, not when it is dismissed, so the
        // guide appears only once even if the screen is closed without tapping it.
        PreferenceHelper.getInstance().putBoolean(guideKey, true);
        guideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting guideView to null after removal tells onDestroy that nothing is left to
                // remove, so the view is not removed twice.
                windowManager.removeView(guideView);
                guideView = null;
            }
        });
    }

    /**
     * Inflates and binds the layout in onCreate, so every bound view exists before the entry tag
     * decides visibility and before loadQualifyInfo can call updateQualifyStatus.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = layoutInflater.inflate(R.layout.fragment_enterprise_store_qualify_info, null);
        ButterKnife.bind(this, rootView);
        // The repository must exist before loadQualifyInfo below and before any onPause or
        // onResume uses it.
        qualifyRepository = new StoreQualifyRepository(activity);

        // Bundle.getInt returns 0 for a missing key, so without arguments or without
        // "fromActivity" the fragment takes the non-101 branch.
        Bundle cloudBundle = getArguments();
        if (cloudBundle != null) {
            fromActivity = cloudBundle.getInt("fromActivity");
        }

        // Entry 101 sets seven extra rows visible and shows the encourage-complete tip. Other
        // entries leave those rows as the layout declares them.
        if (fromActivity == 101) {//entry 101 shows the additional items
            mCompanyLayout.setVisibility(View.VISIBLE);
            mCompanyRuleLayout.setVisibility(View.VISIBLE);
            mOtherLayout.setVisibility(View.VISIBLE);
            m3YearFinacialLayout.setVisibility(View.VISIBLE);
            mHealthProductLayout.setVisibility(View.VISIBLE);
            mMedicalDLicenseLayout.setVisibility(View.VISIBLE);
            mCheckMoneyReportLayout.setVisibility(View.VISIBLE);
            mBottomTipsTv.setText(getString(R.string.encourage_complete_tips));
        } else {
            // The save button later reads elapsedSinceQualifyForm from this mark. Entry 101 sets
            // no mark here, so its reading depends on whatever ElapsedTimer last recorded.
            ElapsedTimer.getInstance().markQualifyForm();
            mBottomTipsTv.setText(getString(R.string.info_safe_tips));
            // The default of false means the guide shows on the first visit for these entries and,
            // because of the flag written in showGuideOverlay, not after that.
            if (!PreferenceHelper.getInstance().getBoolean(guideKey, false)) {
                showGuideOverlay();
            }
        }
        // The fetch is started last, after the views are bound and configured, because its success
        // callback renders into them.
        loadQualifyInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause keeps the local record current when the user opens an upload or
        // reminder screen, so onResume can read it back on return.
        submitQualifyInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows onCreate, which has already started a fetch. A local load at
        // that point could render a stale record before the fetch answers.
        if (!firstResume) {
            // Reads back the record saved under the session user id, which is the same key
            // submitQualifyInfo writes, including statuses the other screens may have changed.
            StoreQualifyInfo existQualifyInfo = qualifyRepository.loadByLoanType(SessionState.getInstance().getUserId());
            // If no local record is found, the current in-memory record is kept instead of being
            // replaced with null.
            if (existQualifyInfo != null) {
                storeQualifyInfo = existQualifyInfo;
            }
            // Renders whatever storeQualifyInfo now holds. If it is still null, nothing changes.
            updateQualifyStatus();
        } else {
            firstResume = false;
        }
    }

    @Override
    public void onDestroy() {
        // The overlay was added to the activity window, so it would outlive the fragment unless it
        // is removed here. removeViewImmediate takes it off synchronously during teardown.
        if (guideView != null) {
            activity.getWindowManager().removeViewImmediate(guideView);
            guideView = null;
        }
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.enterpriseLawAgentIDCardLayout, R.id.enterpriseDelegatePaperLayout,
            R.id.enterpriseBLisenceLayout, R.id.enterpriseHouseCertificateLayout, R.id.enterpriseBCertificateLayout, R.id.enterpriseGSPLayout
            , R.id.enterpriseHealthProductLayout, R.id.enterpriseMedicalDLicenseLayout, R.id.enterpriseCheckMoneyReportLayout, R.id.enterpriseCompanyRuleLayout
            , R.id.enterpriseCompanyLayout, R.id.enterpriseOtherLayout, R.id.enterprise3YearFinacialLayout, R.id.mSaveBtn, R.id.enterpriseInvoicingDataLayout
            , R.id.enterprise1YearBankRecordLayout})
    public void onClick(View v) {
        // A new bundle on every click makes sure only this row's fromTag is passed to the screen
        // it opens.
        Bundle bundle = new Bundle();
        // Twelve document rows open PhotoUploadActivity. The three-year financial, one-year bank
        // record and invoicing rows open RemindPrepareActivity. Each sends its own fromTag value,
        // and the opened screen reads that value from the bundle.
        switch (v.getId()) {

            case R.id.enterpriseLawAgentIDCardLayout://企业法定代表人身份证证
                bundle.putInt("fromTag", 14);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;
            case R.id.enterprise3YearFinacialLayout://3年财务状况
                bundle.putInt("fromTag", 7);
                ActivityNavigator.startActivityWithBundle(activity, RemindPrepareActivity.class, bundle);
                break;
            case R.id.enterpriseCompanyRuleLayout://公司章程
                bundle.putInt("fromTag", 15);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;
            case R.id.enterpriseCompanyLayout://企业工商变更信息
                bundle.putInt("fromTag", 16);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;
            case R.id.enterprise1YearBankRecordLayout:
                bundle.putInt("fromTag", 3);
                ActivityNavigator.startActivityWithBundle(activity, RemindPrepareActivity.class, bundle);
                break;
            case R.id.enterpriseOtherLayout://其他证明材料
                bundle.putInt("fromTag", 17);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;
            case R.id.enterpriseInvoicingDataLayout://最近一期进销存数据
                bundle.putInt("fromTag", 19);
                ActivityNavigator.startActivityWithBundle(activity, RemindPrepareActivity.class, bundle);
                break;
            case R.id.enterpriseBLisenceLayout://营业执照副本
                bundle.putInt("fromTag", 6);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;
            case R.id.enterpriseDelegatePaperLayout:
                bundle.putInt("fromTag", 8);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;
            case R.id.enterpriseHouseCertificateLayout:
                bundle.putInt("fromTag", 18);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;
            case R.id.enterpriseBCertificateLayout://企业有效证件副本
                bundle.putInt("fromTag", 9);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;
            case R.id.enterpriseGSPLayout:
                bundle.putInt("fromTag", 10);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;
            case R.id.enterpriseHealthProductLayout:
                bundle.putInt("fromTag", 11);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;
            case R.id.enterpriseMedicalDLicenseLayout:
                bundle.putInt("fromTag", 12);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;

            case R.id.enterpriseCheckMoneyReportLayout://公计师出的验资报告
                bundle.putInt("fromTag", 13);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;

            // The save button saves, records how long the form took, and closes the activity.
            // Closing the activity also triggers onPause, which saves the same record again.
            case R.id.mSaveBtn://提交
                if (trySubmit()) {//submit info
                    // The elapsed time since markQualifyForm is recorded under operation code "31"
                    // before the activity finishes.
                    MonitorRecorder.updateOperateDuration("31", ElapsedTimer.getInstance().elapsedSinceQualifyForm());
                    activity.finish();
                }
                break;
        }
    }

    /**
     * Runs on the main thread because it leads to a fetch whose callback updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        // The base class handles the event first. This fragment then re-fetches from the
        // repository and re-renders instead of relying on the local record.
        super.onEvent(refreshEvent);
        loadQualifyInfo();
    }
}
