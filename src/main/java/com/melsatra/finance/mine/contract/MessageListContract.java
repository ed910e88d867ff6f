/*
 * View callbacks for a message list: show a loaded MineMessage, or report a failed load.
 */
package com.melsatra.finance.mine.contract;

import com.melsatra.finance.common.bean.network.MineMessage;

public interface MessageListContract {

    interface MessageListView {

        void showNoticePage(MineMessage mineMessage);

        void onLoadFailed();
    }
}
