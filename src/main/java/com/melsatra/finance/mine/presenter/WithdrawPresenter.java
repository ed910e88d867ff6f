package com.melsatra.finance.mine.presenter;

import android.content.Context;

import com.melsatra.commonlib.base.BasePresenter;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.mine.contract.RefreshContract.RefreshView;
import com.melsatra.finance.mine.api.WithdrawRequest;

public class WithdrawPresenter extends BasePresenter {
	private WithdrawRequest withdrawRequest;
	private RefreshView view;

	public WithdrawPresenter(Context context, RefreshView view) {
		super(context);
		mContext = context;
		withdrawRequest = new WithdrawRequest(context);
		this.view = view;
	}

	public void applyWithdraw(double availableAmt) {
		withdrawRequest.applyWithdraw(availableAmt, new HttpTaskCallBack<String>() {
			@Override
			public void onFail(HttpResult<String> result) {
				view.onStop();
			}

			@Override
			public void onSuccess(HttpResult<String> result) {
				view.onStart();
			}
		});
	}
}
