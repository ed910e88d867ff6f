/*
 * Shows the bank account, account name and amount for recharging by another route, all taken from
 * a RepayRechargeInfo passed in the launching bundle. Tapping copies the account number to the
 * clipboard.
 */
package com.melsatra.finance.mine.activity;

import android.os.Bundle;
import android.text.ClipboardManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.network.RepayRechargeInfo;

/**
 * 通过其他方式充值
 */
public class OtherRechargeWayActivity extends BaseActivity {

    @BindView(R.id.mBankAccountTv)
    TextView mBankAccountTv;
    @BindView(R.id.mAccountNameTv)
    TextView mAccountNameTv;
    @BindView(R.id.mRechargeMoneyTv)
    TextView mRechargeMoneyTv;

    private RepayRechargeInfo rechargeInfo;

    /**
     * Copies the raw account number from rechargeInfo, not the grouped text shown on screen, using
     * the android.text ClipboardManager; the toast text is fixed.
     */
    @OnClick(R.id.mCopyBankAccountTv)
    public void onClick() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setText(rechargeInfo.getBankAccount());
        ToastUtils.getInstance().showIfNotEmpty("复制成功");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_recharge_way);
        ButterKnife.bind(this);
        setTitle("其他充值方式");

        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if (bundle != null) {
            rechargeInfo = (RepayRechargeInfo) bundle.getSerializable(ActivityNavigator.BUNDLE_KEY);
        }

        // These lines are for display only: the account is grouped by groupByFour, and the amount
        // is converted to a string before formatDecimal formats it.
        mBankAccountTv.setText(StringUtils.groupByFour(rechargeInfo.getBankAccount()));
        mAccountNameTv.setText("户名：" + rechargeInfo.getAccountName());
        mRechargeMoneyTv.setText(NumberFormatter.getInstance().formatDecimal("" + rechargeInfo.getRechargeAmt()));
    }

}
