/*
 * Submits the user's feedback text with the session token and user id, and provides a length check
 * that can run before sending. The network result is copied into a new HttpResult and passed to
 * the caller's onFail or onSuccess unchanged.
 */
package com.melsatra.finance.mine.api;

import android.content.Context;
import android.text.TextUtils;

import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.request.ServerRequest;

public class FeedbackService extends BaseModel {


    public FeedbackService(Context context) {
        super(context);
    }

    /**
     * The text goes out as the "remark" parameter. Nothing here validates it, so callers run
     * isValidFeedback first.
     */
    public void submitFeedback(String feedback, final HttpTaskCallBack callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        request.setParam("remark", feedback);
        request.requestSRV("saveFeedback", new HttpTaskCallBack<Object>() {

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
     * Shows a toast and returns false for null or empty text, or for fewer than 10 characters. For
     * example, "too short" (9 chars) fails, while any 10-character text passes. length() counts
     * UTF-16 chars, so ten Chinese characters pass.
     */
    public boolean isValidFeedback(String feedback) {
        if (TextUtils.isEmpty(feedback)) {
            ToastUtils.getInstance().showCustom("请输入反馈内容");
            return false;
        } else if (feedback.length() < 10) {
            ToastUtils.getInstance().showCustom("请至少输入10个字符");
            return false;
        }
        return true;
    }
}
