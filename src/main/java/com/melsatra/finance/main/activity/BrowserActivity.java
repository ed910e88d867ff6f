/*
 * Hosts a WebView whose behaviour is set by an integer entry tag that init reads from the launch
 * bundle. The tag decides how the first page loads, which url substrings the WebViewClient treats
 * as the end of a flow, whether back steps through web history, and what title is shown. At the
 * end of a flow the screen hands off to MainActivity, ImmediateRepayActivity or LoginActivity, or
 * simply finishes. Both clients read fromTag, fromFragment and mUrl, so init must fill them before
 * the first page loads.
 */
package com.melsatra.finance.main.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.LogUtil;
import com.melsatra.commonlib.util.NetworkUtils;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.network.OpenAccountInfo;
import com.melsatra.finance.common.bean.network.RepayRechargeInfo;
import com.melsatra.finance.common.manager.AppData;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.dialog.ShareDialog;
import com.melsatra.finance.common.monitor.ElapsedTimer;
import com.melsatra.finance.login.activity.LoginActivity;
import com.melsatra.finance.mine.activity.ImmediateRepayActivity;

import java.net.URLEncoder;

import org.json.JSONObject;

public class BrowserActivity extends BaseActivity {
    /**
     * URL carries either a page address or, for the deposit flows, raw HTML markup. DATA carries
     * the serialized RepayRechargeInfo for the repay-recharge flow.
     */
    public static final String URL = "url";
    public static final String DATA = "data";
    /**
     * Entry tags are passed under ActivityNavigator.BUNDLE_KEY and init reads one into fromTag.
     * FROM_NOMAL is used when the bundle lacks that key.
     */
    public static final int FROM_NOMAL = 0;                                   //普通
    public static final int FROM_DEPOSIT_ACCOUNT_DEAL_PASSWORD = 1;                                   //存管设置交易密码
    public static final int FROM_DEPOSIT_ACCOUNT_WITHDRAW = 2;                                   //存管提现
    public static final int FROM_DEPOSIT_ACCOUNT_REPAY_RECHARGE = 3;                                   //存管充值还款
    public static final int FROM_NEW_PLAYER = 4;                                    //新手指导
    public static final int FROM_ABOUT = 5;                                      //关于我们
    public static final int FROM_LOAN_SIGN = 6;                                      //电子合同签署
    public static final int FROM_ACTIVITY_EXPAND = 7;                                      //拓展活动
    public static final int FROM_MINE_ACHIEVEMENTS = 8;                                      //我的战绩
    public static final int FROM_BANNER = 9;                                      //首页banner
    public static final int FROM_MINE_RECOMMND_AWARDS = 10;                                      //我的推荐奖励
    public static final int FROM_OPEN_DEPOSIT_ACCOUNT = 11;                             //开户
    public static final int FROM_REPAY_RECHARGE_ADVANCE = 12;                             //提前还款
    /**
     * Bundle key for an int that the deposit flows hand back to MainActivity as its BUNDLE_KEY
     * value when they end.
     */
    public static final String FROM_FRAGMENT = "fromFragment";
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.mWebView)
    WebView mWebView;
    /**
     * Starts empty and is overwritten by init. For the four deposit tags it holds HTML rather than
     * an address.
     */
    private String mUrl = "";
    private int fromTag = FROM_NOMAL;
    /**
     * Stays 0 unless the caller put FROM_FRAGMENT. The password and withdraw branches pass on only
     * 101 and turn any other value into 100, while the advance-repay branch forwards it unchanged.
     */
    private int fromFragment;
    /**
     * Read only for FROM_DEPOSIT_ACCOUNT_REPAY_RECHARGE, and forwarded to ImmediateRepayActivity
     * when that flow reaches its return page.
     */
    private RepayRechargeInfo repayRechargeInfo;
    /**
     * Read only for FROM_OPEN_DEPOSIT_ACCOUNT, and init dereferences it to build the POST request
     * for that tag.
     */
    private OpenAccountInfo mOpenAccountInfo;
    private final String TAG = BrowserActivity.class.getSimpleName();
    private WebViewClient mWebViewClient = new WebViewClient() {
        // Logs the finished url, or empty text when it is null. In the repay-recharge flow,
        // reaching a P2P/UserCenter page ends the flow. onBackPressed excludes this tag from
        // history navigation, so the call leaves the screen instead of going back a page.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.d(TAG, "======== onPageFinished   =======");
            String curUrl = TextUtils.isEmpty(url) ? "" : url;
            LogUtil.d(TAG, "finish url->" + curUrl);
            if (fromTag == FROM_DEPOSIT_ACCOUNT_REPAY_RECHARGE) {
                if (url.contains("P2P/UserCenter")) {
                    onBackPressed();
                }
            }
        }

        // Cancels on every certificate error, so a page with any SSL problem stops loading.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        // Resets the bar to 0 at the start of each page so the previous load's progress does not
        // carry over.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mProgressBar.setProgress(0);
        }

        // Returns true in every case, so the WebView never follows a link on its own: each branch
        // either loads the url into this view itself or acts on it instead. Matching is by
        // substring and the first test wins. For example, in the withdraw flow a url holding
        // UserAccount/WithdrawCashList is caught before the SetRetUrl and SetSucceeUrl tests.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.d(TAG, "======== onLoadUrl   =======");
            LogUtil.d(TAG, "Url=" + url);
            switch (fromTag) {
                case FROM_NEW_PLAYER://新手指导
                case FROM_ABOUT://关于我们
                case FROM_NOMAL://普通
                    // Compares the address this screen was opened with, not the clicked url. Any
                    // link followed from the novice-guide page therefore goes to MainActivity with
                    // 100 and closes this screen, while links on other pages load here.
                    if (mUrl.equals(AppData.getInstance().getNoviceGuideUrl())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt(ActivityNavigator.BUNDLE_KEY, 100);
                        ActivityNavigator.startActivityWithBundleAndFinish(BrowserActivity.this, MainActivity.class, bundle, true);
                    } else {
                        view.loadUrl(url);
                    }
                    break;
                case FROM_DEPOSIT_ACCOUNT_DEAL_PASSWORD://设置交易密码
                    if (url.contains("Depository/SetSucceeUrl")) {
                        Bundle bundle = new Bundle();
                        // Only 101 is distinguished: a fromFragment of 0, the default, or any
                        // other number sends MainActivity 100.
                        if (fromFragment == 101) {
                            bundle.putInt(ActivityNavigator.BUNDLE_KEY, 101);
                            ActivityNavigator.startActivityWithBundleAndFinish(BrowserActivity.this, MainActivity.class, bundle, true);
                        } else {
                            bundle.putInt(ActivityNavigator.BUNDLE_KEY, 100);
                            ActivityNavigator.startActivityWithBundleAndFinish(BrowserActivity.this, MainActivity.class, bundle, true);
                        }
                    } else {
                        view.loadUrl(url);
                    }
                    break;
                case FROM_DEPOSIT_ACCOUNT_WITHDRAW://存管提现
                    // Reaching the withdrawal list marks the session with needWithdraw 1 before
                    // returning to MainActivity.
                    if (url.contains("UserAccount/WithdrawCashList")) {
                        SessionState.getInstance().setNeedWithdraw(1);
                        Bundle bundle = new Bundle();
                        if (fromFragment == 101) {
                            bundle.putInt(ActivityNavigator.BUNDLE_KEY, 101);
                            ActivityNavigator.startActivityWithBundleAndFinish(BrowserActivity.this, MainActivity.class, bundle, true);
                        } else {
                            bundle.putInt(ActivityNavigator.BUNDLE_KEY, 100);
                            ActivityNavigator.startActivityWithBundleAndFinish(BrowserActivity.this, MainActivity.class, bundle, true);
                        }
                    } else if (url.contains("Depository/SetRetUrl")) { // 返回页，包含参数
                        // The requested return page is not loaded. The trade-password HTML held by
                        // AppData is rendered in its place, with no base URL.
                        String data = AppData.getInstance().getTradePasswordHtml();
                        view.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                    } else if (url.contains("Depository/SetSucceeUrl")) {
                        // The success page ends this screen without starting any other.
                        finish();
                    } else {
                        view.loadUrl(url);
                    }
                    break;
                case FROM_DEPOSIT_ACCOUNT_REPAY_RECHARGE://存管充值
                case FROM_REPAY_RECHARGE_ADVANCE:// 提前还款
                    // Both tags share this return-page marker. The advance-repay flow goes to
                    // MainActivity with fromFragment as its key, and the recharge flow goes to
                    // ImmediateRepayActivity with the RepayRechargeInfo that init read for that
                    // tag.
                    if (url.contains("/Depository/SetRetUrl")) {// 返回页，包含参数
                        if (fromTag == FROM_REPAY_RECHARGE_ADVANCE) {
                            Bundle b = new Bundle();
                            b.putInt(ActivityNavigator.BUNDLE_KEY, fromFragment);
                            ActivityNavigator.startActivityWithBundleAndFinish(BrowserActivity.this, MainActivity.class, b, true);
                        } else {
                            Bundle b = new Bundle();
                            b.putSerializable(ActivityNavigator.BUNDLE_KEY, repayRechargeInfo);
                            ActivityNavigator.startActivityWithBundleAndFinish(BrowserActivity.this, ImmediateRepayActivity.class, b, true);
                        }
                    } else {
                        view.loadUrl(url);
                    }
                    break;
                case FROM_OPEN_DEPOSIT_ACCOUNT:
                    // Either the return page or a redirect to P2P/Login ends account opening. Both
                    // clear the needOpenAccount flag and return to MainActivity with 100.
                    if (url.contains("Depository/SetRetUrl")) {
                        Bundle bundle = new Bundle();
                        SessionState.getInstance().setNeedOpenAccount(false);
                        bundle.putInt(ActivityNavigator.BUNDLE_KEY, 100);
                        ActivityNavigator.startActivityWithBundleAndFinish(BrowserActivity.this, MainActivity.class, bundle, true);
                    } else if (url.contains("P2P/Login")) {
                        Bundle bundle = new Bundle();
                        SessionState.getInstance().setNeedOpenAccount(false);
                        bundle.putInt(ActivityNavigator.BUNDLE_KEY, 100);
                        ActivityNavigator.startActivityWithBundleAndFinish(BrowserActivity.this, MainActivity.class, bundle, true);
                    } else {
                        view.loadUrl(url);
                    }
                    break;
                case FROM_LOAN_SIGN:
                    // A url containing signSucceed ends contract signing and returns to
                    // MainActivity with 100.
                    if (url.contains("signSucceed")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt(ActivityNavigator.BUNDLE_KEY, 100);
                        ActivityNavigator.startActivityWithBundleAndFinish(BrowserActivity.this, MainActivity.class, bundle, true);
                    } else {
                        view.loadUrl(url);
                    }
                    break;
                case FROM_MINE_ACHIEVEMENTS:
                case FROM_BANNER:
                case FROM_MINE_RECOMMND_AWARDS:
                    // goShare urls are never loaded. A logged-in user gets the share dialog on
                    // this screen; otherwise LoginActivity starts without finishing this one. The
                    // login check uses the SessionState in the dict package, not the imported
                    // manager one.
                    if (url.contains("goShare")) {
                        if (com.melsatra.finance.common.dict.SessionState.getInstance().isLoggedIn()) {
                            ShareDialog dialog = new ShareDialog(BrowserActivity.this);
                            dialog.show();
                        } else {
                            ActivityNavigator.startActivity(BrowserActivity.this, LoginActivity.class);
                        }
                    } else {
                        view.loadUrl(url);
                    }
                    break;
            }
            return true;
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogUtil.d(TAG, "Website Title= " + title);
            // The loan-sign flow keeps the title blank; every other flow shows the page's own
            // title.
            if (fromTag == FROM_LOAN_SIGN) {
                setTitle("");
            } else {
                setTitle(title);
            }

        }

        // Hides the bar at 100 and shows it again when a later load reports less. For example, a
        // link clicked after a finished page makes the bar visible at its first value below 100.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                if (mProgressBar.getVisibility() == View.GONE) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(newProgress);//设置进度值
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
        }
    };


    /**
     * Must run after ButterKnife.bind because it configures mWebView straight away. It attaches
     * both clients before the first load so that load's callbacks reach them.
     */
    private void init() {
        Bundle bundle = ActivityNavigator.getBundleExtra(this);
        // With no bundle, fromTag stays FROM_NOMAL and mUrl keeps its empty default. The data
        // object is read only for the two tags that use it.
        if (bundle != null) {
            fromTag = bundle.getInt(ActivityNavigator.BUNDLE_KEY, FROM_NOMAL);
            fromFragment = bundle.getInt(FROM_FRAGMENT);
            mUrl = bundle.getString(URL);
            if (fromTag == FROM_DEPOSIT_ACCOUNT_REPAY_RECHARGE) {
                repayRechargeInfo = (RepayRechargeInfo) bundle.getSerializable(BrowserActivity.DATA);
            } else if (fromTag == FROM_OPEN_DEPOSIT_ACCOUNT) {
                mOpenAccountInfo = (OpenAccountInfo) bundle.getSerializable(ActivityNavigator.SECONDARY_BUNDLE_KEY);
            }
        }

        WebSettings mWebSettings = mWebView.getSettings();

        // Online, pages follow normal cache rules. Offline, cached copies are used even when
        // stale, and the network is tried only when nothing is cached.
        if (NetworkUtils.isNetworkAvailable()) {//判断网络
            mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 线上
        } else {
            mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// h5 离线
        }
        mWebSettings.setDomStorageEnabled(true);// H5 DOM storage
        mWebSettings.setAppCacheEnabled(true);// enable H5 Application cache
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setJavaScriptEnabled(true);// 启用H5 javascript
        mWebSettings.setLoadWithOverviewMode(true);// 自适应屏幕
        mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setPluginState(WebSettings.PluginState.ON);

        // render with a software layer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
        //移除系统隐藏接口
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");

        mWebView.requestFocusFromTouch();
        // The four deposit tags render the HTML in mUrl directly, with no base URL. Account
        // opening POSTs the body from jointPostData to the address in mOpenAccountInfo. Every
        // other tag loads mUrl as an address.
        if (fromTag == FROM_DEPOSIT_ACCOUNT_DEAL_PASSWORD || fromTag == FROM_DEPOSIT_ACCOUNT_REPAY_RECHARGE || fromTag == FROM_DEPOSIT_ACCOUNT_WITHDRAW || fromTag == FROM_REPAY_RECHARGE_ADVANCE) {
            mWebView.loadDataWithBaseURL(null, mUrl, "text/html", "utf-8", null);
        } else if (fromTag == FROM_OPEN_DEPOSIT_ACCOUNT) {
            mWebView.postUrl(mOpenAccountInfo.getPostUrl(), jointPostData(mOpenAccountInfo.getPostData()).getBytes());
        } else {
            mWebView.loadUrl(mUrl);
        }
        mWebView.reload();
    }

    /**
     * Turns the JSON text from OpenAccountInfo into an &-joined name=value body in a fixed field
     * order. Each missing key becomes empty text through optString, so {"acctUse":"A"} gives
     * acctUse=A&bankCode=&idType=&… ending in txDate=. Only retUrl, sign, name, notifyUrl,
     * successfulUrl, acqRes and coinstName are percent-encoded as UTF-8; the rest are appended as
     * given.
     */
    private String jointPostData(String postData) {
        StringBuilder postParameter = new StringBuilder();
        try {
            JSONObject data = new JSONObject(postData);
            postParameter.append("acctUse=").append(data.optString("acctUse")).append("&");
            postParameter.append("bankCode=").append(data.optString("bankCode")).append("&");
            postParameter.append("idType=").append(data.optString("idType")).append("&");
            postParameter.append("retUrl=").append(URLEncoder.encode(data.optString("retUrl"), "UTF-8")).append("&");
            postParameter.append("gender=").append(data.optString("gender")).append("&");
            postParameter.append("seqNo=").append(data.optString("seqNo")).append("&");
            postParameter.append("txTime=").append(data.optString("txTime")).append("&");
            postParameter.append("smsFlag=").append(data.optString("smsFlag")).append("&");
            postParameter.append("mobile=").append(data.optString("mobile")).append("&");
            postParameter.append("channel=").append(data.optString("channel")).append("&");
            postParameter.append("sign=").append(URLEncoder.encode(data.optString("sign"), "UTF-8")).append("&");
            postParameter.append("idNo=").append(data.optString("idNo")).append("&");
            postParameter.append("version=").append(data.optString("version")).append("&");
            postParameter.append("identity=").append(data.optString("identity")).append("&");
            postParameter.append("name=").append(URLEncoder.encode(data.optString("name"), "UTF-8")).append("&");
            postParameter.append("notifyUrl=").append(URLEncoder.encode(data.optString("notifyUrl"), "UTF-8")).append("&");
            postParameter.append("instCode=").append(data.optString("instCode")).append("&");
            postParameter.append("successfulUrl=").append(URLEncoder.encode(data.optString("successfulUrl"), "UTF-8")).append("&");
            postParameter.append("acqRes=").append(URLEncoder.encode(data.optString("acqRes"), "UTF-8")).append("&");
            postParameter.append("txCode=").append(data.optString("txCode")).append("&");
            postParameter.append("coinstName=").append(URLEncoder.encode(data.optString("coinstName"), "UTF-8")).append("&");
            postParameter.append("email=").append(data.optString("email")).append("&");
            postParameter.append("txDate=").append(data.optString("txDate"));
        } catch (Exception e) {
            // On a failure the trace is printed and the text built so far is returned. That text
            // is empty when the JSON itself cannot be parsed.
            e.printStackTrace();
        }
        return postParameter.toString();
    }


    /**
     * Web history is used only outside account opening and the four deposit flows. Those flows
     * always fall through to the base class's back handling, which onPageFinished relies on to
     * close the repay-recharge page.
     */
    @Override
    public void onBackPressed() {
        //开户，返回键不让网页返回
        if (mWebView.canGoBack() && fromTag != FROM_OPEN_DEPOSIT_ACCOUNT && fromTag != FROM_DEPOSIT_ACCOUNT_DEAL_PASSWORD
                && fromTag != FROM_DEPOSIT_ACCOUNT_REPAY_RECHARGE && fromTag != FROM_DEPOSIT_ACCOUNT_WITHDRAW && fromTag != FROM_REPAY_RECHARGE_ADVANCE) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The blank title stays until onReceivedTitle supplies the page's own title.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        ButterKnife.bind(this);
        setTitle("");
        init();
    }

    /**
     * Stops the WebView, turns off its JavaScript, clears its history and child views, and
     * destroys it before the base class tears down. For the novice-guide and about-us tags it then
     * passes a fixed code and the int-cast time read from ElapsedTimer for that page.
     */
    @Override
    protected void onDestroy() {
        mWebView.stopLoading();
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.clearHistory();
        mWebView.removeAllViews();
        mWebView.destroy();

        if (fromTag == FROM_NEW_PLAYER) {
            com.b.a.b.a(this, "20001", null, (int) ElapsedTimer.getInstance().elapsedSinceNoviceGuide());
        }
        if (fromTag == FROM_ABOUT) {
            com.b.a.b.a(this, "20014", null, (int) ElapsedTimer.getInstance().elapsedSinceAboutUs());
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
