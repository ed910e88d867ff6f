/*
 * View callbacks for withdrawal: show the loaded WithdrawInfo, or open a withdraw page at a given
 * URL.
 */
package com.melsatra.finance.mine.contract;

import com.melsatra.finance.common.bean.network.WithdrawInfo;

public interface WithdrawContract {

    interface WithdrawView {

        void showWithdrawInfo(WithdrawInfo withdrawInfo);

        void openWithdrawPage(String url);
    }
}
