/*
 * Loads the user's repayment list, credit loan list, main info, and loan application progress and
 * list. Each request goes through ServerRequest and sends the session token and user id. Each
 * onFail copies the raw result into a typed HttpResult and forwards it. Each onSuccess turns the
 * untyped data into JSON text and back into a bean with GsonUtils. A caught parse failure is
 * logged and the result is still delivered through onSuccess with no data set, so callers check
 * getData for null. Every request uses the context field this class keeps from its constructor.
 */
package com.melsatra.finance.mine.api;

import android.content.Context;

import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.util.GsonUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.common.bean.network.LoanApplyProgress;
import com.melsatra.finance.common.bean.network.MineAmount;
import com.melsatra.finance.common.bean.network.MineInfo;
import com.melsatra.finance.common.bean.network.MineLoanApply;
import com.melsatra.finance.common.bean.network.MineRepay;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.request.ServerRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class MineDataService extends BaseModel {

    /**
     * Holds the context passed to the constructor, the same one given to the base class. The
     * requests below build ServerRequest from this field.
     */
    private Context context;

    public MineDataService(Context context) {
        super(context);
        // Assigned after super so that every request method below can rely on it being set.
        this.context = context;
    }

    /**
     * @param repayType 还款类型
     */
    public void getRepaymentList(int repayType, int pageNo, int pageSize, final HttpTaskCallBack<MineRepay> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        // repayType is sent as an int. pageNo and pageSize are passed through without range
        // checks, so the first page number and the page size are whatever the caller supplies.
        request.setParam("repayType", repayType);
        request.setParam("pageNo", pageNo);
        request.setParam("pageSize", pageSize);
        request.requestSRV("repaymentList", new HttpTaskCallBack<Object>() {

            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<MineRepay> httpResult = new HttpResult<>();
                httpResult.copy(result);
                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<MineRepay> httpResult = new HttpResult<>();
                httpResult.copy(result);
                try {
                    // For example, the data map is serialized by GsonUtils.toJson and read back as
                    // MineRepay. If that yields null, the data stays unset.
                    MineRepay repay = GsonUtils.fromJson(GsonUtils.toJson(result.getData()), MineRepay.class);
                    if (repay != null) {
                        httpResult.setData(repay);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }
        });
    }

    /**
     * Pages through the credit loan list with the caller's pageNo and pageSize. The whole data
     * object maps onto MineAmount.
     */
    public void getCreditLoanList(int pageNo, int pageSize, final HttpTaskCallBack<MineAmount> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        request.setParam("pageNo", pageNo);
        request.setParam("pageSize", pageSize);
        request.requestSRV("creditLoanList", new HttpTaskCallBack<Object>() {

            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<MineAmount> httpResult = new HttpResult<>();
                httpResult.copy(result);
                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<MineAmount> httpResult = new HttpResult<>();
                httpResult.copy(result);
                try {
                    MineAmount amount = GsonUtils.fromJson(GsonUtils.toJson(result.getData()), MineAmount.class);
                    if (amount != null) {
                        httpResult.setData(amount);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }
        });
    }

    /**
     * Only token and user id are sent, with no paging.
     */
    public void getUserMainInfo(final HttpTaskCallBack<MineInfo> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        request.requestSRV("userMain", new HttpTaskCallBack<Object>() {

            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<MineInfo> httpResult = new HttpResult<>();
                httpResult.copy(result);
                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<MineInfo> httpResult = new HttpResult<>();
                httpResult.copy(result);

                try {
                    // Unlike the other beans here, MineInfo is read from the nested "userMain"
                    // object. For example, {"userMain":{...}} yields the inner object, while a
                    // response without that key throws JSONException.
                    JSONObject juserMain = new JSONObject(GsonUtils.toJson(result.getData())).getJSONObject("userMain");
                    MineInfo info = GsonUtils.fromJson(juserMain.toString(), MineInfo.class);
                    if (info != null) {
                        httpResult.setData(info);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }
        });
    }

    public void getLoanApplyProgress(String loanId, final HttpTaskCallBack<LoanApplyProgress> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        // loanId is sent as given, with no check for null or empty.
        request.setParam("loanId", loanId);
        request.requestSRV("loanApplyProgress", new HttpTaskCallBack<Object>() {

            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<LoanApplyProgress> httpResult = new HttpResult<>();
                httpResult.copy(result);
                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<LoanApplyProgress> httpResult = new HttpResult<>();
                httpResult.copy(result);
                try {
                    // The whole data object maps onto LoanApplyProgress without unwrapping a
                    // nested key, unlike getUserMainInfo.
                    LoanApplyProgress progress = GsonUtils.fromJson(GsonUtils.toJson(result.getData()), LoanApplyProgress.class);
                    if (progress != null) {
                        httpResult.setData(progress);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }
        });
    }

    /**
     * Uses the same paging parameters as getCreditLoanList. The response maps onto MineLoanApply.
     */
    public void getLoanApplyList(int pageNo, int pageSize, final HttpTaskCallBack<MineLoanApply> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        request.setParam("pageNo", pageNo);
        request.setParam("pageSize", pageSize);
        request.requestSRV("loanApplyList", new HttpTaskCallBack<Object>() {

            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<MineLoanApply> httpResult = new HttpResult<>();
                httpResult.copy(result);
                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<MineLoanApply> httpResult = new HttpResult<>();
                httpResult.copy(result);
                try {
                    // A null parse result leaves the data unset. Any exception from the round trip
                    // is logged, and onSuccess still follows.
                    MineLoanApply apply = GsonUtils.fromJson(GsonUtils.toJson(result.getData()), MineLoanApply.class);
                    if (apply != null) {
                        httpResult.setData(apply);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }
        });
    }
}
