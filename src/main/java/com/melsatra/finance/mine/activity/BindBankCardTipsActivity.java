/*
 * Shows a bank card tips screen whose single button, wired through ButterKnife, opens
 * BindBankCardActivity.
 */
package com.melsatra.finance.mine.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;

/**
 * 绑定银行卡的轻提示
 */
public class BindBankCardTipsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_bankcard_tips);
		ButterKnife.bind(this);

		setTitle("银行卡信息");
	}


	/**
	 * Bound by the generated ViewBinding to mBindBankCardBtn; opens the binding form.
	 */
	@OnClick(R.id.mBindBankCardBtn)
	public void onViewClicked() {
		ActivityNavigator.startActivity(this, BindBankCardActivity.class);
	}
}
