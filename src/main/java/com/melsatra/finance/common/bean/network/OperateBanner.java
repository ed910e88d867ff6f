/*
 * Wraps the banner list as one object whose Banner entries carry the fields shown in the sample
 * above; the setter keeps the list object it is given and the getter returns that same object, so
 * changes to it show through the getter.
 */
package com.melsatra.finance.common.bean.network;

import java.util.List;

public class OperateBanner {

    /**bannerVo
     * [{"imageUrl":"http://203.0.113.10/OP001.do","targetUrl":"http://203.0.113.10/OP002.do","productName":"理财服务",
     * "itemName":"title1"},{"imageUrl":"http://203.0.113.10/OP001.do","targetUrl":"http://203.0.113.10/OP002.do",
     * "productName":"理财服务","itemName":"title2"}]
     */

    private List<Banner> bannerVos;

    public List<Banner> getBannerVos() {
        return bannerVos;
    }

    public void setBannerVos(List<Banner> bannerVos) {
        this.bannerVos = bannerVos;
    }
}
