/*
 * Asks the server for a signing URL for a loan and returns it as a string. fetchSignUrl sends
 * loanId and signType with the session token and user id, then pulls signUrl out of the reply
 * data.
 */
package com.melsatra.finance.homepage.loan;

import android.content.Context;

import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.util.GsonUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.request.ServerRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUrlManager extends BaseModel {

    public SignUrlManager(Context context) {
        super(context);
    }

    /**
     * callback is a raw HttpTaskCallBack, and on success its data is a String holding the URL.
     */
    public void fetchSignUrl(String loanId, int signType, HttpTaskCallBack callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        request.setParam("loanId", loanId);
        request.setParam("signType", signType);

        request.requestSRV("getSignUrl", new HttpTaskCallBack<Object>() {
            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<String> res = new HttpResult<>();
                res.copy(result);
                if (callback != null) {
                    callback.onFail(res);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<String> res = new HttpResult<>();
                res.copy(result);
                try {
                    JSONObject obj = new JSONObject(GsonUtils.toJson(result.getData()));
                    // getString throws JSONException when signUrl is missing. The caller then gets
                    // onFail with the copied result, and the return stops the onSuccess call
                    // below.
                    res.setData(obj.getString("signUrl"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFail(res);
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(res);
                }
            }
        });
    }
}
