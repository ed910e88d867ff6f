package com.melsatra.finance.common.manager;

import com.melsatra.finance.common.bean.network.ActvityInfo;
import com.melsatra.finance.common.bean.network.AppUpdateInfo;
import com.melsatra.finance.common.bean.network.Bank;
import com.melsatra.finance.common.bean.network.Banner;

import java.util.List;

public class AppData {
    private static AppData instance;

    private String appId;
    private String deviceId;
    private String channelId;
    private String token;
    private String userId;
    private String phone;
    private String nickname;
    private String avatar;
    private String address;
    private String email;
    private String idCard;
    private String bankCard;
    private String province;
    private String city;
    private String marketChannel;
    private String subChannel;

    private List<Bank> banks;
    private List<Banner> banners;
    private ActvityInfo activityInfo;
    private AppUpdateInfo appUpdateInfo;

    public static AppData getInstance() {
        if (instance == null) {
            synchronized (SessionState.class) {
                if (instance == null) {
                    instance = new AppData();
                }
            }
        }
        return instance;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMarketChannel(String marketChannel) {
        this.marketChannel = marketChannel;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAddress() {
        return address;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getBankCard() {
        return bankCard;
    }

    public ActvityInfo getActivityInfo() {
        return activityInfo;
    }

    public List<Bank> getBanks() {
        return banks;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public String getMarketChannel() {
        return marketChannel;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public void setBanks(List<Bank> banks) {
        this.banks = banks;
    }

    public void setActivityInfo(ActvityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    public void setAppUpdateInfo(AppUpdateInfo appUpdateInfo) {
        this.appUpdateInfo = appUpdateInfo;
    }

    public AppUpdateInfo getAppUpdateInfo() {
        return appUpdateInfo;
    }
}
