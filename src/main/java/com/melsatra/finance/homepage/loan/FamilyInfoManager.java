/*
 * Loads, submits and caches the user's marital status and two contact persons for a loan
 * application, and opens a contact picker. fetchFamilyInfo follows the same online and offline
 * path as the occupation data. It reads loanContactsInfo plus the top-level marriage value from
 * the server, converts them with toFamilyInfo, and falls back to the cached row keyed by the
 * session user id. haveChild and knowLoan get 999 as the default when the server text is parsed,
 * and submitFamilyInfo sends 999 as an empty string. saveFamilyInfo updates or inserts the local
 * row by loanType.
 */
package com.melsatra.finance.homepage.loan;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.selleria.contact.view.ContactSelectorActivity;
import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.permission.PermissionHelper;
import com.melsatra.commonlib.util.BundleUtil;
import com.melsatra.commonlib.util.GsonUtils;
import com.melsatra.commonlib.util.NetworkUtils;
import com.melsatra.commonlib.util.StringUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.common.bean.database.FamilyInfo;
import com.melsatra.finance.common.bean.network.FamilyInfoNet;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.request.ServerRequest;
import com.melsatra.finance.common.dict.DataSupportHelper;
import com.melsatra.finance.common.dict.DictUtils;

import org.json.JSONObject;

public class FamilyInfoManager extends BaseModel {

    public FamilyInfoManager(Context context) {
        super(context);
    }

    public void chooseContact(final int requestCode) {
        // context must be an Activity for the cast. The chosen contact comes back through that
        // Activity's onActivityResult under requestCode, and nothing starts if contacts permission
        // is refused.
        new PermissionHelper(context).requestContactsPermission(new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    Intent chooseContact = new Intent(context, ContactSelectorActivity.class);
                    ((Activity) context).startActivityForResult(chooseContact, requestCode);
                }
            }
        });
    }

    /**
     * 本地查询，供网络不通时调用
     */
    public FamilyInfo queryByLoanType(String loanType) {
        try {
            // This is the same lookup as the occupation cache: the loanType text is spliced into
            // the where clause, and any exception is swallowed, so the caller just sees null.
            FamilyInfo familyInfo = DataSupportHelper.findFirstRecord("",
                    FamilyInfo.class, "loanType = '" + loanType + "'");
            return familyInfo;
        } catch (Exception e) {
        }
        return null;
    }

    private FamilyInfo toFamilyInfo(FamilyInfoNet net) {
        // Unlike toCareerInfo, this method does no null check on net. fetchFamilyInfo calls it
        // only after confirming net is non-null.
        FamilyInfo info = new FamilyInfo();

        info.setMarriageStatus(net.getMarriageStatusStr());
        info.setChildrenNumbers(net.getChildrenNumbersStr());
        info.setMarriageStatus(net.getMarriageStatus());
        // 999 is the parse default for haveChild here and for knowLoan below. submitFamilyInfo
        // treats 999 as not set.
        info.setHaveChild(StringUtils.parseIntOrDefault(net.getFertilityStatus(), 999));
        info.setRelativeName(net.getFamilyContactsName());
        info.setRelativePhoneNum(net.getFamilyContactsPhone());
        info.setRelationship01(net.getFamilyContactsTypeStr());
        info.setEContactName(net.getContactsName());
        info.setEContactPhoneNum(net.getContactsPhone());
        info.setRelationship02(net.getContactsTypeStr());
        info.setKnowLoan(StringUtils.parseIntOrDefault(net.getKnowLoan(), 999));

        return info;
    }

    public void fetchFamilyInfo(HttpTaskCallBack<FamilyInfo> callback) {

        // When offline, the cached row, possibly null, is reported through onSuccess.
        if (!NetworkUtils.isNetworkAvailable()) {
            HttpResult<FamilyInfo> result = new HttpResult<>();
            result.setData(queryByLoanType(SessionState.getInstance().getUserId()));
            if (callback != null) {
                callback.onSuccess(result);
            }
            return;
        }

        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());

        request.requestSRV("getLoanContactsData", new HttpTaskCallBack<Object>() {
            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<FamilyInfo> res = new HttpResult<>();
                // Server failures are forwarded as they are, without a cached fallback.
                res.copy(result);
                if (callback != null) {
                    callback.onFail(res);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<FamilyInfo> res = new HttpResult<>();
                res.copy(result);

                try {
                    JSONObject json = new JSONObject(GsonUtils.toJson(result.getData()));
                    JSONObject data = json.optJSONObject("loanContactsInfo");
                    // marriage sits at the top level of the reply, next to loanContactsInfo.
                    // optString gives an empty string when that key is missing, and the value is
                    // copied onto the parsed object before conversion.
                    String marriage = json.optString("marriage");
                    FamilyInfoNet net = null;
                    if (data != null) {
                        net = GsonUtils.fromJson(data.toString(), FamilyInfoNet.class);
                        net.setMarriageStatus(marriage);
                    }

                    FamilyInfo info;
                    if (net != null) {
                        info = toFamilyInfo(net);
                    } else {
                        // With no contacts object in the reply, the server marriage value is still
                        // applied. It goes onto the cached record, or onto a new blank FamilyInfo
                        // when BundleUtil.isEmpty reports there is none.
                        info = queryByLoanType(SessionState.getInstance().getUserId());
                        if (BundleUtil.isEmpty(info)) {
                            info = new FamilyInfo();
                        }
                        info.setMarriageStatus(marriage);
                    }

                    res.setData(info);
                } catch (Exception e) {
                    // Any exception in parsing falls back to the cached record as it is, without
                    // the server marriage value, and is still reported through onSuccess.
                    res.setData(queryByLoanType(SessionState.getInstance().getUserId()));
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.onSuccess(res);
                }
            }
        });
    }

    public void submitFamilyInfo(FamilyInfo info, HttpTaskCallBack<FamilyInfoNet> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        // childrenNumbers is left out of the request entirely when DictUtils.getDebtCountCode
        // returns 999 for the stored text; otherwise that code is sent.
        if (DictUtils.getDebtCountCode(info.getChildrenNumbers()) != 999) {
            request.setParam("childrenNumbers", DictUtils.getDebtCountCode(info.getChildrenNumbers()));
        }
        request.setParam("marriageStatus", info.getMarriageStatus());
        // A haveChild of 999 goes out as an empty string, while a value such as 1 is sent as 1.
        // knowLoan below follows the same rule.
        request.setParam("fertilityStatus", info.getHaveChild() != 999 ? info.getHaveChild() : "");
        request.setParam("familyContactsName", info.getRelativeName());
        request.setParam("familyContactsPhone", info.getRelativePhoneNum());
        // Both relationships are stored as display texts and are converted to codes with
        // DictUtils.getRelationCode at send time.
        request.setParam("familyContactsType", DictUtils.getRelationCode(info.getRelationship01()));
        request.setParam("contactsName", info.getEContactName());
        request.setParam("contactsPhone", info.getEContactPhoneNum());
        request.setParam("contactsType", DictUtils.getRelationCode(info.getRelationship02()));
        request.setParam("knowLoan", info.getKnowLoan() != 999 ? info.getKnowLoan() : "");

        request.requestSRV("saveLoanContactsData", new HttpTaskCallBack<Object>() {
            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<FamilyInfoNet> res = new HttpResult<>();
                res.copy(result);
                if (callback != null) {
                    callback.onFail(res);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                // On success only the copied result is passed on; no FamilyInfoNet is parsed into
                // it.
                HttpResult<FamilyInfoNet> res = new HttpResult<>();
                res.copy(result);

                if (callback != null) {
                    callback.onSuccess(res);
                }
            }
        });
    }

    public void saveFamilyInfo(FamilyInfo familyInfo) {
        try {
            // Rows are matched on loanType. An existing match gets the ten columns below
            // overwritten in every matching row; otherwise the object is inserted.
            FamilyInfo savedInfo = DataSupportHelper.findFirstRecord("",
                    FamilyInfo.class, "loanType = '" + familyInfo.getLoanType() + "'");
            if (savedInfo != null) {
                ContentValues values = new ContentValues();
                values.put("marriageStatus", familyInfo.getMarriageStatus());
                values.put("relativeName", familyInfo.getRelativeName());
                values.put("relativePhoneNum", familyInfo.getRelativePhoneNum());
                values.put("relationship01", familyInfo.getRelationship01());
                values.put("eContactName", familyInfo.getEContactName());
                values.put("eContactPhoneNum", familyInfo.getEContactPhoneNum());
                values.put("relationship02", familyInfo.getRelationship02());
                values.put("haveChild", familyInfo.getHaveChild());
                values.put("knowLoan", familyInfo.getKnowLoan());
                values.put("childrenNumbers", familyInfo.getChildrenNumbers());

                DataSupportHelper.updateRecords(FamilyInfo.class, values, "loanType = '"
                        + familyInfo.getLoanType() + "'");
            } else {
                familyInfo.save();
            }
        } catch (Exception e) {
            // If the lookup or the update throws, the record is inserted as a new row.
            familyInfo.save(); // 更新、添加缓存
        }
    }
}
