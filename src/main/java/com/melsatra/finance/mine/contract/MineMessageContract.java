/*
 * View callbacks for messages: display a loaded MineMessage, with separate success and failure
 * signals for deleting and a failure signal for loading.
 */
package com.melsatra.finance.mine.contract;

import com.melsatra.finance.common.bean.network.MineMessage;

public interface MineMessageContract {

    interface MineMessageView {

        void showMessage(MineMessage mineMessage);

        void onDeleteSucceeded();

        void onDeleteFailed();

        void onLoadFailed();
    }
}
