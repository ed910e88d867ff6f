/*
 * Drives a form of six store-operation figures, a save button and a bottom tip. onCreateRootView
 * binds the views and reads the "fromActivity" argument and the session's loan-apply status. From
 * these it chooses a locked, partly editable or fully editable layout, then creates the
 * OperateInfoRepository and asks it for data to fill in. One operateInfo field is shared by every
 * path: the load callback and onFragmentResume replace it, and collectFormData writes the edits
 * back into it on stop and before validation. A save tap validates, then uploads that same object
 * and finishes the host activity on success.
 */
package com.melsatra.finance.homepage.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.widget.InputEditText;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseFragment;
import com.melsatra.finance.common.bean.database.OperateInfo;
import com.melsatra.finance.common.bean.network.OperateInfoNet;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.monitor.ElapsedTimer;
import com.melsatra.finance.homepage.loan.OperateInfoRepository;

public class OperateInfoFragment extends BaseFragment {

    @BindView(R.id.operateInfoStoreYearEdit)
    InputEditText mStoreYearEdit;
    @BindView(R.id.operateInfoSRevenue01Edit)
    InputEditText mlastYearSaleRevenueEdit;
    @BindView(R.id.operateInfoNetProfit01Edit)
    InputEditText mlastYearNetProfitEdit;
    @BindView(R.id.operateInfoSRevenue02Edit)
    InputEditText mYearStartSaleRevenueEdit;
    @BindView(R.id.operateInfoNetProfit02Edit)
    InputEditText mYearStartNetProfitEdit;
    @BindView(R.id.operateInfoInventoryEdit)
    InputEditText mInventoryEdit;

    @BindView(R.id.mSaveBtn)
    TextView mSaveBtn;
    @BindView(R.id.mBottomTipsTv)
    TextView mBottomTipsTv;

    /**
     * Read from the arguments and left at 0 when no bundle is passed, which falls into the non-101
     * branch with neither timer call.
     */
    private int fromActivity;
    private int loanStatus;

    private String storeYearText;
    private String lastYearSaleRevenueText;
    private String lastYearNetProfitText;
    private String yearStartSaleRevenueText;
    private String yearStartNetProfitText;
    private String inventoryText;

    private OperateInfoRepository presenter;
    private OperateInfo operateInfo;
    /**
     * Lets onFragmentResume skip its reload on the first call, because onCreateRootView has
     * already requested data through loadOperateInfo.
     */
    private boolean firstLoad = true;

    @Override
    public void onCreateRootView(Bundle savedInstanceState) {
        super.onCreateRootView(savedInstanceState);
        rootView = layoutInflater.inflate(R.layout.fragment_operate_info,null);
        ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            fromActivity = bundle.getInt("fromActivity");
        }
        loanStatus = SessionState.getInstance().getLoanApplyStatus();
        // With 101, status 2 only hides the save button and leaves the fields editable, and status
        // 3 changes nothing. Every other status takes the locked branch, so status 0, for example,
        // disables all six inputs.
        if (fromActivity == 101) {
            if (loanStatus == 2) {
                mSaveBtn.setVisibility(View.GONE);
            }else if (loanStatus != 3) {
                // read-only: disable every input and hide the save button
                mStoreYearEdit.setEnabled(false);
                mStoreYearEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mlastYearNetProfitEdit.setEnabled(false);
                mlastYearNetProfitEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mlastYearSaleRevenueEdit.setEnabled(false);
                mlastYearSaleRevenueEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mYearStartNetProfitEdit.setEnabled(false);
                mYearStartNetProfitEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mYearStartSaleRevenueEdit.setEnabled(false);
                mYearStartSaleRevenueEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mInventoryEdit.setEnabled(false);
                mInventoryEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
                mSaveBtn.setVisibility(View.GONE);
            }
            mBottomTipsTv.setText(getString(R.string.encourage_complete_tips));
        }else {
            if (fromActivity == 1) {
                ElapsedTimer.getInstance().markRequest();
            }else if (fromActivity == 2) {
                ElapsedTimer.getInstance().elapsedSinceScroll();
            }
            mBottomTipsTv.setText(getString(R.string.info_safe_tips));
        }
        // The repository must exist before loadOperateInfo runs, and the stop and resume handlers
        // use it too.
        presenter = new OperateInfoRepository(activity);
        loadOperateInfo();
    }

    @Override
    @OnClick({R.id.mSaveBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mSaveBtn:
                {
                    // validateForm first copies the screen into operateInfo, so the upload below
                    // sends what the user currently sees.
                    if (validateForm()) {
                        saveOperateInfo();
                    }
                }
                break;
        }
    }

    @Override
    public void onFragmentStop() {
        super.onFragmentStop();
        // Runs on every stop, so the current input reaches the repository even when the user
        // leaves without tapping save.
        collectFormData();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (!firstLoad) {
            // Keyed by the user id, the same value collectFormData stores as the loan type. When
            // nothing is found the previous object is kept and fillViews redraws it.
            OperateInfo operateInfo = presenter.queryByLoanType(SessionState.getInstance().getUserId());
            if (operateInfo != null) {
                this.operateInfo = operateInfo;
            }
            //自动填充视图
            fillViews();
        }else {
            firstLoad = false;
        }
    }

    private void collectFormData() {
        // Created on first use, so the form can be collected before any load has returned.
        if (operateInfo == null) {
            operateInfo = new OperateInfo();
        }
        storeYearText = mStoreYearEdit.getTextContent();
        lastYearSaleRevenueText = mlastYearSaleRevenueEdit.getTextContent();
        lastYearNetProfitText = mlastYearNetProfitEdit.getTextContent();
        yearStartSaleRevenueText = mYearStartSaleRevenueEdit.getTextContent();
        yearStartNetProfitText = mYearStartNetProfitEdit.getTextContent();
        inventoryText = mInventoryEdit.getTextContent();

        operateInfo.setStoreOperateYear(storeYearText);
        operateInfo.setLastYearSaleRevenue(lastYearSaleRevenueText);
        operateInfo.setLastYearNetProfit(lastYearNetProfitText);
        operateInfo.setYearStartSaleRevenue(yearStartSaleRevenueText);
        operateInfo.setYearStartNetProfit(yearStartNetProfitText);
        operateInfo.setInventory(inventoryText);

        operateInfo.setLoanType(SessionState.getInstance().getUserId());

        //保存操作
        presenter.saveOperateInfo(operateInfo);
    }

    /**
     * Returns the repository's verdict on the freshly collected object; collecting also hands it
     * to presenter.saveOperateInfo as a side effect.
     */
    private boolean validateForm() {
        collectFormData();
        return presenter.validateOperateInfo(operateInfo);
    }

    private void loadOperateInfo() {
        // Asynchronous; a failure leaves the form unchanged.
        presenter.loadOperateInfo(new HttpTaskCallBack<OperateInfo>() {
            @Override
            public void onFail(HttpResult<OperateInfo> result) {

            }

            @Override
            public void onSuccess(HttpResult<OperateInfo> result) {
                // Replaces any object collected in the meantime. If the data is null, fillViews
                // does nothing and the next collectFormData creates a new object.
                OperateInfoFragment.this.operateInfo = result.getData();

                //自动填充视图
                fillViews();
            }
        });
    }

    private void saveOperateInfo() {
        // Relies on operateInfo already holding the form values, which onClick ensures by calling
        // validateForm first. A failure shows the server message and keeps the screen open; a
        // success closes the whole activity.
        presenter.uploadOperateInfo(operateInfo, new HttpTaskCallBack<OperateInfoNet>() {
            @Override
            public void onFail(HttpResult<OperateInfoNet> result) {
                ToastUtils.getInstance().showCustom(result.getMsg());
            }

            @Override
            public void onSuccess(HttpResult<OperateInfoNet> result) {
                ToastUtils.getInstance().showIfNotEmpty("保存成功");
                activity.finish();
            }
        });
    }

    /**
     * Does nothing while operateInfo is null; otherwise each edit is set from its matching getter,
     * overwriting whatever the user had typed.
     */
    private void fillViews() {
        if (operateInfo != null) {
            mStoreYearEdit.setText(operateInfo.getStoreOperateYear());
            mlastYearSaleRevenueEdit.setText(operateInfo.getLastYearSaleRevenue());
            mlastYearNetProfitEdit.setText(operateInfo.getLastYearNetProfit());
            mYearStartNetProfitEdit.setText(operateInfo.getYearStartNetProfit());
            mYearStartSaleRevenueEdit.setText(operateInfo.getYearStartSaleRevenue());
            mInventoryEdit.setText(operateInfo.getInventory());
        }
    }
}
