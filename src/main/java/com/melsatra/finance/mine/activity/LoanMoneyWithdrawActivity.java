/*
 * Shows the withdrawable amount of a disbursed loan and lets the user confirm a withdrawal to the
 * bound bank card. onCreate binds the views and asks WithdrawInfoPresenter to load the withdrawal
 * data. The presenter answers through showWithdrawInfo, which stores the result in withdrawInfo
 * and lays out the screen, or through openWithdrawPage. The click handler and both amount dialogs read
 * withdrawInfo, so they depend on that load having finished. On confirm, an amount above the
 * withdrawal limit must pass the presenter's branch-number check before submitWithdraw is called.
 */
package com.melsatra.finance.mine.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsatra.commonlib.dialog.TipDialog;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.ImageLoader;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.commonlib.util.ScreenUtils;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.widget.InputEditText;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.network.WithdrawInfo;
import com.melsatra.finance.main.activity.BrowserActivity;
import com.melsatra.finance.mine.contract.WithdrawContract;
import com.melsatra.finance.mine.presenter.WithdrawInfoPresenter;

public class LoanMoneyWithdrawActivity extends BaseActivity implements WithdrawContract.WithdrawView {
    @BindView(R.id.mWithdrawMoneyTv)
    TextView mWithdrawMoneyTv;
    @BindView(R.id.mWithdrawMoneyRemindImg)
    ImageView mWithdrawMoneyRemindImg;
    @BindView(R.id.mOpenAccountBankNumEdit)
    InputEditText mOpenAccountBankNumEdit;
    @BindView(R.id.mOpenAccountBankNumImg)
    ImageView mOpenAccountBankNumImg;
    @BindView(R.id.mOpenAccountBankNumLayout)
    RelativeLayout mOpenAccountBankNumLayout;
    @BindView(R.id.mOpenAccountBankNumFindAddressTv)
    TextView mOpenAccountBankNumFindAddressTv;
    @BindView(R.id.mOpenAccountBankNumFindAddressLayout)
    LinearLayout mOpenAccountBankNumFindAddressLayout;
    @BindView(R.id.mBankIconImg)
    ImageView mBankIconImg;
    @BindView(R.id.mBankNameTv)
    TextView mBankNameTv;
    @BindView(R.id.mAccountNameTv)
    TextView mAccountNameTv;
    @BindView(R.id.mAffirmWithdrawBtn)
    TextView mAffirmWithdrawBtn;
    @BindView(R.id.mWithdrawTipsTv)
    TextView mWithdrawTipsTv;

    /**
     * Created in onCreate; the same instance loads the data, checks the branch number and submits
     * the withdrawal.
     */
    private WithdrawInfoPresenter presenter;
    private int sourceType;
    private String bankAccountNumber;
    /**
     * Holds the last data passed to showWithdrawInfo and stays null until the presenter has
     * answered.
     */
    private WithdrawInfo withdrawInfo;

    /**
     * 金额明细提示弹窗
     */
    private void showLoanDetailDialog() {
        if (withdrawInfo == null) {
            return;
        }
        // Puts the loan amount, the fee and the withdrawable amount into the tip text, each passed
        // through formatDecimal; the loan amount is first turned into a string by concatenation.
        String content = String.format("      您的借款金额为%s元，现已由示例借贷平台募集并通过江西银行发放到您的存管账户里。\n     " +
                        "同时平台委托江西银行发一起借款手续费扣款%s元，所以您目前可从存管账户里提现的金额为%s元。",
                NumberFormatter.getInstance().formatDecimal(withdrawInfo.getLoanAmt() + ""),
                NumberFormatter.getInstance().formatDecimal(withdrawInfo.getLoanFeeAmt()),
                NumberFormatter.getInstance().formatDecimal(withdrawInfo.getWithDrawAmt()));
        TipDialog tipDialog = new TipDialog(this, content);
        tipDialog.show();
    }

    private void showBankCodeDialog() {
        // Fixed help text on the branch number's 12-digit layout (3 + 4 + 4 + 1), shown from the
        // help icon beside the number input.
        String content = "        开户行行号就是一个地区银行的唯一识别标志。用于人民银行所组织的大额支付系统跨区域支付结算业务。由12位组成：3位银行代码加4位城市代码加4位银行编号加1位校验位。";
        TipDialog tipDialog = new TipDialog(this, content);
        tipDialog.show();
    }

    @Override
    public void showWithdrawInfo(WithdrawInfo withdrawInfo) {
        this.withdrawInfo = withdrawInfo;
        if (this.withdrawInfo.isSetPasswd()) {
            // The limit is parsed as an int and divided by 10000 with integer division to print it
            // in units of ten thousand, so a limit of "50000" shows as 5 and "55000" also shows as
            // 5. The rule text is filled in, and the rest of the screen laid out, only when
            // isSetPasswd() is true.
            mWithdrawTipsTv.setText(String.format("提现规则：\n" +
                    "1、提现金额≤%s万元实时到账；\n" +
                    "2、提现金额>%s万元需使用大额通道提现，一般情况30分钟左右到账，依据发卡行不同存在差异，最晚T+1工作日到账。人行大额支付系统处理时间：工作日9：15~16：45分。\n" +
                    "3.大额提现必须输入开户行行号，可通过提供的网址进行查询；\n" + "提现过程中如出现异常，请拨打江西银行客服电话400-78-96266。", Integer.parseInt(withdrawInfo.getWithDrawLimit()) / 10000, Integer.parseInt(withdrawInfo.getWithDrawLimit()) / 10000));

            if ( withdrawInfo!=null) {

                mWithdrawMoneyTv.setText(NumberFormatter.getInstance().formatDecimal(withdrawInfo.getWithDrawAmt()));
                ImageLoader.getInstance().show(this, this.withdrawInfo.getBankIconUrl(), mBankIconImg);
                // Shows the bank name followed by the last four characters of the account string,
                // taken with substring(length - 4, length).
                mBankNameTv.setText(this.withdrawInfo.getBankName() + "（尾号：" + withdrawInfo.getBankAccount().substring(withdrawInfo.getBankAccount().length() - 4, withdrawInfo.getBankAccount().length()) + "）");
                mAccountNameTv.setText(StringUtils.maskMiddleLimited(withdrawInfo.getAccountName(), 0, 1, false));

                // Both strings are parsed as doubles and compared strictly. With an amount of
                // 60000.00 and a limit of 50000, the branch-number input and lookup link appear;
                // an amount exactly equal to the limit takes the else branch. The confirm click
                // uses the same comparison, so the two must stay in step.
                if (Double.parseDouble(this.withdrawInfo.getWithDrawAmt()) > Double.parseDouble(this.withdrawInfo.getWithDrawLimit())) {
                    //需要录入开户银行行号
                    mOpenAccountBankNumLayout.setVisibility(View.VISIBLE);
                    mOpenAccountBankNumFindAddressLayout.setVisibility(View.VISIBLE);
                    // The tips' top margin depends on the branch: 34dp when the branch-number rows
                    // are visible, 94dp when they are gone.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(ScreenUtils.dipToPx(10), ScreenUtils.dipToPx(34), 0, 0);
                    mWithdrawTipsTv.setLayoutParams(layoutParams);
                } else {
                    mOpenAccountBankNumLayout.setVisibility(View.GONE);
                    mOpenAccountBankNumFindAddressLayout.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(ScreenUtils.dipToPx(10), ScreenUtils.dipToPx(94), 0, 0);
                    mWithdrawTipsTv.setLayoutParams(layoutParams);
                }

            }
        }
    }

    @Override
    public void openWithdrawPage(String url) {
        // A null or empty url does nothing; otherwise it is passed as the "url"
        // extra to BrowserActivity, with bundle key 2 and the source page as fromFragment.
        if (!TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putInt(ActivityNavigator.BUNDLE_KEY, BrowserActivity.FROM_DEPOSIT_ACCOUNT_WITHDRAW);
            bundle.putInt("fromFragment", sourceType);
            bundle.putString("url", url);
            ActivityNavigator.startActivityWithBundle(this, BrowserActivity.class, bundle);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_money_withdraw);
        ButterKnife.bind(this);
        setTitle("借款资金提现");

        // sourceType stays 0 when no bundle was passed.
        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        if (bundle != null) {
            sourceType = bundle.getInt(ActivityNavigator.BUNDLE_KEY);
        }

        // Loading starts here; the amount, bank and tips views stay unfilled until the presenter
        // calls showWithdrawInfo.
        presenter = new WithdrawInfoPresenter(this, this);
        presenter.loadWithdrawInfo();
        // setFlags replaces all of the paint's flags with UNDERLINE_TEXT_FLAG, which underlines
        // the lookup link text.
        mOpenAccountBankNumFindAddressTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick({R.id.mWithdrawMoneyRemindImg, R.id.mOpenAccountBankNumImg, R.id.mOpenAccountBankNumFindAddressTv, R.id.mAffirmWithdrawBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mWithdrawMoneyRemindImg:
                showLoanDetailDialog();
                break;
            case R.id.mOpenAccountBankNumImg:
                showBankCodeDialog();
                break;
            case R.id.mOpenAccountBankNumFindAddressTv:
                // Opens the branch-number lookup page in BrowserActivity with bundle key 0, unlike
                // the key 2 used by openWithdrawPage.
                Bundle bundle = new Bundle();
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, BrowserActivity.FROM_NOMAL);
                bundle.putString("url", "https://www.hebbank.com/corporbank/otherBankQueryWeb.do");
                ActivityNavigator.startActivityWithBundle(this, BrowserActivity.class, bundle);
                break;
            case R.id.mAffirmWithdrawBtn:
                // The input is read on every confirm but is validated only when the amount exceeds
                // the limit. At or below the limit it is submitted as read, even if empty.
                bankAccountNumber = mOpenAccountBankNumEdit.getTextContent();
                if (withdrawInfo == null) {
                    break;
                }

                // 大额提现需先校验开户行行号
                if ((Double.parseDouble(withdrawInfo.getWithDrawAmt()) > Double.parseDouble(withdrawInfo.getWithDrawLimit())) && !presenter.checkBankBranch(bankAccountNumber)) {
                    // A false result from checkBankBranch ends the click here, so nothing is
                    // submitted.
                    return;
                }
                presenter.submitWithdraw(bankAccountNumber, withdrawInfo.getWithDrawAmt());
                break;
        }
    }
}
