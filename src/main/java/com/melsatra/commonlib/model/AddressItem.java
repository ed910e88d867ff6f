/*
 * Plain holder for one address search hit; LocationUtils.searchPoi fills the title from the
 * feature name and both detail and address from the first address line.
 */
package com.melsatra.commonlib.model;

/**
 * 地址搜索结果
 */
public class AddressItem {

    private String title;

    private String detail;

    private String address;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
