package com.melsatra.finance.homepage.loan;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.melsatra.commonlib.base.BaseDialog;
import com.melsatra.commonlib.base.BaseManager;
import com.melsatra.commonlib.dialog.TipDialog;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.GsonUtils;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.common.bean.network.LoanApplyInfo;
import com.melsatra.finance.common.bean.network.LoanApplyInfoStatus;
import com.melsatra.finance.common.manager.AppSettings;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.event.AppStateEvent;
import com.melsatra.finance.common.http.ApiRequest;
import com.melsatra.finance.homepage.activity.EnterpriseLoanApplyActivity;
import com.melsatra.finance.homepage.activity.MedicalCareLoanApplyActivity;
import com.melsatra.finance.homepage.activity.PersonLoanApplyActivity;

import org.greenrobot.eventbus.EventBus;

public class LoanStatusManager extends BaseManager {

    public LoanStatusManager(Context context) {
        super(context);
    }

    public void fetchLoanStatus(HttpTaskCallBack<LoanApplyInfoStatus> callback) {
        ApiRequest request = new ApiRequest(mContext);
        request.setParam("token", SessionState.getInstance().getUserName());
        request.setParam("userId", SessionState.getInstance().getSessionId());

        if (SessionState.getInstance().getScore() == 1) {
            request.setParam("folderTypes",
                    StoreQualifyRepository.getMandatoryFileTypes());
        } else if (SessionState.getInstance().getScore() == 2) {
            request.setParam("folderTypes",
                    StoreQualifyRepository.getOptionalFileTypes());
        } else if (SessionState.getInstance().getScore() == 3) {
            request.setParam("folderTypes",
                    StoreQualifyRepository.getSocialSecurityFileTypes());
        }

        request.requestSRV("getLoanDataStatus", new HttpTaskCallBack<Object>() {
            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<LoanApplyInfoStatus> res = new HttpResult<>();
                res.copy(result);

                if (callback != null) {
                    callback.onFail(res);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<LoanApplyInfoStatus> res = new HttpResult<>();
                res.copy(result);

                String data = GsonUtils.toJson(result.getData());
                LoanApplyInfoStatus status = GsonUtils.fromJson(data, LoanApplyInfoStatus.class);
                if (status != null) {
                    res.setData(status);
                }

                if (callback != null) {
                    callback.onSuccess(res);
                }
            }
        });
    }

    public void showInvalidInfoDialog(String invalidItems) {
        if (!TextUtils.isEmpty(invalidItems)) {
            final TipDialog dialog = new TipDialog(mContext, "以下资料项不符合要求",
                    invalidItems, "马上去修改资料");
            dialog.setOnDialogClickListener(new BaseDialog.OnDialogClickListener() {
                @Override
                public void onClick(Object... data) {
                    if (SessionState.getInstance().getScore() == 1) {
                        ActivityNavigator.startActivity((Activity) mContext,
                                PersonLoanApplyActivity.class);
                    } else if (SessionState.getInstance().getScore() == 2) {
                        ActivityNavigator.startActivity((Activity) mContext,
                                EnterpriseLoanApplyActivity.class);
                    } else if (SessionState.getInstance().getScore() == 3) {
                        ActivityNavigator.startActivity((Activity) mContext,
                                MedicalCareLoanApplyActivity.class);
                    }

                }
            });
            dialog.show();
        }

    }

    public void fetchCurrentLoan(String loanId, HttpTaskCallBack<LoanApplyInfo> callback) {
        ApiRequest request = new ApiRequest(mContext);
        request.setParam("token", SessionState.getInstance().getUserName());
        request.setParam("userId", SessionState.getInstance().getSessionId());

        request.requestSRV("getCurrentLoanData", loanId, new HttpTaskCallBack<Object>() {

            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<LoanApplyInfo> res = new HttpResult<>();
                res.copy(result);
                if (callback != null) {
                    callback.onFail(res);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<LoanApplyInfo> res = new HttpResult<>();
                res.copy(result);
                try {
                    String data = GsonUtils.toJson(result.getData());
                    LoanApplyInfo applyInfo = GsonUtils.fromJson(data, LoanApplyInfo.class);
                    if (applyInfo != null) {
                        res.setData(applyInfo);

                        if (applyInfo.getOverdueCount() != 0) { //逾期
                            SessionState.getInstance().setRank(8);
                        } else {
                            SessionState.getInstance().setRank(StringUtils.parseIntOrZero(applyInfo.getLoanApplyStatus()));
                            switch (SessionState.getInstance().getRank()) {
                                case 5:
                                    if (applyInfo.getFundChannelType() != 0 && applyInfo.getFundChannelType() != 3 && applyInfo.getContractSignStatus() == 0) {
                                        SessionState.getInstance().setRank(10);
                                    }
                                    break;
                                case 6:
                                    if (applyInfo.getFundChannelType() == 3 && applyInfo.getContractSignStatus() == 0) {
                                        SessionState.getInstance().setRank(10);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        SessionState.getInstance().setCreditQuota(applyInfo.getCreditQuota());
                        SessionState.getInstance().setUsableQuota(applyInfo.getUsableQuota());
                        SessionState.getInstance().setUsedQuota(applyInfo.getUsedQuota());
                        SessionState.getInstance().setVerified(applyInfo.getNeedOpenAccount() == 1);

                        if (SessionState.getInstance().getRank() == 10) {
                            SessionState.getInstance().setBadgeCount(0);
                        } else {
                            SessionState.getInstance().setBadgeCount(applyInfo.getNeedWithdraw());
                        }

                        //选择的渠道
                        SessionState.getInstance().setTabIndex(applyInfo.getFundChannelType());

                        //设置申请金额
                        AppSettings.getInstance().setLoanApplyAmt(applyInfo.getLoanApplyAmt());
                        //设置期限
                        AppSettings.getInstance().setLoanPeriodStr(applyInfo.getLoanPeriodStr());
                        //设置还款方式
                        AppSettings.getInstance().setRepayModeStr(applyInfo.getRepayModeStr());

                        //设置周期单位
                        if (!TextUtils.isEmpty(applyInfo.getLoanPeriodUnit())) {
                            AppSettings.getInstance().setLoanPeriodUnit(Integer.parseInt(applyInfo.getLoanPeriodUnit()));
                        }

                        //设置当前还款方式
                        if (!TextUtils.isEmpty(applyInfo.getRepayMode())) {
                            AppSettings.getInstance().setPageSize(Integer.parseInt(applyInfo.getRepayMode()));
                        }

                        //借款期限
                        AppSettings.getInstance().setManufacturer(applyInfo.getLoanPeriod());
                        //日利率
                        AppSettings.getInstance().setRetryLimit(applyInfo.getLoanApplyDayRate());
                        //年息
                        AppSettings.getInstance().setLoanApplyYearRate(applyInfo.getLoanApplyYearRate());
                        //借款ID
                        AppSettings.getInstance().setLoanApplyId(applyInfo.getLoanApplyId());
                        //当前借款信息
                        AppSettings.getInstance().setCurrentLoanMsg(applyInfo.getCurrentLoanMsg());
                        //账户管理费
                        AppSettings.getInstance().setAccManageRate(applyInfo.getAccManageRate());
                        //服务费率
                        AppSettings.getInstance().setServiceRate(applyInfo.getServiceRate());

                        //当前应还款金额
                        AppSettings.getInstance().setCurrentRepaymentAmt(applyInfo.getCurrentRepaymentAmt());
                        //待还期数 还几期
                        AppSettings.getInstance().setUnpaidPeriod(applyInfo.getUnpaidPeriod());
                        //还款日
                        AppSettings.getInstance().setRepaymentDate(applyInfo.getRepaymentDate());
                        //应还款日
                        AppSettings.getInstance().setDeadlineDay(applyInfo.getDeadlineDay());
                        //剩余本金
                        AppSettings.getInstance().setUnpaidPrincipal(applyInfo.getUnpaidPrincipal());
                        //最低还款额
                        AppSettings.getInstance().setMinRepayAmt(applyInfo.getMinRepayAmt());
                        AppSettings.getInstance().setPlanId(applyInfo.getPlanId());

                        EventBus.a().c(new AppStateEvent());
                    }

                    if (callback != null) {
                        callback.onSuccess(res);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
