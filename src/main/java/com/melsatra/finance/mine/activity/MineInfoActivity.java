/*
 * Shows the "my info" menu, whose visible rows depend on the loan apply status, loan type, sex and
 * bank-card flag held in SessionState. updateLayouts first runs in onCreate from the cached
 * session. onResume then calls checkNotBindBank, and a successful reply runs updateLayouts again,
 * so a card bound on another screen shows up on return. A row tap logs an EventAgent event and
 * marks an ElapsedTimer edit for most rows. It then opens MinePersonInfoActivity with a page index
 * under BUNDLE_KEY and 101 under SECONDARY_BUNDLE_KEY. The bank row instead opens
 * BindBankCardTipsActivity while no card is bound.
 */
package com.melsatra.finance.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.monitor.ElapsedTimer;
import com.melsatra.finance.homepage.loan.BankInfoManager;
import com.tracking.event.EventAgent;

/**
 * 我的资料
 */
public class MineInfoActivity extends BaseActivity {

    @BindView(R.id.mContentTv)
    TextView mContentTv;

    @BindView(R.id.mHeadPortraitImg)
    ImageView mHeadPortraitImg;

    @BindView(R.id.mBasicLayout)
    RelativeLayout mBasicLayout;

    @BindView(R.id.mBankLayout)
    RelativeLayout mBankLayout;

    @BindView(R.id.mFamilyLayout)
    RelativeLayout mFamilyLayout;

    @BindView(R.id.mStoreLayout)
    RelativeLayout mStoreLayout;

    @BindView(R.id.mStoreQualifyLayout)
    RelativeLayout mStoreQualifyLayout;

    @BindView(R.id.mOperateLayout)
    RelativeLayout mOperateLayout;

    @BindView(R.id.mMineInfolayout)
    LinearLayout mMineInfolayout;

    @BindView(R.id.mEmptyLayout)
    RelativeLayout mEmptyLayout;

    @BindView(R.id.mBasicIconImg)
    ImageView mBasicIconImg;

    @BindView(R.id.mBasicTitleTv)
    TextView mBasicTitleTv;

    @BindView(R.id.mBindBankCardTipsTv)
    TextView mBindBankCardTipsTv;

    @BindView(R.id.mCareerLayout)
    RelativeLayout mCareerLayout;

    @BindView(R.id.mApplyResLayout)
    RelativeLayout mApplyResLayout;

    @BindView(R.id.mFamilyTitleTv)
    TextView mFamilyTitleTv;

    /**
     * Created once in onCreate and reused for the request made on every resume.
     */
    private BankInfoManager infoRepository;

    /**
     * There are three cases. Apply status 0 shows only the bank row. Loan type 3 shows the basic,
     * family, career, apply-result and bank rows. Any other type shows the basic, family, store,
     * store-qualify, operate and bank rows. The third case never touches the career and
     * apply-result rows, so they keep whatever visibility they already had. The empty layout is
     * hidden and the info list shown in every case.
     */
    private void updateLayouts() {
        if (SessionState.getInstance().getLoanApplyStatus() == 0) {
            mEmptyLayout.setVisibility(View.GONE);
            mMineInfolayout.setVisibility(View.VISIBLE);
            mBasicLayout.setVisibility(View.GONE);
            mFamilyLayout.setVisibility(View.GONE);
            mStoreLayout.setVisibility(View.GONE);
            mStoreQualifyLayout.setVisibility(View.GONE);
            mOperateLayout.setVisibility(View.GONE);
            mBankLayout.setVisibility(View.VISIBLE);
            mCareerLayout.setVisibility(View.GONE);
            mApplyResLayout.setVisibility(View.GONE);
        } else if (SessionState.getInstance().getLoanType() == 3) {
            mEmptyLayout.setVisibility(View.GONE);
            mMineInfolayout.setVisibility(View.VISIBLE);
            mBasicLayout.setVisibility(View.VISIBLE);
            mFamilyLayout.setVisibility(View.VISIBLE);
            mStoreLayout.setVisibility(View.GONE);
            mStoreQualifyLayout.setVisibility(View.GONE);
            mOperateLayout.setVisibility(View.GONE);
            mCareerLayout.setVisibility(View.VISIBLE);
            mApplyResLayout.setVisibility(View.VISIBLE);
            mBankLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mMineInfolayout.setVisibility(View.VISIBLE);
            mBasicLayout.setVisibility(View.VISIBLE);
            mFamilyLayout.setVisibility(View.VISIBLE);
            mStoreLayout.setVisibility(View.VISIBLE);
            mStoreQualifyLayout.setVisibility(View.VISIBLE);
            mOperateLayout.setVisibility(View.VISIBLE);
            mBankLayout.setVisibility(View.VISIBLE);
            // Type 2 hides the store row and relabels the basic row with the store icon and
            // "药店信息". Any other type here renames the family title instead. onClick matches this:
            // for type 2 a basic-row tap takes the store branch, with index 2.
            if (SessionState.getInstance().getLoanType() == 2) {
                mStoreLayout.setVisibility(View.GONE);
                mBasicIconImg.setBackgroundResource(R.drawable.icon_store_info);
                mBasicTitleTv.setText("药店信息");
            } else {
                mFamilyTitleTv.setText("联系人信息");
            }
        }

        // 0 selects the man drawable; any other value selects the women drawable.
        if (SessionState.getInstance().getUserSex() == 0) {
            mHeadPortraitImg.setBackgroundResource(R.drawable.man);
        } else {
            mHeadPortraitImg.setBackgroundResource(R.drawable.women);
        }

        // The label text and colour both follow the bound flag, so a card bound elsewhere shows as
        // "已绑定" after the next successful load.
        if (SessionState.getInstance().isBankCardBound()) {
            mBindBankCardTipsTv.setText("已绑定");
            mBindBankCardTipsTv.setTextColor(getResources().getColor(R.color.color_main_gray));
        } else {
            mBindBankCardTipsTv.setText("未绑定");
            mBindBankCardTipsTv.setTextColor(getResources().getColor(R.color.color_main));
        }
    }

    /**
     * The reply body is ignored, and success only redraws from SessionState. onFail is empty, so a
     * failed request leaves the layout as it was.
     */
    private void loadInfo(){
        infoRepository.checkNotBindBank(new HttpTaskCallBack<String>() {
            @Override
            public void onFail(HttpResult<String> errorBean) {

            }

            @Override
            public void onSuccess(HttpResult<String> response) {
                updateLayouts();
            }
        });
    }

    @Override
    @OnClick({R.id.mBasicLayout, R.id.mBankLayout, R.id.mFamilyLayout, R.id.mStoreLayout, R.id.mStoreQualifyLayout, R.id.mOperateLayout, R.id.mCareerLayout, R.id.mApplyResLayout})
    public void onClick(View view) {
        int i = view.getId();
        int index = 0;
        if (i == R.id.mBasicLayout) {
            if (SessionState.getInstance().getLoanType() == 1 || SessionState.getInstance().getLoanType() == 3) {
                EventAgent.onEvent(this, "10015");
                ElapsedTimer.getInstance().markBasicInfoEdit();
                index = 0;
            } else {
                EventAgent.onEvent(this, "10017");
                ElapsedTimer.getInstance().markStoreInfoEdit();
                index = 2;
            }
        } else if (i == R.id.mBankLayout) {
            if (SessionState.getInstance().isBankCardBound()) {
                // Index 5 is used only once a card is bound.
                index = 5;
            } else {
                ActivityNavigator.startActivity(this, BindBankCardTipsActivity.class);
                // Returning here skips the MinePersonInfoActivity launch below.
                return;
            }
        } else if (i == R.id.mFamilyLayout) {
            index = 1;
            EventAgent.onEvent(this, "10016");
            ElapsedTimer.getInstance().markFamilyInfoEdit();
        } else if (i == R.id.mStoreLayout) {
            EventAgent.onEvent(this, "10017");
            ElapsedTimer.getInstance().markStoreInfoEdit();
            index = 2;
        } else if (i == R.id.mStoreQualifyLayout) {
            EventAgent.onEvent(this, "10018");
            ElapsedTimer.getInstance().markStoreQualifyEdit();
            index = 3;
        } else if (i == R.id.mOperateLayout) {
            index = 4;
            EventAgent.onEvent(this, "10019");
            ElapsedTimer.getInstance().markOperateInfoEdit();
        } else if (i == R.id.mCareerLayout) {
            // The career and apply-result rows log no event and mark no timer.
            index = 6;
        } else if (i == R.id.mApplyResLayout) {
            index = 3;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(ActivityNavigator.BUNDLE_KEY, index);
        bundle.putInt(ActivityNavigator.SECONDARY_BUNDLE_KEY, 101);
        ActivityNavigator.startActivityWithBundle(MineInfoActivity.this, MinePersonInfoActivity.class, bundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info);
        setTitle("我的资料");
        ButterKnife.bind(this);
        infoRepository = new BankInfoManager(this);
        // Drawn at once from cached session values so the rows are right before the network reply.
        // onResume follows onCreate, so the first showing draws twice.
        updateLayouts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first.
        loadInfo();
    }
}
