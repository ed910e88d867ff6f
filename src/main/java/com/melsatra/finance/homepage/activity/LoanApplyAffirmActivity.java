/*
 * Lets the user confirm a loan once the product list loads: the amount is capped at the session's
 * usable quota and typed in units of ten thousand yuan, then the user picks a period, then a
 * repayment way, and ticks the agreement box. Each pick writes the chosen product detail id,
 * rates, repay mode and period into the shared AppSettings singleton. Whenever the amount or a
 * pick changes, refreshFeeDisplay recomputes the fee and rate text from the entered amount plus
 * those stored values. Confirming runs validateForm, records two tracking events and submits
 * through ProductRepository; on success it marks the session's apply status and returns to
 * MainActivity.
 */
package com.melsatra.finance.homepage.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analytics.agent.EventTracker;
import com.melsatra.commonlib.base.BaseCallback;
import com.melsatra.commonlib.dialog.ConfirmDialog;
import com.melsatra.commonlib.dialog.TipDialog;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.network.Product;
import com.melsatra.finance.common.bean.network.ProductDetail;
import com.melsatra.finance.common.bean.network.ProductInfo;
import com.melsatra.finance.common.dialog.OptionPickerDialog;
import com.melsatra.finance.common.dict.LoanCalculator;
import com.melsatra.finance.common.manager.AppData;
import com.melsatra.finance.common.manager.AppSettings;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.homepage.loan.ProductRepository;
import com.melsatra.finance.main.activity.BrowserActivity;
import com.melsatra.finance.main.activity.MainActivity;
import com.melsatra.finance.mine.activity.RepayPlanActivity;

import java.util.ArrayList;

public class LoanApplyAffirmActivity
  extends BaseActivity
{
  private final int unitAmount = 10000;
  /**
   * Copied from the check box only inside validateForm, so it can be stale between validations.
   */
  private boolean agreementChecked = false;
  @BindView(R.id.mAffirmLoanBtn)
  TextView mAffirmLoanBtn;
  @BindView(R.id.mApplyInfoLayout)
  LinearLayout mApplyInfoLayout;
  @BindView(R.id.mDayRateTitleTv)
  TextView mDayRateTitleTv;
  @BindView(R.id.mDayRateTv)
  TextView mDayRateTv;
  @BindView(R.id.mLoanFeeRateTv)
  TextView mLoanFeeRateTv;
  @BindView(R.id.mLoanMoneyEdit)
  EditText mLoanMoneyEdit;
  @BindView(R.id.mLoanMoneyUnitTv)
  TextView mLoanMoneyUnitTv;
  @BindView(R.id.mLoanServiceAgreementBox)
  CheckBox mLoanServiceAgreementBox;
  @BindView(R.id.mLoanServiceAgreementTv)
  TextView mLoanServiceAgreementTv;
  @BindView(R.id.mLoanTimeLimitTv)
  TextView mLoanTimeLimitTv;
  @BindView(R.id.mMaxMoneyTv)
  TextView mMaxMoneyTv;
  @BindView(R.id.mMiddleAgreementTv)
  TextView mMiddleAgreementTv;
  @BindView(R.id.mPayBackLayout)
  RelativeLayout mPayBackLayout;
  @BindView(R.id.mPayBackWayTv)
  TextView mPayBackWayTv;
  /**
   * Amount bounds in yuan: minAmount is fixed at 10000 and maxAmount equals creditLimit, and both
   * are set only after the product list loads.
   */
  private int maxAmount;
  private int minAmount;
  /**
   * Stays 0 until a repay way is picked; refreshFeeDisplay treats 0 here, or in loanPeriod, as
   * "not chosen yet" and skips the rate calculation.
   */
  private double dailyRate;
  private ArrayList<ProductDetail> productDetails;
  private ProductInfo productInfo;
  private ProductRepository productHelper;
  private Product product;
  /**
   * These two flags gate validation, the visibility of mDayRateTv and the repay-plan link; picking
   * a new period resets repayWaySelected.
   */
  private boolean periodSelected = false;
  private boolean repayWaySelected = false;
  private int creditLimit;
  /**
   * Repay mode parsed from the chosen option and passed to LoanCalculator as its fifth argument.
   */
  private int rateDays;
  private int loanPeriod;
  private int loanAmount;
  /**
   * Management rate of the chosen repay option; any value of 0 or below hides the fee text.
   */
  private float feeRate;
  
  /**
   * Runs from the product-load success callback, so the text watcher exists only after loading,
   * and edits made before then do not refresh anything. The quota is parsed as a float and
   * rounded, e.g. "35000.6" becomes 35001. The hint uses integer division by 10000, so that quota
   * shows 可借1~3万.
   */
  private void initLimits()
  {
    this.creditLimit = Math.round(StringUtils.parseFloatOrZero(SessionState.getInstance().getUsableQuota()));
    this.minAmount = 10000;
    this.maxAmount = this.creditLimit;
    this.mMaxMoneyTv.setText("" + NumberFormatter.getInstance().formatInteger("" + this.creditLimit));
    this.mLoanMoneyEdit.setHint("可借" + this.minAmount / 10000 + "~" + this.maxAmount / 10000 + "万");
    // Every edit, including clearing the field, re-runs the fee and rate display.
    this.mLoanMoneyEdit.addTextChangedListener(new TextWatcher()
    {
      @Override
      public void afterTextChanged(Editable editable)
      {
        LoanApplyAffirmActivity.this.refreshFeeDisplay();
      }
      
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
      
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {}
    });
  }
  
  /**
   * Runs the checks in a fixed order and stops at the first failure with a toast: empty text,
   * below minAmount, above maxAmount, no period, no repay way, agreement unticked. Only when all
   * of them pass is the amount in yuan saved to AppSettings, and the confirm handler then reads it
   * back.
   */
  private boolean validateForm()
  {
    // the amount is entered in units of ten thousand yuan
    this.loanAmount = (StringUtils.parseIntOrZero(this.mLoanMoneyEdit.getText().toString()) * 10000);
    this.agreementChecked = this.mLoanServiceAgreementBox.isChecked();
    ToastUtils toast;
    // Emptiness is tested on the raw text, so an empty field gets its own message ahead of the
    // minimum check.
    if (TextUtils.isEmpty(this.mLoanMoneyEdit.getText().toString()))
    {
      toast = ToastUtils.getInstance();
      toast.showCustom("请输入申请借款金额");
      return false;
    }
    // Example: with a creditLimit of 25000, input "3" yields 30000 and fails the maximum check
    // below, while "0" yields 0 and fails here.
    if (this.loanAmount < this.minAmount)
    {
      toast = ToastUtils.getInstance();
      toast.showCustom("借款金额最低是" + this.minAmount + "元");
      return false;
    }
    if (this.loanAmount > this.maxAmount)
    {
      toast = ToastUtils.getInstance();
      toast.showCustom("借款金额不能大于最大额度");
      return false;
    }
    if (!this.periodSelected)
    {
      toast = ToastUtils.getInstance();
      toast.showCustom("请选择借款期限");
      return false;
    }
    if (!this.repayWaySelected)
    {
      toast = ToastUtils.getInstance();
      toast.showCustom("请选择还款方式");
      return false;
    }
    if (!this.agreementChecked)
    {
      toast = ToastUtils.getInstance();
      toast.showCustom("请勾选我已阅读及同意《融资服务协议》 《借款合同》");
      return false;
    }
    AppSettings.getInstance().setLoanApplyAmount("" + this.loanAmount);
    return true;
  }
  
  /**
   * Binding must come before loadProduct, because initLimits writes to the bound views when
   * loading succeeds.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_loan_apply_affirm);
    ButterKnife.bind(this);
    setTitle("借款确认");
    this.productHelper = new ProductRepository(this);
    loadProduct();
  }
  
  /**
   * One handler serves all the bound clickable views and dispatches on the view id; any other id
   * returns with no effect.
   */
  @Override
  @OnClick({2131231206, 2131231304, 2131231035, 2131231203, 2131230934, 2131231224, 2131231192})
  public void onClick(View view)
  {
    Bundle bundle;
    switch (view.getId())
    {
    default: 
      return;
    case R.id.mPayBackWayTv: 
    {
      // Repay options are looked up by the period label currently shown, so they only make sense
      // after a period is chosen; mPayBackLayout becomes visible only at that point.
      String[] repayOptions = this.productHelper.getRepayModeStrs(this.mLoanTimeLimitTv.getText().toString(), this.productDetails);
      OptionPickerDialog repayDialog = new OptionPickerDialog(this);
      repayDialog.setItems(repayOptions);
      repayDialog.setOnSelectListener(new BaseCallback.OnSelectListener()
      {
        @Override
        public void onSelect(Object... values)
        {
          // values[0] is the chosen label, and its position in repayModeStrs gives index, which
          // selects the repay mode, daily rate and year rate. The Integer in values[1] selects the
          // product detail id and the management rate.
          LoanApplyAffirmActivity.this.repayWaySelected = true;
          LoanApplyAffirmActivity.this.mPayBackWayTv.setText(values[0].toString());
          LoanApplyAffirmActivity.this.mPayBackWayTv.setTextColor(LoanApplyAffirmActivity.this.getResources().getColor(R.color.color_main_black));
          String period = LoanApplyAffirmActivity.this.mLoanTimeLimitTv.getText().toString();
          String[] repayModeStrs = LoanApplyAffirmActivity.this.productHelper.getRepayModeStrs(period, LoanApplyAffirmActivity.this.productDetails);
          String[] dayRates = LoanApplyAffirmActivity.this.productHelper.getDayRates(period, LoanApplyAffirmActivity.this.productDetails);
          String[] yearRates = LoanApplyAffirmActivity.this.productHelper.getYearRates(period, LoanApplyAffirmActivity.this.productDetails);
          String[] prdDtlIds = LoanApplyAffirmActivity.this.productHelper.getPrdDtlIds(period, LoanApplyAffirmActivity.this.productDetails);
          String[] accManageRates = LoanApplyAffirmActivity.this.productHelper.getAccManageRates(period, LoanApplyAffirmActivity.this.productDetails);
          String[] repayModes = LoanApplyAffirmActivity.this.productHelper.getRepayModes(period, LoanApplyAffirmActivity.this.productDetails);
          ProductDetail detail = LoanApplyAffirmActivity.this.productHelper.findDetailByPeriod(period, LoanApplyAffirmActivity.this.productDetails);
          int index = LoanApplyAffirmActivity.this.productHelper.indexOf(values[0].toString(), repayModeStrs);
          // A non-numeric repay mode, period or day rate makes these parse calls throw
          // NumberFormatException.
          LoanApplyAffirmActivity.this.rateDays = Integer.parseInt(repayModes[index]);
          LoanApplyAffirmActivity.this.loanPeriod = Integer.parseInt(detail.getLoanPeriod());
          LoanApplyAffirmActivity.this.dailyRate = Double.parseDouble(dayRates[index]);
          // The choices are mirrored into AppSettings; refreshFeeDisplay later reads the period
          // unit, period string and year rate from there rather than from fields.
          AppSettings.getInstance().setPrdDtlId(prdDtlIds[((Integer)values[1]).intValue()]);
          AppSettings.getInstance().setProductId(LoanApplyAffirmActivity.this.productHelper.getProductIdByPeriod(period, LoanApplyAffirmActivity.this.productDetails));
          AppSettings.getInstance().setDayRate("" + LoanApplyAffirmActivity.this.dailyRate);
          AppSettings.getInstance().setYearRate(yearRates[index]);
          AppSettings.getInstance().setRepayMode(LoanApplyAffirmActivity.this.rateDays);
          AppSettings.getInstance().setLoanPeriod(LoanApplyAffirmActivity.this.loanPeriod);
          AppSettings.getInstance().setLoanPeriodUnit(detail.getLoanPeriodUnit());
          AppSettings.getInstance().setRepayModeStr(values[0].toString());
          AppSettings.getInstance().setAccManageRate(accManageRates[((Integer)values[1]).intValue()]);
          // A feeRate above zero is what makes the fee text appear on the refresh that follows.
          LoanApplyAffirmActivity.this.feeRate = StringUtils.parseFloatOrZero(accManageRates[((Integer)values[1]).intValue()]);
          LoanApplyAffirmActivity.this.refreshFeeDisplay();
        }
      });
      repayDialog.show();
      return;
    }
    // Amount, period, repay way and agreement are all checked before anything is tracked or sent.
    case R.id.mAffirmLoanBtn: 
      if (validateForm())
      {
        EventTracker.trackEvent(this, "10014");
        // Reads back the amount validateForm just stored, so the parse sees a whole number in
        // yuan.
        EventTracker.trackEventValue(this, "20008", null, Integer.parseInt(AppSettings.getInstance().getLoanApplyAmount()));
        submitApply();
      }
      return;
    case R.id.mLoanTimeLimitTv: 
    {
      // No picker opens if the repository returns no periods.
      String[] periods = this.productHelper.getLoanPeriods(this.productDetails);
      if (periods == null) {
        return;
      }
      OptionPickerDialog periodDialog = new OptionPickerDialog(this);
      periodDialog.setItems(periods);
      periodDialog.setOnSelectListener(new BaseCallback.OnSelectListener()
      {
        @Override
        public void onSelect(Object... values)
        {
          LoanApplyAffirmActivity.this.periodSelected = true;
          String period = values[0].toString();
          AppSettings.getInstance().setProductId(LoanApplyAffirmActivity.this.productHelper.getProductIdByPeriod(period, LoanApplyAffirmActivity.this.productDetails));
          AppSettings.getInstance().setLoanPeriodStr(LoanApplyAffirmActivity.this.productHelper.findDetailByPeriod(period, LoanApplyAffirmActivity.this.productDetails).getLoanPeriod());
          LoanApplyAffirmActivity.this.mLoanTimeLimitTv.setText(period);
          LoanApplyAffirmActivity.this.mLoanTimeLimitTv.setTextColor(LoanApplyAffirmActivity.this.getResources().getColor(R.color.color_main_black));
          LoanApplyAffirmActivity.this.mPayBackLayout.setVisibility(View.VISIBLE);
          // a new period invalidates the chosen repayment way
          LoanApplyAffirmActivity.this.repayWaySelected = false;
          LoanApplyAffirmActivity.this.mPayBackWayTv.setText("请选择还款方式");
          LoanApplyAffirmActivity.this.mPayBackWayTv.setTextColor(LoanApplyAffirmActivity.this.getResources().getColor(R.color.color_main_gray));
          LoanApplyAffirmActivity.this.mDayRateTv.setText("");
          // Zeroing feeRate blanks the fee text on the refresh below until a repay way is picked
          // again.
          LoanApplyAffirmActivity.this.feeRate = 0.0F;
          ProductDetail detail = LoanApplyAffirmActivity.this.productHelper.findDetailByPeriod(period, LoanApplyAffirmActivity.this.productDetails);
          // The period string stored earlier in this callback is replaced by its integer form,
          // which refreshFeeDisplay parses back.
          LoanApplyAffirmActivity.this.loanPeriod = Integer.parseInt(detail.getLoanPeriod());
          AppSettings.getInstance().setLoanPeriodStr("" + LoanApplyAffirmActivity.this.loanPeriod);
          LoanApplyAffirmActivity.this.refreshFeeDisplay();
        }
      });
      periodDialog.show();
      return;
    }
    case R.id.mLoanFeeRateRemindImg: 
      showFeeTip();
      return;
    case R.id.mLoanServiceAgreementTv: 
      // Both agreement links open BrowserActivity with the URL from AppData under the "url" key.
      bundle = new Bundle();
      bundle.putString("url", AppData.getInstance().getLoanAgreementUrl());
      ActivityNavigator.startActivityWithBundle(this, BrowserActivity.class, bundle);
      return;
    case R.id.mDayRateTv: 
      // The rate text opens the repay plan only in the state where it is visible, that is, once
      // both choices are made.
      if ((this.periodSelected) && (this.repayWaySelected))
      {
        bundle = new Bundle();
        bundle.putInt(ActivityNavigator.BUNDLE_KEY, 1);
        ActivityNavigator.startActivityWithBundle(this, RepayPlanActivity.class, bundle);
      }
      return;
    case R.id.mMiddleAgreementTv: 
      bundle = new Bundle();
      bundle.putString("url", AppData.getInstance().getMiddleAgreementUrl());
      ActivityNavigator.startActivityWithBundle(this, BrowserActivity.class, bundle);
      return;
    }
  }
  
  /**
   * Back never leaves directly: the activity finishes only when the user confirms the dialog, and
   * cancelling keeps the form as it is.
   */
  @Override
  public void onBackPressed()
  {
    ConfirmDialog dialog = new ConfirmDialog(this, "温馨提示", "您确认要放弃申请借款吗？", "取消", "确定");
    dialog.setConfirmListener(new ConfirmDialog.ConfirmListener()
    {
      @Override
      public void onCancel() {}
      
      @Override
      public void onConfirm()
      {
        LoanApplyAffirmActivity.this.finish();
      }
    });
    dialog.show();
  }
  
  /**
   * Recomputes everything from the current text on each call; for example, input "2" gives an
   * amount of 20000. The fee is amount times feeRate, passed through NumberFormatter.roundUp and
   * divided by 100, shown in yuan. mDayRateTv is shown only when both choices are made. The rate
   * text is computed only when loanPeriod and dailyRate are both non-zero. A stored period unit of
   * 1 passes false as the last LoanCalculator argument and 0 passes true; any other unit leaves
   * the text unchanged.
   */
  private void refreshFeeDisplay()
  {
    this.loanAmount = (StringUtils.parseIntOrZero(this.mLoanMoneyEdit.getText().toString()) * 10000);
    if (this.feeRate > 0.0F) {
      this.mLoanFeeRateTv.setText(NumberFormatter.getInstance().roundUp(this.loanAmount * this.feeRate) / 100.0F + "元");
    } else {
      this.mLoanFeeRateTv.setText("");
    }
    int visibility;
    if ((this.periodSelected) && (this.repayWaySelected)) {
      visibility = View.VISIBLE;
    } else {
      visibility = View.GONE;
    }
    this.mDayRateTv.setVisibility(visibility);
    if (this.loanPeriod == 0) {
      return;
    }
    if (this.dailyRate == 0.0D) {
      return;
    }
    // Stored on every refresh before any limit check; validateForm writes it again on confirm.
    AppSettings.getInstance().setLoanApplyAmount("" + this.loanAmount);
    if (AppSettings.getInstance().getLoanPeriodUnit() == 1)
    {
      LoanCalculator.showResultWithUnit(this.mDayRateTv, Integer.parseInt(AppSettings.getInstance().getLoanPeriodStr()), Double.parseDouble("" + this.loanAmount), Double.parseDouble(AppSettings.getInstance().getYearRate()), this.rateDays, false);
      return;
    }
    if (AppSettings.getInstance().getLoanPeriodUnit() == 0) {
      LoanCalculator.showResultWithUnit(this.mDayRateTv, Integer.parseInt(AppSettings.getInstance().getLoanPeriodStr()), Double.parseDouble("" + this.loanAmount), Double.parseDouble(AppSettings.getInstance().getYearRate()), this.rateDays, true);
    }
  }
  
  /**
   * The only place product, productInfo and productDetails are set. Until success they stay null,
   * and the limits, hint and text watcher are not set up; a failure only shows the server message.
   */
  private void loadProduct()
  {
    this.productHelper.loadProductList(new HttpTaskCallBack<Product>()
    {
      @Override
      public void onFail(HttpResult<Product> result)
      {
        ToastUtils.getInstance().showCustom(result.getMsg());
      }
      
      @Override
      public void onSuccess(HttpResult<Product> result)
      {
        LoanApplyAffirmActivity.this.product = result.getData();
        LoanApplyAffirmActivity.this.productInfo = LoanApplyAffirmActivity.this.product.getProductInfo();
        LoanApplyAffirmActivity.this.productDetails = LoanApplyAffirmActivity.this.product.getProductDetails();
        LoanApplyAffirmActivity.this.initLimits();
      }
    });
  }
  
  private void showFeeTip()
  {
    new TipDialog(this, "借款手续费主要包括平台的居间服务费，审批费用，银行卡验证费用，征信查等费用。平台将会根据借款人的实际信用情况进行确定及调整；").show();
  }
  
  /**
   * The request takes only a callback. On success the session's apply status is set to 5 and
   * MainActivity starts with BUNDLE_KEY 100 while this activity finishes; on failure the server
   * message is shown and the form stays.
   */
  private void submitApply()
  {
    this.productHelper.submitLoanApplication(new HttpTaskCallBack()
    {
      @Override
      public void onFail(HttpResult result)
      {
        ToastUtils.getInstance().showCustom(result.getMsg());
      }
      
      @Override
      public void onSuccess(HttpResult result)
      {
        ToastUtils.getInstance().showIfNotEmpty("申请成功");
        SessionState.getInstance().setLoanApplyStatus(5);
        Bundle bundle = new Bundle();
        bundle.putInt(ActivityNavigator.BUNDLE_KEY, 100);
        ActivityNavigator.startActivityWithBundleAndFinish(LoanApplyAffirmActivity.this, MainActivity.class, bundle, true);
      }
    });
  }
}
