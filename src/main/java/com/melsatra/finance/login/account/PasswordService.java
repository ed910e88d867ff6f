/*
 * Sends the password requests for the login password, the gesture password and the trade password,
 * and checks the matching forms locally. Every request method has the same shape: build a
 * ServerRequest, add its parameters, encrypt each password field with CryptoHelper, send it to a
 * named endpoint and forward onFail or onSuccess unchanged to an optional callback. Methods that
 * act for a signed-in user add token and userId from the manager SessionState, so they need an
 * earlier successful login. Recovering or resetting the login password goes by mobile number
 * instead. The validate methods show a toast for the first problem and return false, so the caller
 * can skip the request.
 */
package com.melsatra.finance.login.account;

import android.content.Context;
import android.text.TextUtils;

import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.security.crypto.CryptoHelper;
import com.melsatra.commonlib.util.DeviceUtils;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.util.ValidateUtils;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.request.ServerRequest;

public class PasswordService {

    /**
     * Used to build each ServerRequest; set once in the constructor.
     */
    private Context context;

    public PasswordService(Context context) {
        this.context = context;
    }

    private void showMessage(String message) {
        ToastUtils.getInstance().showCustom(message);
    }

    /**
     * 设置手势密码
     *
     * @param gesturePassword
     * @param callback
     */
    public void setGesturePassword(String gesturePassword, final HttpTaskCallBack callback) {
        ServerRequest serverRequest = new ServerRequest(context);
        serverRequest.setParam("token", SessionState.getInstance().getToken());
        serverRequest.setParam("userId", SessionState.getInstance().getUserId());
        // The pattern is encrypted the same way as the text passwords, and the device id from
        // DeviceUtils is sent with it.
        serverRequest.setParam("gesturePassword", CryptoHelper.getInstance().encrypt(gesturePassword));
        serverRequest.setParam("deviceId", DeviceUtils.getInstance().getDeviceId());
        // This form of requestSRV takes no progress message, unlike the password-change methods
        // below.
        serverRequest.requestSRV("setGesturePassword", new HttpTaskCallBack<Object>() {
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
     * 找回登录密码
     *
     * @param phone
     * @param validateCode
     * @param callback
     */
    public void recoverPassword(String phone, String validateCode, final HttpTaskCallBack callback) {
        // No token or userId is sent: recovery goes by mobile number and verification code, so it
        // can run while signed out; the code is sent as typed, not encrypted.
        ServerRequest serverRequest = new ServerRequest(context);
        serverRequest.setParam("userMobile", phone);
        serverRequest.setParam("verifyCode", validateCode);
        serverRequest.requestSRV("backPassword", new HttpTaskCallBack<Object>() {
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
     * 重置登录密码
     *
     * @param mobile
     * @param password
     * @param rePassword
     * @param callback
     */
    public void resetPassword(String mobile, String password, String rePassword, final HttpTaskCallBack callback) {
        ServerRequest serverRequest = new ServerRequest(context);
        serverRequest.setParam("userMobile", mobile);
        // The password and its repeat are encrypted separately and both sent; nothing here
        // compares them, so any match check has to happen before this call or on the server.
        serverRequest.setParam("password", CryptoHelper.getInstance().encrypt(password));
        serverRequest.setParam("rePassword", CryptoHelper.getInstance().encrypt(rePassword));
        serverRequest.requestSRV("resetPassword", "正在重置密码，请稍后...", new HttpTaskCallBack<Object>() {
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
     * 手机号校验
     *
     * @param mobile
     * @return boolean
     */
    public boolean validateMobile(String mobile) {
        // Empty input is caught before the format check, so each case gets its own toast and only
        // the first failure shows.
        if (TextUtils.isEmpty(mobile)) {
            showMessage("请输入手机号码");
            return false;
        } else if (!ValidateUtils.isMobile(mobile)) {
            showMessage("请输入11位数字的手机号码");
            return false;
        }
        return true;
    }

    /**
     * 手机号和验证码校验
     *
     * @param mobile
     * @param verifyCode
     * @return boolean
     */
    public boolean validateMobileAndCode(String mobile, String verifyCode) {
        if (TextUtils.isEmpty(mobile)) {
            showMessage("请输入手机号码");
            return false;
        } else if (!ValidateUtils.isMobile(mobile)) {
            showMessage("请输入11位数字的手机号码");
            return false;
        }
        // The verification code is only checked for emptiness, not for length or characters.
        if (TextUtils.isEmpty(verifyCode)) {
            showMessage("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * 找回交易密码
     *
     * @param idCard
     * @param verifyCode
     * @param callback
     */
    public void recoverTradePassword(String idCard, String verifyCode, final HttpTaskCallBack callback) {
        ServerRequest serverRequest = new ServerRequest(context);
        // toUpperCase makes a lowercase letter in the number match its uppercase form, e.g. "…x"
        // is sent as "…X". A null idCard throws here, and validateIdCard rejects it when it is
        // called first.
        serverRequest.setParam("idcard", idCard.toUpperCase());
        serverRequest.setParam("verifyCode", verifyCode);
        // Unlike login password recovery, trade password recovery also needs the signed-in
        // session's token and userId.
        serverRequest.setParam("token", SessionState.getInstance().getToken());
        serverRequest.setParam("userId", SessionState.getInstance().getUserId());
        serverRequest.requestSRV("backTradePassword", new HttpTaskCallBack<Object>() {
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
     * 登录密码修改
     *
     * @param oldPassword
     * @param newPassword
     * @param rePassword
     * @param callback
     */
    public void updateLoginPassword(String oldPassword, String newPassword, String rePassword, final HttpTaskCallBack callback) {
        ServerRequest serverRequest = new ServerRequest(context);
        serverRequest.setParam("token", SessionState.getInstance().getToken());
        serverRequest.setParam("userId", SessionState.getInstance().getUserId());
        // The old, new and repeated passwords are each encrypted on their own before sending.
        serverRequest.setParam("oldPassword", CryptoHelper.getInstance().encrypt(oldPassword));
        serverRequest.setParam("newPassword", CryptoHelper.getInstance().encrypt(newPassword));
        serverRequest.setParam("rePassword", CryptoHelper.getInstance().encrypt(rePassword));
        serverRequest.requestSRV("updateLoginPassword", "正在修改密码，请稍后...", new HttpTaskCallBack<Object>() {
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
     * 身份验证校验
     *
     * @param idCard
     * @param verifyCode
     * @return boolean
     */
    public boolean validateIdCard(String idCard, String verifyCode) {
        // Unlike the other validators, the verification code is checked before the ID number, so
        // an empty form reports the missing code first.
        if (TextUtils.isEmpty(verifyCode)) {
            showMessage("请输入验证码");
            return false;
        }
        // The ID number must be non-empty and pass ValidateUtils.isIdCard; case is not changed
        // here, only in recoverTradePassword.
        if (TextUtils.isEmpty(idCard)) {
            showMessage("请输入身份证号码");
            return false;
        } else if (!ValidateUtils.isIdCard(idCard)) {
            showMessage("请输入正确的身份证号");
            return false;
        }
        return true;
    }

    /**
     * 交易密码设置
     *
     * @param newPassword
     * @param rePassword
     * @param callback
     */
    public void setTradePassword(String newPassword, String rePassword, final HttpTaskCallBack callback) {
        ServerRequest serverRequest = new ServerRequest(context);
        serverRequest.setParam("token", SessionState.getInstance().getToken());
        serverRequest.setParam("userId", SessionState.getInstance().getUserId());
        // Setting a trade password sends newPassword and rePassword; reset below sends the same
        // values under the keys password and rePassword.
        serverRequest.setParam("newPassword", CryptoHelper.getInstance().encrypt(newPassword));
        serverRequest.setParam("rePassword", CryptoHelper.getInstance().encrypt(rePassword));
        // Needs a signed-in session for token and userId, while the progress message shows until
        // the server replies.
        serverRequest.requestSRV("setTradePassword", "正在设置交易密码,请稍后...", new HttpTaskCallBack<Object>() {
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
     * 交易密码修改
     *
     * @param oldPassword
     * @param newPassword
     * @param rePassword
     * @param callback
     */
    public void updateTradePassword(String oldPassword, String newPassword, String rePassword, final HttpTaskCallBack callback) {
        ServerRequest serverRequest = new ServerRequest(context);
        serverRequest.setParam("token", SessionState.getInstance().getToken());
        serverRequest.setParam("userId", SessionState.getInstance().getUserId());
        // Same three encrypted fields as updateLoginPassword; only the endpoint name and message
        // differ.
        serverRequest.setParam("oldPassword", CryptoHelper.getInstance().encrypt(oldPassword));
        serverRequest.setParam("newPassword", CryptoHelper.getInstance().encrypt(newPassword));
        serverRequest.setParam("rePassword", CryptoHelper.getInstance().encrypt(rePassword));
        serverRequest.requestSRV("updateTradePassword", "正在修改交易密码，请稍后...", new HttpTaskCallBack<Object>() {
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
     * 交易密码重置
     *
     * @param password
     * @param rePassword
     * @param callback
     */
    public void resetTradePassword(String password, String rePassword, final HttpTaskCallBack callback) {
        ServerRequest serverRequest = new ServerRequest(context);
        serverRequest.setParam("token", SessionState.getInstance().getToken());
        serverRequest.setParam("userId", SessionState.getInstance().getUserId());
        // The keys here are password and rePassword rather than newPassword, and the endpoint
        // expects these exact names.
        serverRequest.setParam("password", CryptoHelper.getInstance().encrypt(password));
        serverRequest.setParam("rePassword", CryptoHelper.getInstance().encrypt(rePassword));
        serverRequest.requestSRV("resetTradePassword", "正在设置交易密码,请稍后...", new HttpTaskCallBack<Object>() {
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
}
