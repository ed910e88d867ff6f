/*
 * Tracks the review status of a loan applicant's uploaded qualification files, identified by
 * numeric file-folder codes. fetchQualifyInfo sends a comma-separated code list, usually built by
 * one of the file-type string methods, to the getFile service. toStoreQualifyInfo spreads the
 * returned per-file statuses over the fields of one StoreQualifyInfo and collects the names of
 * status-3 files in rejectedFiles. That list is shared state: only a successful conversion clears
 * and refills it, so getRejectedFiles reflects the last converted response. When offline or given
 * bad data, the method returns the locally saved record for the user id; saveStoreQualifyInfo
 * writes to that local table.
 */
package com.melsatra.finance.homepage.loan;

import android.content.ContentValues;
import android.content.Context;

import com.melsatra.commonlib.util.GsonUtils;
import com.melsatra.commonlib.util.NetworkUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.common.bean.database.StoreQualifyInfo;
import com.melsatra.finance.common.bean.network.StoreQualifyInfoNet;
import com.melsatra.finance.common.request.ServerRequest;
import com.melsatra.finance.common.dict.DataSupportHelper;
import com.melsatra.finance.common.manager.SessionState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StoreQualifyRepository {


    private Context context;

    public StoreQualifyRepository(Context context) {
        this.context = context;
        rejectedFiles = new ArrayList<>();
    }

    /**
     * Display names of the files that had status 3 in the last conversion. The constructor creates
     * it once, and getRejectedFiles hands out the same instance.
     */
    private ArrayList<String> rejectedFiles;

    /**
     * Clears rejectedFiles, then sets the status field chosen by each entry's folder code; codes
     * without a case set nothing. Every status-3 entry adds getFileTypeName of its code, whatever
     * the code, so an unlisted code adds an empty string. Two entries with the same code leave the
     * later status, and if both are rejected the name is added twice.
     */
    private StoreQualifyInfo toStoreQualifyInfo(List<StoreQualifyInfoNet> storeQualifyInfonets) {
        StoreQualifyInfo storeQualifyInfo = new StoreQualifyInfo();
        rejectedFiles.clear();
        for (StoreQualifyInfoNet info : storeQualifyInfonets) {
            switch (info.getFileFolder()) {
                case 3:
                    storeQualifyInfo.setiDCardStatus(info.getStatus());
                    break;
                case 5:
                    storeQualifyInfo.setPassportStatus(info.getStatus());
                    break;
                case 6:
                    storeQualifyInfo.setMarriageStatus(info.getStatus());
                    break;
                case 59:
                    storeQualifyInfo.setWorkCardStatus(info.getStatus());
                    break;
                case 29:
                    storeQualifyInfo.setHouseCertificateStatus(info.getStatus());
                    break;
                case 58:
                    storeQualifyInfo.setSocialSecurityStatus(info.getStatus());
                    break;
                case 14:
                    storeQualifyInfo.setAddressStatus(info.getStatus());
                    break;
                case 16:
                    storeQualifyInfo.setPropertyStatus(info.getStatus());
                    break;
                case 17:
                    storeQualifyInfo.setOtherStatus(info.getStatus());
                    break;
                case 18:
                    storeQualifyInfo.setBlisenceStatus(info.getStatus());
                    break;
                case 20:
                    storeQualifyInfo.setDelegateStatus(info.getStatus());
                    break;
                case 21:
                    storeQualifyInfo.setbCertificateStatus(info.getStatus());
                    break;
                case 22:
                    storeQualifyInfo.setgSPStatus(info.getStatus());
                    break;
                case 23:
                    storeQualifyInfo.setHealthProductStatus(info.getStatus());
                    break;
                case 24:
                    storeQualifyInfo.setMedicalDeviceStatus(info.getStatus());
                    break;
                case 25:
                    storeQualifyInfo.setCheckMoneyStatus(info.getStatus());
                    break;
                case 26:
                    storeQualifyInfo.setLawOrActualIDcardStatus(info.getStatus());
                    break;
                case 27:
                    storeQualifyInfo.setCompanyRuleStatus(info.getStatus());
                    break;
                // This is the last case, so falling through without break has no effect.
                case 28:
                    storeQualifyInfo.setCompanyStructureStatus(info.getStatus());
            }
            if (info.getStatus() == 3) {
                rejectedFiles.add(getFileTypeName(info.getFileFolder()));
            }
        }
        return storeQualifyInfo;
    }

    /**
     * 必传文件
     */
    public static String getMandatoryFileTypes() {
        // The codes are joined into one string that ends with a comma, and fetchQualifyInfo passes
        // that string unchanged as fileTypes.
        return "3," +
                "18," + "14,"
                + "21," + "20,"
                + "22," + "29,";
    }

    /**
     * 选传文件
     */
    public static String getOptionalFileTypes() {
        return "26,"
                + "18," + "21,"
                + "20," + "22,"
                + "29,";
    }
    /**
     * 个人文件
     */
    public static String getSocialSecurityFileTypesBasic() {
        return "3," + "58,"
                + "59,"
                + "14,"
                + "20,";
    }
    /**
     * 个人文件
     */
    public String getSocialSecurityFileTypes() {
        // Returns the same codes as getSocialSecurityFileTypesBasic, but through an instance.
        return "3," + "58,"
                + "59,"
                + "14,"
                + "20,";
    }

    /**
     * 读取门店资质
     */
    public StoreQualifyInfo loadByLoanType(String loanType) {
        // Returns the first local row whose loanType equals the argument, or null when there is no
        // match or any exception; fetchQualifyInfo passes the user id.
        try {
            StoreQualifyInfo info = DataSupportHelper.findFirstRecord("", StoreQualifyInfo.class, "loanType = '" + loanType + "'");
            if (info != null) {
                return info;
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 所有文件类型
     */
    public String getAllFileTypes() {
        // This string ends with the int 29 appended, so unlike the static lists it has no trailing
        // comma; getCompanyFileTypes ends the same way.
        return "3," +
                "14,"
                + "6,"
                + "5,"
                + "16,"
                + "17,"
                + "18,"
                + "21,"
                + "20,"
                + "22,"
                + "23,"
                + "24,"
                + "25,"
                + 29
                ;
    }

    public String getCompanyFileTypes() {
        return "27," +
                "28,"
                + "26,"
                + "16,"
                + "17,"
                + "18,"
                + "21,"
                + "20,"
                + "22,"
                + "23,"
                + "24,"
                + "25,"
                + 29
                ;
    }


    /**
     * Maps a folder code to its display name. Any code without a case returns an empty string,
     * which toStoreQualifyInfo still adds to rejectedFiles when the status is 3.
     */
    public String getFileTypeName(int fileType) {
        switch (fileType) {
            case 3:
                return "身份证复印件";
            case 5:
                return "户口本复印件";
            case 6:
                return "婚姻证明";
            case 59:
                return "工作证或工牌";
            case 29:
                return "经营房产证明或租赁合同";
            case 58:
                return "社保卡";
            case 14:
                return "住址证明";
            case 16:
                return "财力证明";
            case 17:
                return "其他";
            case 18:
                return "营业执照正副本复印件";
            case 20:
                return "委托书";
            case 21:
                return "经营许可证明";
            case 22:
                return "GPS证书";
            case 23:
                return "食品销售许可证";
            case 24:
                return "医疗器械许可证";
            case 25:
                return "验资报告";
            case 26:
                return "法定代表或实际控制人身份证";
            case 27:
                return "公司章程";
            case 28:
                return "公司结构";

        }
        return "";
    }


    /**
     * 保存门店资质
     */
    public void saveStoreQualifyInfo(StoreQualifyInfo storeQualifyInfo) {
        // Updates the row with a matching loanType, or calls save() when there is none. Any
        // exception, whether from the lookup or from the update, also falls through to save() on
        // the object.
        try {
            StoreQualifyInfo info = DataSupportHelper.findFirstRecord("", StoreQualifyInfo.class, "loanType = '" + storeQualifyInfo.getLoanType() + "'");
            if (info != null) {
                ContentValues values = new ContentValues();
                // loanType is written with the same value as the where clause, so it stays
                // unchanged.
                values.put("loanType", storeQualifyInfo.getLoanType());
                values.put("iDCardStatus", storeQualifyInfo.getiDCardStatus());
                values.put("marriageStatus", storeQualifyInfo.getMarriageStatus());
                values.put("passportStatus", storeQualifyInfo.getPassportStatus());
                values.put("propertyStatus", storeQualifyInfo.getPropertyStatus());
                values.put("otherStatus", storeQualifyInfo.getOtherStatus());
                values.put("blisenceStatus", storeQualifyInfo.getBlisenceStatus());
                values.put("delegateStatus", storeQualifyInfo.getDelegateStatus());
                values.put("bCertificateStatus", storeQualifyInfo.getbCertificateStatus());
                values.put("gSPStatus", storeQualifyInfo.getgSPStatus());
                values.put("healthProductStatus", storeQualifyInfo.getHealthProductStatus());
                values.put("medicalDeviceStatus", storeQualifyInfo.getMedicalDeviceStatus());
                values.put("checkMoneyStatus", storeQualifyInfo.getCheckMoneyStatus());
                values.put("companyRuleStatus", storeQualifyInfo.getCompanyRuleStatus());
                values.put("lawOrActualIDcardStatus", storeQualifyInfo.getLawOrActualIDcardStatus());
                values.put("companyStructureStatus", storeQualifyInfo.getCompanyStructureStatus());
                values.put("houseCertificateStatus", storeQualifyInfo.getHouseCertificateStatus());
                values.put("addressStatus", storeQualifyInfo.getAddressStatus());
                values.put("socialSecurityStatus", storeQualifyInfo.getSocialSecurityStatus());
                values.put("workCardStatus", storeQualifyInfo.getWorkCardStatus());
                DataSupportHelper.updateRecords(
                        StoreQualifyInfo.class, values,
                        "loanType = '" + storeQualifyInfo.getLoanType() + "'");
            } else {
                storeQualifyInfo.save();
            }
        } catch (Exception e) {
            storeQualifyInfo.save();
        }
    }


    /**
     * 获取门店资质
     * 无网络时只返回本地保存的门店资质，有网络时联网获取
     */
    public void fetchQualifyInfo(String fileTypes, final HttpTaskCallBack<StoreQualifyInfo> qualifyhttpcallBack) {
        // Offline, the method reports success at once with the local record for the user id (null
        // if none) and sends nothing.
        if (!NetworkUtils.isNetworkAvailable()) {
            HttpResult<StoreQualifyInfo> result1 = new HttpResult<StoreQualifyInfo>();
            result1.setData(loadByLoanType(SessionState.getInstance().getUserId()));
            if (qualifyhttpcallBack != null) {
                qualifyhttpcallBack.onSuccess(result1);
            }
            return;
        }

        ServerRequest sr = new ServerRequest(context);
        sr.setParam("fileTypes", fileTypes);
        sr.setParam("requestType", 2);
        sr.setParam("token", SessionState.getInstance().getToken());
        sr.setParam("userId", SessionState.getInstance().getUserId());
        sr.requestSRV("getFile", new HttpTaskCallBack<Object>() {
            @Override
            public void onFail(HttpResult<Object> result) {
                // Only the message and code reach the caller's failure result; with a null
                // callback the response is dropped.
                if (qualifyhttpcallBack != null) {
                    HttpResult<StoreQualifyInfo> result1 = new HttpResult<StoreQualifyInfo>();
                    result1.setMsg(result.getMsg());
                    result1.setCode(result.getCode());
                    qualifyhttpcallBack.onFail(result1);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                // With a null callback nothing is parsed, so rejectedFiles keeps its previous
                // contents.
                if (qualifyhttpcallBack != null) {
                    HttpResult<StoreQualifyInfo> result1 = new HttpResult<StoreQualifyInfo>();
                    List<StoreQualifyInfoNet> imgs = new ArrayList<StoreQualifyInfoNet>();
                    try {
                        JSONObject jo = new JSONObject(GsonUtils.toJson(result.getData()));
                        //pirUrls对应的是一个jsonarray
                        Type listType = new com.google.common.reflect.TypeToken<List<StoreQualifyInfoNet>>() {
                        }.getType();
                        // getString throws when pirUrls is absent, and the catch then substitutes
                        // the local record. A JSON null array gives imgs null and the same
                        // fallback. In both fallbacks rejectedFiles is not cleared.
                        imgs = GsonUtils.getGson().fromJson(jo.getString("pirUrls"), listType);
                        result1.setData(imgs != null ? toStoreQualifyInfo(imgs) : loadByLoanType(SessionState.getInstance().getUserId()));
                    } catch (Exception e) {
                        result1.setData(loadByLoanType(SessionState.getInstance().getUserId()));
                        e.printStackTrace();
                    }
                    qualifyhttpcallBack.onSuccess(result1);
                }
            }
        });
    }

    /**
     * Returns the live list, so read it after a fetch whose response was converted; later fetches
     * clear and refill the same list.
     */
    public ArrayList<String> getRejectedFiles() {
        return rejectedFiles;
    }
}
