/*
 * Sends a withdrawal application for an amount, together with the session token, and toasts the
 * server's message on success. The Object-typed server result is copied into a String-typed result
 * before the caller's callback runs.
 */
package com.melsatra.finance.mine.api;

import android.content.Context;

import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.common.request.ServerRequest;
import com.melsatra.finance.common.manager.SessionState;

/**
 * 提现管理
 */
public class WithdrawRequest extends BaseModel {
	public WithdrawRequest(Context context) {
		super(context);
	}


	/**
	 * 向服务器申请提现
	 *
	 * @param availableAmt     金额
	 */
	public void applyWithdraw(double availableAmt, HttpTaskCallBack<String> callback) {
		ServerRequest serverRequest = new ServerRequest(context);
		serverRequest.setParam("actAvalibleAmt", availableAmt);
		serverRequest.setParam("token", SessionState.getInstance().getToken());
		// As in requestRepayRecharge, the middle argument is the loading text; here it is a
		// literal.
		serverRequest.requestSRV("actApplyWithdraw", "\u8bf7\u6c42\u4e2d\uff0c\u8bf7\u7a0d\u7b49", new HttpTaskCallBack<Object>() {
			@Override
			public void onSuccess(HttpResult<Object> result) {
				HttpResult<String> finalResult = new HttpResult<>();
				finalResult.copy(result);
				// The toast fires on success even when there is no callback. Failures show nothing
				// here and are left to the caller.
				ToastUtils.getInstance().showCustom(finalResult.getMsg());
				if (callback != null) {
					callback.onSuccess(finalResult);
				}
			}

			@Override
			public void onFail(HttpResult<Object> httpResult) {
				HttpResult<String> finalResult = new HttpResult<>();
				finalResult.copy(httpResult);
				if (callback != null) {
					callback.onFail(finalResult);
				}
			}
		});
	}
}
