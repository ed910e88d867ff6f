/*
 * Forwards a withdrawal application to WithdrawRequest and turns the result into a plain success
 * or failure call on the refresh view. The result itself, including its message, is not passed on.
 */
package com.melsatra.finance.mine.presenter;

import android.content.Context;

import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.mine.contract.RefreshContract.RefreshView;
import com.melsatra.finance.mine.api.WithdrawRequest;

public class WithdrawPresenter extends BaseModel {
	private WithdrawRequest withdrawRequest;
	private RefreshView view;

	public WithdrawPresenter(Context context, RefreshView view) {
		super(context);
		this.context = context;
		withdrawRequest = new WithdrawRequest(context);
		this.view = view;
	}

	public void applyWithdraw(double availableAmt) {
		// The success toast is already shown by WithdrawRequest, so this callback only notifies
		// the view.
		withdrawRequest.applyWithdraw(availableAmt, new HttpTaskCallBack<String>() {
			@Override
			public void onFail(HttpResult<String> result) {
				view.onWithdrawFailure();
			}

			@Override
			public void onSuccess(HttpResult<String> result) {
				view.onWithdrawSuccess();
			}
		});
	}
}
