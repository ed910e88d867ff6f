/*
 * Repay plan view callbacks: a failure receives the whole HttpResult, while a success gets only
 * the repaid amount as a string.
 */
package com.melsatra.finance.mine.contract;

import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.finance.common.bean.network.RepayPlan;

/**
 * 各个还款计划的契约类
 */
public interface RepayPlanContract {

    interface RepayPlanView {

        void onRepayFailed(HttpResult<RepayPlan> result);

        void onRepaySucceeded(String repayAmount);
    }
}
