/*
 * Sends the logout and login requests through ServerRequest and checks the login form locally.
 * Each request method builds a ServerRequest, adds its parameters, sends it to a named endpoint
 * with a progress message and passes the outcome to the caller's callback, which may be null. On a
 * successful login the response data is mapped onto a Login bean, its fields are copied into the
 * SessionState singletons and preferences, and a LoginSucceededEvent is posted before the caller's
 * onSuccess runs. Logout reads token and userId back from SessionState, so it relies on the values
 * a successful login stored there.
 */
package com.melsatra.finance.login.account;

import android.content.Context;
import android.text.TextUtils;

import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.security.crypto.CryptoHelper;
import com.melsatra.commonlib.util.DeviceUtils;
import com.melsatra.commonlib.util.GsonUtils;
import com.melsatra.commonlib.util.PreferenceHelper;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.util.ValidateUtils;
import com.melsatra.finance.common.bean.network.Login;
import com.melsatra.finance.common.model.LoginSucceededEvent;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.request.ServerRequest;

import org.greenrobot.eventbus.EventBus;

public class AccountService {

    /**
     * Given to every ServerRequest this class builds, and kept for the object's lifetime.
     */
    private Context context;

    public AccountService(Context context) {
        this.context = context;
    }

    private void showMessage(String message) {
        ToastUtils.getInstance().showCustom(message);
    }

    /**
     * 注销
     *
     * @param callback
     */
    public void logout(final HttpTaskCallBack callback) {
        ServerRequest serverRequest = new ServerRequest(context);
        // Token and userId are read at call time from the manager SessionState, which the success
        // path of login fills in.
        serverRequest.setParam("token", SessionState.getInstance().getToken());
        serverRequest.setParam("userId", SessionState.getInstance().getUserId());
        // Both outcomes are forwarded unchanged; with a null callback the request is still sent,
        // but no one is told the result.
        serverRequest.requestSRV("logout", "正在退出,请稍后...", new HttpTaskCallBack<Object>() {
            @Override
            public void onFail(HttpResult<Object> result) {
                if (callback != null)
                    callback.onFail(result);
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                if (callback != null)
                    callback.onSuccess(result);
            }
        });
    }

    /**
     * 登录
     *
     * @param mobile
     * @param password
     * @param loginType
     * @param callback
     */
    public void login(final String mobile, final String password, final int loginType, final HttpTaskCallBack<Login> callback) {
        ServerRequest serverRequest = new ServerRequest(context);
        serverRequest.setParam("userMobile", mobile);
        // Only the password goes through CryptoHelper encryption; mobile, the device fields and
        // loginType are sent as given.
        serverRequest.setParam("userPassword", CryptoHelper.getInstance().encrypt(password));
        serverRequest.setParam("phoneMode", DeviceUtils.getPhoneMode());
        serverRequest.setParam("phoneName", DeviceUtils.getPhoneName());
        serverRequest.setParam("loginType", loginType);
        serverRequest.requestSRV("login", "正在登录,请稍后...", new HttpTaskCallBack<Object>() {
            @Override
            public void onFail(HttpResult<Object> result) {
                // The generic response data is turned into JSON and back to map it onto a Login
                // bean; when that works on a failed login, its failCount is stored in the dict
                // SessionState.
                Login login = GsonUtils.fromJson(GsonUtils.toJson(result.getData()), Login.class);
                // A new HttpResult takes its contents from the raw one through copy(), so the
                // caller gets a result that holds a Login as its data; if the mapping yields null,
                // the copy goes out without that data.
                HttpResult httpResult = new HttpResult<>();
                httpResult.copy(result);
                if (login != null) {
                    httpResult.setData(login);
                    com.melsatra.finance.common.dict.SessionState.getInstance().setLoginFailCount(login.getFailCount());
                }
                if (callback != null)
                    callback.onFail(httpResult);
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult httpResult = new HttpResult<>();
                httpResult.copy(result);
                Login login = GsonUtils.fromJson(GsonUtils.toJson(result.getData()), Login.class);
                // Session fields are written, and the event is posted, only when the data maps to
                // a Login; otherwise the caller still gets onSuccess but nothing in the session
                // changes.
                if (login != null) {
                    httpResult.setData(login);
                    com.melsatra.finance.common.manager.SessionState.getInstance().setToken(login.getToken());
                    com.melsatra.finance.common.manager.SessionState.getInstance().setUserId(login.getUserId());

                    com.melsatra.finance.common.manager.SessionState.getInstance().setUserLoginName(login.getUserLoginName());

                    com.melsatra.finance.common.manager.SessionState.getInstance().setUserMobile(login.getUserMobile());

                    com.melsatra.finance.common.manager.SessionState.getInstance().setTradePasswordSet(login.isPassword());

                    // The server sends sex and user type as strings; the StringUtils helpers turn
                    // them into ints, with 0 as the fallback for sex and 1 for loan type.
                    com.melsatra.finance.common.manager.SessionState.getInstance().setUserSex(StringUtils.parseIntOrZero(login.getUserSex()));
                    com.melsatra.finance.common.manager.SessionState.getInstance().setLoanType(StringUtils.parseIntOrDefault(login.getUserType(), 1));

                    com.melsatra.finance.common.manager.SessionState.getInstance().setRealName(login.getRealName());

                    com.melsatra.finance.common.manager.SessionState.getInstance().setBankCardBound(login.isBindBank());

                    com.melsatra.finance.common.manager.SessionState.getInstance().setShowMyPerformance(login.isShowMyPerformance());
                    com.melsatra.finance.common.manager.SessionState.getInstance().setShowRecommendReward(login.isShowRecomReward());

                    // The logged-in flag is kept in the dict SessionState, a different class from
                    // the manager SessionState written above.
                    com.melsatra.finance.common.dict.SessionState.getInstance().setLoggedIn(true);

                    PreferenceHelper.getInstance().putBoolean("loginAgain", true);

                    // A flag is written only when the server reports no gesture password; when it
                    // reports one, the stored isHaveGesturePassword value stays as it was.
                    if (login.isGesturePassword() == false)
                        PreferenceHelper.getInstance().putBoolean("isHaveGesturePassword", false);

                    // Posted after every session field is set, so subscribers that read
                    // SessionState see the new values; the caller's onSuccess runs after this.
                    EventBus.getDefault().post(new LoginSucceededEvent());

                    //事件统计--用户登录
                    com.b.a.b.a(context, "10022");
                }
                if (callback != null)
                    callback.onSuccess(httpResult);
            }
        });
    }

    /**
     * 登录校验
     *
     * @param mobile
     * @param password
     * @return boolean
     */
    public boolean validateLoginInput(String mobile, String password) {
        // Checks run in order and stop at the first failure, so only one toast shows; an empty
        // mobile gets the "enter number" message rather than the format message.
        if (TextUtils.isEmpty(mobile)) {
            showMessage("请输入手机号码");
            return false;
        } else if (!ValidateUtils.isMobile(mobile)) {
            showMessage("请输入11位数字的手机号码");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showMessage("请输入登录密码");
            return false;
        } else if (!ValidateUtils.isPassword(password)) {
            showMessage("请输入正确格式的登录密码");
            return false;
        }
        return true;
    }

}
