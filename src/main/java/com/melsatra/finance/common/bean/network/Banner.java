/*
 * Read-only banner data: image address, link address and title, exposed through getters only, with
 * no setters.
 */
package com.melsatra.finance.common.bean.network;

/**
 * 轮播图
 */
public class Banner {

    private String imgUrl;//图片地址
    private String linkUrl;//跳转地址
    private String bannerTitle;//标题

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }
}
