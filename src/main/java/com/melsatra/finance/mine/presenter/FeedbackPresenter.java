/*
 * Submits feedback text through FeedbackService and reports the outcome to an ActionCallback view.
 * Text that fails isValidFeedback returns silently, so the view gets no callback at all. Otherwise
 * the request's onFail maps to onSubmitFailed and onSuccess to onSubmitSucceeded, and the result
 * body is not passed on.
 */
package com.melsatra.finance.mine.presenter;

import android.content.Context;

import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.common.bean.network.MineRepay;
import com.melsatra.finance.mine.contract.LoadableView.ActionCallback;
import com.melsatra.finance.mine.api.FeedbackService;

public class FeedbackPresenter extends BaseModel {
	private FeedbackService feedbackService;
	private ActionCallback view;

	public FeedbackPresenter(Context context, ActionCallback view) {
		super(context);
		feedbackService = new FeedbackService(context);
		this.view = view;
	}

	public void submitFeedback(final String content) {
		if (!feedbackService.isValidFeedback(content)) {
			return;
		}

		feedbackService.submitFeedback(content, new HttpTaskCallBack<MineRepay>() {
			@Override
			public void onFail(HttpResult<MineRepay> result) {
				view.onSubmitFailed();
			}

			@Override
			public void onSuccess(HttpResult<MineRepay> result) {
				view.onSubmitSucceeded();
			}
		});
	}

}
