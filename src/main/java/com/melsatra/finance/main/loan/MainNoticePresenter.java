/*
 * Loads app-wide settings, banners and activity data from the server into the AppData singleton,
 * and shows the home-screen notice dialogs. The fetch methods store parsed results in AppData and
 * post an EventBus event when subscribers need to refresh. The withdraw flow checks on the server
 * whether a trade password exists, then opens either the withdraw screen or the password web page,
 * optionally after a confirm dialog. The two notice dialogs hide the contact floating window while
 * they are open and bring it back when they are dismissed.
 */
package com.melsatra.finance.main.loan;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;

import com.melsatra.commonlib.dialog.ConfirmDialog;
import com.melsatra.commonlib.dialog.TipDialog;
import com.melsatra.commonlib.base.BaseCallback;
import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.BundleUtil;
import com.melsatra.commonlib.util.DeviceUtils;
import com.melsatra.commonlib.util.DialogManager;
import com.melsatra.commonlib.util.GsonUtils;
import com.melsatra.commonlib.util.LogUtil;
import com.melsatra.commonlib.util.PreferenceHelper;
import com.melsatra.finance.R;
import com.melsatra.finance.common.base.BaseActivity;
import com.melsatra.finance.common.bean.database.MonitorInfo;
import com.melsatra.finance.common.bean.network.ActvityInfo;
import com.melsatra.finance.common.bean.network.AppUpdateInfo;
import com.melsatra.finance.common.bean.network.ContantsNet;
import com.melsatra.finance.common.bean.network.OperateBanner;
import com.melsatra.finance.common.bean.network.WithdrawInfo;
import com.melsatra.finance.common.request.ServerRequest;
import com.melsatra.finance.common.dict.ContactFloatWindow;
import com.melsatra.finance.common.model.LoanRefreshEvent;
import com.melsatra.finance.common.model.StaticInfoEvent;
import com.melsatra.finance.common.manager.AppData;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.main.activity.BrowserActivity;
import com.melsatra.finance.mine.activity.LoanMoneyWithdrawActivity;
import com.melsatra.finance.mine.activity.OpenDepositAccountActivity;
import com.melsatra.finance.mine.api.AccountService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页面提醒弹窗处理
 */

public class MainNoticePresenter extends BaseModel {
    private ContactFloatWindow noticeHelper;

    /**
     * The context must be a BaseActivity, because later methods cast it to Activity to start
     * screens and to BaseActivity to toggle the contact window.
     */
    public MainNoticePresenter(Context context) {
        super(context);
        noticeHelper = new ContactFloatWindow(context);
    }

    /**
     * 接口获取常量
     */
    public void fetchStaticInfo() {
        ServerRequest request = new ServerRequest(context);
        request.setCache(true);
        request.requestSRV("getStaticInfo", new HttpTaskCallBack<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                // The response data arrives untyped, so it is serialized back to JSON and read
                // into ContantsNet before each URL and phone number is copied into AppData.
                ContantsNet info = GsonUtils.fromJson(GsonUtils.toJson(result.getData()), ContantsNet.class);

                AppData.getInstance().setServiceTelephone(info.getServiceTelephone());
                AppData.getInstance().setAboutUsUrl(info.getAboutAboutusUrl());
                AppData.getInstance().setContactUsUrl(info.getAboutContactusUrl());
                AppData.getInstance().setNoviceGuideUrl(info.getAboutNoviceUrl());
                AppData.getInstance().setRegisterAgreementUrl(info.getRegAgreementUrl());
                AppData.getInstance().setLoanAgreementUrl(info.getLoanAgreementUrl());
                AppData.getInstance().setPayAgreementUrl(info.getPayAgreementUrl());
                AppData.getInstance().setCreditAgreementUrl(info.getCreditAgreementUrl());
                AppData.getInstance().setMiddleAgreementUrl(info.getMiddleAgreementUrl());
                AppData.getInstance().setFundAgreementUrl(info.getFundAgreementUrl());
                AppData.getInstance().setBankLimitUrl(info.getBankLimitUrl());
                AppData.getInstance().setDownloadProxyUrl(info.getDownloadProxyUrl());
                AppData.getInstance().setCalculatorUrl(info.getAppCalculatorUrl());
                AppData.getInstance().setMyPerformanceUrl(info.getMyPerformanceUrl());
                AppData.getInstance().setRecommendRewardUrl(info.getRecomRewardUrl());

                // appUpdateInfo stays null unless the response has a non-empty newestAppVersion
                // object, so setAppUpdateInfo(null) clears any update info stored earlier.
                AppUpdateInfo appUpdateInfo = null;
                JSONObject jobj = null;
                try {
                    jobj = new JSONObject(GsonUtils.toJson(result.getData()));
                    JSONObject jsonObj =jobj.optJSONObject("newestAppVersion");
                    if(BundleUtil.isNotEmpty(jsonObj)) {
                        appUpdateInfo = new AppUpdateInfo();
                        appUpdateInfo.setForceUpdateBool(jsonObj.optBoolean("isForceUpdateBool", false));
                        appUpdateInfo.setUpdateContent(jsonObj.optString("updateContent", ""));
                        appUpdateInfo.setVersion(jsonObj.optString("version", ""));
                    }
                    AppData.getInstance().setAppUpdateInfo(appUpdateInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Posted only after every value is stored, so subscribers read the new values.
                EventBus.getDefault().post(new StaticInfoEvent());
            }

            @Override
            public void onFail(HttpResult<Object> result) {

            }
        });
    }

    /**
     * 进入提现
     */
    public void openWithdrawPage(final int fromFragment) {
        AccountService accountService = new AccountService(context);
        accountService.getWithdrawInfo(new HttpTaskCallBack<WithdrawInfo>() {
            @Override
            public void onSuccess(HttpResult<WithdrawInfo> result) {
                Bundle bundle;
                // The server's withdraw info decides the route: with a trade password set, the
                // withdraw screen opens directly and is passed fromFragment.
                if (result.getData().isSetPasswd()) {
                    bundle = new Bundle();
                    bundle.putInt(ActivityNavigator.BUNDLE_KEY, fromFragment);
                    ActivityNavigator.startActivityWithBundle((Activity) context, LoanMoneyWithdrawActivity.class, bundle);
                } else {
                    // With no password, a fromFragment of 101 shows the confirm dialog first. Any
                    // other value, such as the 100 sent from showLoginAgainDialog, opens the
                    // password page at once.
                    if(fromFragment == 101) {
                        showSetPasswordDialog(fromFragment);
                    }else {
                        // If AppData has no password page URL, nothing is opened.
                        if (!TextUtils.isEmpty(AppData.getInstance().getTradePasswordHtml())) {
                            bundle = new Bundle();
                            bundle.putInt(ActivityNavigator.BUNDLE_KEY, BrowserActivity.FROM_DEPOSIT_ACCOUNT_DEAL_PASSWORD);
                            bundle.putString("url", AppData.getInstance().getTradePasswordHtml());
                            bundle.putInt("fromFragment", fromFragment);
                            ActivityNavigator.startActivityWithBundle((Activity) context, BrowserActivity.class, bundle);
                        }
                    }
                }
            }

            @Override
            public void onFail(HttpResult<WithdrawInfo> result) {

            }
        });
    }

    /**
     * 设置存管交易密码提示
     */
    private void showSetPasswordDialog(final int fromFragment) {
        // Cancel only closes the dialog. Confirm opens the same password page as the direct path
        // in openWithdrawPage, with fromFragment passed through.
        ConfirmDialog dialog = new ConfirmDialog((Activity) context, "温馨提示", "您还未设置存管账号交易密码，请设置。", "取消", "设置");
        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                if (!TextUtils.isEmpty(AppData.getInstance().getTradePasswordHtml())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(ActivityNavigator.BUNDLE_KEY, BrowserActivity.FROM_DEPOSIT_ACCOUNT_DEAL_PASSWORD);
                    bundle.putString("url", AppData.getInstance().getTradePasswordHtml());
                    bundle.putInt("fromFragment", fromFragment);
                    ActivityNavigator.startActivityWithBundle((Activity) context, BrowserActivity.class, bundle);
                }
            }
        });
        dialog.show();
    }

    /**
     * 显示平台借款说明提示
     */
    public void showUserAgreement(BaseCallback.OnSelectListener listener) {
        // The three numbered rules are built first so that their length marks where the black text
        // ends and the gray note begins.
        SpannableStringBuilder text = new SpannableStringBuilder("1.平台借款服务对象为全国自营、连锁、加盟的零售药店企业、零售药店的实际控制人以及公立医院编制内执业医生、执业护士。\n"
                + "2.借款人填写进件信息及上传资质资料，平台风控人员审核后，分配资金渠道，等待资金接入后进行放款；\n"
                + "3.借款人申请后，可以在我的-我的借款里查询借款进度，以及借款签约。");
        text.append("\n\n说明：平台为用户提供专业的借款服务，需要对用户填写的资料真实性及资质进行评估和审核。并非所有的用户都能获得平台的借款产品及服务。平台对内容的解释权归平台所有。");

        ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_main_gray));
        ForegroundColorSpan blackColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_main_black));


        // Black covers [0, length of the three rules). Gray covers from that length to
        // text.length(), which includes the blank-line separator and the note.
        text.setSpan(blackColorSpan, 0, ("1.平台借款服务对象为全国自营、连锁、加盟的零售药店企业、零售药店的实际控制人以及公立医院编制内执业医生、执业护士。\n"
                + "2.借款人填写进件信息及上传资质资料，平台风控人员审核后，分配资金渠道，等待资金接入后进行放款；\n"
                + "3.借款人申请后，可以在我的-我的借款里查询借款进度，以及借款签约。").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        text.setSpan(grayColorSpan, ("1.平台借款服务对象为全国自营、连锁、加盟的零售药店企业、零售药店的实际控制人以及公立医院编制内执业医生、执业护士。\n"
                + "2.借款人填写进件信息及上传资质资料，平台风控人员审核后，分配资金渠道，等待资金接入后进行放款；\n"
                + "3.借款人申请后，可以在我的-我的借款里查询借款进度，以及借款签约。").length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TipDialog tipDialog = new TipDialog(context, text);
        tipDialog.setOnSelectListener(listener);
        tipDialog.show();
        // Stores the flag as soon as the dialog is shown, whatever the user then selects.
        PreferenceHelper.getInstance().putBoolean("isShowAppUserRemind", true);
    }

    /**
     * 界面点击至使用逻辑日志记录
     */
    public void uploadMonitorLogs(List<MonitorInfo> logList) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        try {
            // The list is sent as a JSON array that is URL-encoded as UTF-8 and sent with the
            // session token.
            request.setParam("monitorLogList", URLEncoder.encode(GsonUtils.toJson(logList.toArray()), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.requestSRV("saveMonitorLog", new HttpTaskCallBack<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                // The server message is only logged, whether the call succeeds or fails.
                LogUtil.print("结果:" + result.getMsg());
            }

            @Override
            public void onFail(HttpResult<Object> result) {
                LogUtil.print("结果:" + result.getMsg());
            }
        });
    }

    /**
     * 获取运营Banners
     */
    public void fetchOperateBanners() {
        ServerRequest request = new ServerRequest(context);
        request.setCache(true);
        request.requestSRV("getOperatePosition", new HttpTaskCallBack<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                // The banners are stored before LoanRefreshEvent is posted, so the loan page reads
                // the new list when it refreshes.
                OperateBanner banner = GsonUtils.getGson().fromJson(GsonUtils.toJson(result.getData()), OperateBanner.class);
                AppData.getInstance().setBanners(banner.getBannerVos());
                EventBus.getDefault().post(new LoanRefreshEvent());
            }

            @Override
            public void onFail(HttpResult<Object> result) {

            }
        });
    }

    /**
     * 检查手势登录设备绑定的登录账号
     */
    public void checkGestureDevice() {
        ServerRequest request = new ServerRequest(context);
        // Sends the login account saved in preferences, or an empty string if none is saved.
        request.setParam("userLoginName", PreferenceHelper.getInstance().getString("loginAccount", ""));
        request.requestSRV("getGestureDevice", new HttpTaskCallBack<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                try {
                    JSONObject jObj = new JSONObject(GsonUtils.toJson(result.getData()));
                    String deviceId = jObj.optString("gestureDeviceId", "");
                    // The local gesture password flag is cleared only when the server returns a
                    // non-empty device id that differs from this device's id. An empty id or a
                    // matching id leaves the flag unchanged.
                    if (!TextUtils.isEmpty(deviceId)) {
                        if (!deviceId.equals(DeviceUtils.getInstance().getDeviceId())) {
                            PreferenceHelper.getInstance().putBoolean("isHaveGesturePassword", false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(HttpResult<Object> result) {

            }
        });
    }

    /**
     * 获取活动信息
     */
    public void fetchActivityInfo() {
        ServerRequest request = new ServerRequest(context);
        request.setParam("userId", SessionState.getInstance().getUserId());
        request.setParam("token", SessionState.getInstance().getToken());
        // The activity code is sent with the session user id and token.
        request.setParam("activityCode", "TJYL");
        request.requestSRV("getActList", new HttpTaskCallBack<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                try {
                    JSONObject jObj = new JSONObject(GsonUtils.toJson(result.getData()));
                    JSONObject actObj = jObj.optJSONObject("activityInfo");
                    // A missing activityInfo object stores null, which clears any activity info
                    // saved earlier.
                    ActvityInfo info = actObj == null ? null : GsonUtils.getGson().fromJson(actObj.toString(), ActvityInfo.class);
                    AppData.getInstance().setActivityInfo(info);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(HttpResult<Object> result) {

            }
        });
    }

    /**
     * 提示开通存管账户
     */
    public void showOpenAccountDialog() {
        // Every managed dialog is dismissed first, even when the check below then shows nothing.
        DialogManager.getInstance().dismissAll();
        // The dialog appears only while the session says a deposit account still needs to be
        // opened.
        if (SessionState.getInstance().isNeedOpenAccount()) {
            TipDialog tipDialog = new TipDialog(context, "温馨提示", "您申请的借款项目由示例平台发布标的募集资金，根据银监会正式发布的《网络借贷信息中介机构业务活动管理暂行办法》规定，现在需要您开通江西银行的电子存管账户，否则将会导致不能放款及提取借款资金；", "马上开通存管账户");
            tipDialog.setOnSelectListener(new BaseCallback.OnSelectListener() {
                @Override
                public void onSelect(Object... args) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(ActivityNavigator.BUNDLE_KEY, 100);
                    ActivityNavigator.startActivityWithBundle((Activity) context, OpenDepositAccountActivity.class, bundle);
                }
            });
            // Returning true for the back key consumes it. Together with
            // setCanceledOnTouchOutside(false), the dialog can only be left through its button.
            tipDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
            tipDialog.setCanceledOnTouchOutside(false);
            ((BaseActivity)context).closeContactWindow();
            // Brings back the contact window that was closed just before the dialog was shown.
            tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ((BaseActivity)context).showContactWindow();
                }
            });
            tipDialog.show();
        }
    }

    /**
     * 放款成功后提示提现
     */
    public void showLoginAgainDialog() {
        // The default of true means a missing preference counts as a pending notice.
        boolean isLoginAgain = PreferenceHelper.getInstance().getBoolean("loginAgain", true);
        // Shows the dialog only when the flag is set and the session's getNeedWithdraw() is 1. Any
        // other value skips it.
        if (isLoginAgain && SessionState.getInstance().getNeedWithdraw() == 1) {
            SpannableStringBuilder sb = new SpannableStringBuilder("     您申请的借款项目由示例平台发布标的募集资金成功，现已经由江西银行将借款资金放款到您的电子存管账户里。");
            sb.append("\n\n     点击马上提现 或 进入到我的个人主页 -> 我的存管账户 -> 马上提现。");
            TipDialog tipDialog = new TipDialog(context, "温馨提示",  sb.toString(), "马上提现");
            tipDialog.setOnSelectListener(new BaseCallback.OnSelectListener() {
                @Override
                public void onSelect(Object... args) {
                    // Passes 100 rather than 101, so a user without a trade password goes straight
                    // to the password page with no confirm dialog.
                    openWithdrawPage(100);
                }
            });
            // The flag is cleared before the dialog is shown, so the notice appears once until
            // something sets loginAgain back to true.
            PreferenceHelper.getInstance().putBoolean("loginAgain", false);
            ((BaseActivity)context).closeContactWindow();
            // Dismissing the dialog by any means restores the contact window that was closed
            // above.
            tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ((BaseActivity)context).showContactWindow();
                }
            });
            tipDialog.show();
        }
    }
}
