/*
 * Connects the notice list view to MessageService. loadNotices requests one page of notices and
 * hands the page data to the view, or tells the view that the load failed. refreshMessageStatus
 * only triggers the status fetch and returns nothing to the view.
 */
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

	public void refreshMessageStatus() {
		messageRequest.fetchMessageStatus();
	}

	public void loadNotices(int pageNo, int pageSize) {
		// pageNo and pageSize are passed through unchanged, so the paging rules belong to
		// MessageService.
		messageRequest.getNewsNoticeList(pageNo, pageSize, new HttpTaskCallBack<MineMessage>() {
			@Override
			public void onFail(HttpResult<MineMessage> result) {
				view.onLoadFailed();
			}

			@Override
			public void onSuccess(HttpResult<MineMessage> result) {
				view.showNoticePage(result.getData());
			}
		});
	}
}
