/*
 * Runs a repayment from the repay plan screen. confirmRepay validates the input through
 * RepayRequest and picks the amount to send. submitRepay then posts it and reports the outcome to
 * the view.
 */
package com.melsatra.finance.mine.presenter;

import android.content.Context;

import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.common.bean.network.RepayPlan;
import com.melsatra.finance.common.bean.network.RepayRechargeInfo;
import com.melsatra.finance.mine.contract.RepayPlanContract.RepayPlanView;
import com.melsatra.finance.mine.api.RepayRequest;

public class RepayPresenter extends BaseModel {
	private RepayRequest repayRequest;
	private RepayPlanView view;

	public RepayPresenter(Context context, RepayPlanView view) {
		super(context);
		repayRequest = new RepayRequest(context);
		this.view = view;
	}

	public void confirmRepay(RepayRechargeInfo repayRechargeInfo, String repayAmt, String minRepayAmt, String tradePwd) {
		if (!repayRequest.validateRepayInput(repayRechargeInfo, repayAmt, minRepayAmt, tradePwd)) {
			return;
		}

		String repayAmount;
		// Only mode 4 uses the typed amount; any other mode sends the plan's payable amount.
		// Example: with a plan amount of 500 and a typed 200, mode 1 sends 500 and mode 4 sends
		// 200.
		if (repayRechargeInfo.getRepayMode() != 4) {
			repayAmount = repayRechargeInfo.getPlanPayAmt();
		} else {
			repayAmount = repayAmt;
		}
		submitRepay(repayAmount, tradePwd, repayRechargeInfo.getPlanId());
	}

	public void submitRepay(final String repayAmount, final String tradePwd, String payPlanId) {
		repayRequest.submitRepayment(repayAmount, tradePwd, payPlanId, new HttpTaskCallBack<RepayPlan>() {
			@Override
			public void onFail(HttpResult<RepayPlan> result) {
				view.onRepayFailed(result);
			}

			@Override
			public void onSuccess(HttpResult<RepayPlan> result) {
				// The view gets back the amount that was sent, not data from the server result.
				view.onRepaySucceeded(repayAmount);
			}
		});
	}
}
