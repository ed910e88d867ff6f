/*
 * Loads the progress of one loan application, by its number, through MineDataService and passes
 * the returned data to the progress view. Unlike the other presenters it does not extend
 * BaseModel.
 */
package com.melsatra.finance.mine.presenter;

import android.content.Context;

import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.common.bean.network.LoanApplyProgress;
import com.melsatra.finance.mine.contract.LoanProgressContract.LoanProgressView;
import com.melsatra.finance.mine.api.MineDataService;

public class LoanProgressPresenter {
	private MineDataService progressRequest;
	private LoanProgressView view;

	public LoanProgressPresenter(Context context, LoanProgressView view) {
		progressRequest = new MineDataService(context);
		this.view = view;
	}

	public void loadLoanProgress(String loanApplyNo) {
		progressRequest.getLoanApplyProgress(loanApplyNo, new HttpTaskCallBack<LoanApplyProgress>() {
			@Override
			public void onFail(HttpResult<LoanApplyProgress> result) {
			}

			@Override
			public void onSuccess(HttpResult<LoanApplyProgress> result) {
				// getData() is handed to the view without a null check.
				view.showProgress(result.getData());
			}
		});
	}

}
