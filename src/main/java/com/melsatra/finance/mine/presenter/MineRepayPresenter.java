package com.melsatra.finance.mine.presenter;

import android.content.Context;

import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.common.bean.network.MineRepay;
import com.melsatra.finance.mine.contract.LoadableView.ActionCallback;
import com.melsatra.finance.mine.api.FeedbackService;

public class MineRepayPresenter extends BaseModel {
	private FeedbackService repayModel;
	private ActionCallback view;

	public MineRepayPresenter(Context context, ActionCallback view) {
		super(context);
		repayModel = new FeedbackService(context);
		this.view = view;
	}

	public void submitRepay(final String content) {
		if (!repayModel.isValidFeedback(content)) {
			return;
		}

		repayModel.submitFeedback(content, new HttpTaskCallBack<MineRepay>() {
			@Override
			public void onFail(HttpResult<MineRepay> result) {
				view.onRetry();
			}

			@Override
			public void onSuccess(HttpResult<MineRepay> result) {
				view.onRefresh();
			}
		});
	}

}
