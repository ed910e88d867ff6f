/*
 * Shows a medical-care qualification form whose rows open upload screens and whose status marks
 * reflect a StoreQualifyInfo record. The record is fetched over the network through
 * StoreQualifyRepository when the view is created and again on each RefreshEvent. On every resume
 * after the first, it is reloaded from local storage, keyed by the session user id. Whenever the
 * fragment stops, and when the save button is pressed, the current record is written back under
 * that same user id before the activity may finish. The storeQualifyInfo field is the state shared
 * by the fetch callback, the resume reload, the save path and refreshStatusViews.
 */
package com.melsatra.finance.homepage.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseFragment;
import com.melsatra.finance.common.bean.database.StoreQualifyInfo;
import com.melsatra.finance.common.model.RefreshEvent;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.monitor.ElapsedTimer;
import com.melsatra.finance.homepage.activity.PhotoUploadActivity;
import com.melsatra.finance.homepage.activity.RemindPrepareActivity;
import com.melsatra.finance.homepage.loan.StoreQualifyRepository;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedicalCareSQInfoFragment extends BaseFragment {


    @BindView(R.id.mIDcardIconImg)
    ImageView mIDcardIconImg;
    @BindView(R.id.mIDcardStatusImg)
    ImageView mIDcardStatusImg;
    @BindView(R.id.mIDCardLayout)
    LinearLayout mIDCardLayout;
    @BindView(R.id.mYearBankRecordIconImg)
    ImageView mYearBankRecordIconImg;
    @BindView(R.id.mYearBankRecordStatusImg)
    ImageView mYearBankRecordStatusImg;
    @BindView(R.id.mYearBankRecordLayout)
    LinearLayout mYearBankRecordLayout;
    @BindView(R.id.mSocialSecurityIconImg)
    ImageView mSocialSecurityIconImg;
    @BindView(R.id.mSocialSecurityStatusImg)
    ImageView mSocialSecurityStatusImg;
    @BindView(R.id.mSocialSecurityLayout)
    LinearLayout mSocialSecurityLayout;
    @BindView(R.id.mWorkCardIconImg)
    ImageView mWorkCardIconImg;
    @BindView(R.id.mWorkCardStatusImg)
    ImageView mWorkCardStatusImg;
    @BindView(R.id.mWorkCardLayout)
    LinearLayout mWorkCardLayout;
    @BindView(R.id.mAddressIconImg)
    ImageView mAddressIconImg;
    @BindView(R.id.mAddresStatusImg)
    ImageView mAddresStatusImg;
    @BindView(R.id.mAddressLayout)
    LinearLayout mAddressLayout;
    @BindView(R.id.mDelegatePaperIconImg)
    ImageView mDelegatePaperIconImg;
    @BindView(R.id.mDelegatePaperStatusImg)
    ImageView mDelegatePaperStatusImg;
    @BindView(R.id.mDelegatePaperLayout)
    LinearLayout mDelegatePaperLayout;
    @BindView(R.id.mSaveBtn)
    TextView mSaveBtn;
    @BindView(R.id.mBottomTipsTv)
    TextView mBottomTipsTv;

    /**
     * Read from the "fromActivity" argument; stays 0 when no arguments are given, which takes the
     * non-101 branch in onCreateRootView.
     */
    private int fromActivity = 0;  //来自页面

    /**
     * Lets onFragmentResume skip its local reload once, since the first resume follows
     * onCreateRootView, which has already started a network fetch.
     */
    private boolean isFirstResume = true;
    /**
     * Current record drawn by refreshStatusViews; null until a fetch succeeds or a stored record
     * is found on resume.
     */
    private StoreQualifyInfo storeQualifyInfo;
    /**
     * Created in onCreateRootView, so no method that uses it may run before the root view is
     * built.
     */
    private StoreQualifyRepository repository;


    /**
     * Writes the current record to the repository, creating an empty one first so a save before
     * any load still stores a row.
     */
    private void saveStoreQualifyInfo() {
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

        // The loan type is set to the session user id, the same key onFragmentResume passes to
        // loadByLoanType, so the saved row is the one read back.
        storeQualifyInfo.setLoanType(SessionState.getInstance().getUserId());

        repository.saveStoreQualifyInfo(storeQualifyInfo);
    }

    /**
     * Returns true after every save, so pressing the save button finishes the host activity each
     * time.
     */
    private boolean saveAndCheck() {

        saveStoreQualifyInfo();

        return true;
    }

    @Override
    public void onCreateRootView(Bundle savedInstanceState) {
        super.onCreateRootView(savedInstanceState);
        rootView = layoutInflater.inflate(R.layout.fragment_medical_care_qualify_info, null);
        // Binding right after inflation is required, since every @BindView field is null until
        // bind runs.
        ButterKnife.bind(this, rootView);

        // The repository must exist before loadStoreQualifyInfo at the end of this method uses it.
        repository = new StoreQualifyRepository(activity);

        Bundle param = getArguments();
        if (null != param) {
            fromActivity = param.getInt("fromActivity");  //来自哪个activity
        }
        // An argument of 101 shows the encourage tip and skips the timer mark; any other value,
        // including the default 0, marks the form timer and shows the info tip.
        if (fromActivity == 101) {
            mBottomTipsTv.setText(getString(R.string.encourage_complete_tips));
        } else {
            ElapsedTimer.getInstance().markQualifyForm();
            mBottomTipsTv.setText(getString(R.string.info_safe_tips));
        }

        loadStoreQualifyInfo();
    }

    @Override
    public void onFragmentStop() {
        super.onFragmentStop();

        // Saving on stop stores the record each time the user leaves for an upload screen, so the
        // later resume reload can find it.
        saveStoreQualifyInfo();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Later resumes prefer the stored record for this user; if none is stored the in-memory
        // record is kept, and the views are redrawn either way.
        if (!isFirstResume) {
            StoreQualifyInfo storeQualifyInfo = repository.loadByLoanType(SessionState.getInstance().getUserId());
            if (null != storeQualifyInfo) {
                this.storeQualifyInfo = storeQualifyInfo;
            }
            refreshStatusViews();
        } else {
            isFirstResume = false;
        }
    }


    private void loadStoreQualifyInfo() {
        // Requests the record for the file types from getSocialSecurityFileTypesBasic; the result
        // arrives in the callback, not on return.
        repository.fetchQualifyInfo(repository.getSocialSecurityFileTypesBasic(), new HttpTaskCallBack<StoreQualifyInfo>() {
            @Override
            public void onSuccess(HttpResult<StoreQualifyInfo> result) {
                // Replaces the record even when the data is null, in which case refreshStatusViews
                // leaves every view as it was.
                storeQualifyInfo = result.getData();
                refreshStatusViews();
            }

            // A failed request changes neither the record nor the views.
            @Override
            public void onFail(HttpResult<StoreQualifyInfo> result) {
            }
        });
    }

    // 状态为 0 时隐藏标记，为 3 时显示失败标记，其余显示通过标记
    private void refreshStatusViews() {

        // Updates five rows: ID card, social security, work card, address and delegate paper; the
        // year bank record row is not touched here. For example, a work card status of 3 selects
        // its icon and shows qualify_fail, while a status of 2 selects it and shows qualify_ok.
        if (null != storeQualifyInfo) {
            if (storeQualifyInfo.getiDCardStatus() != 0) {
                mIDcardIconImg.setSelected(true);
                mIDcardStatusImg.setVisibility(View.VISIBLE);
                if (storeQualifyInfo.getiDCardStatus() == 3) {
                    mIDcardStatusImg.setBackgroundResource(R.drawable.qualify_fail);
                } else {
                    mIDcardStatusImg.setBackgroundResource(R.drawable.qualify_ok);
                }
            } else {
                mIDcardIconImg.setSelected(false);
                mIDcardStatusImg.setVisibility(View.GONE);
            }

            if (storeQualifyInfo.getSocialSecurityStatus() != 0) {
                mSocialSecurityIconImg.setSelected(true);
                mSocialSecurityStatusImg.setVisibility(View.VISIBLE);
                if (storeQualifyInfo.getSocialSecurityStatus() == 3) {
                    mSocialSecurityStatusImg.setBackgroundResource(R.drawable.qualify_fail);
                } else {
                    mSocialSecurityStatusImg.setBackgroundResource(R.drawable.qualify_ok);
                }
            } else {
                mSocialSecurityIconImg.setSelected(false);
                mSocialSecurityStatusImg.setVisibility(View.GONE);
            }

            if (storeQualifyInfo.getWorkCardStatus() != 0) {
                mWorkCardIconImg.setSelected(true);
                mWorkCardStatusImg.setVisibility(View.VISIBLE);
                if (storeQualifyInfo.getWorkCardStatus() == 3) {
                    mWorkCardStatusImg.setBackgroundResource(R.drawable.qualify_fail);
                } else {
                    mWorkCardStatusImg.setBackgroundResource(R.drawable.qualify_ok);
                }
            } else {
                mWorkCardIconImg.setSelected(false);
                mWorkCardStatusImg.setVisibility(View.GONE);
            }

            if (storeQualifyInfo.getAddressStatus() != 0) {
                mAddressIconImg.setSelected(true);
                mAddresStatusImg.setVisibility(View.VISIBLE);
                if (storeQualifyInfo.getAddressStatus() == 3) {
                    mAddresStatusImg.setBackgroundResource(R.drawable.qualify_fail);
                } else {
                    mAddresStatusImg.setBackgroundResource(R.drawable.qualify_ok);
                }
            } else {
                mAddressIconImg.setSelected(false);
                mAddresStatusImg.setVisibility(View.GONE);
            }

            if (storeQualifyInfo.getDelegateStatus() != 0) {
                mDelegatePaperIconImg.setSelected(true);
                mDelegatePaperStatusImg.setVisibility(View.VISIBLE);
                if (storeQualifyInfo.getDelegateStatus() == 3) {
                    mDelegatePaperStatusImg.setBackgroundResource(R.drawable.qualify_fail);
                } else {
                    mDelegatePaperStatusImg.setBackgroundResource(R.drawable.qualify_ok);
                }
            } else {
                mDelegatePaperIconImg.setSelected(false);
                mDelegatePaperStatusImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on the main thread, since the refetch ends in view updates; the base class handles the
     * event first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        super.onEvent(event);
        loadStoreQualifyInfo();
    }

    @OnClick({R.id.mIDCardLayout, R.id.mYearBankRecordLayout, R.id.mSocialSecurityLayout, R.id.mAddressLayout, R.id.mSaveBtn, R.id.mDelegatePaperLayout, R.id.mWorkCardLayout})
    public void onViewClicked(View view) {
        // Each row puts its own int under BUNDLE_KEY, so the started screen receives a
        // row-specific value.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.mIDCardLayout:
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, 0);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;
            // This row alone opens RemindPrepareActivity rather than PhotoUploadActivity.
            case R.id.mYearBankRecordLayout:
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, 3);
                ActivityNavigator.startActivityWithBundle(activity, RemindPrepareActivity.class, bundle);
                break;
            case R.id.mSocialSecurityLayout:
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, 20);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;
            case R.id.mWorkCardLayout:
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, 21);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;
            case R.id.mAddressLayout:
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, 22);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;
            case R.id.mDelegatePaperLayout:
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, 8);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;
            // Saves and, because saveAndCheck returns true, closes the host activity.
            case R.id.mSaveBtn:
                if (saveAndCheck()) {
                    activity.finish();
                }
                break;
        }
    }
}
