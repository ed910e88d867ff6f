/*
 * Holds a post target: the URL in postUrl, the body in postData, and a user name, each stored and
 * returned exactly as given with no encoding or validation, so whatever text is set is what later
 * readers get.
 */
package com.melsatra.finance.common.bean.network;

import java.io.Serializable;

public class OpenAccountInfo implements Serializable {

    private String postData;
    private String postUrl;
    private String userName;

    public String getPostData() {
        return postData;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
