package com.melsatra.finance.mine.presenter;

import android.content.Context;

import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.common.bean.network.MineMessage;
import com.melsatra.finance.mine.contract.MineMessageContract.MineMessageView;
import com.melsatra.finance.mine.api.MessageService;

/**
 * 消息中心
 */
public class MineMessagePresenter extends BaseModel {
	private MessageService messageRequest;
	private MineMessageView view;

	public MineMessagePresenter(Context context, MineMessageView view) {
		super(context);
		messageRequest = new MessageService(context);
		this.view = view;
	}

	public void loadMessages(int numPerPage, int currentPage) {
		messageRequest.getMessageList(numPerPage, currentPage, new HttpTaskCallBack<MineMessage>() {
			@Override
			public void onFail(HttpResult<MineMessage> mineMessage) {
				view.onEmpty();
			}

			@Override
			public void onSuccess(HttpResult<MineMessage> result) {
				view.showMessage(result.getData());
			}

		});
	}

	public void readMessage(String msgId) {
		messageRequest.deleteMessage(msgId, new HttpTaskCallBack<String>() {
			@Override
			public void onFail(HttpResult<String> stringHttpResult) {
				view.onLoadEnd();
			}

			@Override
			public void onSuccess(HttpResult<String> stringHttpResult) {
				view.onLoadStart();
			}
		});

	}

}
