/*
 * Shows the user's bound bank card: holder name, masked ID and card numbers, and issuing bank.
 * Below them sits a tip text whose tappable link starts the unbind flow. onCreateRootView(Bundle) loads the card
 * through BankInfoManager, and on success the result is kept in bankInfo. showBankInfo renders
 * bankInfo, and requestUnbind reads it later. The unbind link either explains a website-only
 * procedure or asks the server to unbind, then shows its message or an apply dialog.
 */
package com.melsatra.finance.mine.fragment;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsatra.commonlib.dialog.TipDialog;
import com.melsatra.commonlib.util.BundleUtil;
import com.melsatra.commonlib.util.SpannableHelper;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.widget.model.SpannableStringClickSpan;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseFragment;
import com.melsatra.finance.common.bean.database.BankInfo;
import com.melsatra.finance.common.dialog.ApplyUnBindBankCardDialog;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.homepage.loan.BankInfoManager;

public class MineBankFragment extends BaseFragment {

    @BindView(R.id.mNameTv)
    TextView mNameTv;

    @BindView(R.id.mIDCardNum)
    TextView mIDCardNum;

    @BindView(R.id.mBankCardNumTv)
    TextView mBankCardNumTv;

    @BindView(R.id.mOpenBankNameTv)
    TextView mOpenBankNameTv;

    @BindView(R.id.mTipsTv)
    TextView mTipsTv;

    private BankInfoManager bankModel;
    /**
     * Holds the last successfully loaded card; requestUnbind checks it with isNotEmpty before
     * using its bank id.
     */
    private BankInfo bankInfo;

    @Override
    public void onCreateRootView(Bundle savedInstanceState) {
        super.onCreateRootView(savedInstanceState);
        rootView = layoutInflater.inflate(R.layout.fragment_mine_bank_info, null);
        ButterKnife.bind(this, rootView);
        bankModel = new BankInfoManager(activity);
        // Issued after binding so the callback can fill the bound text views.
        loadBankInfo();
    }



    /**
     * 加载银行卡号信息
     */
    private void loadBankInfo() {
        bankModel.loadBankInfo(new HttpTaskCallBack<BankInfo>() {
            // A failed load does nothing, so the views keep their layout defaults and the tip link
            // is never set up.
            @Override
            public void onFail(HttpResult<BankInfo> result) {

            }

            @Override
            public void onSuccess(HttpResult<BankInfo> result) {
                bankInfo = result.getData();
                // The status is parsed as an integer only after both the bean and the status
                // string pass isNotEmpty. A value of 4 triggers refreshBank before display, and a
                // non-numeric status would throw NumberFormatException.
                if (BundleUtil.isNotEmpty(bankInfo) && BundleUtil.isNotEmpty(bankInfo.getBankStatus()) && Integer.parseInt(bankInfo.getBankStatus()) == 4) {
                    bankModel.refreshBank();
                }
                // Runs for every successful result that carries a card, whatever the status.
                if (BundleUtil.isNotEmpty(bankInfo)) {
                    showBankInfo();
                }
            }
        });
    }

    /**
     * 请求解绑银行卡
     * 显示结果
     */
    private void requestUnbind() {
        // Tab index 3 gets only an explanatory dialog pointing to the website; no server call is
        // made.
        if (SessionState.getInstance().getFundChannelType() == 3) {
            TipDialog dialog = new TipDialog(activity, "由于您已经开通了江西银行存管账户，请您登录青禾信贷官网，在【借款帮助】-【解绑银行卡】中根据提示进行解绑卡操作。");
            dialog.show();
        } else {
            // Other tabs call the server only when a card was loaded; otherwise the tap has no
            // effect.
            if (BundleUtil.isNotEmpty(bankInfo)) {
                bankModel.unbindBank(bankInfo.getBankId(), new HttpTaskCallBack<Boolean>() {

                    @Override
                    public void onFail(HttpResult<Boolean> result) {
                    }

                    @Override
                    public void onSuccess(HttpResult<Boolean> result) {
                        // A true result shows the server's message, and false opens the
                        // apply-to-unbind dialog for the same bank id. The Boolean is unboxed
                        // here, so a null result would throw.
                        if (result.getData()) {
                            TipDialog dialog = new TipDialog(activity, result.getMsg());
                            dialog.show();
                        } else {
                            ApplyUnBindBankCardDialog dialog = new ApplyUnBindBankCardDialog(activity, bankInfo.getBankId());
                            dialog.show();
                        }
                    }
                });
            }
        }

    }

    /**
     * 显示结果
     */
    private void showBankInfo() {
        mNameTv.setText(bankInfo.getName());
        mIDCardNum.setText(StringUtils.maskMiddle(bankInfo.getIDCardNum(), 4, 4));
        mBankCardNumTv.setText(StringUtils.maskMiddle(bankInfo.getBankCardNum(), 4, 4));
        mOpenBankNameTv.setText(bankInfo.getOpenBankName());

        // The click span calls requestUnbind, so tapping the link text is the only way the unbind
        // flow starts.
        SpannableStringClickSpan span = new SpannableStringClickSpan(activity);
        span.setOnlickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                requestUnbind();

            }
        });
        // Only the appended link segment carries the click span; the text before and after it
        // stays plain.
        mTipsTv.setText(SpannableHelper.newBuilder("您已绑定银行卡，此卡主要用户借款申请的资金放款及还款\n\n" +
                "注：\n" +
                "1.未开通江西银行存管账户的用户，您可点击")
                .append("申请解绑卡")
                .setClickSpan(span)
                .append("，直接重新绑定新的银行卡。\n" +
                        "2.已开通江西银行存管账户的用户，如需解绑银行卡，请登录青禾信贷官网，在【借款帮助】-【解绑银行卡】中根据提示进行操作。")
                .build());
        // LinkMovementMethod lets the click span inside this TextView receive taps.
        mTipsTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Users with loan apply status 0 never see the tip or its unbind link.
        if (SessionState.getInstance().getLoanApplyStatus() == 0) {
            mTipsTv.setVisibility(View.GONE);
        }
    }

}
