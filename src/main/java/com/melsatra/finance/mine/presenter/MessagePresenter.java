package com.melsatra.finance.mine.presenter;

import android.content.Context;

import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.common.bean.network.MineMessage;
import com.melsatra.finance.mine.contract.MessageListContract.MessageListView;
import com.melsatra.finance.mine.api.MessageService;

public class MessagePresenter extends BaseModel {
	private MessageService messageRequest;
	private MessageListView view;

	public MessagePresenter(Context context, MessageListView view) {
		super(context);
		messageRequest = new MessageService(context);
		this.view = view;
	}

	public void clearMessages() {
		messageRequest.fetchMessageStatus();
	}

	public void loadMessages(int numPerPage, int currentPage) {
		messageRequest.getNewsNoticeList(numPerPage, currentPage, new HttpTaskCallBack<MineMessage>() {
			@Override
			public void onFail(HttpResult<MineMessage> result) {
				view.onFinish();
			}

			@Override
			public void onSuccess(HttpResult<MineMessage> result) {
				view.showMessageDetail(result.getData());
			}
		});
	}
}
