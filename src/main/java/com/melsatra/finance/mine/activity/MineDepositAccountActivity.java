/*
 * Shows the user's deposit account and lets them reveal or hide its private details. onCreate
 * binds the views, reads an int from the launch bundle into fromFragment, builds an AccountService
 * and asks it for the account. A successful reply is stored in accountInfo and shown masked by
 * showAccountInfo. The eye icon then flips eyeOpen and redraws the account id, holder name and
 * balance from that same stored accountInfo, masked or in full. If the account has no trade
 * password, a clickable tip opens BrowserActivity on the trade-password page URL held by AppData,
 * passing fromFragment along.
 */
package com.melsatra.finance.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.commonlib.util.SpannableHelper;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.widget.model.SpannableStringClickSpan;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.network.DepositAccountInfo;
import com.melsatra.finance.common.manager.AppData;
import com.melsatra.finance.main.activity.BrowserActivity;
import com.melsatra.finance.mine.api.AccountService;

/**
 * 我的存管账户页
 */
public class MineDepositAccountActivity extends BaseActivity {

    @BindView(R.id.mBankAcountTv)
    TextView mBankAcountTv;
    @BindView(R.id.mBankAccountEyeImg)
    ImageView mBankAccountEyeImg;
    @BindView(R.id.mBankAccountNameTv)
    TextView mBankAccountNameTv;
    @BindView(R.id.mBankAccountBanlanceTv)
    TextView mBankAccountBanlanceTv;
    @BindView(R.id.mDealPasswordTipsTv)
    TextView mDealPasswordTipsTv;

    /**
     * Stays null until the first successful getAccount reply. Every render path checks it first,
     * so a tap on the eye before data arrives only swaps the icon and flag.
     */
    private DepositAccountInfo accountInfo;

    /**
     * Starts false, which is the masked state that showAccountInfo draws; only onViewClicked flips
     * it.
     */
    private boolean eyeOpen = false;

    private AccountService presenter;

    /**
     * Read from the launch bundle under ActivityNavigator.BUNDLE_KEY and left at 0 when there is
     * no bundle. It is passed on to the browser under the "fromFragment" key.
     */
    private int fromFragment;

    @BindView(R.id.mBankCardLayout)
    LinearLayout mBankCardLayout;

    /**
     * The card layout is made visible even when accountInfo is null. The balance is formatted by
     * NumberFormatter first and then masked, so masking works on the formatted text and not on the
     * raw amount. The name uses maskMiddle with arguments (0, 1, false), while the balance uses
     * the three-argument form.
     */
    private void showAccountInfo() {
        mBankCardLayout.setVisibility(View.VISIBLE);
        if (accountInfo != null){
            String accountText = StringUtils.maskCardNumber(accountInfo.getAccountId());
            mBankAcountTv.setText(accountText);
            String userName = StringUtils.maskMiddle(accountInfo.getRealName(), 0, 1, false);
            mBankAccountNameTv.setText("开户人：" + userName);
            String availAmt = NumberFormatter.getInstance().formatDecimal(accountInfo.getAvailAmt());
            String maskAmt = StringUtils.maskMiddle(availAmt, 0, 0);
            mBankAccountBanlanceTv.setText("存款账户余额：" + maskAmt + "元");
            // A set trade password hides the tip. Otherwise the tip is shown with a click span
            // that leads to the password page.
            if (accountInfo.isTradePassword()) {
                mDealPasswordTipsTv.setVisibility(View.GONE);
            } else {
                mDealPasswordTipsTv.setVisibility(View.VISIBLE);
                SpannableStringClickSpan clickSpan = new SpannableStringClickSpan(this);
                clickSpan.setOnlickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no trade-password page URL in AppData, the click does nothing.
                        if (!TextUtils.isEmpty(AppData.getInstance().getTradePasswordHtml())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("fromFragment", fromFragment);
                            // BUNDLE_KEY carries
                            // BrowserActivity.FROM_DEPOSIT_ACCOUNT_DEAL_PASSWORD as the launch
                            // source, and the page URL goes under "url".
                            bundle.putInt(ActivityNavigator.BUNDLE_KEY, BrowserActivity.FROM_DEPOSIT_ACCOUNT_DEAL_PASSWORD);
                            bundle.putString("url", AppData.getInstance().getTradePasswordHtml());
                            ActivityNavigator.startActivityWithBundle(MineDepositAccountActivity.this, BrowserActivity.class, bundle);
                        }
                    }
                });
                mDealPasswordTipsTv.setText(SpannableHelper.newBuilder("您还未设置存管账户交易密码\n")
                        .append("为了能顺利提现，").setForegroundColor(getResources().getColor(R.color.color_main_black)).append("马上设置").setClickSpan(clickSpan).build());
                // LinkMovementMethod is what routes touches to the click span; without it the
                // "马上设置" text shows but does not respond.
                mDealPasswordTipsTv.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Makes one request per call. onFail is empty, so on failure nothing is drawn and accountInfo
     * keeps its earlier value.
     */
    private void loadAccountInfo() {
        presenter.getAccount(new HttpTaskCallBack<DepositAccountInfo>() {
            @Override
            public void onFail(HttpResult<DepositAccountInfo> errorBean) {

            }

            @Override
            public void onSuccess(HttpResult<DepositAccountInfo> response) {
                // The reply's data is stored before rendering. If it is null, showAccountInfo only
                // makes the card layout visible.
                accountInfo = response.getData();
                showAccountInfo();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_deposit_account);
        // Must run before anything touches the bound fields, or they are still null.
        ButterKnife.bind(this);
        setTitle("我的存管账户");
        // If no bundle arrives, fromFragment keeps its default of 0.
        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if (bundle != null) {
            fromFragment = bundle.getInt(ActivityNavigator.BUNDLE_KEY);
        }
        // The presenter has to exist before loadAccountInfo, which calls it straight away.
        presenter = new AccountService(this);
        loadAccountInfo();
    }

    /**
     * Each tap flips the state. Closing repeats the masking used in showAccountInfo. Opening
     * groups the account id by four, shows the full name and shows the formatted balance unmasked.
     * The icon and eyeOpen are updated even when accountInfo is still null.
     */
    @OnClick(R.id.mBankAccountEyeImg)
    public void onViewClicked() {
        if (eyeOpen) {
            //闭眼，隐私数据打码显示
            if (accountInfo != null){
                String accountText = StringUtils.maskCardNumber(accountInfo.getAccountId());
                mBankAcountTv.setText(accountText);
                String userName = StringUtils.maskMiddle(accountInfo.getRealName(), 0, 1, false);
                mBankAccountNameTv.setText("开户人：" + userName);
                String availAmt = NumberFormatter.getInstance().formatDecimal(accountInfo.getAvailAmt());
                String maskAmt = StringUtils.maskMiddle(availAmt, 0, 0);
                mBankAccountBanlanceTv.setText("存款账户余额：" + maskAmt + "元");
            }
            mBankAccountEyeImg.setImageResource(R.drawable.login_eye_close);
            eyeOpen = false;

        } else {
            //睁眼，隐私数据变为明文
            if (accountInfo != null){
                String accountText = StringUtils.groupByFour(accountInfo.getAccountId());
                mBankAcountTv.setText(accountText);
                mBankAccountNameTv.setText("开户人：" + accountInfo.getRealName());
                String availAmt = NumberFormatter.getInstance().formatDecimal(accountInfo.getAvailAmt());
                mBankAccountBanlanceTv.setText("存款账户余额：" + availAmt + "元");
            }
            mBankAccountEyeImg.setImageResource(R.drawable.login_eye_open);
            eyeOpen = true;
        }
    }
}
