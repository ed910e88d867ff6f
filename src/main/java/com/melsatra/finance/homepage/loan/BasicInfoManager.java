/*
 * Keeps the loan applicant's personal details (identity, address, job, income, and house and car
 * holdings with their loan amounts) in step between the server and a local table. loadBasicInfo
 * prefers the server copy and otherwise falls back to the stored row. saveBasicInfo updates the
 * matching row or inserts a new one. submitBasicInfo flattens the record into request parameters,
 * turning display text into dictionary codes and joining the loan amounts into comma lists.
 * toBasicInfo does the reverse and splits them again. The value 999 is the shared marker for an
 * unset house or car count: toBasicInfo stores it as the fallback, and submitBasicInfo sends it as
 * 0.
 */
package com.melsatra.finance.homepage.loan;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.permission.PermissionHelper;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.BundleUtil;
import com.melsatra.commonlib.util.GsonUtils;
import com.melsatra.commonlib.util.NetworkUtils;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.finance.common.request.ServerRequest;
import com.melsatra.finance.common.bean.database.BasicInfo;
import com.melsatra.finance.common.bean.network.BasicInfoNet;
import com.melsatra.finance.common.dict.DataSupportHelper;
import com.melsatra.finance.common.dict.DictUtils;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.homepage.activity.ChooseAddressActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class BasicInfoManager extends BaseModel {

    public BasicInfoManager(Context context) {
        super(context);
    }

    /**
     * Returns the first BasicInfo row whose loanType equals the given value, or null when none
     * matches or the lookup throws. Callers here pass the session user id.
     */
    public BasicInfo queryBasicInfo(String loanType) {
        try {
            return DataSupportHelper.findFirstRecord("", BasicInfo.class, loanTypeClause(loanType));
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * context must be an Activity, because it is cast for navigation once permission is granted.
     * The address type reaches ChooseAddressActivity under ActivityNavigator.BUNDLE_KEY.
     */
    public void openChooseAddress(final int addressType) {
        PermissionHelper req = new PermissionHelper(context);
        req.requestLocationPermission(new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean okay) {
                // If location permission is refused, nothing happens and nothing is reported.
                if (okay) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(ActivityNavigator.BUNDLE_KEY, addressType);

                    ActivityNavigator.startActivityWithBundle((Activity) context, ChooseAddressActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Offline, the stored row is returned as a success, and it may be null. Online, the server's
     * userDtlInfo wins, then the stored row. Unlike the bank lookup, no empty record is made when
     * both are missing.
     */
    public void loadBasicInfo(final HttpTaskCallBack<BasicInfo> callback) {
        if (!NetworkUtils.isNetworkAvailable()) {
            //无网络
            HttpResult<BasicInfo> result = new HttpResult<>();
            result.setData(queryBasicInfo(SessionState.getInstance().getUserId()));
            if (callback != null) {
                callback.onSuccess(result);
            }
            return;
        }

        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        request.requestSRV("getLoanUserData", new HttpTaskCallBack<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<BasicInfo> httpResult = new HttpResult<>();
                httpResult.copy(result);

                try {
                    // The generic data is serialised back to JSON so the nested userDtlInfo object
                    // can be pulled out of it.
                    JSONObject root = new JSONObject(GsonUtils.toJson(result.getData()));
                    JSONObject userJSON = root.optJSONObject("userDtlInfo");
                    BasicInfoNet basicInfo = null;
                    if (userJSON != null) {
                        basicInfo = GsonUtils.fromJson(userJSON.toString(), BasicInfoNet.class);
                    }
                    BasicInfo basicInfo2 = null;
                    if (basicInfo != null) {
                        basicInfo2 = toBasicInfo(basicInfo);
                    } else {
                        basicInfo2 = queryBasicInfo(SessionState.getInstance().getUserId());
                    }

                    httpResult.setData(basicInfo2);

                } catch (Exception e) {
                    // Errors in mapping land here too, such as a non-numeric count passed to
                    // Integer.parseInt in toBasicInfo. The stored row is still returned as a
                    // success.
                    httpResult.setData(queryBasicInfo(SessionState.getInstance().getUserId()));
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }

            @Override
            public void onFail(HttpResult<Object> result) {
                // A failed request passes through without any fallback to local data.
                HttpResult<BasicInfo> httpResult = new HttpResult<>();
                httpResult.copy(result);

                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }
        });
    }

    /**
     * loanType is not among the updated columns, so the matching row keeps its key.
     */
    public void saveBasicInfo(BasicInfo basicInfo) {
        try {
            // Only the first matching row decides between update and insert. updateRecords then
            // applies the values to every row matching the condition.
            if (DataSupportHelper.findFirstRecord("", BasicInfo.class, loanTypeClause(basicInfo.getLoanType())) != null) {
                ContentValues values = new ContentValues();
                values.put("name", basicInfo.getName());
                values.put("email", basicInfo.getEmail());
                values.put("education", basicInfo.getEducation());
                values.put("huKouAdress", basicInfo.getHuKouAdress());

                values.put("currentAdress", basicInfo.getCurrentAdress());
                values.put("companyName", basicInfo.getCompanyName());
                values.put("jobTitle", basicInfo.getJobTitle());
                values.put("yearSalary", basicInfo.getYearSalary());

                values.put("payBackFrom", basicInfo.getPayBackFrom());
                values.put("loanReason", basicInfo.getLoanReason());
                values.put("otherPerperty", basicInfo.getOtherPerperty());
                values.put("houseCount", basicInfo.getHouseCount());

                values.put("carCount", basicInfo.getCarCount());
                values.put("houseLoan01", basicInfo.getHouseLoan01());
                values.put("houseLoan02", basicInfo.getHouseLoan02());
                values.put("houseLoan03", basicInfo.getHouseLoan03());

                values.put("carLoan01", basicInfo.getCarLoan01());
                values.put("carLoan02", basicInfo.getCarLoan02());
                values.put("carLoan03", basicInfo.getCarLoan03());
                values.put("isHouseProperty", basicInfo.isHouseProperty());

                values.put("isCarProperty", basicInfo.isCarProperty());
                values.put("userAddressType", basicInfo.getUserAddressType());
                values.put("marriage", basicInfo.getMarriage());

                DataSupportHelper.updateRecords(BasicInfo.class, values, loanTypeClause(basicInfo.getLoanType()));
            } else {
                basicInfo.save();
            }
        } catch (Exception e) {
            // Any exception, whether from the lookup, the update or the first save, leads to an
            // insert attempt.
            basicInfo.save();
        }
    }

    /**
     * Education and marriage are sent as dictionary codes. Education is also sent as its text, in
     * degreeStr, and the job title is sent only as a code.
     */
    public void submitBasicInfo(BasicInfo basicInfo, final HttpTaskCallBack<BasicInfoNet> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        request.setParam("userName", basicInfo.getName());

        request.setParam("userEmail", basicInfo.getEmail());
        request.setParam("degree", DictUtils.getEducationCode(basicInfo.getEducation()));
        request.setParam("degreeStr", basicInfo.getEducation());
        request.setParam("userBirthplace", basicInfo.getHuKouAdress());

        request.setParam("userAddress", basicInfo.getCurrentAdress());
        request.setParam("userAddressType", basicInfo.getUserAddressType());
        request.setParam("workName", basicInfo.getCompanyName());
        // department is always sent empty.
        request.setParam("department", "");

        request.setParam("post", DictUtils.getOccupationCode(basicInfo.getJobTitle()));
        request.setParam("yearIncome", basicInfo.getYearSalary());
        request.setParam("marriage", DictUtils.getMaritalStatusCode(basicInfo.getMarriage()));
        // 999 marks a count that was never set and is sent as 0
        request.setParam("houseNumber", basicInfo.getHouseCount() != 999 ? basicInfo.getHouseCount() : 0);

        // Loan amounts are joined in slot order for counts 1 to 3, with a null slot sent as an
        // empty string. For example, a count of 2 with slots 100 and null sends 100, (with a
        // trailing comma). For any other count, including 0 and 999, no houseLoanAmt parameter is
        // set.
        if (basicInfo.getHouseCount() == 1) {
            request.setParam("houseLoanAmt", StringUtils.nullToEmpty(basicInfo.getHouseLoan01()));
        } else if (basicInfo.getHouseCount() == 2) {
            request.setParam("houseLoanAmt", StringUtils.nullToEmpty(basicInfo.getHouseLoan01()) + "," + StringUtils.nullToEmpty(basicInfo.getHouseLoan02()));
        } else if (basicInfo.getHouseCount() == 3) {
            request.setParam("houseLoanAmt", StringUtils.nullToEmpty(basicInfo.getHouseLoan01()) + "," + StringUtils.nullToEmpty(basicInfo.getHouseLoan02()) + "," + StringUtils.nullToEmpty(basicInfo.getHouseLoan03()));
        }

        // Cars follow the same rules as houses: 999 is sent as 0, and carLoanAmt is set only for
        // counts 1 to 3.
        request.setParam("carNumber", basicInfo.getCarCount() != 999 ? basicInfo.getCarCount() : 0);
        if (basicInfo.getCarCount() == 1) {
            request.setParam("carLoanAmt", StringUtils.nullToEmpty(basicInfo.getCarLoan01()));
        } else if (basicInfo.getCarCount() == 2) {
            request.setParam("carLoanAmt", StringUtils.nullToEmpty(basicInfo.getCarLoan01()) + "," + StringUtils.nullToEmpty(basicInfo.getCarLoan02()));
        } else if (basicInfo.getCarCount() == 3) {
            request.setParam("carLoanAmt", StringUtils.nullToEmpty(basicInfo.getCarLoan01()) + "," + StringUtils.nullToEmpty(basicInfo.getCarLoan02()) + "," + StringUtils.nullToEmpty(basicInfo.getCarLoan03()));
        }

        request.setParam("repaySource", basicInfo.getPayBackFrom());
        request.setParam("loanPurpose", basicInfo.getLoanReason());
        request.setParam("otherAssets", basicInfo.getOtherPerperty());

        request.requestSRV("saveLoanUserData", new HttpTaskCallBack<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<BasicInfoNet> httpResult = new HttpResult<>();
                httpResult.copy(result);

                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }

            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<BasicInfoNet> httpResult = new HttpResult<>();
                httpResult.copy(result);

                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }
        });
    }

    /**
     * Removes the first occurrence of item. A list without the item is left unchanged.
     */
    public void removeItem(ArrayList<String> list, String item) {
        if (list.contains(item)) {
            list.remove(item);
        }
    }

    /**
     * Adds item only when absent. If every add goes through here, the list holds no duplicates.
     */
    public void addItemIfAbsent(ArrayList<String> list, String item) {
        if (!list.contains(item)) {
            list.add(item);
        }
    }

    /**
     * Builds the same quoted condition as in the bank manager: single quotes are doubled and a
     * null value becomes the text null.
     */
    private static String loanTypeClause(Object loanType) {
        return "loanType = '" + String.valueOf(loanType).replace("'", "''") + "'";
    }

    /**
     * Converts the server bean, accepting a null bean as if every field were empty.
     */
    private BasicInfo toBasicInfo(BasicInfoNet net) {
        if(null == net) {
            net=new BasicInfoNet();
        }
        BasicInfo basicInfo = new BasicInfo();
        basicInfo.setName(net.getUserName());
        basicInfo.setEmail(net.getUserEmail());
        basicInfo.setEducation(net.getDegreeStr());
        basicInfo.setHuKouAdress(net.getUserBirthplace());
        basicInfo.setCurrentAdress(net.getUserAddress());
        // The address type is set only when present. A non-numeric value throws
        // NumberFormatException to the caller.
        if (BundleUtil.isNotEmpty(net.getUserAddressType())) {
            basicInfo.setUserAddressType(Integer.parseInt(net.getUserAddressType()));
        }

        basicInfo.setCompanyName(net.getWorkName());
        basicInfo.setJobTitle(net.getPostStr());
        basicInfo.setYearSalary(net.getYearIncome());
        basicInfo.setMarriage(net.getMarriageStr());
        basicInfo.setPayBackFrom(net.getRepaySource());
        basicInfo.setLoanReason(net.getLoanPurpose());

        // A count string that is present must be numeric, or Integer.parseInt throws. Any non-zero
        // value, for example 2, marks house property. A missing count means no property.
        if (!TextUtils.isEmpty(net.getHouseNumber())) {
            basicInfo.setHouseProperty(Integer.parseInt(net.getHouseNumber()) != 0);
        } else {
            basicInfo.setHouseProperty(false);
        }
        // 999 is the fallback handed to the parser, the same value submitBasicInfo treats as
        // unset.
        basicInfo.setHouseCount(StringUtils.parseIntOrDefault(net.getHouseNumber(), 999));

        // The comma list fills up to three slots. For example, 50,30 gives 50, 30 and an empty
        // third slot. String.split drops trailing empty parts, so 50, gives only 50. When the list
        // is empty, the slots keep the BasicInfo defaults.
        if (!TextUtils.isEmpty(net.getHouseLoanAmt())) {
            String[] houseAmts = net.getHouseLoanAmt().split(",");

            basicInfo.setHouseLoan01(houseAmts.length >= 1 ? houseAmts[0] : "");
            basicInfo.setHouseLoan02(houseAmts.length >= 2 ? houseAmts[1] : "");
            basicInfo.setHouseLoan03(houseAmts.length >= 3 ? houseAmts[2] : "");
        }

        if (!TextUtils.isEmpty(net.getCarNumber())) {
            basicInfo.setCarProperty(Integer.parseInt(net.getCarNumber()) != 0);
        } else {
            basicInfo.setCarProperty(false);
        }

        // As for houses: 999 is the fallback passed in for the car count.
        basicInfo.setCarCount(StringUtils.parseIntOrDefault(net.getCarNumber(), 999));

        if (!TextUtils.isEmpty(net.getCarLoanAmt())) {
            String[] carAmts = net.getCarLoanAmt().split(",");

            basicInfo.setCarLoan01(carAmts.length >= 1 ? carAmts[0] : "");
            basicInfo.setCarLoan02(carAmts.length >= 2 ? carAmts[1] : "");
            basicInfo.setCarLoan03(carAmts.length >= 3 ? carAmts[2] : "");
        }

        // otherAssets maps to otherPerperty, the name used for both the column and the update key
        // in saveBasicInfo.
        basicInfo.setOtherPerperty(net.getOtherAssets());
        return basicInfo;
    }
}
