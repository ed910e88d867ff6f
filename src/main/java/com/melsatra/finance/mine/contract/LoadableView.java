/*
 * Nests a callback for reporting whether a submit failed or succeeded.
 */
package com.melsatra.finance.mine.contract;

public interface LoadableView {

	interface ActionCallback {
		void onSubmitFailed();

		void onSubmitSucceeded();
	}
}
