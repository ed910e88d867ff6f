/*
 * Sends the registration requests and checks the registration forms locally. sendVerifyCode,
 * checkAccount and register each build a ServerRequest from the context that BaseModel holds, send
 * it to a named endpoint and forward the outcome to an optional callback. register encrypts only
 * the password and adds the device id and a channel read from app meta-data. The validate methods
 * show a toast for the first failing rule and return false, so calling validateRegisterInput
 * before register keeps an incomplete form from being sent.
 */
package com.melsatra.finance.login.account;

import android.content.Context;
import android.text.TextUtils;

import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.security.crypto.CryptoHelper;
import com.melsatra.commonlib.util.AppUtils;
import com.melsatra.commonlib.util.DeviceUtils;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.commonlib.util.ValidateUtils;
import com.melsatra.finance.common.request.ServerRequest;

public class RegisterService extends BaseModel{

    /**
     * The superclass stores the context that the ServerRequest instances below are built with.
     */
    public RegisterService(Context context) {
        super(context);
    }

    private void showMessage(String message) {
        ToastUtils.getInstance().showCustom(message);
    }

    /**
     * 发送验证码
     *
     * @param mobile   手机号
     * @param callback
     */
    public void sendVerifyCode(String mobile, int codeType, int businessType, final HttpTaskCallBack callback) {

        ServerRequest serverRequest = new ServerRequest(context);

        // codeType and businessType are passed through as given; this class gives them no meaning.
        serverRequest.setParam("codeType", codeType);
        serverRequest.setParam("businessType", businessType);
        serverRequest.setParam("userMobile", mobile);
        serverRequest.requestSRV("verifycode", "", new HttpTaskCallBack<Object>() {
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
     * 检测账号
     *
     * @param account
     * @param callback
     */
    public void checkAccount(String account, final HttpTaskCallBack callback) {
        ServerRequest serverRequest = new ServerRequest(context);
        // The account is sent under the key userAccount, as typed and without a token.
        serverRequest.setParam("userAccount", account);
        serverRequest.requestSRV("checkAccount", new HttpTaskCallBack<Object>() {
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
     * 用户注册
     *
     * @param mobile             手机号
     * @param password           登录密码
     * @param verifyCode         验证码
     * @param recommendationCode 推荐人手机号或邀请码
     * @param callback
     */
    public void register(String mobile, String password, String verifyCode, String recommendationCode,
                         final HttpTaskCallBack callback) {
        ServerRequest serverRequest = new ServerRequest(context);
        serverRequest.setParam("userMobile", mobile);
        serverRequest.setParam("userPassword", CryptoHelper.getInstance().encrypt(password));
        serverRequest.setParam("verifyCode", verifyCode);
        // The device id is sent with the registration, as setGesturePassword also does.
        serverRequest.setParam("deviceId", DeviceUtils.getInstance().getDeviceId());
        // The referrer code may be empty and is sent as given; validateRegisterInput only rejects
        // one equal to the mobile.
        serverRequest.setParam("recommendationCode", recommendationCode);
        // The channel is read from the UMENG_CHANNEL meta-data entry, and "Acme" is used when that
        // entry is missing.
        serverRequest.setParam("channel", AppUtils.getMetaDataOrDefault("UMENG_CHANNEL","Acme"));
        serverRequest.requestSRV("register", "正在注册,请稍后...", new HttpTaskCallBack<Object>() {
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
     * 用户注册校验
     *
     * @param mobile
     * @param password
     * @param verifyCode
     * @param recommendationCode
     * @param isAgree
     * @return boolean
     */
    public boolean validateRegisterInput(String mobile, String password, String verifyCode, String recommendationCode, boolean isAgree) {
        if (TextUtils.isEmpty(mobile)) {
            showMessage("请输入手机号码");
            return false;
        } else if (!ValidateUtils.isMobile(mobile)) {
            showMessage("请输入11位数字的手机号码");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showMessage("请设置登录密码");
            return false;
        } else if (!ValidateUtils.isPassword(password)) {
            showMessage("请输入正确格式的登录密码");
            return false;
        }
        // As in the other services, the verification code is only checked for emptiness.
        if (TextUtils.isEmpty(verifyCode)) {
            showMessage("请输入验证码");
            return false;
        }
        // An empty referrer passes, but one identical to the mobile fails, e.g. mobile 13800000000
        // with referrer 13800000000 is rejected, while a different number or code passes.
        if (!TextUtils.isEmpty(recommendationCode) && recommendationCode.equals(mobile)) {
            showMessage("推荐人手机号码或邀请码不能与注册手机号相同");
            return false;
        }
        // Agreement is checked last, so its toast appears only once every field above is valid.
        if (isAgree == false) {
            showMessage("请勾选我已阅读及同意《用户注册协议》");
            return false;
        }
        return true;
    }

    /**
     * 登录密码校验
     *
     * @param password
     * @return boolean
     */
    public boolean validateLoginPassword(String password) {
        // Same empty and format rules as the password part of validateRegisterInput, for screens
        // that set only a password.
        if (TextUtils.isEmpty(password)) {
            showMessage("请设置登录密码");
            return false;
        } else if (!ValidateUtils.isPassword(password)) {
            showMessage("请输入正确格式的登录密码");
            return false;
        }
        return true;
    }
}
