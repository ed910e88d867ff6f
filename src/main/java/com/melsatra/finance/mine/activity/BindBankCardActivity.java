/*
 * Collects a user's name, ID number, bank card, issuing bank and reserved phone number, requests
 * an SMS code for that card, then submits the card for binding. onCreate binds the views and
 * starts loadBankInfo, and the loaded BankInfo prefills and locks fields through fillForm. Each
 * button press runs collectInput through validateInput, which copies the field values into the
 * shared bankInfo object that requestAuthCode and bindBankCard then send through BankInfoManager.
 * A Handler counts down on the resend button for 60 seconds after a code request, and a successful
 * bind sets the session's bound flag and leads on to MineInfoActivity.
 */
package com.melsatra.finance.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.base.BaseCallback;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.BundleUtil;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.util.ValidateUtils;
import com.melsatra.commonlib.widget.InputEditText;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.database.BankInfo;
import com.melsatra.finance.common.bean.network.BankInfoNet;
import com.melsatra.finance.common.dialog.ApplySuccessDialog;
import com.melsatra.finance.common.dialog.OptionPickerDialog;
import com.melsatra.finance.common.dict.DictUtils;
import com.melsatra.finance.common.manager.AppData;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.homepage.loan.BankInfoManager;
import com.melsatra.finance.login.account.RegisterService;
import com.melsatra.finance.main.activity.BrowserActivity;

public class BindBankCardActivity extends BaseActivity {

	@BindView(R.id.mNameEdit)
	InputEditText mNameEdit;

	@BindView(R.id.mIDCardNumEdit)
	InputEditText mIDCardNumEdit;

	@BindView(R.id.mBankCardNumEdit)
	InputEditText mBankCardNumEdit;

	@BindView(R.id.mBankCardCameraImg)
	ImageView mBankCardCameraImg;

	@BindView(R.id.mOpenBankNameTv)
	TextView mOpenBankNameTv;

	@BindView(R.id.mBankPhoneNumEdit)
	InputEditText mBankPhoneNumEdit;

	@BindView(R.id.mPhoneAuthCodeEdit)
	InputEditText mPhoneAuthCodeEdit;

	@BindView(R.id.mGetAuthCodeBtn)
	TextView mGetAuthCodeBtn;

	@BindView(R.id.mAuthCodeLayout)
	RelativeLayout mAuthCodeLayout;

	@BindView(R.id.mReadedCheckBox)
	CheckBox mReadedCheckBox;

	@BindView(R.id.mAuthProtocolTv)
	TextView mAuthProtocolTv;

	@BindView(R.id.mSubmitBtn)
	TextView mSubmitBtn;

	/**
	 * Shared form model: set from the server in loadBankInfo or created empty in collectInput,
	 * then sent as it stands by requestAuthCode and bindBankCard.
	 */
	private BankInfo bankInfo;

	/**
	 * Snapshot of the form fields taken by collectInput; validateInput checks these values, not
	 * the views.
	 */
	private String accountName;
	private String idCardNum;
	private String bankCardNum;
	private String openBankName;
	private String bankPhoneNum;
	private String authCode;
	private boolean agreedToProtocol;
	/**
	 * Becomes true once the user picks a bank in the option picker; collectInput needs it before
	 * it reads the bank name from mOpenBankNameTv.
	 */
	private boolean bankNameSelected;

	private BankInfoManager bankCardPresenter;

	// 倒数：获取验证码
	private final int initialCountdown = 60;
	private int countdown = initialCountdown;
	/**
	 * Each message decrements countdown and reposts itself one second later while countdown stays
	 * above zero. Trace: onClick sets 60 and shows 60 seconds; the first message shows 59, and the
	 * sixtieth drops it to 0, re-enables the button and restores its main style.
	 */
	private Handler countdownHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			countdown--;
			if (countdown > 0) {
				mGetAuthCodeBtn.setText("重新获取" + countdown + "秒");
				countdownHandler.sendEmptyMessageDelayed(0, 1000);
			} else {
				mGetAuthCodeBtn.setEnabled(true);
				mGetAuthCodeBtn.setBackgroundResource(R.drawable.button_main);
				mGetAuthCodeBtn.setTextColor(getResources().getColor(R.color.color_main));
				mGetAuthCodeBtn.setText("重新获取");
			}
		}
	};

	// 校验手机号
	private RegisterService smsCodeSender;

	/**
	 * 填写验证表单
	 */
	private void fillForm() {
		// A value is filled in only when the server returned it non-empty, and each filled field
		// is disabled and dimmed so the user can't change it; fields left empty stay editable.
		if (bankInfo != null) {
			if (BundleUtil.isNotEmpty(bankInfo.getName())) {
				mNameEdit.setText(bankInfo.getName());
				mNameEdit.setEnabled(false);
				mNameEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
			}

			if (BundleUtil.isNotEmpty(bankInfo.getIDCardNum())) {
				mIDCardNumEdit.setText(bankInfo.getIDCardNum());
				mIDCardNumEdit.setEnabled(false);
				mIDCardNumEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
			}

			if (BundleUtil.isNotEmpty(bankInfo.getBankCardNum())) {
				mBankCardNumEdit.setText(bankInfo.getBankCardNum());
				mBankCardNumEdit.setEnabled(false);
				mBankCardNumEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
			}

			if (BundleUtil.isNotEmpty(bankInfo.getOpenBankName())) {
				mOpenBankNameTv.setText(bankInfo.getOpenBankName());
				// Disabled views receive no clicks, so the bank picker in onClick can't reopen for
				// a prefilled bank.
				mOpenBankNameTv.setEnabled(false);
				mOpenBankNameTv.setTextColor(getResources().getColor(R.color.color_main_black_p75));
				mOpenBankNameTv.setCompoundDrawables(null, null, null, null);
			}

			if (BundleUtil.isNotEmpty(bankInfo.getBankPhoneNum())) {
				mBankPhoneNumEdit.setText(bankInfo.getBankPhoneNum());
				mBankPhoneNumEdit.setEnabled(false);
				mBankPhoneNumEdit.setTextColor(getResources().getColor(R.color.color_main_black_p75));
			}

			mReadedCheckBox.setChecked(bankInfo.isReadedAgreement());

			if (!TextUtils.isEmpty(mPhoneAuthCodeEdit.getText().toString())) {
				mPhoneAuthCodeEdit.setText(mPhoneAuthCodeEdit.getText().toString());
			}
		}
	}

	private void showToast(String content) {
		ToastUtils.getInstance().showCustom(content);
	}


	/**
	 * 输入验证，checkAuthCode 为 true 时只校验到预留手机号为止
	 */
	private boolean validateInput(boolean checkAuthCode) {

		// Refreshes the snapshot fields and bankInfo first, so the checks below see the current
		// text and callers can send bankInfo right after a true result.
		collectInput();

		// Checks run in form order and only the first failure is shown; for an empty field the
		// toast reuses that field's hint text.
		String errorMessage = "";
		if (TextUtils.isEmpty(accountName)) {
			errorMessage = mNameEdit.getHint().toString();
		} else if (TextUtils.isEmpty(idCardNum)) {
			errorMessage = mIDCardNumEdit.getHint().toString();
		} else if (!ValidateUtils.isIdCard(idCardNum)) {
			errorMessage = "您的身份证号码输入有误，请重新输入";
		} else if (TextUtils.isEmpty(bankCardNum)) {
			errorMessage = mBankCardNumEdit.getHint().toString();
		} else if (!ValidateUtils.isBankCard(bankCardNum)) {
			errorMessage = "您的银行卡号码输入有误，请重新输入";
		} else if (TextUtils.isEmpty(openBankName)) {
			// No hint is used for the bank: when none was picked, the text view's current text
			// serves as the prompt.
			errorMessage = mOpenBankNameTv.getText().toString();
		} else if (TextUtils.isEmpty(bankPhoneNum)) {
			errorMessage = mBankPhoneNumEdit.getHint().toString();
		} else if (!ValidateUtils.isMobile(bankPhoneNum)) {
			errorMessage = "银行预留手机号码，输入错误，请重新输入";
		} else if (checkAuthCode) {
			return true;
		} else if (TextUtils.isEmpty(authCode)) {
			errorMessage = mPhoneAuthCodeEdit.getHint().toString();
		} else if (!agreedToProtocol) {
			errorMessage = "请勾选已阅读且同意《银行卡认证支付协议》";
		} else {
			return true;
		}

		showToast(errorMessage);
		return false;
	}

	private void collectInput() {
		// bankInfo is still null if loadBankInfo failed or hasn't returned yet.
		if (bankInfo == null) {
			bankInfo = new BankInfo();
		}
		accountName = mNameEdit.getTextContent();
		idCardNum = mIDCardNumEdit.getTextContent();
		bankCardNum = mBankCardNumEdit.getTextContent();
		// Until a bank is picked or loaded, the text view holds prompt text, so it is not read;
		// openBankName then keeps its previous value, which is null at first.
		if (bankNameSelected || !TextUtils.isEmpty(bankInfo.getOpenBankName())) {
			openBankName = mOpenBankNameTv.getText().toString();
		}
		bankPhoneNum = mBankPhoneNumEdit.getTextContent();
		authCode = mPhoneAuthCodeEdit.getTextContent();
		agreedToProtocol = mReadedCheckBox.isChecked();

		//更新银行信息
		if (!TextUtils.isEmpty(accountName)) {
			bankInfo.setName(accountName);
		}
		if (!TextUtils.isEmpty(idCardNum)) {
			bankInfo.setIDCardNum(idCardNum);
		}
		if (!TextUtils.isEmpty(bankCardNum)) {
			bankInfo.setBankCardNum(bankCardNum);
		}
		if (!TextUtils.isEmpty(openBankName)) {
			bankInfo.setOpenBankName(openBankName);
		}
		if (!TextUtils.isEmpty(bankPhoneNum)) {
			bankInfo.setBankPhoneNum(bankPhoneNum);
		}
		if (!TextUtils.isEmpty(authCode)) {
			bankInfo.setAuthCode(authCode);
		}
		// The agreement flag is copied even when false, unlike the text values above.
		bankInfo.setReadedAgreement(agreedToProtocol);

		bankInfo.setLoanType(SessionState.getInstance().getUserId());
	}

	private void loadBankInfo() {
		bankCardPresenter.loadBankInfo(new HttpTaskCallBack<BankInfo>() {
			@Override
			public void onFail(HttpResult<BankInfo> result) {

			}

			@Override
			public void onSuccess(HttpResult<BankInfo> result) {
				// Replaces any bankInfo that collectInput may have created in the meantime.
				bankInfo = result.getData();
				fillForm();
			}
		});
	}

	private void bindBankCard() {
		bankCardPresenter.bindBankCard(bankInfo, new HttpTaskCallBack<BankInfoNet>() {

			@Override
			public void onFail(HttpResult<BankInfoNet> result) {
				// The bound flag in SessionState mirrors the result of the last bind attempt.
				SessionState.getInstance().setBankCardBound(false);
				ToastUtils.getInstance().showCustom(result.getMsg());
			}

			@Override
			public void onSuccess(HttpResult<BankInfoNet> result) {
				SessionState.getInstance().setBankCardBound(true);
				ApplySuccessDialog dialog = new ApplySuccessDialog(BindBankCardActivity.this, "验证通过!\n您的银行卡已绑定成功");
				// The screen navigates to MineInfoActivity only after a choice in the success
				// dialog.
				dialog.setOnSelectListener(new BaseCallback.OnSelectListener() {
					@Override
					public void onSelect(Object... objects) {
						ActivityNavigator.startActivity(BindBankCardActivity.this, MineInfoActivity.class);
					}

				});
				dialog.show();
			}
		});
	}

	private void requestAuthCode() {
		// Sends the bankInfo that validateInput just filled; the countdown is started by onClick,
		// not here.
		bankCardPresenter.verifyBankCard(bankInfo, new HttpTaskCallBack<BankInfoNet>() {
			@Override
			public void onFail(HttpResult<BankInfoNet> result) {
				ToastUtils.getInstance().showCustom(result.getMsg());
				// 停止倒计时并恢复获取按钮
				countdownHandler.removeCallbacksAndMessages(null);
				// Restores the initial label rather than the retry label used when the countdown
				// ends.
				mGetAuthCodeBtn.setEnabled(true);
				mGetAuthCodeBtn.setBackgroundResource(R.drawable.button_main);
				mGetAuthCodeBtn.setTextColor(getResources().getColor(R.color.color_main));
				mGetAuthCodeBtn.setText("获取验证码");
			}

			@Override
			public void onSuccess(HttpResult<BankInfoNet> result) {
				// On success only the server message is shown, and the countdown keeps running.
				ToastUtils.getInstance().showCustom(result.getMsg());
			}
		});
	}

	@Override
	@OnClick({R.id.mOpenBankNameTv, R.id.mBankCardCameraImg, R.id.mGetAuthCodeBtn, R.id.mSubmitBtn,
			R.id.mAuthProtocolTv})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.mBankCardCameraImg:
			break;
		case R.id.mOpenBankNameTv:
			// A new picker is built on each tap from DictUtils.getBankNames(), and the first
			// selection argument is taken as the bank name.
			OptionPickerDialog optionPicker = new OptionPickerDialog(this);
			optionPicker.setItems(DictUtils.getBankNames());
			optionPicker.setOnSelectListener(new BaseCallback.OnSelectListener() {
				@Override
				public void onSelect(Object... objects) {
					bankNameSelected = true;
					mOpenBankNameTv.setText(objects[0].toString());
					mOpenBankNameTv.setTextColor(getResources().getColor(R.color.color_main_black));
					mOpenBankNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.9f);
				}
			});
			optionPicker.show();
			return;
		case R.id.mGetAuthCodeBtn:
			// validateInput(true) stops after the phone number check, so a code can be requested
			// before the code field and agreement box are filled; it also fills bankInfo for
			// requestAuthCode.
			if (validateInput(true)) {
				bankPhoneNum = mBankPhoneNumEdit.getTextContent();
				if (smsCodeSender.validateMobile(bankPhoneNum)) {

					// 获取手机验证码
					requestAuthCode();

					// The button is disabled and grayed before the first tick so it can't be
					// pressed again during the countdown. countdown is reset because a failed
					// request stops the handler without restoring the count.
					mGetAuthCodeBtn.setBackgroundResource(R.drawable.button_gray);
					mGetAuthCodeBtn.setTextColor(getResources().getColor(R.color.color_main_gray));
					countdown = initialCountdown;
					mGetAuthCodeBtn.setText("重新获取" + countdown + "秒");
					mGetAuthCodeBtn.setEnabled(false);
					countdownHandler.sendEmptyMessageDelayed(0, 1000);
				}
			}
			break;
		case R.id.mAuthProtocolTv:
			Bundle bundle = new Bundle();
			// BrowserActivity receives the agreement page address under the key url.
			bundle.putString("url", AppData.getInstance().getPayAgreementUrl());
			ActivityNavigator.startActivityWithBundle(this, BrowserActivity.class, bundle);
			break;
		case R.id.mSubmitBtn:
			// The agreement box is checked here first, so its toast appears before any field
			// errors; validateInput(false) then checks every field, including the code, and fills
			// bankInfo for bindBankCard.
			if (mReadedCheckBox.isChecked()) {
				if (validateInput(false)) {
					bindBankCard();
				}
			} else {
				showToast("请勾选已阅读且同意《银行卡认证支付协议》");
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_bankcard);
		// Views must be bound before loadBankInfo can lead to fillForm touching them.
		ButterKnife.bind(this);
		setTitle("银行卡信息");

		// Both helpers are created before loadBankInfo, which uses bankCardPresenter at once.
		bankCardPresenter = new BankInfoManager(this);
		smsCodeSender = new RegisterService(this);
		loadBankInfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops queued countdown messages so the handler does not update the button after the
		// activity is gone.
		countdownHandler.removeCallbacksAndMessages(null);
	}

}
