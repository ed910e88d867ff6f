/*
 * Loads, caches, validates and uploads a user's store-operation figures (operating years, assets,
 * revenue, profit, inventory, debt) for a loan application. loadOperateInfo asks the server and
 * maps the reply through toOperateInfo. When the device is offline, or the reply holds no usable
 * data, it falls back to the local record found by queryByLoanType. saveOperateInfo writes that
 * record locally, and validateOperateInfo is the check done before uploadOperateInfo sends the
 * same fields back under the server's parameter names. Results reach the caller only through the
 * supplied HttpTaskCallBack, and a null callback is allowed.
 */
package com.melsatra.finance.homepage.loan;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.GsonUtils;
import com.melsatra.commonlib.util.NetworkUtils;
import com.melsatra.commonlib.util.ToastUtils;
import com.melsatra.finance.common.request.ServerRequest;
import com.melsatra.finance.common.bean.database.OperateInfo;
import com.melsatra.finance.common.bean.network.OperateInfoNet;
import com.melsatra.finance.common.dict.DataSupportHelper;
import com.melsatra.finance.common.manager.SessionState;

import org.json.JSONObject;

public class OperateInfoRepository {

    /**
     * Used only to build each ServerRequest.
     */
    private Context context;

    public OperateInfoRepository(Context context) {
        this.context = context;
    }

    private void showToast(String text) {
        ToastUtils.getInstance().showCustom(text);
    }

    /**
     * Builds the WHERE clause shared by lookup and update, quoting and escaping the value so it is
     * always compared as a string. For example, 42 gives loanType = '42', O'Neil gives loanType =
     * 'O''Neil', and a null gives loanType = 'null'.
     */
    private static String loanTypeClause(Object loanType) {
        return "loanType = " + DatabaseUtils.sqlEscapeString(String.valueOf(loanType));
    }

    /**
     * Any exception from the lookup returns null, the same as when no row matches, so callers
     * cannot tell a missing record from a failed query.
     */
    public OperateInfo queryByLoanType(String loanType) {
        try {
            return DataSupportHelper.findFirstRecord("", OperateInfo.class, loanTypeClause(loanType));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies the nine server fields onto a new local object under their local names. loanType is
     * not set here.
     */
    private OperateInfo toOperateInfo(OperateInfoNet net) {
        OperateInfo info = new OperateInfo();
        info.setStoreOperateYear(net.getManagePeriod());
        info.setTotalAsset(net.getTotalAsset());
        info.setNetAsset(net.getNetAssetsAmt());
        info.setLastYearSaleRevenue(net.getUpYearIncome());
        info.setLastYearNetProfit(net.getUpYearProfit());
        info.setYearStartSaleRevenue(net.getYearIncome());
        info.setYearStartNetProfit(net.getYearProfit());
        info.setInventory(net.getStockAmt());
        info.setEnterpriseLoanBanlance(net.getDebtAmt());
        return info;
    }

    public void loadOperateInfo(final HttpTaskCallBack<OperateInfo> callback) {
        // The offline path still reports success, with data that is null if nothing is stored
        // locally.
        if (!NetworkUtils.isNetworkAvailable()) {
            // Offline: answer from the local record only
            HttpResult<OperateInfo> result = new HttpResult<>();
            // The local record is looked up with the current user id as the loanType value.
            result.setData(queryByLoanType(SessionState.getInstance().getUserId()));
            if (callback != null) {
                callback.onSuccess(result);
            }
            return;
        }
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        request.requestSRV("getLoanManageData", new HttpTaskCallBack<Object>() {
            @Override
            public void onFail(HttpResult<Object> httpResult) {
                HttpResult<OperateInfo> result = new HttpResult<>();
                result.copy(httpResult);
                if (callback != null) {
                    // Server failures are passed straight through, without falling back to the
                    // local record.
                    callback.onFail(result);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> httpResult) {
                HttpResult<OperateInfo> result = new HttpResult<>();
                result.copy(httpResult);
                try {
                    // The untyped data is turned back into JSON text and parsed with org.json, so
                    // optJSONObject can test for the key. A missing or non-object loanManageInfo
                    // yields null.
                    JSONObject json = new JSONObject(GsonUtils.toJson(httpResult.getData()));
                    JSONObject loanManageInfo = json.optJSONObject("loanManageInfo");
                    OperateInfoNet net = null;
                    if (loanManageInfo != null) {
                        net = GsonUtils.fromJson(loanManageInfo.toString(), OperateInfoNet.class);
                    }
                    // If the server sent no loanManageInfo, the stored local record is returned
                    // instead, which may also be null.
                    result.setData(net == null ? queryByLoanType(SessionState.getInstance().getUserId()) : toOperateInfo(net));
                } catch (Exception e) {
                    // A parse error takes the same local fallback and still ends in onSuccess, not
                    // onFail.
                    result.setData(queryByLoanType(SessionState.getInstance().getUserId()));
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * Upserts by loanType. If a row with the same loanType exists, only the nine figure columns
     * are updated. Otherwise the object is inserted.
     */
    public void saveOperateInfo(OperateInfo operateInfo) {
        try {
            OperateInfo operate = DataSupportHelper.findFirstRecord("", OperateInfo.class, loanTypeClause(operateInfo.getLoanType()));
            if (operate != null) {
                ContentValues values = new ContentValues();
                values.put("storeOperateYear", operateInfo.getStoreOperateYear());
                values.put("totalAsset", operateInfo.getTotalAsset());
                values.put("netAsset", operateInfo.getNetAsset());
                values.put("lastYearSaleRevenue", operateInfo.getLastYearSaleRevenue());
                values.put("lastYearNetProfit", operateInfo.getLastYearNetProfit());
                values.put("yearStartSaleRevenue", operateInfo.getYearStartSaleRevenue());
                values.put("yearStartNetProfit", operateInfo.getYearStartNetProfit());
                values.put("inventory", operateInfo.getInventory());
                values.put("enterpriseLoanBanlance", operateInfo.getEnterpriseLoanBanlance());
                // Every row matching the clause is updated, not just the one found above.
                DataSupportHelper.updateRecords(OperateInfo.class, values, loanTypeClause(operateInfo.getLoanType()));
            } else {
                operateInfo.save();
            }
        } catch (Exception e) {
            // If the lookup or update throws, the object is inserted instead, which can add a
            // second row for the same loanType.
            operateInfo.save();
        }
    }

    public void uploadOperateInfo(OperateInfo operateInfo, final HttpTaskCallBack<OperateInfoNet> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        // Parameter names mirror the getters read in toOperateInfo, so the same figures round-trip
        // between server and local names.
        request.setParam("managePeriod", operateInfo.getStoreOperateYear());
        request.setParam("totalAsset", operateInfo.getTotalAsset());
        request.setParam("netAssetsAmt", operateInfo.getNetAsset());
        request.setParam("upYearIncome", operateInfo.getLastYearSaleRevenue());
        request.setParam("upYearProfit", operateInfo.getLastYearNetProfit());
        request.setParam("yearIncome", operateInfo.getYearStartSaleRevenue());
        request.setParam("yearProfit", operateInfo.getYearStartNetProfit());
        request.setParam("stockAmt", operateInfo.getInventory());
        request.setParam("debtAmt", operateInfo.getEnterpriseLoanBanlance());
        request.requestSRV("saveLoanManageData", new HttpTaskCallBack<Object>() {
            @Override
            public void onFail(HttpResult<Object> httpResult) {
                HttpResult<OperateInfoNet> result = new HttpResult<>();
                result.copy(httpResult);
                if (callback != null) {
                    callback.onFail(result);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> httpResult) {
                HttpResult<OperateInfoNet> result = new HttpResult<>();
                result.copy(httpResult);
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * Checks six required fields in a fixed order and toasts only the first empty one. For
     * example, with years filled but last-year revenue empty, the revenue prompt is shown and
     * false is returned. Total asset, net asset and loan balance are not checked here.
     */
    public boolean validateOperateInfo(OperateInfo operateInfo) {
        String text = "";
        if (TextUtils.isEmpty(operateInfo.getStoreOperateYear())) {
            text = "请输入药店连续经营年限";
        } else if (TextUtils.isEmpty(operateInfo.getLastYearSaleRevenue())) {
            text = "请输入上年度销售收入";
        } else if (TextUtils.isEmpty(operateInfo.getLastYearNetProfit())) {
            text = "请输入上年度净利润";
        } else if (TextUtils.isEmpty(operateInfo.getYearStartSaleRevenue())) {
            text = "请输入年初至上月末销售收入";
        } else if (TextUtils.isEmpty(operateInfo.getYearStartNetProfit())) {
            text = "请输入年初至上月净利润";
        } else if (TextUtils.isEmpty(operateInfo.getInventory())) {
            text = "请输入存货金额";
        } else {
            return true;
        }
        showToast(text);
        return false;
    }

}
