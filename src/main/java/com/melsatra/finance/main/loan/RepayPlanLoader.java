/*
 * Requests repayment schedules from the server and hands them to the caller as typed RepayPlan
 * results. Each method sends the session token and its own parameters, converts the untyped
 * response through JSON into a RepayPlan, and forwards success or failure to the given callback,
 * which may be null.
 */
package com.melsatra.finance.main.loan;

import android.content.Context;

import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.GsonUtils;
import com.melsatra.finance.common.bean.network.RepayPlan;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.request.ServerRequest;

/**
 * 获取还款计划
 */

public class RepayPlanLoader extends BaseModel {

    public RepayPlanLoader(Context context) {
        super(context);
    }

    /**
     *  获取还款计划
     */
    public void fetchRepayPlan(String amount, int repayModel, int period, int periodUnit, double rate, final HttpTaskCallBack<RepayPlan> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("loanAmt", amount);
        request.setParam("repayMode", repayModel);
        request.setParam("loanPeriod", period);
        request.setParam("loanPeriodUnit",periodUnit);
        request.setParam("loanYearRate", rate);
        request.requestSRV("viewRepayList", new HttpTaskCallBack<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                // Status fields are taken from the raw result through copy. If parsing throws or
                // yields null, no data is set, yet onSuccess is still called, so callers must
                // allow for missing data.
                HttpResult<RepayPlan> httpResult = new HttpResult();
                httpResult.copy(result);
                try {
                    RepayPlan plan = GsonUtils.fromJson(GsonUtils.toJson(result.getData()), RepayPlan.class);
                    if (plan != null) {
                        httpResult.setData(plan);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
                // A null callback is allowed; the response is then dropped.
                if(callback != null) {
                    callback.onSuccess(httpResult);
                }
            }

            @Override
            public void onFail(HttpResult<Object> result) {
                // Failures are forwarded with the copied result and no data.
                HttpResult<RepayPlan> httpResult = new HttpResult();
                httpResult.copy(result);
                if(callback != null) {
                    callback.onFail(httpResult);
                }
            }
        });
    }

    /**
     * 获取还款详情
     */
    public void fetchRepaymentDetail(String loanId, final HttpTaskCallBack<RepayPlan> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        // Unlike fetchRepayPlan, this call identifies the loan by id and also sends the session
        // user id.
        request.setParam("loanId", loanId);
        request.requestSRV("repaymentDetailList", new HttpTaskCallBack<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                // Converted the same way as in fetchRepayPlan, with the same missing-data case on
                // parse failure.
                HttpResult<RepayPlan> httpResult = new HttpResult();
                httpResult.copy(result);
                try {
                    RepayPlan plan = GsonUtils.fromJson(GsonUtils.toJson(result.getData()), RepayPlan.class);
                    if (plan != null) {
                        httpResult.setData(plan);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
                if(callback != null) {
                    callback.onSuccess(httpResult);
                }
            }

            @Override
            public void onFail(HttpResult<Object> result) {
                // The caller receives the failure with the copied result and no data.
                HttpResult<RepayPlan> httpResult = new HttpResult();
                httpResult.copy(result);
                if(callback != null) {
                    callback.onFail(httpResult);
                }
            }
        });
    }
}
