/*
 * Shows a checklist of documents an individual operator can upload, marks each row with a badge
 * from one shared StoreQualifyInfo record, and saves that record when leaving. onCreateRootView
 * uses the "fromActivity" argument to choose which rows are visible. loadQualifyInfo then asks
 * StoreQualifyRepository for the record over the network and falls back to the copy stored under
 * the session user id; refreshStatusViews paints every row from that record. Tapping a row opens
 * PhotoUploadActivity or RemindPrepareActivity with a "fromTag" number, and each later resume
 * rereads the local copy so the badges follow what was stored meanwhile. submitQualifyInfo writes
 * the record back on every stop and on the save button, and a RefreshEvent starts a fresh network
 * load.
 */
package com.melsatra.finance.homepage.fragment;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
 * 个人经营者资质信息
 */
public class PersonSQInfoFragment extends BaseFragment {

    /**
     * Each document row binds three views: an icon that is selected when the item's status is
     * nonzero, a badge image shown only in that case, and the clickable layout that opens the
     * matching screen.
     */
    @BindView(R.id.personQIDCardIconImg)
    ImageView mQIDCardIconImg;
    @BindView(R.id.personQIDCardStatusImg)
    ImageView mQIDCardStatusImg;
    @BindView(R.id.personQIDCardLayout)
    LinearLayout mQIDCardLayout;
    @BindView(R.id.personAddressIconImg)
    ImageView mAddressIconImg;
    @BindView(R.id.personAddressStatusImg)
    ImageView mAddressStatusImg;
    @BindView(R.id.personAddressLayout)
    LinearLayout mAddressLayout;
    /**
     * Text is set once in onCreateRootView: the encouragement tip in mode 101 and the
     * information-safety tip otherwise.
     */
    @BindView(R.id.mBottomTipsTv)
    TextView mBottomTipsTv;
    @BindView(R.id.personMarriageIconImg)
    ImageView mMarriageIconImg;
    @BindView(R.id.personMarriageStatusImg)
    ImageView mMarriageStatusImg;
    @BindView(R.id.personMarriageLayout)
    LinearLayout mMarriageLayout;
    /**
     * These three containers are set visible only when fromActivity is 101, as are the property,
     * marriage, other, health product, medical device and capital report rows; otherwise they keep
     * the visibility the layout gives them.
     */
    @BindView(R.id.mPersonLayout)
    LinearLayout mPersonLayout;
    @BindView(R.id.mPersonLayout01)
    LinearLayout mPersonLayout01;
    @BindView(R.id.mPersonLayout02)
    LinearLayout mPersonLayout02;

    @BindView(R.id.personPropertyIconImg)
    ImageView mPropertyIconImg;
    @BindView(R.id.personPropertyStatusImg)
    ImageView mPropertyStatusImg;
    @BindView(R.id.personPropertyLayout)
    LinearLayout mPropertyLayout;
    @BindView(R.id.personOtherIconImg)
    ImageView mOtherIconImg;
    @BindView(R.id.personOtherStatusImg)
    ImageView mOtherStatusImg;
    @BindView(R.id.personOtherLayout)
    LinearLayout mOtherLayout;
    /**
     * Clicking it saves the record, records the elapsed time and finishes the host activity; see
     * the mSaveBtn case in onClick.
     */
    @BindView(R.id.mSaveBtn)
    TextView mSaveBtn;
    @BindView(R.id.personPassportIconImg)
    ImageView mPassportIconImg;
    @BindView(R.id.personPassportStatusImg)
    ImageView mPassportStatusImg;
    @BindView(R.id.personPassportLayout)
    LinearLayout mPassportLayout;


    @BindView(R.id.personBLisenceIconImg)
    ImageView mBLisenceIconImg;
    @BindView(R.id.personBLisenceStatusImg)
    ImageView mBLisenceStatusImg;
    @BindView(R.id.personBLisenceLayout)
    LinearLayout mBLisenceLayout;

    @BindView(R.id.personDelegatePaperIconImg)
    ImageView mDelegatePaperIconImg;
    @BindView(R.id.personDelegatePaperStatusImg)
    ImageView mDelegatePaperStatusImg;
    @BindView(R.id.personDelegatePaperLayout)
    LinearLayout mDelegatePaperLayout;
    @BindView(R.id.personBCertificateIconImg)
    ImageView mBCertificateIconImg;
    @BindView(R.id.personBCertificateStatusImg)
    ImageView mBCertificateStatusImg;
    @BindView(R.id.personBCertificateLayout)
    LinearLayout mBCertificateLayout;
    @BindView(R.id.personGSPIconImg)
    ImageView mGSPIconImg;
    @BindView(R.id.personGSPStatusImg)
    ImageView mGSPStatusImg;
    @BindView(R.id.personGSPLayout)
    LinearLayout mGSPLayout;
    @BindView(R.id.personHealthProductIconImg)
    ImageView mHealthProductIconImg;
    @BindView(R.id.personHealthProductStatusImg)
    ImageView mHealthProductStatusImg;
    @BindView(R.id.personHealthProductLayout)
    LinearLayout mHealthProductLayout;
    @BindView(R.id.personMedicalDLicenseIconImg)
    ImageView mMedicalDLicenseIconImg;
    @BindView(R.id.personMedicalDLicenseStatusImg)
    ImageView mMedicalDLicenseStatusImg;
    @BindView(R.id.personMedicalDLicenseLayout)
    LinearLayout mMedicalDLicenseLayout;
    @BindView(R.id.personCheckMoneyReportIconImg)
    ImageView mCheckMoneyReportIconImg;
    @BindView(R.id.personCheckMoneyReportStatusImg)
    ImageView mCheckMoneyReportStatusImg;
    @BindView(R.id.personCheckMoneyReportLayout)
    LinearLayout mCheckMoneyReportLayout;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.personHouseCertificateIconImg)
    ImageView mHouseCertificateIconImg;
    @BindView(R.id.personHouseCertificateStatusImg)
    ImageView mHouseCertificateStatusImg;
    @BindView(R.id.personHouseCertificateLayout)
    LinearLayout mHouseCertificateLayout;

    /**
     * The bank record, financial statement and invoicing rows open RemindPrepareActivity and have
     * no block in refreshStatusViews, so their icons and badges keep their layout state.
     */
    @BindView(R.id.person1YearBankRecordIconImg)
    ImageView m1YearBankRecordIconImg;
    @BindView(R.id.person1YearBankRecordStatusImg)
    ImageView m1YearBankRecordStatusImg;
    @BindView(R.id.person1YearBankRecordLayout)
    LinearLayout m1YearBankRecordLayout;

    @BindView(R.id.person3YearFinacialIconImg)
    ImageView m3YearFinacialIconImg;
    @BindView(R.id.person3YearFinacialStatusImg)
    ImageView m3YearFinacialStatusImg;
    @BindView(R.id.person3YearFinacialLayout)
    LinearLayout m3YearFinacialLayout;

    @BindView(R.id.personInvoicingDataIconImg)
    ImageView mInvoicingDataIconImg;
    @BindView(R.id.personInvoicingDataStatusImg)
    ImageView mInvoicingDataStatusImg;
    @BindView(R.id.personInvoicingDataLayout)
    LinearLayout mInvoicingDataLayout;


    /**
     * Read from the arguments in onCreateRootView. It stays 0 when there are no arguments or the
     * key is absent, because Bundle.getInt defaults to 0, and that selects the shorter list with
     * the timer mark and the guide.
     */
    private int fromActivity = 0; //101时显示补充资质项
    /**
     * Lets onFragmentResume skip its first call, so the first resume does not reread the local
     * copy while the network load started in onCreateRootView is still running.
     */
    private boolean isFirstResume = true;
    /**
     * Preference key whose true value means the guide overlay has already been added once.
     */
    private final String guideKey = "person_first";

    /**
     * Adds the guide layout directly to the activity's window as an overlay above the fragment and
     * removes it when it is tapped. The flag is stored as soon as the overlay is added, not when
     * it is dismissed, so a later creation with the flag set skips the guide even if the user
     * never tapped it.
     */
    private void showPersonGuide() {
        WindowManager windowManager = activity.getWindowManager();
        View view = activity.getLayoutInflater().inflate(R.layout.layout_person_guide_index, null);
        // The no-argument params describe a full-size application window; the translucent format
        // lets the screen beneath show through the transparent areas of the guide layout.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.format = PixelFormat.TRANSLUCENT;
        windowManager.addView(view, lp);

        PreferenceHelper.getInstance().putBoolean(guideKey, true);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener's parameter is the clicked view, which is the overlay itself, so
                // removeView detaches exactly the view added above.
                windowManager.removeView(view);
            }
        });
    }


    /**
     * Builds the record to save. If nothing has been loaded yet, an empty StoreQualifyInfo is
     * created, so a stop before any load still saves a record. It is called from onFragmentStop
     * and, through trySubmit, from the save button.
     */
    private void submitQualifyInfo() {
        if (storeQualifyInfo == null) {
            storeQualifyInfo = new StoreQualifyInfo();
        }

        storeQualifyInfo.setiDCardStatus(storeQualifyInfo.getiDCardStatus());
        storeQualifyInfo.setAddressStatus(storeQualifyInfo.getAddressStatus());
        storeQualifyInfo.setMarriageStatus(storeQualifyInfo.getMarriageStatus());
        storeQualifyInfo.setPassportStatus(storeQualifyInfo.getPassportStatus());
        storeQualifyInfo.setPropertyStatus(storeQualifyInfo.getPropertyStatus());
        storeQualifyInfo.setOtherStatus(storeQualifyInfo.getOtherStatus());

        storeQualifyInfo.setBlisenceStatus(storeQualifyInfo.getBlisenceStatus());
        storeQualifyInfo.setDelegateStatus(storeQualifyInfo.getDelegateStatus());
        storeQualifyInfo.setbCertificateStatus(storeQualifyInfo.getbCertificateStatus());
        storeQualifyInfo.setgSPStatus(storeQualifyInfo.getgSPStatus());
        storeQualifyInfo.setHealthProductStatus(storeQualifyInfo.getHealthProductStatus());
        storeQualifyInfo.setMedicalDeviceStatus(storeQualifyInfo.getMedicalDeviceStatus());
        storeQualifyInfo.setCheckMoneyStatus(storeQualifyInfo.getCheckMoneyStatus());
        storeQualifyInfo.setHouseCertificateStatus(storeQualifyInfo.getHouseCertificateStatus());

        // Stores the session user id through setLoanType. loadByLoanType is later called with the
        // same id in the load-failure path and on resume, so this is how the saved copy is found
        // again.
        storeQualifyInfo.setLoanType(SessionState.getInstance().getUserId());

        repository.saveStoreQualifyInfo(storeQualifyInfo);
    }

    /**
     * Returns true after every save, so the save button always goes on to record the duration and
     * close the activity.
     */
    private boolean trySubmit() {
        submitQualifyInfo();
        return true;
    }

    /**
     * Created in onCreateRootView. Every load, save and lookup goes through it, so it must be set
     * before any lifecycle callback or event that uses it.
     */
    private StoreQualifyRepository repository;
    /**
     * The one record that all methods share. Loads replace it, refreshStatusViews reads it and
     * submitQualifyInfo writes it; it is null until a load returns data or a save creates one.
     */
    private StoreQualifyInfo storeQualifyInfo;

    /**
     * Requests the record for every file type the repository reports. On success the field is
     * replaced by result.getData() even when that is null, and refreshStatusViews then leaves the
     * views unchanged. On failure it tries the copy stored under the session user id and keeps the
     * current record when none is found, then repaints and shows a short error toast.
     */
    private void loadQualifyInfo() {
        repository.fetchQualifyInfo(repository.getAllFileTypes(), new HttpTaskCallBack<StoreQualifyInfo>() {
            @Override
            public void onSuccess(HttpResult<StoreQualifyInfo> result) {
                storeQualifyInfo = result.getData();
                refreshStatusViews();
            }

            @Override
            public void onFail(HttpResult<StoreQualifyInfo> result) {
                StoreQualifyInfo info = repository.loadByLoanType(SessionState.getInstance().getUserId());
                if (info != null) {
                    storeQualifyInfo = info;
                }
                refreshStatusViews();
                Toast.makeText(activity, "资质信息加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Paints each document row from the shared record and changes nothing when the record is null.
     * For each status, 0 deselects the icon and hides the badge, 3 selects the icon and shows
     * qualify_fail, and any other value selects the icon and shows qualify_ok. For example, an ID
     * card status of 3 gives a selected icon with the fail badge, while 1 or 2 gives the ok badge.
     */
    private void refreshStatusViews() {
        if (storeQualifyInfo != null) {
            // Each block below repeats the same three-way rule with its own getter and views.
            // Nothing loops over the rows, so a new row needs its own block here.
            if (storeQualifyInfo.getiDCardStatus() != 0) {
                //身份证
                mQIDCardIconImg.setSelected(true);
                mQIDCardStatusImg.setVisibility(View.VISIBLE);
                if(storeQualifyInfo.getiDCardStatus() == 3) {
                    mQIDCardStatusImg.setBackgroundResource(R.drawable.qualify_fail);
                }else {
                    mQIDCardStatusImg.setBackgroundResource(R.drawable.qualify_ok);
                }
            } else {
                mQIDCardIconImg.setSelected(false);
                mQIDCardStatusImg.setVisibility(View.GONE);
            }

            //地址
            if (storeQualifyInfo.getAddressStatus() != 0) {
                mAddressIconImg.setSelected(true);
                mAddressStatusImg.setVisibility(View.VISIBLE);
                if(storeQualifyInfo.getAddressStatus() == 3) {
                    mAddressStatusImg.setBackgroundResource(R.drawable.qualify_fail);
                }else {
                    mAddressStatusImg.setBackgroundResource(R.drawable.qualify_ok);
                }
            } else {
                mAddressIconImg.setSelected(false);
                mAddressStatusImg.setVisibility(View.GONE);
            }

            //房产证
            if (storeQualifyInfo.getHouseCertificateStatus() != 0) {
                mHouseCertificateIconImg.setSelected(true);
                mHouseCertificateStatusImg.setVisibility(View.VISIBLE);
                if(storeQualifyInfo.getHouseCertificateStatus() == 3) {
                    mHouseCertificateStatusImg.setBackgroundResource(R.drawable.qualify_fail);
                }else {
                    mHouseCertificateStatusImg.setBackgroundResource(R.drawable.qualify_ok);
                }
            } else {
                mHouseCertificateIconImg.setSelected(false);
                mHouseCertificateStatusImg.setVisibility(View.GONE);
            }

            //护照
            if (storeQualifyInfo.getPassportStatus() != 0) {
                mPassportIconImg.setSelected(true);
                mPassportStatusImg.setVisibility(View.VISIBLE);
                if(storeQualifyInfo.getPassportStatus() == 3) {
                    mPassportStatusImg.setBackgroundResource(R.drawable.qualify_fail);
                }else{
                    mPassportStatusImg.setBackgroundResource(R.drawable.qualify_ok);
                }
            } else {
                mPassportIconImg.setSelected(false);
                mPassportStatusImg.setVisibility(View.GONE);
            }

            //结婚证
            if (storeQualifyInfo.getMarriageStatus() != 0) {
                mMarriageIconImg.setSelected(true);
                mMarriageStatusImg.setVisibility(View.VISIBLE);
                if(storeQualifyInfo.getMarriageStatus() == 3) {
                    mMarriageStatusImg.setBackgroundResource(R.drawable.qualify_fail);
                }else {
                    mMarriageStatusImg.setBackgroundResource(R.drawable.qualify_ok);
                }
            } else {
                mMarriageIconImg.setSelected(false);
                mMarriageStatusImg.setVisibility(View.GONE);
            }

            //资产
            if (storeQualifyInfo.getPropertyStatus() != 0) {
                mPropertyIconImg.setSelected(true);
                mPropertyStatusImg.setVisibility(View.VISIBLE);
                if(storeQualifyInfo.getPropertyStatus() == 3) {
                    mPropertyStatusImg.setBackgroundResource(R.drawable.qualify_fail);
                }else {
                    mPropertyStatusImg.setBackgroundResource(R.drawable.qualify_ok);
                }
            } else {
                mPropertyIconImg.setSelected(false);
                mPropertyStatusImg.setVisibility(View.GONE);
            }

            //其他
            if (storeQualifyInfo.getOtherStatus() != 0) {
                mOtherIconImg.setSelected(true);
                mOtherStatusImg.setVisibility(View.VISIBLE);
                if(storeQualifyInfo.getOtherStatus() == 3){
                    mOtherStatusImg.setBackgroundResource(R.drawable.qualify_fail);
                }else{
                    mOtherStatusImg.setBackgroundResource(R.drawable.qualify_ok);
                }
            } else {
                mOtherIconImg.setSelected(false);
                mOtherStatusImg.setVisibility(View.GONE);
            }

            //营业执照
            if (storeQualifyInfo.getBlisenceStatus() != 0) {
                mBLisenceIconImg.setSelected(true);
                mBLisenceStatusImg.setVisibility(View.VISIBLE);
                if(storeQualifyInfo.getBlisenceStatus() == 3) {
                    mBLisenceStatusImg.setBackgroundResource(R.drawable.qualify_fail);
                }else {
                    mBLisenceStatusImg.setBackgroundResource(R.drawable.qualify_ok);
                }
            } else {
                mBLisenceIconImg.setSelected(false);
                mBLisenceStatusImg.setVisibility(View.GONE);
            }

            //法人委托书
            if (storeQualifyInfo.getDelegateStatus() != 0) {
                mDelegatePaperIconImg.setSelected(true);
                mDelegatePaperStatusImg.setVisibility(View.VISIBLE);
                if(storeQualifyInfo.getDelegateStatus() == 3) {
                    mDelegatePaperStatusImg.setBackgroundResource(R.drawable.qualify_fail);
                }else{
                mDelegatePaperStatusImg.setBackgroundResource(R.drawable.qualify_ok);
                }
            } else {
                mDelegatePaperIconImg.setSelected(false);
                mDelegatePaperStatusImg.setVisibility(View.GONE);
            }

            //开户许可证或其他银行账户证明
            if (storeQualifyInfo.getbCertificateStatus() != 0) {
                mBCertificateIconImg.setSelected(true);
                mBCertificateStatusImg.setVisibility(View.VISIBLE);
                if(storeQualifyInfo.getbCertificateStatus() == 3) {
                    mBCertificateStatusImg.setBackgroundResource(R.drawable.qualify_fail);
                }else {
                    mBCertificateStatusImg.setBackgroundResource(R.drawable.qualify_ok);
                }
            } else {
                mBCertificateIconImg.setSelected(false);
                mBCertificateStatusImg.setVisibility(View.GONE);
            }

            //GSP认证
            if (storeQualifyInfo.getgSPStatus() != 0) {
                mGSPIconImg.setSelected(true);
                mGSPStatusImg.setVisibility(View.VISIBLE);
                if(storeQualifyInfo.getgSPStatus() == 3) {
                    mGSPStatusImg.setBackgroundResource(R.drawable.qualify_fail);
                }else {
                    mGSPStatusImg.setBackgroundResource(R.drawable.qualify_ok);
                }
            } else {
                mGSPIconImg.setSelected(false);
                mGSPStatusImg.setVisibility(View.GONE);
            }

            //保健品经营许可证
            if (storeQualifyInfo.getHealthProductStatus() != 0) {
                mHealthProductIconImg.setSelected(true);
                mHealthProductStatusImg.setVisibility(View.VISIBLE);
                if(storeQualifyInfo.getHealthProductStatus() == 3) {
                    mHealthProductStatusImg.setBackgroundResource(R.drawable.qualify_fail);
                }else {
                    mHealthProductStatusImg.setBackgroundResource(R.drawable.qualify_ok);
                }
            } else {
                mHealthProductIconImg.setSelected(false);
                mHealthProductStatusImg.setVisibility(View.GONE);
            }

            //医疗器械公证
            if (storeQualifyInfo.getMedicalDeviceStatus() != 0) {
                mMedicalDLicenseIconImg.setSelected(true);
                mMedicalDLicenseStatusImg.setVisibility(View.VISIBLE);
                if(storeQualifyInfo.getMedicalDeviceStatus() == 3) {
                    mMedicalDLicenseStatusImg.setBackgroundResource(R.drawable.qualify_fail);
                }else {
                    mMedicalDLicenseStatusImg.setBackgroundResource(R.drawable.qualify_ok);
                }
            } else {
                mMedicalDLicenseIconImg.setSelected(false);
                mMedicalDLicenseStatusImg.setVisibility(View.GONE);
            }

            //验资报告
            if (storeQualifyInfo.getCheckMoneyStatus() != 0) {
                mCheckMoneyReportIconImg.setSelected(true);
                mCheckMoneyReportStatusImg.setVisibility(View.VISIBLE);
                if(storeQualifyInfo.getCheckMoneyStatus() == 3) {
                    mCheckMoneyReportStatusImg.setBackgroundResource(R.drawable.qualify_fail);
                }else {
                    mCheckMoneyReportStatusImg.setBackgroundResource(R.drawable.qualify_ok);
                }
            } else {
                mCheckMoneyReportIconImg.setSelected(false);
                mCheckMoneyReportStatusImg.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The order matters here. Views are bound and the repository is created before anything reads
     * them, and loadQualifyInfo runs last so its callback finds both ready.
     */
    @Override
    public void onCreateRootView(Bundle savedInstanceState) {
        super.onCreateRootView(savedInstanceState);
        rootView = layoutInflater.inflate(R.layout.fragment_person_store_qualify_info, null);
        ButterKnife.bind(this, rootView);
        repository = new StoreQualifyRepository(activity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromActivity = bundle.getInt("fromActivity");
        }

        // Value 101 opens the extended list: the supplementary rows become visible and the
        // encouragement tip replaces the safety tip. The timer mark and the guide are skipped in
        // this mode.
        if (fromActivity == 101) {
            mPropertyLayout.setVisibility(View.VISIBLE);
            mMarriageLayout.setVisibility(View.VISIBLE);
            mOtherLayout.setVisibility(View.VISIBLE);

            mPersonLayout.setVisibility(View.VISIBLE);
            mPersonLayout01.setVisibility(View.VISIBLE);
            mPersonLayout02.setVisibility(View.VISIBLE);

            mHealthProductLayout.setVisibility(View.VISIBLE);
            mMedicalDLicenseLayout.setVisibility(View.VISIBLE);
            mCheckMoneyReportLayout.setVisibility(View.VISIBLE);

            mBottomTipsTv.setText(getString(R.string.encourage_complete_tips));
        } else {
            // Starts the timer that the save button reads through elapsedSincePersonQualify; only
            // this branch makes the mark.
            ElapsedTimer.getInstance().markPersonQualify();
            mBottomTipsTv.setText(getString(R.string.info_safe_tips));

            //引导功能
            boolean guideShown = PreferenceHelper.getInstance().getBoolean(guideKey, false);
            // Shows the guide only while the stored flag is still false; showPersonGuide sets it
            // to true.
            if (!guideShown) {
                showPersonGuide();
            }
        }

        //加载数据
        loadQualifyInfo();
    }

    /**
     * Saves the record on each stop. When nothing has been loaded, an empty record carrying the
     * user id is saved.
     */
    @Override
    public void onFragmentStop() {
        super.onFragmentStop();
        submitQualifyInfo();
    }

    /**
     * On every resume after the first, rereads the copy stored under the session user id, keeps
     * the current record if none exists, and repaints, so the badges reflect whatever was stored
     * while another screen was on top.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        /**
         * 刷新信息
         */
        if(!isFirstResume) {
            StoreQualifyInfo info = repository.loadByLoanType(SessionState.getInstance().getUserId());
            if(info != null) {
                storeQualifyInfo = info;
            }
            refreshStatusViews();
        }else {
            isFirstResume = false;
        }
    }

    /**
     * Each document row opens a screen with only a "fromTag" int in its bundle. That number is the
     * only thing telling the opened screen which item the row stands for, and the values used here
     * are all distinct.
     */
    @Override
    @OnClick({R.id.personQIDCardLayout, R.id.personAddressLayout, R.id.personMarriageLayout, R.id.personPassportLayout,
            R.id.personPropertyLayout, R.id.personOtherLayout, R.id.mSaveBtn, R.id.personBLisenceLayout,
            R.id.personDelegatePaperLayout, R.id.personBCertificateLayout, R.id.personGSPLayout,
            R.id.personHealthProductLayout, R.id.personMedicalDLicenseLayout, R.id.personCheckMoneyReportLayout,
            R.id.personHouseCertificateLayout, R.id.person1YearBankRecordLayout,
            R.id.person3YearFinacialLayout,R.id.personInvoicingDataLayout})
    public void onClick(View view) {
        // A fresh bundle is made for each click, so no tag from an earlier click carries over.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //法定代表人身份证
            case R.id.personQIDCardLayout:
                bundle.putInt("fromTag", 0);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;

            //经营者法人结婚证
            case R.id.personMarriageLayout:
                bundle.putInt("fromTag", 1);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;

            case R.id.personPassportLayout:
                bundle.putInt("fromTag", 2);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;

            //商铺/门店地址证明
            case R.id.personAddressLayout:
                bundle.putInt("fromTag", 22);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;

            //房产证
            case R.id.personHouseCertificateLayout:
                bundle.putInt("fromTag", 18);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;

            //经营者资产证明
            case R.id.personPropertyLayout:
                bundle.putInt("fromTag", 4);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;

            case R.id.personOtherLayout:
                bundle.putInt("fromTag", 5);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;

            //营业执照
            case R.id.personBLisenceLayout:
                bundle.putInt("fromTag", 6);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;

            //法人委托书
            case R.id.personDelegatePaperLayout:
                bundle.putInt("fromTag", 8);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;

            //开户许可证或其他银行账户证明
            case R.id.personBCertificateLayout:
                bundle.putInt("fromTag", 9);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;

            //GSP认证/检测
            case R.id.personGSPLayout:
                bundle.putInt("fromTag", 10);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;

            //保健品经营许可证
            case R.id.personHealthProductLayout:
                bundle.putInt("fromTag", 11);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;

            //医疗器械经营许可证
            case R.id.personMedicalDLicenseLayout:
                bundle.putInt("fromTag", 12);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;

            //验资报告
            case R.id.personCheckMoneyReportLayout:
                bundle.putInt("fromTag", 13);
                ActivityNavigator.startActivityWithBundle(activity, PhotoUploadActivity.class, bundle);
                break;

            //提交资质信息
            case R.id.mSaveBtn:
                // Because trySubmit returns true after saving, every press records the duration
                // under "24" and then closes the screen.
                if (trySubmit()) {
                    // The duration is measured from markPersonQualify, which only the non-101 path
                    // of onCreateRootView calls.
                    MonitorRecorder.updateOperateDuration("24", ElapsedTimer.getInstance().elapsedSincePersonQualify());
                    // Finishing the host activity closes the whole screen, not just this fragment.
                    activity.finish();
                }
                break;

            //个人近一年流水
            case R.id.person1YearBankRecordLayout:
                // These three rows open RemindPrepareActivity instead of the upload screen. Their
                // tags are distinct from the upload tags above.
                bundle.putInt("fromTag", 3);
                ActivityNavigator.startActivityWithBundle(activity, RemindPrepareActivity.class, bundle);
                break;
            case R.id.person3YearFinacialLayout:
                bundle.putInt("fromTag", 7);
                ActivityNavigator.startActivityWithBundle(activity, RemindPrepareActivity.class, bundle);
                break;
            case R.id.personInvoicingDataLayout:
                bundle.putInt("fromTag", 19);
                ActivityNavigator.startActivityWithBundle(activity, RemindPrepareActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread as the annotation requests. It reloads from the network so the
     * shared record and the badges catch up with whatever raised the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        loadQualifyInfo();
    }

}
