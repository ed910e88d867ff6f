/*
 * Fetches the loan application's status and its current loan details, and shows a dialog listing
 * items that failed checks. fetchLoanStatus sends the folder types for the session's loan type (1,
 * 2 or 3) and hands back a LoanApplyInfoStatus parsed from the reply. fetchCurrentLoan copies the
 * server's LoanApplyInfo into the SessionState and AppSettings singletons. It derives a local
 * apply status from overdue count, status code, fund channel and contract sign status, then posts
 * an AppStateEvent on the default EventBus after those writes. showInvalidInfoDialog routes to the
 * apply screen that matches the same loan type.
 */
package com.melsatra.finance.homepage.loan;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.melsatra.commonlib.base.BaseCallback;
import com.melsatra.commonlib.base.BaseModel;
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
import com.melsatra.finance.common.model.AppStateEvent;
import com.melsatra.finance.common.request.ServerRequest;
import com.melsatra.finance.homepage.activity.EnterpriseLoanApplyActivity;
import com.melsatra.finance.homepage.activity.MedicalCareLoanApplyActivity;
import com.melsatra.finance.homepage.activity.PersonLoanApplyActivity;

import org.greenrobot.eventbus.EventBus;

public class LoanStatusManager extends BaseModel {

    public LoanStatusManager(Context context) {
        super(context);
    }

    public void fetchLoanStatus(HttpTaskCallBack<LoanApplyInfoStatus> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());

        // The loan type picks which StoreQualifyRepository list goes out as folderTypes: 1 sends
        // the mandatory types, 2 the optional ones, and 3 the basic social-security ones. Any
        // other value sends no folderTypes.
        if (SessionState.getInstance().getLoanType() == 1) {
            request.setParam("folderTypes",
                    StoreQualifyRepository.getMandatoryFileTypes());
        } else if (SessionState.getInstance().getLoanType() == 2) {
            request.setParam("folderTypes",
                    StoreQualifyRepository.getOptionalFileTypes());
        } else if (SessionState.getInstance().getLoanType() == 3) {
            request.setParam("folderTypes",
                    StoreQualifyRepository.getSocialSecurityFileTypesBasic());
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
                // If Gson yields null, res keeps whatever data copy gave it, and onSuccess is
                // still called.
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
        // A null or empty text shows nothing. The dialog action opens the apply screen for loan
        // type 1, 2 or 3 and does nothing for other types; context must be an Activity.
        if (!TextUtils.isEmpty(invalidItems)) {
            final TipDialog dialog = new TipDialog(context, "以下资料项不符合要求",
                    invalidItems, "马上去修改资料");
            dialog.setOnSelectListener(new BaseCallback.OnSelectListener() {
                @Override
                public void onSelect(Object... data) {
                    if (SessionState.getInstance().getLoanType() == 1) {
                        ActivityNavigator.startActivity((Activity) context,
                                PersonLoanApplyActivity.class);
                    } else if (SessionState.getInstance().getLoanType() == 2) {
                        ActivityNavigator.startActivity((Activity) context,
                                EnterpriseLoanApplyActivity.class);
                    } else if (SessionState.getInstance().getLoanType() == 3) {
                        ActivityNavigator.startActivity((Activity) context,
                                MedicalCareLoanApplyActivity.class);
                    }

                }
            });
            dialog.show();
        }

    }

    public void fetchCurrentLoan(String loanId, HttpTaskCallBack<LoanApplyInfo> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());

        // loanId is passed through the requestSRV overload that takes an extra argument, not
        // through setParam.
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

                        // A non-zero overdue count forces status 8 and skips the status-code
                        // mapping below.
                        if (applyInfo.getOverdueCount() != 0) { //逾期
                            SessionState.getInstance().setLoanApplyStatus(8);
                        } else {
                            // Otherwise the server status text is parsed, with 0 used when it is
                            // not a number. Status 5 becomes 10 when fundChannelType is neither 0
                            // nor 3 and contractSignStatus is 0. Status 6 becomes 10 when
                            // fundChannelType is 3 and contractSignStatus is 0. For example,
                            // status "5" with channel 1 and sign status 0 gives 10, while channel
                            // 3 leaves it at 5.
                            SessionState.getInstance().setLoanApplyStatus(StringUtils.parseIntOrZero(applyInfo.getLoanApplyStatus()));
                            switch (SessionState.getInstance().getLoanApplyStatus()) {
                                case 5:
                                    if (applyInfo.getFundChannelType() != 0 && applyInfo.getFundChannelType() != 3 && applyInfo.getContractSignStatus() == 0) {
                                        SessionState.getInstance().setLoanApplyStatus(10);
                                    }
                                    break;
                                case 6:
                                    if (applyInfo.getFundChannelType() == 3 && applyInfo.getContractSignStatus() == 0) {
                                        SessionState.getInstance().setLoanApplyStatus(10);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        SessionState.getInstance().setCreditQuota(applyInfo.getCreditQuota());
                        SessionState.getInstance().setUsableQuota(applyInfo.getUsableQuota());
                        SessionState.getInstance().setUsedQuota(applyInfo.getUsedQuota());
                        SessionState.getInstance().setNeedOpenAccount(applyInfo.getNeedOpenAccount() == 1);

                        // Status 10 always clears needWithdraw to 0. The status must therefore be
                        // settled above before this check runs.
                        if (SessionState.getInstance().getLoanApplyStatus() == 10) {
                            SessionState.getInstance().setNeedWithdraw(0);
                        } else {
                            SessionState.getInstance().setNeedWithdraw(applyInfo.getNeedWithdraw());
                        }

                        //选择的渠道
                        SessionState.getInstance().setFundChannelType(applyInfo.getFundChannelType());

                        //设置申请金额
                        AppSettings.getInstance().setLoanApplyAmount(applyInfo.getLoanApplyAmt());
                        //设置期限
                        AppSettings.getInstance().setLoanPeriodStr(applyInfo.getLoanPeriodStr());
                        //设置还款方式
                        AppSettings.getInstance().setRepayModeStr(applyInfo.getRepayModeStr());

                        //设置周期单位
                        if (!TextUtils.isEmpty(applyInfo.getLoanPeriodUnit())) {
                            // Integer.parseInt throws on non-numeric text. That lands in the catch
                            // below, which reports onFail after the earlier SessionState and
                            // AppSettings writes have already taken effect.
                            AppSettings.getInstance().setLoanPeriodUnit(Integer.parseInt(applyInfo.getLoanPeriodUnit()));
                        }

                        //设置当前还款方式
                        if (!TextUtils.isEmpty(applyInfo.getRepayMode())) {
                            AppSettings.getInstance().setRepayMode(Integer.parseInt(applyInfo.getRepayMode()));
                        }

                        //借款期限
                        AppSettings.getInstance().setLoanPeriod(applyInfo.getLoanPeriod());
                        //日利率
                        AppSettings.getInstance().setDayRate(applyInfo.getLoanApplyDayRate());
                        //年息
                        AppSettings.getInstance().setYearRate(applyInfo.getLoanApplyYearRate());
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

                        // The event is posted only when applyInfo was parsed, and only after every
                        // singleton field above has been written.
                        EventBus.getDefault().post(new AppStateEvent());
                    }

                    // A null applyInfo still reaches onSuccess, with no state changed and no event
                    // posted.
                    if (callback != null) {
                        callback.onSuccess(res);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // onFail receives res as copied, with its data already set if parsing got that
                    // far.
                    if (callback != null) {
                        callback.onFail(res);
                    }
                }
            }
        });
    }
}
