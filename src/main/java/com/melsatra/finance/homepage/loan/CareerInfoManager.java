/*
 * Loads, submits and caches the user's occupation details for a loan application. fetchCareerInfo
 * asks the server when a network is available and maps the reply's CareerInfoNet into the local
 * CareerInfo shape through toCareerInfo. It falls back to the cached row from queryByLoanType when
 * offline, when the reply lacks the nested object, or when parsing throws. submitCareerInfo sends
 * the reverse mapping, turning the display texts for hospital level and duty into codes through
 * DictUtils. saveCareerInfo writes into the local store keyed by loanType, and chooseAddress opens
 * the address picker once location permission is granted; token and user id come from
 * SessionState.
 */
package com.melsatra.finance.homepage.loan;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;

import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.permission.PermissionHelper;
import com.melsatra.commonlib.util.ActivityNavigator;
import com.melsatra.commonlib.util.GsonUtils;
import com.melsatra.commonlib.util.NetworkUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.common.bean.database.CareerInfo;
import com.melsatra.finance.common.bean.network.CareerInfoNet;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.request.ServerRequest;
import com.melsatra.finance.common.dict.DataSupportHelper;
import com.melsatra.finance.common.dict.DictUtils;
import com.melsatra.finance.homepage.activity.ChooseAddressActivity;

import org.json.JSONObject;

public class CareerInfoManager extends BaseModel {

    public CareerInfoManager(Context context) {
        super(context);
    }

    /**
     * 本地查询，供网络不通时调用
     */
    public CareerInfo queryByLoanType(String loanType) {
        try {
            // The where clause is built by string concatenation, so a loanType of 7 gives loanType
            // = '7'. Any exception from the lookup is swallowed and null is returned, the same
            // result as when no row matches.
            CareerInfo careerInfo = DataSupportHelper.findFirstRecord("",
                    CareerInfo.class, "loanType = '" + loanType + "'");
            return careerInfo;
        } catch (Exception e) {
        }
        return null;
    }

    public void chooseAddress(final int addressType) {
        // addressType is handed unchanged to ChooseAddressActivity under
        // ActivityNavigator.BUNDLE_KEY, and nothing happens when permission is refused. context
        // must be an Activity, otherwise the cast throws ClassCastException.
        new PermissionHelper(context).requestLocationPermission(new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    // 通过Bundle传值
                    Bundle bundle = new Bundle();
                    bundle.putInt(ActivityNavigator.BUNDLE_KEY, addressType);
                    ActivityNavigator.startActivityWithBundle((Activity) context, ChooseAddressActivity.class, bundle);
                }
            }
        });
    }

    private CareerInfo toCareerInfo(CareerInfoNet net) {
        // A null input is replaced by an empty CareerInfoNet, so the result is never null and each
        // field copied below is whatever that empty object's getters return.
        if (net == null) {
            net = new CareerInfoNet();
        }
        CareerInfo career = new CareerInfo();
        // Server company fields land in the hospital-named local fields; submitCareerInfo maps
        // them back to companyName, companyAddress and companyPhone.
        career.setHospitalName(net.getCompanyName());
        career.setHospitalLevel(net.getHospitalLevelStr());
        career.setAddress(net.getCompanyAddress());
        career.setHospitalPhone(net.getCompanyPhone());
        career.setDepartmentName(net.getSectionName());
        career.setDuty(net.getPositionStr());
        String authorized = net.getIsAuthorized();
        // formalClerk is set only for non-blank text, so " 5 " becomes 5. Non-numeric text makes
        // Integer.parseInt throw NumberFormatException, which the catch in fetchCareerInfo turns
        // into the cached fallback.
        if (authorized != null && !authorized.trim().isEmpty()) {
            career.setFormalClerk(Integer.parseInt(authorized.trim()));
        }
        career.setWorkExp(net.getWorkYear());
        career.setMonthSalary(net.getMonthIncome());

        return career;
    }

    public void fetchCareerInfo(HttpTaskCallBack<CareerInfo> callback) {
        // When offline, the cached row is reported through onSuccess rather than onFail, and its
        // data is null when nothing was cached.
        if (!NetworkUtils.isNetworkAvailable()) {
            HttpResult<CareerInfo> result = new HttpResult<>();
            // The session user id is the key passed as loanType here and in both fallbacks below.
            result.setData(queryByLoanType(SessionState.getInstance().getUserId()));
            if (callback != null) {
                callback.onSuccess(result);
            }
            return;
        }

        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());

        request.requestSRV("getUserOccupationInfo", new HttpTaskCallBack<Object>() {
            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<CareerInfo> res = new HttpResult<>();
                // Failures are forwarded with the copied result, and no cached fallback is tried
                // in this case.
                res.copy(result);
                if (callback != null) {
                    callback.onFail(res);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<CareerInfo> res = new HttpResult<>();
                res.copy(result);

                try {
                    // The data is re-serialised with Gson and re-parsed as a JSONObject only to
                    // reach the nested userOccupationInfo. optJSONObject yields null when that key
                    // is absent or is not an object.
                    JSONObject json = new JSONObject(GsonUtils.toJson(result.getData()));
                    JSONObject data = json.optJSONObject("userOccupationInfo");
                    CareerInfoNet net = null;
                    if (data != null) {
                        net = GsonUtils.fromJson(data.toString(), CareerInfoNet.class);
                    }

                    // A reply without userOccupationInfo falls back to the cache. The fetched info
                    // is not written to the cache by this method; saveCareerInfo does that.
                    CareerInfo info = net != null ? toCareerInfo(net) :
                            queryByLoanType(SessionState.getInstance().getUserId());
                    res.setData(info);
                } catch (Exception e) {
                    res.setData(queryByLoanType(SessionState.getInstance().getUserId()));
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.onSuccess(res);
                }
            }
        });
    }

    public void submitCareerInfo(CareerInfo info, HttpTaskCallBack<CareerInfoNet> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        request.setParam("companyName", info.getHospitalName());
        // Level and duty are kept as display texts locally and are converted to server codes only
        // at send time.
        request.setParam("hospitalLevel", DictUtils.getHospitalLevelCode(info.getHospitalLevel()));
        request.setParam("companyAddress", info.getAddress());
        request.setParam("companyPhone", info.getHospitalPhone());
        request.setParam("sectionName", info.getDepartmentName());
        request.setParam("position", DictUtils.getTitleCode(info.getDuty()));
        request.setParam("isAuthorized", info.getFormalClerk());
        request.setParam("workYear", info.getWorkExp());
        request.setParam("monthIncome", info.getMonthSalary());

        // On success the caller gets the copied result; no CareerInfoNet is parsed into its data
        // here.
        request.requestSRV("saveUserOccupationInfo", new HttpTaskCallBack<Object>() {
            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<CareerInfoNet> res = new HttpResult<>();
                res.copy(result);
                if (callback != null) {
                    callback.onFail(res);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<CareerInfoNet> res = new HttpResult<>();
                res.copy(result);

                if (callback != null) {
                    callback.onSuccess(res);
                }
            }
        });
    }

    public void saveCareerInfo(CareerInfo careerInfo) {
        try {
            // Rows are matched on the record's own loanType. If a row exists, every row with that
            // loanType gets the nine columns below overwritten; otherwise the object is inserted
            // with save().
            CareerInfo savedInfo = DataSupportHelper.findFirstRecord("", CareerInfo.class,
                    "loanType = '" + careerInfo.getLoanType() + "'");
            if (savedInfo != null) {
                ContentValues values = new ContentValues();
                values.put("hospitalName", careerInfo.getHospitalName());
                values.put("hospitalLevel", careerInfo.getHospitalLevel());
                values.put("address", careerInfo.getAddress());
                values.put("hospitalPhone", careerInfo.getHospitalPhone());
                values.put("departmentName", careerInfo.getDepartmentName());
                values.put("duty", careerInfo.getDuty());
                values.put("formalClerk", careerInfo.getFormalClerk());
                values.put("workExp", careerInfo.getWorkExp());
                values.put("monthSalary", careerInfo.getMonthSalary());

                DataSupportHelper.updateRecords(CareerInfo.class, values, "loanType = '"
                        + careerInfo.getLoanType() + "'");
            } else {
                careerInfo.save();
            }
        } catch (Exception e) {
            // If the lookup or the update throws, the object is inserted as a new row instead.
            careerInfo.save(); // 更新、添加缓存
        }
    }
}
