/*
 * Drives the message centre view through MessageService. It loads a page of messages and deletes a
 * message by id, mapping each request's success or failure onto a matching view call.
 */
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

	public void loadMessages(int pageNo, int pageSize) {
		messageRequest.getMessageList(pageNo, pageSize, new HttpTaskCallBack<MineMessage>() {
			@Override
			public void onFail(HttpResult<MineMessage> mineMessage) {
				// The failed result is dropped; the view learns only that the load failed.
				view.onLoadFailed();
			}

			@Override
			public void onSuccess(HttpResult<MineMessage> result) {
				view.showMessage(result.getData());
			}

		});
	}

	public void deleteMessage(String msgId) {
		// No result data reaches the view, only success or failure, so any refresh of the list is
		// up to the view.
		messageRequest.deleteMessage(msgId, new HttpTaskCallBack<String>() {
			@Override
			public void onFail(HttpResult<String> stringHttpResult) {
				view.onDeleteFailed();
			}

			@Override
			public void onSuccess(HttpResult<String> stringHttpResult) {
				view.onDeleteSucceeded();
			}
		});

	}

}
