/*
 * Sends the account requests (SMS verification code, account opening, withdrawal, password setup,
 * recharge, account lookup and withdrawal info) as ServerRequest calls that each carry the session
 * token from SessionState. Each method builds a fresh request, sets its parameters, then gives
 * requestSRV an inner callback. That callback copies the raw HttpResult<Object> into a new result
 * typed for the caller and forwards it when a callback was supplied. The String-returning methods
 * pull the "html" field out of the response data, while getAccount and getWithdrawInfo map the
 * data onto bean classes through a JSON round trip with GsonUtils. setPassword also stores its
 * html in AppData.
 */
package com.melsatra.finance.mine.api;

import android.content.Context;

import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.util.GsonUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.R;
import com.melsatra.finance.common.bean.network.DepositAccountInfo;
import com.melsatra.finance.common.bean.network.WithdrawInfo;
import com.melsatra.finance.common.manager.AppData;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.request.ServerRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户相关URL
 */
public class AccountService extends BaseModel {

    public AccountService(Context context) {
        super(context);
    }

    /**
     * 开户验证码URL
     */
    public void getVerifyCode(final HttpTaskCallBack callback) {
        // A new ServerRequest per call keeps parameters from one call off the next. The token is
        // read from SessionState at the moment of the call, so it reflects the session as it is
        // then.
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        // The outer callback is raw-typed, so the caller receives an HttpResult<Object> whatever
        // type it declared. With a null callback the request still goes out, but both outcomes are
        // discarded.
        request.requestSRV("getVerfiyCode", new HttpTaskCallBack<Object>() {
            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<Object> httpResult = new HttpResult<>();
                httpResult.copy(result);
                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<Object> httpResult = new HttpResult<>();
                httpResult.copy(result);
                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }
        });
    }

    /**
     * 开户URL
     */
    public void openAccount(String smsCode, final HttpTaskCallBack callback) {
        ServerRequest request = new ServerRequest(context);
        // smsCode is sent as given, with no check here for null or empty.
        request.setParam("smsCode", smsCode);
        request.setParam("token", SessionState.getInstance().getToken());
        request.requestSRV("openAccount", new HttpTaskCallBack<Object>() {
            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<Object> httpResult = new HttpResult<>();
                httpResult.copy(result);
                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<Object> httpResult = new HttpResult<>();
                httpResult.copy(result);
                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }
        });
    }

    /**
     * 确认提现URL
     */
    public void confirmWithdraw(String bankCnaps, String withdrawAmt, final HttpTaskCallBack<String> callback) {
        ServerRequest request = new ServerRequest(context);
        // The bank code goes out under the lowercase key "bankcnaps". The amount travels as the
        // caller's string, with no parsing or range check.
        request.setParam("bankcnaps", bankCnaps);
        request.setParam("withdrawAmt", withdrawAmt);
        request.setParam("token", SessionState.getInstance().getToken());
        request.requestSRV("withdrawConfirm", new HttpTaskCallBack<Object>() {
            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<String> httpResult = new HttpResult<>();
                httpResult.copy(result);
                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                // The untyped data is turned back into JSON text and "html" is read from it. For
                // example, data {"html":"<form/>"} yields "<form/>", and data without that key
                // yields an empty string rather than null.
                HttpResult<String> httpResult = new HttpResult<>();
                try {
                    JSONObject dataJSON = new JSONObject(GsonUtils.toJson(result.getData()));
                    httpResult.copy(result);
                    httpResult.setData(dataJSON.optString("html", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                    httpResult.copy(result);
                    if (callback != null) {
                        callback.onFail(httpResult);
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }
        });
    }

    /**
     * 设置密码
     */
    public void setPassword(final HttpTaskCallBack<String> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.requestSRV("setPassword", new HttpTaskCallBack<Object>() {
            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<String> httpResult = new HttpResult<>();
                httpResult.copy(result);
                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<String> httpResult = new HttpResult<>();
                // A parse error here is only logged, so onSuccess is still called. If the error is
                // thrown while building the JSONObject, copy(result) has not yet run, and the
                // caller receives a fresh result with no data.
                try {
                    JSONObject dataJSON = new JSONObject(GsonUtils.toJson(result.getData()));
                    httpResult.copy(result);
                    httpResult.setData(dataJSON.optString("html", ""));
                    // Storing the same html in AppData lets it be read after this callback has
                    // finished.
                    AppData.getInstance().setTradePasswordHtml(dataJSON.optString("html", ""));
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
     * Requests recharge html for an amount and a reserveMobile value, both sent as the caller's
     * strings. Parsing and error handling match confirmWithdraw: a missing "html" key gives an
     * empty string, and unreadable data goes to onFail.
     */
    public void recharge(String rechargeAmt, String reserveMobile, final HttpTaskCallBack<String> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("rechargeAmt", rechargeAmt);
        request.setParam("reserveMobile", reserveMobile);
        request.setParam("token", SessionState.getInstance().getToken());
        request.requestSRV("rechargeHtml", new HttpTaskCallBack<Object>() {
            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<String> httpResult = new HttpResult<>();
                httpResult.copy(result);
                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<String> httpResult = new HttpResult<>();
                try {
                    JSONObject dataJSON = new JSONObject(GsonUtils.toJson(result.getData()));
                    httpResult.copy(result);
                    httpResult.setData(dataJSON.optString("html", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                    httpResult.copy(result);
                    if (callback != null) {
                        callback.onFail(httpResult);
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }
        });
    }

    /**
     * 获取存管账户信息
     */
    public void getAccount(final HttpTaskCallBack<DepositAccountInfo> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        // This requestSRV overload also receives the localized loading string, unlike the calls
        // above.
        request.requestSRV("getAccount", context.getString(R.string.loading), new HttpTaskCallBack<Object>() {
            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<DepositAccountInfo> httpResult = new HttpResult<>();
                httpResult.copy(result);
                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<DepositAccountInfo> httpResult = new HttpResult<>();
                // The JSON round trip turns the untyped data map into DepositAccountInfo. If
                // parsing yields null, the result carries no data yet onSuccess still fires, so
                // callers check getData for null.
                DepositAccountInfo info = GsonUtils.fromJson(GsonUtils.toJson(result.getData()), DepositAccountInfo.class);
                httpResult.copy(result);
                if (info != null) {
                    httpResult.setData(info);
                }
                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }
        });
    }

    public void getWithdrawInfo(final HttpTaskCallBack<WithdrawInfo> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.requestSRV("withdrawApply", context.getString(R.string.loading), new HttpTaskCallBack<Object>() {
            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<WithdrawInfo> httpResult = new HttpResult<>();
                httpResult.copy(result);
                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<WithdrawInfo> httpResult = new HttpResult<>();
                httpResult.copy(result);
                // info starts as a blank WithdrawInfo. When the password is not set, the caller
                // still receives an object that carries just that flag.
                WithdrawInfo info = new WithdrawInfo();
                try {
                    JSONObject obj = new JSONObject(GsonUtils.toJson(result.getData()));
                    // A missing "isSetPasswd" key counts as false, so such a response is never
                    // fully parsed.
                    info.setSetPasswd(obj.optBoolean("isSetPasswd", false));
                    // 仅在已设置密码时解析完整的提现信息
                    if (info.isSetPasswd()) {
                        // For example, {"isSetPasswd":true,...} is parsed in full and replaces the
                        // placeholder. If fromJson returns null, the check below leaves the data
                        // unset.
                        info = GsonUtils.fromJson(GsonUtils.toJson(result.getData()), WithdrawInfo.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (info != null) {
                    httpResult.setData(info);
                }
                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }
        });
    }
}
