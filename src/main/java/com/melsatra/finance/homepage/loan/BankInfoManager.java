/*
 * Keeps the user's bank-card details in step between the server and a local database table, and
 * runs the card actions: verify, bind, unbind and a code check. Each network method builds a
 * ServerRequest with the session token and user id, then sends one named action. Its callback
 * copies the raw HttpResult into a typed result before passing it on to the caller's callback,
 * which may be null. loadBankInfo reads from the server when a network is available and otherwise
 * from the local record. It falls back to that same record when the reply holds no card or cannot
 * be parsed. saveBankInfo writes a record back, updating the matching row or inserting a new one.
 */
package com.melsatra.finance.homepage.loan;

import android.content.ContentValues;
import android.content.Context;

import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.commonlib.util.GsonUtils;
import com.melsatra.commonlib.util.NetworkUtils;
import com.melsatra.finance.common.request.ServerRequest;
import com.melsatra.finance.common.bean.database.BankInfo;
import com.melsatra.finance.common.bean.network.BankInfoNet;
import com.melsatra.finance.common.bean.network.BankNet;
import com.melsatra.finance.common.dict.DataSupportHelper;
import com.melsatra.finance.common.dict.DictUtils;
import com.melsatra.finance.common.manager.AppData;
import com.melsatra.finance.common.manager.SessionState;

import org.json.JSONObject;

public class BankInfoManager extends BaseModel {

    public BankInfoManager(Context context) {
        super(context);
    }
    /**
     * Returns the first BankInfo row whose loanType column equals the given value, or null when
     * none matches or the lookup throws. Callers in this class pass the session user id as that
     * value.
     */
    public BankInfo queryBankInfo(String loanType) {
        try {
            return DataSupportHelper.findFirstRecord("", BankInfo.class, loanTypeClause(loanType));
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Sends the refreshBank action with the session credentials. No outcome is reported back to
     * the caller.
     */
    public void refreshBank(){
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        request.requestSRV("refreshBank", new HttpTaskCallBack<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {

            }

            @Override
            public void onFail(HttpResult<Object> result) {

            }
        });
    }
    /**
     * Delivers the bank record through callback.onSuccess in three cases: offline, online with a
     * parsed reply, and online with a reply that fails to parse. Only a failed request reaches
     * callback.onFail, and that path does not fall back to the local record.
     */
    public void loadBankInfo(final HttpTaskCallBack<BankInfo> callback) {
        if (!NetworkUtils.isNetworkAvailable()) {//无网络
            HttpResult<BankInfo> result = new HttpResult<>();
            result.setData(queryBankInfo(SessionState.getInstance().getUserId()));
            if (callback != null) {
                callback.onSuccess(result);
            }
            return;
        }

        // From here on, the callback runs only after the server answers.
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        request.requestSRV("getLoanBankData", new HttpTaskCallBack<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                // copy carries the status and message fields across, so the caller sees the
                // server's outcome even when the data is replaced below.
                HttpResult<BankInfo> httpResult = new HttpResult<>();
                httpResult.copy(result);

                try {
                    // The data arrives as a generic Object, so it is serialised back to JSON and
                    // re-read as the typed bean. The same is done below for direct JSON access.
                    // The bankType list is stored in AppData before the card itself is examined.
                    BankNet user = GsonUtils.fromJson(GsonUtils.toJson(result.getData()), BankNet.class);
                    if(null != user) {
                        AppData.getInstance().setBanks(user.getBankType());
                    }

                    // userName sits at the top level of the reply, beside userBank, not inside it.
                    // It is therefore read separately and copied onto whichever record is
                    // returned.
                    JSONObject root = new JSONObject(GsonUtils.toJson(result.getData()));
                    BankInfoNet bankInfo = null;
                    JSONObject bankJSON = root.optJSONObject("userBank");
                    String userName = root.optString("userName");
                    if (bankJSON != null) {
                        bankInfo = GsonUtils.fromJson(bankJSON.toString(), BankInfoNet.class);
                        bankInfo.setUserName(userName);
                    }

                    // When the reply has no userBank object, the local record is used with the
                    // server's userName put over it. If there is no local record either, a new
                    // BankInfo carrying only userName is used, so the data is not null on this
                    // path.
                    BankInfo bankInfo2 = null;
                    if (bankInfo != null) {
                        bankInfo2 = toBankInfo(bankInfo);
                    } else {
                        bankInfo2 = queryBankInfo(SessionState.getInstance().getUserId());
                        if (bankInfo2 == null) {
                            bankInfo2 = new BankInfo();
                            bankInfo2.setUserName(userName);
                        } else {
                            bankInfo2.setUserName(userName);
                        }
                    }

                    httpResult.setData(bankInfo2);
                } catch (Exception e) {
                    // Any parse or mapping error leaves the cached record as the data, which may
                    // be null. The call is still reported as a success.
                    httpResult.setData(queryBankInfo(SessionState.getInstance().getUserId()));
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }

            @Override
            public void onFail(HttpResult<Object> result) {
                // On a failed request, the server's failure is passed through unchanged and no
                // local data is attached.
                HttpResult<BankInfo> httpResult = new HttpResult<>();
                httpResult.copy(result);

                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }
        });
    }

    /**
     * Existing rows get only the columns listed below, so fields such as bankId, bankIconUrl or
     * bankStatus on a stored row are not changed by an update.
     */
    public void saveBankInfo(BankInfo bankInfo) {
        boolean exists = false;
        try {
            // exists is set before any write. The catch block can then tell whether a matching row
            // had already been found.
            exists = DataSupportHelper.findFirstRecord("", BankInfo.class, loanTypeClause(bankInfo.getLoanType())) != null;
            if (exists) {
                ContentValues values = new ContentValues();
                values.put("name", bankInfo.getName());
                values.put("userName", bankInfo.getUserName());
                // getIDCardNum must be non-null: toUpperCase throws otherwise, which sends control
                // to the catch block with exists already true, so nothing is written.
                values.put("IDCardNum", bankInfo.getIDCardNum().toUpperCase());
                values.put("bankCardNum", bankInfo.getBankCardNum());
                values.put("openBankName", bankInfo.getOpenBankName());
                values.put("bankPhoneNum", bankInfo.getBankPhoneNum());
                values.put("authCode", bankInfo.getAuthCode());
                values.put("isReadedAgreement", bankInfo.isReadedAgreement());

                DataSupportHelper.updateRecords(BankInfo.class, values, loanTypeClause(bankInfo.getLoanType()));
            } else {
                bankInfo.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An insert is tried only when no matching row was found before the failure. This
            // covers a failed lookup and a failed first save.
            if (!exists) {
                bankInfo.save();
            }
        }
    }

    /**
     * Asks the server to check the card details without binding the card. bankInfo and its ID-card
     * number must be non-null, because both are used before the request is sent.
     */
    public void verifyBankCard(BankInfo bankInfo, final HttpTaskCallBack<BankInfoNet> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());

        request.setParam("userName", bankInfo.getName());
        request.setParam("userIdCard", bankInfo.getIDCardNum().toUpperCase());
        request.setParam("bankNo", bankInfo.getBankCardNum());
        // The server expects a bank code, so the bank name held in the record is looked up through
        // DictUtils.
        request.setParam("bankCode", DictUtils.getBankCode(bankInfo.getOpenBankName()));
        request.setParam("userMobile", bankInfo.getBankPhoneNum());

        request.requestSRV("verifyCard", new HttpTaskCallBack<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<BankInfoNet> httpResult = new HttpResult<>();
                httpResult.copy(result);

                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }

            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<BankInfoNet> httpResult = new HttpResult<>();
                httpResult.copy(result);

                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }
        });
    }

    /**
     * Sends the unbundleBankAfter action for the given bankId. The server's result is passed
     * through unchanged as a String-typed result.
     */
    public void unbindBankAfter(String bankId, final HttpTaskCallBack<String> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        request.setParam("bankId", bankId);
        request.requestSRV("unbundleBankAfter", new HttpTaskCallBack<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<String> httpResult = new HttpResult<>();
                httpResult.copy(result);

                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }

            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<String> httpResult = new HttpResult<>();
                httpResult.copy(result);

                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }
        });
    }

    /**
     * Asks whether a card is bound. As a side effect, it stores the answer in SessionState before
     * the callback runs.
     */
    public void checkNotBindBank(final HttpTaskCallBack<String> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        request.requestSRV("isNotBindBank", new HttpTaskCallBack<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<String> httpResult = new HttpResult<>();
                httpResult.copy(result);
                try {
                    JSONObject root = new JSONObject(GsonUtils.toJson(result.getData()));
                    // A missing isBind key counts as not bound. A reply that cannot be read as
                    // JSON leaves SessionState unchanged, but onSuccess is still called.
                    boolean enabled = root.optBoolean("isBind", false);
                    SessionState.getInstance().setBankCardBound(enabled);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }

            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<String> httpResult = new HttpResult<>();
                httpResult.copy(result);

                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }
        });
    }

    /**
     * Binds the card using the same fields as verifyBankCard, plus the authCode entered by the
     * user. The ID-card number must be non-null for the same reason.
     */
    public void bindBankCard(BankInfo bankInfo, final HttpTaskCallBack<BankInfoNet> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());

        request.setParam("userName", bankInfo.getName());
        request.setParam("userIdCard", bankInfo.getIDCardNum().toUpperCase());
        request.setParam("bankNo", bankInfo.getBankCardNum());
        request.setParam("bankCode", DictUtils.getBankCode(bankInfo.getOpenBankName()));
        request.setParam("verifyCode", bankInfo.getAuthCode());
        request.setParam("userMobile", bankInfo.getBankPhoneNum());

        request.requestSRV("bindCard", new HttpTaskCallBack<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<BankInfoNet> httpResult = new HttpResult<>();
                httpResult.copy(result);

                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }

            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<BankInfoNet> httpResult = new HttpResult<>();
                httpResult.copy(result);

                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }
        });
    }
    /**
     * Reports whether the unbind needs approval, taken from the isApproval field of the reply.
     */
    public void unbindBank(String bankId, final HttpTaskCallBack<Boolean> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        request.setParam("bankId", bankId);
        request.requestSRV("unbundleBank", new HttpTaskCallBack<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<Boolean> httpResult = new HttpResult<>();
                httpResult.copy(result);

                try {
                    JSONObject root = new JSONObject(GsonUtils.toJson(result.getData()));
                    // isApproval defaults to false when missing. If the data cannot be parsed, the
                    // data and message copied from the raw result are left as they were.
                    httpResult.setData(root.optBoolean("isApproval", false));
                    // optString yields an empty string when msg is absent, so in that case the
                    // message copied from the raw result is replaced with an empty string.
                    httpResult.setMsg(root.optString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }

            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<Boolean> httpResult = new HttpResult<>();
                httpResult.copy(result);

                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }
        });
    }

    /**
     * Checks a code against the phone number held in the session, not a number from any bank
     * record.
     */
    public void verifyCode(String code, final HttpTaskCallBack<Boolean> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        request.setParam("code", code);
        request.setParam("phoneNumb", SessionState.getInstance().getUserMobile());
        request.requestSRV("verifierCode", new HttpTaskCallBack<Object>() {
            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<Boolean> httpResult = new HttpResult<>();
                httpResult.copy(result);

                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }

            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<Boolean> httpResult = new HttpResult<>();
                httpResult.copy(result);

                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }
        });
    }

    /**
     * Builds the SQL condition by doubling single quotes inside the value. For example, a'b
     * becomes loanType = 'a''b'. A null value becomes the text null, giving loanType = 'null'.
     */
    private static String loanTypeClause(Object loanType) {
        return "loanType = '" + String.valueOf(loanType).replace("'", "''") + "'";
    }

    /**
     * Maps the server bean to the database bean. loanType is not set here, so a record built this
     * way matches no loanType row until a caller sets it.
     */
    private BankInfo toBankInfo(BankInfoNet net) {
        BankInfo bankInfo = new BankInfo();
        // accountName fills both name and accountName.
        bankInfo.setName(net.getAccountName());
        bankInfo.setIDCardNum(net.getUserIdcard());
        bankInfo.setBankCardNum(net.getBankAccount());

        bankInfo.setOpenBankName(net.getBankName());
        bankInfo.setBankPhoneNum(net.getReserveMobile());
        bankInfo.setBankIconUrl(net.getBankIconUrl());
        bankInfo.setBankLimit(net.getBankLimit());
        bankInfo.setBankId(net.getBankId());
        bankInfo.setAccountName(net.getAccountName());
        bankInfo.setBankStatus(net.getBankStatus());
        bankInfo.setUserName(net.getUserName());
        return bankInfo;
    }
}
