/*
 * View callbacks that report whether a withdrawal succeeded or failed.
 */
package com.melsatra.finance.mine.contract;

public interface RefreshContract {

    interface RefreshView {
        void onWithdrawSuccess();

        void onWithdrawFailure();
    }
}
