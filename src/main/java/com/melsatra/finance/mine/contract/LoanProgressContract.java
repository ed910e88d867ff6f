/*
 * Declares the view role that receives a loan application's progress for display.
 */
package com.melsatra.finance.mine.contract;

import com.melsatra.finance.common.bean.network.LoanApplyProgress;

public interface LoanProgressContract {


    interface LoanProgressView {

        void showProgress(LoanApplyProgress loanApplyProgress);
    }
}
