/*
 * Home-page loan chooser that lets a user pick an amount, a period and a repayment method before
 * applying. initViews binds a header view into a banner list, then requestProductInfo loads the
 * product list through ProductRepository. On success, updateAmountView sets the RulerView bounds
 * from the product's min and max amounts. The period and repayment-method dialogs fill the shared
 * fields productDetail, loanPeriod, interestRate and repayMethod, which updateExpectRepay passes
 * to LoanCalculator. A period must be picked before a repayment method, because the method options
 * are looked up from the period text. saveLoanParams copies the final choice into AppSettings
 * before an apply or repay-plan screen opens.
 */
package com.melsatra.finance.homepage.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b.a.b;
import com.melsatra.commonlib.base.BaseLibFragment;
import com.melsatra.commonlib.base.BaseRecyclerAdapter;
import com.melsatra.commonlib.base.BaseCallback;
import com.melsatra.commonlib.util.PreferenceHelper;
import com.melsatra.commonlib.util.LogUtil;
import com.melsatra.commonlib.util.NumberFormatter;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.ScreenUtils;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.util.ValidateUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.R;
import com.melsatra.finance.common.model.MessageStatusEvent;
import com.melsatra.finance.common.model.LoanRefreshEvent;
import com.melsatra.finance.common.bean.network.Banner;
import com.melsatra.finance.common.bean.network.Product;
import com.melsatra.finance.common.bean.network.ProductDetail;
import com.melsatra.finance.common.bean.network.ProductInfo;
import com.melsatra.finance.common.manager.AppData;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.manager.AppSettings;
import com.melsatra.finance.common.dict.LoanCalculator;
import com.melsatra.finance.common.dialog.OptionPickerDialog;
import com.melsatra.finance.common.monitor.MonitorRecorder;
import com.melsatra.finance.common.monitor.ElapsedTimer;
import com.melsatra.finance.common.widget.RulerView;
import com.melsatra.finance.common.widget.ScrollRecyclerView;
import com.melsatra.finance.homepage.loan.ProductRepository;
import com.melsatra.finance.homepage.activity.EnterpriseLoanApplyActivity;
import com.melsatra.finance.homepage.activity.MedicalCareLoanApplyActivity;
import com.melsatra.finance.homepage.activity.PersonLoanApplyActivity;
import com.melsatra.finance.homepage.adpter.BannerAdapter;
import com.melsatra.finance.login.activity.GestureLoginActivity;
import com.melsatra.finance.login.activity.LoginActivity;
import com.melsatra.finance.main.activity.BrowserActivity;
import com.melsatra.finance.main.loan.MainNoticePresenter;
import com.melsatra.finance.mine.activity.MineMessageActivity;
import com.melsatra.finance.mine.activity.RepayPlanActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-申请贷款
 */
public class HPNotApplyFragment extends BaseLibFragment implements ScrollRecyclerView.OnScrollListener {

    /**
     * The fields bound from here on live in the header view, not in rootView, and are set only
     * once ButterKnife.bind runs in initViews.
     */
    @BindView(R.id.hPNotApplyPersonImg)
    ImageView mPersonImg;
    @BindView(R.id.hPNotApplyEnterpriseImg)
    ImageView mEnterpriseImg;
    @BindView(R.id.hPNotApplyMoneyTv)
    TextView mMoneyTv;
    @BindView(R.id.hPNotApplyBorrowTimeTv)
    TextView mBorrowTimeTv;
    @BindView(R.id.hPNotApplyPayBackWayTv)
    TextView mPayBackWayTv;
    @BindView(R.id.hPNotApplyLoanBtn)
    TextView mLoanBtn;
    @BindView(R.id.hPNotApplyPersonLayout)
    LinearLayout mPersonLayout;
    @BindView(R.id.hPNotApplyEnterpriseLayout)
    LinearLayout mEnterpriseLayout;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.mExpectRepayMoneyTv)
    TextView mExpectRepayMoneyTv;
    @BindView(R.id.mPayBackTitileTv)
    TextView mPayBackTitileTv;
    @BindView(R.id.mExpectRepayLayout)
    RelativeLayout mExpectRepayLayout;
    @BindView(R.id.mLayout02)
    LinearLayout mLayout02;
    @BindView(R.id.mMessageImg)
    ImageView mMessageImg;
    @BindView(R.id.mMessageStatusImg)
    ImageView mMessageStatusImg;
    @BindView(R.id.mRulerView)
    RulerView mRulerView;
    @BindView(R.id.mProductTipsTv)
    TextView mProductTipsTv;
    @BindView(R.id.hPNotApplyPersonTv)
    TextView mPersonTv;
    @BindView(R.id.hPNotApplyEnterpriseTv)
    TextView mEnterpriseTv;
    @BindView(R.id.mPersonLineImg)
    ImageView mPersonLineImg;
    @BindView(R.id.mEnterpriseLineImg)
    ImageView mEnterpriseLineImg;

    /**
     * Banner data, copied from AppData each time loadBanners runs.
     */
    private List<Banner> banners;
    private BannerAdapter bannerAdapter;
    private ScrollRecyclerView recyclerView;
    /**
     * Last scroll offset; onFragmentResume replays it to restore the title bar fade.
     */
    private int scrollPos;
    private ImageView topLayoutImg;
    private ImageView titleMessageImg;
    private ImageView titleMessageStatusImg;
    private RelativeLayout titleLayout;

    /**
     * Source of the product list and of the parallel option arrays that are looked up by period
     * text.
     */
    private ProductRepository loanHelper;
    private Product product;
    private ProductInfo productInfo;
    /**
     * Every product detail row; the period and repayment-method dialogs build their options from
     * it.
     */
    private ArrayList<ProductDetail> productDetails;
    /**
     * Detail row for the chosen period, set only when a repayment method is picked.
     */
    private ProductDetail productDetail;
    // 1: 个人, 2: 企业, 3: 医护
    private int loanType = 1;

    /**
     * When both loanPeriod and interestRate are 0, updateExpectRepay treats it as no repayment
     * method chosen and shows nothing.
     */
    private int loanPeriod;//还款期数，默认0
    private double interestRate;//还款利率，默认0
    /**
     * Repayment mode code taken from getRepayModes at the chosen slot and passed to
     * LoanCalculator.
     */
    private int repayMethod;

    /**
     * Ruler bounds for the current loan type; onRulerChange clamps the amount to them.
     */
    private long minAmount;
    private long maxAmount;
    /**
     * Current amount as a digit string; it is parsed as a double for the calculator and saved as
     * the apply amount.
     */
    private String amountText;

    private MainNoticePresenter userRemindHelper;

    @Override
    public void onCreateRootView(Bundle savedInstanceState) {
        super.onCreateRootView(savedInstanceState);
        // Only the outer layout is inflated here; the loan controls come from a separate header
        // layout inflated in initViews.
        rootView = layoutInflater.inflate(R.layout.fragment_homepage_not_apply, null);

        // initViews must run after rootView exists, because its findViewById calls read from it.
        initViews();
    }

    /**
     * 更新贷款额度
     */
    private void updateAmountView() {
        // Before the product list arrives, productInfo is null, so the amount shows "0" and
        // maxAmount stays 0.
        String text = "0";
        // The personal minimum acts as the "data loaded" test for both branches.
        if (productInfo != null && productInfo.getPersonMinAmt() != 0) {
            if (loanType == 1) {
                minAmount = productInfo.getPersonMinAmt();
                maxAmount = productInfo.getPersonMaxAmt();

                mRulerView.setMaxValue(maxAmount);
                mRulerView.setMinValue(minAmount);
                // The ruler starts at the midpoint: a max of 200000 places it at 100000, and the
                // label reads that value formatted.
                mRulerView.setCurrLocation(StringUtils.parseIntOrZero(maxAmount / 2 + ""));
                mRulerView.invalidate();

                text = NumberFormatter.getInstance().formatInteger((maxAmount / 2) + "");
            } else {
                minAmount = productInfo.getDoctorMinAmt();
                maxAmount = productInfo.getDoctorMaxAmt();

                mRulerView.setMaxValue(maxAmount);
                mRulerView.setMinValue(minAmount);
                mRulerView.setCurrLocation(StringUtils.parseIntOrZero(maxAmount / 2 + ""));
                mRulerView.invalidate();

                text = NumberFormatter.getInstance().formatInteger((maxAmount / 2) + "");
            }
        }
        mMoneyTv.setText(text);
        // This keeps amountText in step with the midpoint shown, so a later save or calculation
        // uses the same value.
        amountText = (maxAmount / 2) + "";

        // When checkSessionChanged reports true, the period and repayment-method choices are
        // cleared back to their prompts. The method field is disabled until a new period is
        // picked.
        if (com.melsatra.finance.common.dict.SessionState.getInstance().checkSessionChanged()) {
            loanPeriod = 0;
            interestRate = 0;

            mBorrowTimeTv.setText("请选择借款期限");
            mBorrowTimeTv.setTextColor(activity.getResources().getColor(R.color.color_main_gray));

            mPayBackTitileTv.setTextColor(getResources().getColor(R.color.color_main_gray));
            mPayBackWayTv.setEnabled(false);
            mPayBackWayTv.setText("请选择还款方式");
            mPayBackWayTv.setTextColor(activity.getResources().getColor(R.color.color_main_gray));

            mExpectRepayLayout.setVisibility(View.GONE);
        }
        updateMessageStatus();
    }

    /**
     * 加载轮播图
     */
    private void loadBanners() {
        // The adapter is updated only when the list is non-empty, so an empty result leaves the
        // banners already shown.
        banners = AppData.getInstance().getBanners();
        if (banners != null && banners.size() > 0) {
            bannerAdapter.setData(banners);
        }
    }

    /**
     * 更新消息未读状态
     */
    private void updateMessageStatus() {
        // The unread dot shows only for a logged-in user with unread messages. It is applied to
        // both the header icon and the title-bar icon.
        final boolean visible = com.melsatra.finance.common.dict.SessionState.getInstance().isLoggedIn() && SessionState.getInstance().isMessageUnread();
        mMessageStatusImg.setVisibility(visible ? View.VISIBLE : View.GONE);
        titleMessageStatusImg.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 我的消息
     */
    private void openMessageOrLogin() {
        // A logged-in user goes to the message list with the message type as the bundle extra.
        // Anyone else is sent to a login screen.
        if (com.melsatra.finance.common.dict.SessionState.getInstance().isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putInt(ActivityNavigator.BUNDLE_KEY, SessionState.getInstance().getMessageType());
            ActivityNavigator.startActivityWithBundle(HPNotApplyFragment.this.getActivity(), MineMessageActivity.class, bundle);
        } else {
            //判断是否有手势密码
            final Class clz = PreferenceHelper.getInstance().getBoolean("isHaveGesturePassword", false)
                    ? GestureLoginActivity.class : LoginActivity.class;
            ActivityNavigator.startActivity(activity, clz);
        }
    }

    /**
     * 保存贷款参数
     */
    private void saveLoanParams() {
        String loanTime = mBorrowTimeTv.getText().toString();
        String payMethod = mPayBackWayTv.getText().toString();
        // Each array holds one slot per repayment option for the chosen period text. They are
        // parallel, so one index selects the same option in all of them.
        String[] monthFees = loanHelper.getRepayModeStrs(loanTime, productDetails);
        String[] dayRates = loanHelper.getDayRates(loanTime, productDetails);
        String[] yearRates = loanHelper.getYearRates(loanTime, productDetails);
        String[] feeRates = loanHelper.getServiceRates(loanTime, productDetails);
        String[] productIds = loanHelper.getPrdDtlIds(loanTime, productDetails);
        String[] manageRates = loanHelper.getAccManageRates(loanTime, productDetails);
        String[] numbers = loanHelper.getRepayModes(loanTime, productDetails);
        // The shown repayment-method text must be one of monthFees, so both pickers must already
        // have been used.
        int position = loanHelper.indexOf(payMethod, monthFees);

        AppSettings.getInstance().setPrdDtlId(productIds[position]);
        AppSettings.getInstance().setProductId(loanHelper.getProductIdByPeriod(loanTime, productDetails));
        AppSettings.getInstance().setDayRate(dayRates[position]);
        AppSettings.getInstance().setYearRate(yearRates[position]);
        AppSettings.getInstance().setServiceRate(feeRates[position]);
        AppSettings.getInstance().setRepayModeStr(monthFees[position]);
        AppSettings.getInstance().setAccManageRate(manageRates[position]);
        AppSettings.getInstance().setRepayMode(Integer.parseInt(numbers[position]));
        // productDetail is set only by the repayment-method dialog, which is another reason this
        // method runs only after that choice.
        AppSettings.getInstance().setLoanPeriodStr(productDetail.getLoanPeriodStr());
        AppSettings.getInstance().setLoanPeriod(Integer.parseInt(productDetail.getLoanPeriod()));
        AppSettings.getInstance().setLoanPeriodUnit(productDetail.getLoanPeriodUnit());
        // This saves the ruler value, already clamped to [minAmount, maxAmount] by onRulerChange.
        AppSettings.getInstance().setLoanApplyAmount(amountText);

        // The loan type is stored in two places: as a string in AppSettings and as an int in
        // SessionState.
        AppSettings.getInstance().setUserType(loanType + "");//业务类型
        SessionState.getInstance().setLoanType(loanType);
    }

    /**
     * 产品详情
     */
    private void requestProductInfo() {
        // The request is asynchronous; until onSuccess runs, productInfo and productDetails stay
        // null.
        loanHelper.loadProductList(new HttpTaskCallBack<Product>() {
            @Override
            public void onFail(HttpResult<Product> result) {
                // On failure, only the server message is shown; the product fields keep their
                // previous values.
                ToastUtils.getInstance().showCustom(result.getMsg());
            }

            @Override
            public void onSuccess(HttpResult<Product> result) {
                product = result.getData();
                productInfo = product.getProductInfo();
                productDetails = product.getProductDetails();

                // Refreshing the view here replaces the "0" placeholder drawn by the first
                // updateLoanTypeTab call.
                updateAmountView();
            }
        });
    }

    private void initViews() {
        loanHelper = new ProductRepository(activity);
        userRemindHelper = new MainNoticePresenter(activity);
        recyclerView = (ScrollRecyclerView) findViewById(R.id.mRecyclerView);
        topLayoutImg = (ImageView) findViewById(R.id.topLayoutImg);
        titleLayout = (RelativeLayout) findViewById(R.id.titleTopLayout);
        titleMessageImg = (ImageView) findViewById(R.id.mTittleMessageImg);
        titleMessageStatusImg = (ImageView) findViewById(R.id.mTitleMessageStatusImg);

        // The loan controls are a RecyclerView header above the banner rows. Binding here sets
        // every @BindView field, which later calls rely on.
        View borrowMoneyHeadView = layoutInflater.inflate(R.layout.headview_hp_not_apply, null);
        ButterKnife.bind(this, borrowMoneyHeadView);
        bannerAdapter = new BannerAdapter(activity);
        LinearLayoutManager mlinearLayoutManager = new LinearLayoutManager(activity);
        mlinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mlinearLayoutManager);
        bannerAdapter.addHeaderView(borrowMoneyHeadView);
        recyclerView.setAdapter(bannerAdapter);
        // The scroll callback drives onScrolled, which fades the title bar.
        recyclerView.setScrolListener(this);
        bannerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                // The clicked position indexes straight into the adapter's data list.
                final Banner banner = (Banner)
                        bannerAdapter.getData().get(postion);
                final String link = banner.getLinkUrl();
                // Banners whose link fails isValid ignore taps.
                if (ValidateUtils.isValid(link)) {
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("hp_not_apply_banner", "banner" + postion);
                    // The event key and the banner position are passed to b.a before the browser
                    // opens.
                    b.a(activity, "10000", hashMap);

                    Bundle bundle = new Bundle();
                    bundle.putInt(ActivityNavigator.BUNDLE_KEY, BrowserActivity.FROM_BANNER);
                    //bannerTitle=推荐有礼
                    String dealLink = banner.getBannerTitle().contains("推荐有礼") ? banner.getLinkUrl() + "?userId=" + SessionState.getInstance().getUserId() : banner.getLinkUrl();
                    bundle.putString("url", dealLink);
                    ActivityNavigator.startActivityWithBundle(activity, BrowserActivity.class, bundle);
                }
            }
        });

        mRulerView.setOnRulerChangeListener(new RulerView.OnRulerChangeListener() {
            @Override
            public void onRulerChange(int currLocation) {
                // Clamp example with min 10000 and max 200000: 5000 shows and stores 10000, 150000
                // stays, 250000 becomes 200000. A value equal to min takes the first branch and
                // stays at min.
                amountText = currLocation + "";
                if (StringUtils.parseIntOrZero(amountText) <= minAmount) {
                    mMoneyTv.setText(NumberFormatter.getInstance().formatInteger(minAmount + ""));
                    amountText = minAmount + "";
                } else if (StringUtils.parseIntOrZero(amountText) < maxAmount) {
                    mMoneyTv.setText(NumberFormatter.getInstance().formatInteger(amountText));
                } else {
                    mMoneyTv.setText(NumberFormatter.getInstance().formatInteger(maxAmount + ""));
                    amountText = maxAmount + "";
                }


                // This recomputes the expected repayment for the new amount; it does nothing until
                // a repayment method has been chosen.
                updateExpectRepay(productDetail);
            }
        });
        titleMessageImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMessageOrLogin();
            }
        });
        // The request is sent before the tab is drawn, but the tab update runs at once with no
        // data, so the amount first shows "0".
        requestProductInfo();
        updateLoanTypeTab(loanType);
    }

    /**
     * 预期还款额
     */
    private void updateExpectRepay(ProductDetail productDetail) {
        // With no detail row, or with the zeroed period and rate that a new period pick leaves,
        // the previous figure stays and nothing is computed.
        if (productDetail == null) return;
        if (loanPeriod == 0 && interestRate == 0) return;

        // Period unit 1 passes false as the last calculator argument and unit 0 passes true; any
        // other unit shows nothing.
        if (productDetail.getLoanPeriodUnit() == 1) {
            LoanCalculator.showResult(mExpectRepayMoneyTv, loanPeriod, Double.parseDouble(amountText), interestRate,
                    repayMethod, false);
        } else if (productDetail.getLoanPeriodUnit() == 0) {
            LoanCalculator.showResult(mExpectRepayMoneyTv, loanPeriod, Double.parseDouble(amountText), interestRate,
                    repayMethod, true);
        }
    }

    /**
     * 更新贷款类型
     */
    private void updateLoanTypeTab(int type) {
        // Only types 1 and 3 change the tab highlight; the tip text changes with them.
        switch (type) {
            case 1:
                mPersonImg.setSelected(true);
                mPersonTv.setSelected(true);
                mEnterpriseImg.setSelected(false);
                mEnterpriseTv.setSelected(false);
                mPersonLineImg.setVisibility(View.VISIBLE);
                mEnterpriseLineImg.setVisibility(View.INVISIBLE);

                mProductTipsTv.setText("药店专享，免抵押，高额度");
                break;
            case 3:
                mPersonImg.setSelected(false);
                mPersonTv.setSelected(false);
                mEnterpriseImg.setSelected(true);
                mEnterpriseTv.setSelected(true);
                mPersonLineImg.setVisibility(View.INVISIBLE);
                mEnterpriseLineImg.setVisibility(View.VISIBLE);

                mProductTipsTv.setText("医生护士专享，纯信用，低利率");
                break;
        }
        // Switching tab reloads the ruler bounds for the new type, then recomputes the expected
        // repayment with the current choice.
        updateAmountView();
        updateExpectRepay(productDetail);
    }

    @Override
    public void onScrolled(int scrollY) {
        // The offset is saved so onFragmentResume can replay it.
        scrollPos = scrollY;
        LogUtil.print("scrollPos:" + scrollY);
        // Below 5dp, the backgrounds are set back to opaque and the title bar is hidden; return
        // skips the VISIBLE at the end.
        if (scrollY < ScreenUtils.dipToPx(5)) {
            titleLayout.getBackground().setAlpha(255);
            topLayoutImg.getBackground().setAlpha(255);
            titleMessageImg.getBackground().setAlpha(255);
            titleMessageStatusImg.getBackground().setAlpha(255);
            titleLayout.setVisibility(View.GONE);
            return;
        } else if (scrollY >= ScreenUtils.dipToPx(5) && scrollY < ScreenUtils.dipToPx(60)) {
            // Between 5dp and 60dp the raw pixel offset is used as alpha, so 30px gives alpha 30
            // of 255. This range assumes 60dp stays within 255 pixels.
            titleLayout.getBackground().setAlpha(scrollY);
            topLayoutImg.getBackground().setAlpha(scrollY);
            titleMessageImg.getBackground().setAlpha(scrollY);
            titleMessageStatusImg.getBackground().setAlpha(scrollY);
        } else {
            titleLayout.getBackground().setAlpha(255);
            topLayoutImg.getBackground().setAlpha(255);
            titleMessageImg.getBackground().setAlpha(255);
            titleMessageStatusImg.getBackground().setAlpha(255);
        }
        titleLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFragmentStop() {
        super.onFragmentStop();

        // While the fragment is stopped, every title background is left fully opaque.
        // onFragmentResume then reapplies the fade from scrollPos.
        titleLayout.getBackground().setAlpha(255);
        topLayoutImg.getBackground().setAlpha(255);
        titleMessageImg.getBackground().setAlpha(255);
        titleMessageStatusImg.getBackground().setAlpha(255);
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();

        onScrolled(scrollPos);

        loadBanners();
    }

    @OnClick({R.id.hPNotApplyBorrowTimeTv, R.id.hPNotApplyLoanBtn,
            R.id.hPNotApplyPersonLayout, R.id.hPNotApplyEnterpriseLayout,
            R.id.hPNotApplyPayBackWayTv, R.id.mMessageImg, R.id.mExpectRepayLayout})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hPNotApplyBorrowTimeTv:
                // Without product details the list of periods is null, and the tap does nothing.
                final String[] times = loanHelper.getLoanPeriods(productDetails);
                if (times == null) return;

                OptionPickerDialog timeDialog = new OptionPickerDialog(activity);
                timeDialog.setItems(times);
                timeDialog.setOnSelectListener(new BaseCallback.OnSelectListener() {
                    @Override
                    public void onSelect(Object... value) {
                        // A new period clears the earlier repayment method and its rate, because
                        // those options depend on the period. The method field is then enabled for
                        // a fresh pick.
                        mBorrowTimeTv.setText(value[0].toString());
                        mBorrowTimeTv.setTextColor(activity.getResources().getColor(R.color.color_red));
                        mPayBackTitileTv.setTextColor(getResources().getColor(R.color.color_main_black));
                        mPayBackWayTv.setEnabled(true);
                        mPayBackWayTv.setText("请选择还款方式");
                        mPayBackWayTv.setTextColor(activity.getResources().getColor(R.color.color_main_gray));
                        loanPeriod = 0;
                        interestRate = 0;
                        mExpectRepayLayout.setVisibility(View.GONE);

                        // This logs the time since markLoanPeriodPicker, which runs right after
                        // show() below, so it measures how long the dialog stayed open.
                        MonitorRecorder.addOperateDuration("12", ElapsedTimer.getInstance().elapsedSinceLoanPeriodPicker());
                    }
                });
                timeDialog.show();
                ElapsedTimer.getInstance().markLoanPeriodPicker();
                break;
            case R.id.hPNotApplyLoanBtn:
                Class clz = null;

                if (com.melsatra.finance.common.dict.SessionState.getInstance().isLoggedIn()) {
                    // Selection is checked by comparing the field text with its prompt string; the
                    // same prompts are set in updateAmountView and by the period dialog.
                    if (mBorrowTimeTv.getText().toString().equals("请选择借款期限")) {
                        ToastUtils.getInstance().showCustom("请选择借款期限");
                        return;
                    }
                    if (mPayBackWayTv.getText().toString().equals("请选择还款方式")) {
                        ToastUtils.getInstance().showCustom("请选择还款方式");
                        return;
                    }

                    AppSettings.getInstance().setUserType(loanType + "");
                    saveLoanParams();

                    // Until the stored flag is set, the user agreement is shown first and the
                    // apply screen opens only from its callback. The early return prevents a
                    // second launch below.
                    if (!PreferenceHelper.getInstance().getBoolean("isShowAppUserRemind", false)) {//已登录未勾选
                        userRemindHelper.showUserAgreement(new BaseCallback.OnSelectListener() {
                            @Override
                            public void onSelect(Object... value) {
                                Class clz = null;
                                if (loanType == 1) {
                                    clz = PersonLoanApplyActivity.class;
                                } else if (loanType == 2) {
                                    clz = EnterpriseLoanApplyActivity.class;
                                } else {
                                    clz = MedicalCareLoanApplyActivity.class;
                                }
                                ActivityNavigator.startActivity(activity, clz);
                            }
                        });
                        return;
                    }
                    // Type 1 opens personal, type 2 enterprise, and anything else the medical-care
                    // apply screen.
                    clz = loanType == 1 ? PersonLoanApplyActivity.class :
                            (loanType == 2 ? EnterpriseLoanApplyActivity.class : MedicalCareLoanApplyActivity.class);
                } else {//未登录
                    //判断是否有手势密码
                    clz = PreferenceHelper.getInstance().getBoolean("isHaveGesturePassword", false)
                            ? GestureLoginActivity.class : LoginActivity.class;
                }
                ActivityNavigator.startActivity(activity, clz);
                break;
            case R.id.hPNotApplyEnterpriseLayout:
                // The second tab sets type 3, the medical-care type, which also selects the doctor
                // amount bounds.
                loanType = 3;
                MonitorRecorder.recordVisit("10");
                updateLoanTypeTab(loanType);
                break;
            case R.id.hPNotApplyPayBackWayTv:
                String borrowTime = mBorrowTimeTv.getText().toString();
                // The options come from the period text now shown, so they are looked up only
                // after a period is picked.
                String[] monthFees = loanHelper.getRepayModeStrs(borrowTime, productDetails);
                OptionPickerDialog dialog = new OptionPickerDialog(activity);
                dialog.setItems(monthFees);
                dialog.setOnSelectListener(new BaseCallback.OnSelectListener() {
                    @Override
                    public void onSelect(Object... value) {
                        mPayBackWayTv.setText(value[0].toString());
                        mPayBackWayTv.setTextColor(activity.getResources().getColor(R.color.color_main_black));
                        String borrowTime = mBorrowTimeTv.getText().toString();
                        String[] monthFees = loanHelper.getRepayModeStrs(borrowTime, productDetails);
                        String[] yearRates = loanHelper.getYearRates(borrowTime, productDetails);
                        String[] numbers = loanHelper.getRepayModes(borrowTime, productDetails);
                        // The chosen text's position in monthFees picks the matching slot in
                        // yearRates and numbers, as in saveLoanParams.
                        productDetail = loanHelper.findDetailByPeriod(borrowTime, productDetails);
                        int position = loanHelper.indexOf(value[0].toString(), monthFees);
                        repayMethod = Integer.parseInt(numbers[position]);
                        loanPeriod = Integer.parseInt(productDetail.getLoanPeriod());
                        interestRate = Double.parseDouble(yearRates[position]);
                        updateExpectRepay(productDetail);
                        // The layout is shown only once a method is chosen; its click calls
                        // saveLoanParams, which relies on that choice.
                        mExpectRepayLayout.setVisibility(View.VISIBLE);

                        // This is the same kind of timing as the period dialog, marked by
                        // markRepayWayPicker right after show().
                        MonitorRecorder.addOperateDuration("13", ElapsedTimer.getInstance().elapsedSinceRepayWayPicker());
                    }
                });
                dialog.show();
                ElapsedTimer.getInstance().markRepayWayPicker();
                break;
            case R.id.hPNotApplyPersonLayout:
                loanType = 1;
                MonitorRecorder.recordVisit("10");
                updateLoanTypeTab(loanType);
                break;
            case R.id.mExpectRepayLayout:
                // The current choice is saved first so the repay plan screen can read it.
                saveLoanParams();

                Bundle bundle = new Bundle();
                bundle.putInt(ActivityNavigator.BUNDLE_KEY, 1);
                ActivityNavigator.startActivityWithBundle(getActivity(), RepayPlanActivity.class, bundle);
                break;
            case R.id.mMessageImg:
                openMessageOrLogin();
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the adapter can be updated
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoanRefreshEvent event) {
        loadBanners();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageStatusEvent event) {
        updateMessageStatus();
    }

    @Override
    public void onFragmentDestroyView() {
        super.onFragmentDestroyView();
        // The scroll listeners are cleared when the view is destroyed, so no scroll callback
        // reaches the title views afterwards.
        recyclerView.clearOnScrollListeners();
    }
}
