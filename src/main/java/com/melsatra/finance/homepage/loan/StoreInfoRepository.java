/*
 * Loads, saves, fetches and submits a loan applicant's pharmacy store details, converting between
 * the server's StoreInfoNet shape, local StoreInfo rows keyed by the loanType column, and
 * ServerRequest parameters. fetchStoreInfo turns the server record into a StoreInfo with
 * toStoreInfo. When the network is down, the payload has no store section or parsing fails, it
 * falls back to loadByLoanType with the current user id. saveStoreInfo updates the row matching
 * the record's loanType or inserts a new one. submitStoreInfo sends the fields back, with
 * dictionary codes in place of some display strings. SessionState supplies the token and user id
 * for each request.
 */
package com.melsatra.finance.homepage.loan;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.permission.PermissionHelper;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.GsonUtils;
import com.melsatra.commonlib.util.NetworkUtils;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.common.bean.database.StoreInfo;
import com.melsatra.finance.common.bean.network.StoreInfoNet;
import com.melsatra.finance.common.request.ServerRequest;
import com.melsatra.finance.common.dict.DataSupportHelper;
import com.melsatra.finance.common.dict.DictUtils;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.homepage.activity.ChooseAddressActivity;

import org.json.JSONObject;

public class StoreInfoRepository extends BaseModel {

    public StoreInfoRepository(Context context) {
        super(context);
    }

    /**
     * Copies the server fields onto a new StoreInfo. A null input is replaced by an empty
     * StoreInfoNet, so fields are read from a blank object instead of throwing. The two type
     * fields are parsed only when non-empty, so an empty value keeps the StoreInfo default. A
     * non-numeric value throws NumberFormatException, which fetchStoreInfo catches and answers
     * with the local record.
     */
    private StoreInfo toStoreInfo(StoreInfoNet storeInfoNet) {
        if (storeInfoNet == null) {
            storeInfoNet = new StoreInfoNet();
        }

        StoreInfo storeInfo = new StoreInfo();
        storeInfo.setStoreName(storeInfoNet.getPharmacyName());
        if (!TextUtils.isEmpty(storeInfoNet.getPharmacyType())){
            storeInfo.setStoreType(Integer.parseInt(storeInfoNet.getPharmacyType()));
        }

        storeInfo.setInputOtherStoreType(storeInfoNet.getPharmacyTypeDetail());
        storeInfo.setBusinessLicenseNum(storeInfoNet.getBusinessLicense());
        storeInfo.setLawAgentName(storeInfoNet.getLegalPerson());
        storeInfo.setLawAgentIDCardNum(storeInfoNet.getLegalPersonIdcard());
        storeInfo.setLawAgentPhoneNum(storeInfoNet.getLegalPersonPhone());
        storeInfo.setActualControlName(storeInfoNet.getControlPerson());
        storeInfo.setActualControlIDCardNum(storeInfoNet.getControlPersonIdcard());
        storeInfo.setActualControlPhoneNum(storeInfoNet.getControlPersonPhone());
        storeInfo.setRegistMoney(storeInfoNet.getRegisterCapital());
        storeInfo.setRegistAddress(storeInfoNet.getRegisterAddress());
        storeInfo.setOperateAddress(storeInfoNet.getManageAddress());
        // Staff count and operating area take the server's display strings, not codes;
        // submitStoreInfo maps them back to codes through DictUtils.
        storeInfo.setStaffCount(storeInfoNet.getCompanyScaleStr());
        storeInfo.setOperateArea(storeInfoNet.getCompanyYieldStr());
        if (!TextUtils.isEmpty(storeInfoNet.getManageMortgageType())){
            storeInfo.setoPropertyType(Integer.parseInt(storeInfoNet.getManageMortgageType()));
        }
        storeInfo.setsPropertyMortgageMoney(storeInfoNet.getManageMortgageAmt());
        storeInfo.setrPropertyMonthRentMoney(storeInfoNet.getManageMortgageMonthRent());
        storeInfo.setrPropertyMortgage(storeInfoNet.getManageMortgageDeposit());
        storeInfo.setrPropertyRentTime(storeInfoNet.getManageMortgageLeaseMonth());
        storeInfo.setrPropertyTimeLimit(storeInfoNet.getManageMortgageRemainMonth());
        storeInfo.setrPropertyOtherFee(storeInfoNet.getManageMortgageTransferFee());
        // An isMedical value that does not parse as an int becomes 999, and submitStoreInfo sends
        // 999 as an empty string, so the unset state survives a fetch-then-submit round trip.
        storeInfo.setHaveMedicalInsurance(StringUtils.parseIntOrDefault(storeInfoNet.getIsMedical(), 999));
        storeInfo.setTraditionalCMCount(storeInfoNet.getDoctorsTxt());
        storeInfo.setPharmacistCount(storeInfoNet.getPharmacistsTxt());
        storeInfo.setOperateRange(storeInfoNet.getBusinessScopeStr());
        storeInfo.setOperateRangeType(storeInfoNet.getBusinessScope());
        storeInfo.setStorePhoneNum(storeInfoNet.getPharmacyPhone());
        storeInfo.setLoanReason(storeInfoNet.getLoanPurpose());
        return storeInfo;
    }

    /**
     * 读取门店信息
     */
    public StoreInfo loadByLoanType(String loanType) {
        // Returns the first local row whose loanType column equals the argument, or null when
        // there is no match or the query throws; this class passes the current user id as the
        // argument.
        try {
            StoreInfo storeInfo = DataSupportHelper.findFirstRecord("", StoreInfo.class, "loanType = '" + loanType + "'");
            if (storeInfo != null) {
                return storeInfo;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 选地址跳转
     *
     * @param addressType 地址类型
     */
    public void openAddressChooser(final int addressType) {

        // Navigation happens only after location permission is granted; on denial the callback
        // does nothing.
        PermissionHelper permissionRequester = new PermissionHelper(context);
        permissionRequester.requestLocationPermission(new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(ActivityNavigator.BUNDLE_KEY, addressType);
                    // The context must be an Activity here, since it is cast for navigation;
                    // addressType travels under ActivityNavigator.BUNDLE_KEY.
                    ActivityNavigator.startActivityWithBundle((Activity) context, ChooseAddressActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 获取门店信息
     * 无网络时只返回本地保存的门店信息，有网络时联网获取
     */
    public void fetchStoreInfo(final HttpTaskCallBack<StoreInfo> callback) {
        // Offline, the method reports success at once through onSuccess, never onFail, with the
        // local record for the user id (null if none was saved), and sends no request.
        if (!NetworkUtils.isNetworkAvailable()) {
            HttpResult<StoreInfo> result1 = new HttpResult<StoreInfo>();
            result1.setData(loadByLoanType(SessionState.getInstance().getUserId()));
            if (callback != null) {
                callback.onSuccess(result1);
            }
            return;
        }

        // Online, the result arrives later through the request callback, so callers cannot expect
        // data when this method returns.
        ServerRequest sr = new ServerRequest(context);
        sr.setParam("token", SessionState.getInstance().getToken());
        sr.setParam("userId", SessionState.getInstance().getUserId());
        sr.requestSRV("getLoanPharmacyData", new HttpTaskCallBack<Object>() {
            @Override
            public void onFail(HttpResult<Object> result) {
                // The failure is rewrapped as an HttpResult typed for StoreInfo; no local fallback
                // is tried on this path.
                HttpResult<StoreInfo> result1 = new HttpResult<StoreInfo>();
                result1.copy(result);
                if (callback != null) {
                    callback.onFail(result1);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<StoreInfo> result1 = new HttpResult<StoreInfo>();
                result1.copy(result);

                try {
                    // The data is re-serialized with Gson and parsed with org.json so that the
                    // loanPharmacyInfo object can be picked out whatever type Gson produced for
                    // it.
                    JSONObject jo = new JSONObject(GsonUtils.toJson(result.getData()));
                    JSONObject joInfo = jo.optJSONObject("loanPharmacyInfo");
                    StoreInfoNet storeInfoNet = null;
                    if(joInfo!=null){
                        storeInfoNet = GsonUtils.fromJson(joInfo.toString(), StoreInfoNet.class);
                    }
                    // A missing loanPharmacyInfo object leaves storeInfoNet null, so success may
                    // deliver saved local data, or null, instead of server data.
                    result1.setData(storeInfoNet!= null ? toStoreInfo(storeInfoNet) : loadByLoanType(SessionState.getInstance().getUserId()));
                } catch (Exception e) {
                    // Any parse or conversion error, including a non-numeric type in toStoreInfo,
                    // also falls back to the local record and is still reported as success.
                    result1.setData(loadByLoanType(SessionState.getInstance().getUserId()));
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onSuccess(result1);
                }
            }
        });
    }

    /**
     * 保存门店信息
     */
    public void saveStoreInfo(StoreInfo storeInfo) {
        // info is declared outside the try so the catch can tell how far the method got. A throw
        // during the lookup leaves info null and inserts the record. A throw during the update of
        // a found row saves nothing.
        StoreInfo info = null;
        try {
            info = DataSupportHelper.findFirstRecord("", StoreInfo.class, "loanType = '" + storeInfo.getLoanType() + "'");
            if (info != null) {
                // For an existing row, each listed column is overwritten from storeInfo by name;
                // loanType is only the match key and is not rewritten.
                ContentValues values = new ContentValues();
                values.put("storeName", storeInfo.getStoreName());
                values.put("storeType", storeInfo.getStoreType());
                values.put("storePhoneNum", storeInfo.getStorePhoneNum());
                values.put("inputOtherStoreType", storeInfo.getInputOtherStoreType());
                values.put("businessLicenseNum", storeInfo.getBusinessLicenseNum());
                values.put("lawAgentName", storeInfo.getLawAgentName());
                // The legal-person ID number is upper-cased, with a null check, before it is
                // stored; the actual-controller ID number is stored as typed.
                values.put("lawAgentIDCardNum", storeInfo.getLawAgentIDCardNum() == null ? null : storeInfo.getLawAgentIDCardNum().toUpperCase());
                values.put("lawAgentPhoneNum", storeInfo.getLawAgentPhoneNum());
                values.put("actualControlName", storeInfo.getActualControlName());
                values.put("actualControlIDCardNum", storeInfo.getActualControlIDCardNum());
                values.put("actualControlPhoneNum", storeInfo.getActualControlPhoneNum());
                values.put("registMoney", storeInfo.getRegistMoney());
                values.put("registAddress", storeInfo.getRegistAddress());
                values.put("operateAddress", storeInfo.getOperateAddress());
                values.put("staffCount", storeInfo.getStaffCount());
                values.put("operateArea", storeInfo.getOperateArea());
                values.put("oPropertyType", storeInfo.getoPropertyType());
                values.put("sPropertyMortgageMoney", storeInfo.getsPropertyMortgageMoney());
                values.put("rPropertyMonthRentMoney", storeInfo.getrPropertyMonthRentMoney());
                values.put("rPropertyMortgage", storeInfo.getrPropertyMortgage());
                values.put("rPropertyRentTime", storeInfo.getrPropertyRentTime());
                values.put("rPropertyTimeLimit", storeInfo.getrPropertyTimeLimit());
                values.put("rPropertyOtherFee", storeInfo.getrPropertyOtherFee());
                values.put("operateRange", storeInfo.getOperateRange());
                values.put("operateRangeType", storeInfo.getOperateRangeType());
                values.put("haveMedicalInsurance", storeInfo.getHaveMedicalInsurance());
                values.put("traditionalCMCount", storeInfo.getTraditionalCMCount());
                values.put("pharmacistCount", storeInfo.getPharmacistCount());
                values.put("loanReason", storeInfo.getLoanReason());
                DataSupportHelper.updateRecords(
                        StoreInfo.class, values,
                        "loanType = '" + storeInfo.getLoanType() + "'");
            } else {
                storeInfo.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (info == null) {
                storeInfo.save();
            }
        }
    }


    /**
     * 提交门店信息
     */
    public void submitStoreInfo(StoreInfo storeInfo, final HttpTaskCallBack<StoreInfoNet> callback) {
        ServerRequest sr = new ServerRequest(context);
        // 参数
        sr.setParam("token", SessionState.getInstance().getToken());
        sr.setParam("userId", SessionState.getInstance().getUserId());
        sr.setParam("pharmacyName", storeInfo.getStoreName());
        sr.setParam("pharmacyPhone", storeInfo.getStorePhoneNum());
        sr.setParam("pharmacyType", storeInfo.getStoreType());
        sr.setParam("pharmacyTypeDetail", storeInfo.getInputOtherStoreType());
        sr.setParam("legalPerson", storeInfo.getLawAgentName());
        // getLawAgentIDCardNum must be non-null here, because it is upper-cased without a check.
        sr.setParam("legalPersonIdcard", storeInfo.getLawAgentIDCardNum().toUpperCase());
        sr.setParam("legalPersonPhone", storeInfo.getLawAgentPhoneNum());
        sr.setParam("manageAddress", storeInfo.getOperateAddress());
        // Staff count, area, doctor count and pharmacist count go out as DictUtils codes. Mortgage
        // amount and transfer fee are parsed to int, and parseIntOrZero sends 0 for text that does
        // not parse.
        sr.setParam("companyScale", DictUtils.getHouseholdSizeCode(storeInfo.getStaffCount()));
        sr.setParam("companyYield", DictUtils.getAreaCode(storeInfo.getOperateArea()));
        sr.setParam("manageMortgageType", storeInfo.getoPropertyType());
        sr.setParam("manageMortgageAmt", StringUtils.parseIntOrZero(storeInfo.getsPropertyMortgageMoney()));
        sr.setParam("manageMortgageMonthRent", storeInfo.getrPropertyMonthRentMoney());
        sr.setParam("manageMortgageDeposit", storeInfo.getrPropertyMortgage());
        sr.setParam("manageMortgageLeaseMonth", storeInfo.getrPropertyRentTime());
        sr.setParam("manageMortgageRemainMonth", storeInfo.getrPropertyTimeLimit());
        sr.setParam("manageMortgageTransferFee", StringUtils.parseIntOrZero(storeInfo.getrPropertyOtherFee()));
        // A 999 left by toStoreInfo's fallback is sent as an empty string; any other value is sent
        // as the int itself, so a stored 1 goes out as 1.
        sr.setParam("isMedical", storeInfo.getHaveMedicalInsurance()!=999?storeInfo.getHaveMedicalInsurance():"");
        sr.setParam("doctors", DictUtils.getDebtCountCode(storeInfo.getTraditionalCMCount()));
        sr.setParam("pharmacists", DictUtils.getDebtCountCode(storeInfo.getPharmacistCount()));
        sr.setParam("businessScope", storeInfo.getOperateRangeType());
        sr.setParam("loanPurpose", storeInfo.getLoanReason());
        sr.requestSRV("saveLoanPharmacyData", new HttpTaskCallBack<Object>() {
            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<StoreInfoNet> result1 = new HttpResult<StoreInfoNet>();
                result1.copy(result);

                if (callback != null) {
                    callback.onFail(result1);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<StoreInfoNet> result1 = new HttpResult<StoreInfoNet>();
                result1.copy(result);
                if (callback != null) {
                    callback.onSuccess(result1);
                }
            }
        });
    }


}
