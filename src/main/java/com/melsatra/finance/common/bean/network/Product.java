/*
 * Groups one product's summary, ProductInfo, with its list of ProductDetail entries, matching the
 * productInfo object and detail array in the sample above. Both are held by reference through
 * plain accessors, and the list is declared as ArrayList, so a setter call with another List type
 * will not compile.
 */
package com.melsatra.finance.common.bean.network;

import java.util.ArrayList;

/**
 * 产品
 */
public class Product {

    /**productDetail
     * [{"productId":"ds","prdDtlId":"14","accManageRate":"10","serviceRate":"12","dayRate":"11","repayMode":"4",
     * "repayModeStr":"等额本息","loanPeriod":"2","loanPeriodUnit":1,"loanPeriodStr":"2个月","loanPeriodUnitStr":"月","yearRate":"23"}]
     * productInfo
     * {"productCode":"3","productName":"apple","companyMaxAmt":600.0,"companyMinAmt":20.0,"personMaxAmt":500.0,"personMinAmt":10.0,
     * "companyCreditAmt":40.0,"personCreditAmt":30.0,"doctorMaxAmt":550.0,"doctorMinAmt":20.0,"doctorCreditAmt":45.0}
     */

    private ArrayList<ProductDetail> productDetails;
    private ProductInfo             productInfo;

    /**
     * Returns the same list object that was set, or null if none was.
     */
    public ArrayList<ProductDetail> getProductDetails() {
        return productDetails;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public void setProductDetails(ArrayList<ProductDetail> productDetails) {
        this.productDetails = productDetails;
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }
}
