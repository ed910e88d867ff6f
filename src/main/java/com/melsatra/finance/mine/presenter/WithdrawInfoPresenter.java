/*
 * Backs the withdrawal screen. It loads withdrawal info into the view, submits a withdrawal with a
 * bank branch code and an amount, and checks the branch code locally. Both requests go through
 * AccountService. On failure the server message is toasted and the view is not called; on success
 * the response data goes to the view.
 */
package com.melsatra.finance.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.common.bean.network.WithdrawInfo;
import com.melsatra.finance.mine.contract.WithdrawContract.WithdrawView;
import com.melsatra.finance.mine.api.AccountService;

public class WithdrawInfoPresenter extends BaseModel {
	private AccountService withdrawRequest;
	private WithdrawView view;
	private Context context;

	public WithdrawInfoPresenter(Context context, WithdrawView view) {
		super(context);
		this.context = context;
		withdrawRequest = new AccountService(context);
		this.view = view;
	}

	public void loadWithdrawInfo() {
		withdrawRequest.getWithdrawInfo(new HttpTaskCallBack<WithdrawInfo>() {
			@Override
			public void onFail(HttpResult<WithdrawInfo> result) {
				ToastUtils.getInstance().showCustom(result.getMsg());
			}

			@Override
			public void onSuccess(HttpResult<WithdrawInfo> result) {
				view.showWithdrawInfo(result.getData());
			}
		});
	}

	/**
	 * The success data is passed to openWithdrawPage as is. This method does no validation of its
	 * own, so checkBankBranch is the caller's step to run first.
	 */
	public void submitWithdraw(String bankCnaps, String withdrawAmt) {
		withdrawRequest.confirmWithdraw(bankCnaps, withdrawAmt, new HttpTaskCallBack<String>() {
			@Override
			public void onFail(HttpResult<String> result) {
				ToastUtils.getInstance().showCustom(result.getMsg());
			}

			@Override
			public void onSuccess(HttpResult<String> result) {
				view.openWithdrawPage(result.getData());
			}
		});
	}

	/**
	 * Accepts only a non-empty code of exactly 12 characters; for example, 11 or 13 characters
	 * give the format toast and return false. The characters themselves are not checked.
	 */
	public boolean checkBankBranch(String branch) {
		if (TextUtils.isEmpty(branch)) {
			ToastUtils.getInstance().showCustom("\u8bf7\u8f93\u5165\u5f00\u6237\u884c\u53f7");
			return false;
		}

		if (branch.length() != 12) {
			ToastUtils.getInstance().showCustom("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u5f00\u6237\u884c\u884c\u53f7");
			return false;
		}
		return true;
	}
}
