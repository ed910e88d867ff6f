package com.melsatra.finance.mine.contract;

public interface LoadableView {

	interface ActionCallback {
		void onRetry();

		void onRefresh();
	}
}
