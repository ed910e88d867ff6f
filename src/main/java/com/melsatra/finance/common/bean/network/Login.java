/*
 * Holds user session and profile state for login-related calls: identity and contact text, a
 * token, a count of failed password attempts, and boolean flags for account setup and for what to
 * show. Values are only stored and returned; nothing here checks the token or updates failCount.
 * The boolean flags default to false and the strings to null when not set.
 */
package com.melsatra.finance.common.bean.network;

/**
 * 登陆Model--(params,forgetPassword,gesturePassword,modification)
 */
public class Login {

    /**
     * Defaults to 0, so an object never given a count shows no hint.
     */
    private int failCount;//密码输错次数，大于0，会显示提示
    private String idCard;//使用身份证号
    /**
     * The accessors drop the is prefix, so isBindBank() and setBindBank() form a JavaBeans
     * property named bindBank while the field itself is named isBindBank; the other is-prefixed
     * flags below follow the same pattern.
     */
    private boolean isBindBank;//是否已绑卡（Y是/N否）
    private boolean isBindEmail;//是否已绑定邮箱（Y是/N否）
    private boolean isCheckName;//是否已实名认证（Y是/N否）
    private boolean isGesturePassword;//是否设置手势密码（Y是/N否）
    private boolean isPassword;//是否设置登录密码（Y是/N否）
    private boolean isShowMyPerformance;//是否显示我的绩效/团队（Y/N，Y显示）
    private boolean isShowRecomReward;//是否显示展业奖励
    /**
     * A null value means no avatar, so display code checks for null before loading an image.
     */
    private String picUrl;//用户头像地址，null为未设置头像
    private String realName;//使用姓名
    /**
     * Kept only as text; nothing in this class refreshes or clears it.
     */
    private String token;//token验证
    private String userId;//用户号
    private String userLoginName;//登陆名
    private String userMobile;//手机号码
    private String userSex;//性别
    /**
     * Free-form text here; MineInfo lists codes 00, 01 and 02 for its own user type field, but
     * this class does not constrain the value.
     */
    private String userType;//用户角色

    public int getFailCount() {
        return failCount;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRealName() {
        return realName;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLoginName() {
        return userLoginName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isBindBank() {
        return isBindBank;
    }

    public boolean isBindEmail() {
        return isBindEmail;
    }

    public boolean isCheckName() {
        return isCheckName;
    }

    public boolean isGesturePassword() {
        return isGesturePassword;
    }

    public boolean isPassword() {
        return isPassword;
    }

    public boolean isShowMyPerformance() {
        return isShowMyPerformance;
    }

    public boolean isShowRecomReward() {
        return isShowRecomReward;
    }

    public void setBindBank(boolean isBindBank) {
        this.isBindBank = isBindBank;
    }

    public void setBindEmail(boolean isBindEmail) {
        this.isBindEmail = isBindEmail;
    }

    public void setCheckName(boolean isCheckName) {
        this.isCheckName = isCheckName;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public void setGesturePassword(boolean isGesturePassword) {
        this.isGesturePassword = isGesturePassword;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setPassword(boolean isPassword) {
        this.isPassword = isPassword;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setShowMyPerformance(boolean isShowMyPerformance) {
        this.isShowMyPerformance = isShowMyPerformance;
    }

    public void setShowRecomReward(boolean isShowRecomReward) {
        this.isShowRecomReward = isShowRecomReward;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLoginName(String userLoginName) {
        this.userLoginName = userLoginName;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
