package com.melsatra.finance.common.bean.network;

import java.io.Serializable;

/**
 * 提现
 */
public class MineWithdrawInfo implements Serializable {

}
