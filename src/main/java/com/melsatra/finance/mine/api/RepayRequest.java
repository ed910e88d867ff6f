/*
 * Builds the repayment requests sent to the server and validates repayment input before it goes
 * out. submitRepayment posts the session token and user id together with the amount, the encrypted
 * trade password and the plan id. requestRepayRecharge fetches the recharge details for a plan and
 * converts the loosely typed response data into RepayRechargeInfo. Both rewrap the server's
 * Object-typed result into a typed HttpResult via copy before handing it to the caller.
 * validateRepayInput toasts the first problem it finds and returns false, so callers simply stop
 * on false.
 */
package com.melsatra.finance.mine.api;

import android.content.Context;
import android.text.TextUtils;

import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.security.crypto.CryptoHelper;
import com.melsatra.commonlib.util.GsonUtils;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.util.ValidateUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.R;
import com.melsatra.finance.common.request.ServerRequest;
import com.melsatra.finance.common.bean.network.RepayPlan;
import com.melsatra.finance.common.bean.network.RepayRechargeInfo;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.homepage.loan.BankInfoManager;

public class RepayRequest extends BaseModel {
	private BankInfoManager homeHelper;

	public RepayRequest(Context context) {
		super(context);
		homeHelper = new BankInfoManager(context);
	}

	/**
	 * 我要还款
	 *
	 * @param tradePwd  交易密码
	 * @param repayAmt  余额还款时付金额
	 * @param payPlanId 还款订单id
	 * @param callBack  回调接口
	 */
	public void submitRepayment(String repayAmt, String tradePwd, String payPlanId, HttpTaskCallBack<RepayPlan> callBack) {

		ServerRequest serverRequest = new ServerRequest(context);
		serverRequest.setParam("token", SessionState.getInstance().getToken());
		serverRequest.setParam("userId", SessionState.getInstance().getUserId());
		serverRequest.setParam("repayAmt", repayAmt);
		// The password goes through CryptoHelper before it is set, so only its encrypted form
		// becomes a request parameter.
		serverRequest.setParam("tradePassword", CryptoHelper.getInstance().encrypt(tradePwd));
		serverRequest.setParam("planId", payPlanId);
		serverRequest.requestSRV("myWantRepayment", new HttpTaskCallBack<Object>() {
			@Override
			public void onSuccess(HttpResult<Object> result) {
				// The response is only rewrapped with copy. No RepayPlan is parsed from the data
				// here, unlike requestRepayRecharge.
				HttpResult<RepayPlan> repayPlanResult = new HttpResult<>();
				repayPlanResult.copy(result);
				if (callBack != null) {
					callBack.onSuccess(repayPlanResult);
				}
			}

			@Override
			public void onFail(HttpResult<Object> objectHttpResult) {
				HttpResult<RepayPlan> result = new HttpResult<>();
				result.copy(objectHttpResult);
				if (callBack != null) {
					callBack.onFail(result);
				}
			}
		});
	}

	/**
	 * 获取还款充值信息
	 *
	 * @param payPlanId 还款订单id
	 * @param callBack  回调接口
	 */
	public void requestRepayRecharge(String payPlanId, HttpTaskCallBack<RepayRechargeInfo> callBack) {

		ServerRequest serverRequest = new ServerRequest(context);
		serverRequest.setParam("planId", payPlanId);
		serverRequest.setParam("token", SessionState.getInstance().getToken());
		serverRequest.requestSRV("repayRecharge",
				context.getString(R.string.loading), new HttpTaskCallBack<Object>() {
			@Override
			public void onSuccess(HttpResult<Object> result) {
				HttpResult<RepayRechargeInfo> repayRecharge = new HttpResult<>();
				// The data arrives as a generic object, so it is serialized back to JSON and then
				// parsed as RepayRechargeInfo. copy runs before setData, so when parsing succeeds
				// the caller sees the parsed object; when parsing yields null, whatever copy set
				// is kept.
				RepayRechargeInfo info = GsonUtils.fromJson(GsonUtils.toJson(result.getData()), RepayRechargeInfo.class);

				repayRecharge.copy(result);
				if (info != null) {
					repayRecharge.setData(info);
				}
				if (callBack != null) {
					callBack.onSuccess(repayRecharge);
				}
			}

			@Override
			public void onFail(HttpResult<Object> objectHttpResult) {
				HttpResult<RepayRechargeInfo> result = new HttpResult<>();
				result.copy(objectHttpResult);
				if (callBack != null) {
					callBack.onFail(result);
				}
			}
		});
	}


	/**
	 * 校验还款输入
	 *
	 * @param repayInfo
	 * @param repayAmt
	 * @param minRepayAmt
	 * @param tradePassword
	 */
	public boolean validateRepayInput(RepayRechargeInfo repayInfo, String repayAmt, String minRepayAmt,
	                                  String tradePassword) {
		// Amount checks apply only in repay mode 4, where the typed amount is the one later sent.
		// Every other mode goes straight to the password checks.
		if (repayInfo.getRepayMode() == 4) { // 仅还款方式为4时验证还款金额
			if (TextUtils.isEmpty(repayAmt)) {
				ToastUtils.getInstance().showCustom("\u8bf7\u8f93\u5165\u8fd8\u6b3e\u91d1\u989d");
				return false;
			}

			// Both bounds are compared as floats. Example: with a minimum of 100 and a plan amount
			// of 500, inputs from 100 through 500 pass, while 99.5 or 500.01 are rejected. The
			// minimum is shown formatted as an integer and the maximum as a decimal.
			if (StringUtils.parseFloatOrZero(repayAmt) < StringUtils.parseFloatOrZero(minRepayAmt)) {
				ToastUtils.getInstance().showCustom("\u8fd8\u6b3e\u91d1\u989d\u4e0d\u80fd\u4f4e\u4e8e" +
						NumberFormatter.getInstance().formatInteger(minRepayAmt) + "\u5143");
				return false;
			}

			if (StringUtils.parseFloatOrZero(repayAmt) > StringUtils.parseFloatOrZero(repayInfo.getPlanPayAmt())) {
				ToastUtils.getInstance().showCustom("\u8fd8\u6b3e\u91d1\u989d\u4e0d\u80fd\u5927\u4e8e" +
						NumberFormatter.getInstance().formatDecimal(repayInfo.getPlanPayAmt()) + "\u5143");
				return false;
			}
		}

		// The password is checked in every mode, first for presence and then for format via
		// ValidateUtils.
		if (TextUtils.isEmpty(tradePassword)) {
			ToastUtils.getInstance().showCustom("\u8bf7\u8f93\u5165\u4ea4\u6613\u5bc6\u7801");
			return false;
		}

		if (!ValidateUtils.isValidPassword(tradePassword)) {
			ToastUtils.getInstance().showCustom("\u8bf7\u8f93\u5165\u6b63\u786e\u683c\u5f0f\u7684\u4ea4\u6613\u5bc6\u7801");
			return false;
		}
		return true;
	}

}
