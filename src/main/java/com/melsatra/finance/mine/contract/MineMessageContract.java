package com.melsatra.finance.mine.contract;

import com.melsatra.finance.common.bean.network.MineMessage;

public interface MineMessageContract {

    interface MineMessageView {

        void showMessage(MineMessage mineMessage);

        void onLoadStart();

        void onLoadEnd();

        void onEmpty();
    }
}
