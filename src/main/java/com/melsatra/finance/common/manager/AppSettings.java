package com.melsatra.finance.common.manager;

public class AppSettings {
    private static AppSettings instance;

    private String appName;
    private String packageName;
    private String buildNumber;
    private String sdkVersion;
    private String manufacturer;
    private String serverUrl ;
    private String imageUrl ;
    private String uuid ;
    private String cityCode ;
    private String districtCode ;
    private String regionCode ;
    private String apiKey ;
    private String secret ;
    private String cookie ;
    private int pageSize ;
    private double latitude;
    private double longitude;
    private double cameraAccuracy;
    private int pollCount;
    private int retryLimit;
    private int maxRetries;
    private int pageCount;
    private long mTimeout;



    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCookieValue(String cookie) {
        this.cookie = cookie;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setAccuracy(double accuracy) {
        this.cameraAccuracy = accuracy;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setPollCount(int pollCount) {
        this.pollCount = pollCount;
    }

    public void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTimeout(long mTimeout) {
        this.mTimeout = mTimeout;
    }

    public String getAppName() {
        return appName;
    }

    public String getCookie() {
        return cookie;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getCameraAccuracy() {
        return cameraAccuracy;
    }

    public String getUuid() {
        return uuid;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getSecret() {
        return secret;
    }

    public int getPollCount() {
        return pollCount;
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getTimeout() {
        return mTimeout;
    }
}
