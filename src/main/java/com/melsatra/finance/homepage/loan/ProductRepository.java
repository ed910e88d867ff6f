/*
 * Builds the loan product choices: loadProductList fetches the product description and its list of
 * ProductDetail entries, and also stores the server's current date in AppSettings. The remaining
 * lookup helpers take the loan-period label chosen by the user and find the first ProductDetail
 * with that label. They then return that entry's id, or split one of its comma-separated fields
 * into an array. submitLoanApplication sends the application using ids and the amount already held
 * in AppSettings and SessionState. Results reach the caller only through the supplied callback.
 */
package com.melsatra.finance.homepage.loan;

import android.content.Context;
import android.text.TextUtils;

import cn.tongdun.android.shell.FMAgent;

import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.DateUtil;
import com.melsatra.commonlib.util.GsonUtils;
import com.melsatra.finance.common.request.ServerRequest;
import com.melsatra.finance.common.bean.network.Product;
import com.melsatra.finance.common.bean.network.ProductDetail;
import com.melsatra.finance.common.bean.network.ProductInfo;
import com.melsatra.finance.common.manager.AppSettings;
import com.melsatra.finance.common.manager.SessionState;
import com.google.common.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @desc 产品仓库<br>
 */
public class ProductRepository extends BaseModel {

    public ProductRepository(Context context) {
        super(context);
    }

    /**
     * Returns the first exact match, but also returns 0 when nothing matches. A miss therefore
     * looks the same as a match on the first item. A null text throws.
     */
    public int indexOf(String text, String[] items) {
        for (int i = 0; i < items.length; i++) {
            if (text.equals(items[i])) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the first detail whose period label equals loanPeriodStr. Returns null for an empty
     * label, a null or empty list, or no match.
     */
    public ProductDetail findDetailByPeriod(String loanPeriodStr, ArrayList<ProductDetail> productDetails) {
        if (!TextUtils.isEmpty(loanPeriodStr) && productDetails != null && productDetails.size() > 0) {
            for (ProductDetail detail : productDetails) {
                if (detail.getLoanPeriodStr().equals(loanPeriodStr)) {
                    return detail;
                }
            }
        }
        return null;
    }

    /**
     * Same match as findDetailByPeriod, but every miss returns an empty string instead of null.
     */
    public String getProductIdByPeriod(String loanPeriodStr, ArrayList<ProductDetail> productDetails) {
        if (!TextUtils.isEmpty(loanPeriodStr) && productDetails != null && productDetails.size() > 0) {
            for (ProductDetail detail : productDetails) {
                if (detail.getLoanPeriodStr().equals(loanPeriodStr)) {
                    return detail.getProductId();
                }
            }
        }
        return "";
    }

    /**
     * Labels come out in list order, one per detail, so an index into this array is also an index
     * into productDetails. Returns null, not an empty array, for a null or empty list.
     */
    public String[] getLoanPeriods(ArrayList<ProductDetail> productDetails) {
        if (productDetails != null && productDetails.size() > 0) {
            String[] loanPeriods = new String[productDetails.size()];
            int i = 0;
            for (ProductDetail detail : productDetails) {
                loanPeriods[i++] = detail.getLoanPeriodStr();
            }
            return loanPeriods;
        }
        return null;
    }

    /**
     * Splits the matched detail's display text on commas. For example, "a,b" gives {"a","b"}.
     * Returns null on no match or empty input.
     */
    public String[] getRepayModeStrs(String loanPeriodStr, ArrayList<ProductDetail> productDetails) {
        if (!TextUtils.isEmpty(loanPeriodStr) && productDetails != null && productDetails.size() > 0) {
            for (ProductDetail detail : productDetails) {
                if (detail.getLoanPeriodStr().equals(loanPeriodStr)) {
                    String repayModeStr = detail.getRepayModeStr();
                    return repayModeStr.split(",");
                }
            }
        }
        return null;
    }

    /**
     * Same lookup, but splits the repay-mode codes rather than their display text.
     */
    public String[] getRepayModes(String loanPeriodStr, ArrayList<ProductDetail> productDetails) {
        if (!TextUtils.isEmpty(loanPeriodStr) && productDetails != null && productDetails.size() > 0) {
            for (ProductDetail detail : productDetails) {
                if (detail.getLoanPeriodStr().equals(loanPeriodStr)) {
                    return detail.getRepayMode().split(",");
                }
            }
        }
        return null;
    }

    /**
     * Same lookup, splitting the detail ids. Indexes line up with the other split arrays only if
     * the server lists them in the same order.
     */
    public String[] getPrdDtlIds(String loanPeriodStr, ArrayList<ProductDetail> productDetails) {
        if (!TextUtils.isEmpty(loanPeriodStr) && productDetails != null && productDetails.size() > 0) {
            for (ProductDetail detail : productDetails) {
                if (detail.getLoanPeriodStr().equals(loanPeriodStr)) {
                    return detail.getPrdDtlId().split(",");
                }
            }
        }
        return null;
    }

    /**
     * Same lookup for day rates. String.split drops trailing empty strings, so "0.1,0.2," gives
     * two entries, not three.
     */
    public String[] getDayRates(String loanPeriodStr, ArrayList<ProductDetail> productDetails) {
        if (!TextUtils.isEmpty(loanPeriodStr) && productDetails != null && productDetails.size() > 0) {
            for (ProductDetail detail : productDetails) {
                if (detail.getLoanPeriodStr().equals(loanPeriodStr)) {
                    return detail.getDayRate().split(",");
                }
            }
        }
        return null;
    }

    /**
     * Same lookup for year rates. Returns null on no match.
     */
    public String[] getYearRates(String loanPeriodStr, ArrayList<ProductDetail> productDetails) {
        if (!TextUtils.isEmpty(loanPeriodStr) && productDetails != null && productDetails.size() > 0) {
            for (ProductDetail detail : productDetails) {
                if (detail.getLoanPeriodStr().equals(loanPeriodStr)) {
                    return detail.getYearRate().split(",");
                }
            }
        }
        return null;
    }

    /**
     * Same lookup for service rates.
     */
    public String[] getServiceRates(String loanPeriodStr, ArrayList<ProductDetail> productDetails) {
        if (!TextUtils.isEmpty(loanPeriodStr) && productDetails != null && productDetails.size() > 0) {
            for (ProductDetail detail : productDetails) {
                if (detail.getLoanPeriodStr().equals(loanPeriodStr)) {
                    return detail.getServiceRate().split(",");
                }
            }
        }
        return null;
    }

    /**
     * Same lookup for account-management rates.
     */
    public String[] getAccManageRates(String loanPeriodStr, ArrayList<ProductDetail> productDetails) {
        if (!TextUtils.isEmpty(loanPeriodStr) && productDetails != null && productDetails.size() > 0) {
            for (ProductDetail detail : productDetails) {
                if (detail.getLoanPeriodStr().equals(loanPeriodStr)) {
                    return detail.getAccManageRate().split(",");
                }
            }
        }
        return null;
    }

    /**
     * Asks for the product list with caching enabled and no parameters. It assembles a Product
     * from the reply before calling back.
     */
    public void loadProductList(final HttpTaskCallBack<Product> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setCache(true);
        request.requestSRV("getProductList", null, new HttpTaskCallBack<Object>() {
            @Override
            public void onFail(HttpResult<Object> httpResult) {
                HttpResult<Product> result = new HttpResult<>();
                result.copy(httpResult);
                if (callback != null) {
                    callback.onFail(result);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> httpResult) {
                HttpResult<Product> result = new HttpResult<>();
                result.copy(httpResult);
                try {
                    Product product = new Product();
                    ProductInfo productInfo = new ProductInfo();
                    ArrayList<ProductDetail> prdDtls = new ArrayList<>();
                    JSONObject json = new JSONObject(GsonUtils.toJson(httpResult.getData()));
                    // 产品介绍
                    productInfo = GsonUtils.fromJson(json.getString("prdInfo"), ProductInfo.class);
                    // 贷款期限、周期
                    Type type = new TypeToken<List<ProductDetail>>() {
                    }.getType();
                    // The TypeToken subclass keeps the element type, so Gson builds ProductDetail
                    // objects rather than generic maps.
                    prdDtls = GsonUtils.getGson().fromJson(json.getString("prdDtlInfos"), type);
                    // 保存当前服务器时间
                    String currentDate = json.optString("currentDate", DateUtil.now().toString());
                    // Falls back to the device's current time when the reply omits currentDate.
                    // The value is stored before the callback runs.
                    AppSettings.getInstance().setCurrentDate(currentDate);
                    product.setProductInfo(productInfo);
                    product.setProductDetails(prdDtls);
                    result.setData(product);
                } catch (Exception e) {
                    // getString throws if prdInfo or prdDtlInfos is missing. The caller then gets
                    // onFail with a result whose data was never set, and the return skips
                    // onSuccess.
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFail(result);
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * Reads the amount, productId and prdDtlId from AppSettings, so they must be stored before
     * this is called.
     */
    public void submitLoanApplication(final HttpTaskCallBack callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        request.setParam("userType", AppSettings.getInstance().getUserType());
        request.setParam("loanAmt", AppSettings.getInstance().getLoanApplyAmount());
        request.setParam("productId", AppSettings.getInstance().getProductId());
        request.setParam("prdDtlId", AppSettings.getInstance().getPrdDtlId());
        // The value returned by FMAgent.onEvent for this context is sent as tongDunParam.
        String tongdunParam = FMAgent.onEvent(context);
        request.setParam("tongDunParam", tongdunParam);
        int loanApplyStatus = SessionState.getInstance().getLoanApplyStatus();
        // loanApplyId is sent only when the session's loan-apply status equals 3. In every other
        // case it is left out.
        if (loanApplyStatus == 3) {
            request.setParam("loanApplyId", AppSettings.getInstance().getLoanApplyId());
        }
        // The second argument is a please-wait message passed along with the request.
        request.requestSRV("saveLoanData", "正在申请中，请稍后...", new HttpTaskCallBack<Object>() {
            @Override
            public void onFail(HttpResult<Object> httpResult) {
                HttpResult result = new HttpResult();
                result.copy(httpResult);
                if (callback != null) {
                    callback.onFail(result);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> httpResult) {
                HttpResult result = new HttpResult();
                result.copy(httpResult);
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

}
