/*
 * Fetches the signed-in user's messages and notices. fetchMessageStatus and fetchNewsInfoNotice
 * take no callback: they write what they parse into the SessionState singleton and then post an
 * EventBus event, so listeners should read that state once the event arrives. The other methods
 * send token and user id and wrap the raw result in a typed HttpResult. Where a bean is expected,
 * they map the data onto it via a JSON round trip with GsonUtils. A parse error is logged and the
 * result still goes through onSuccess, with no data set.
 */
package com.melsatra.finance.mine.api;

import android.content.Context;

import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.util.GsonUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.common.manager.SessionState;
import com.melsatra.finance.common.model.MessageStatusEvent;
import com.melsatra.finance.common.model.NoticeRefreshEvent;
import com.melsatra.finance.common.bean.network.MineMessage;
import com.melsatra.finance.common.bean.network.Notice;
import com.melsatra.finance.common.request.ServerRequest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageService extends BaseModel {

    public MessageService(Context context) {
        super(context);
    }

    public void fetchMessageStatus() {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        // Failures are ignored. The stored unread flag and type keep their previous values, and no
        // event is posted.
        request.requestSRV("getMessageStatus", new HttpTaskCallBack<Object>() {

            @Override
            public void onFail(HttpResult<Object> result) {
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                try {
                    JSONObject dataJSON = new JSONObject(GsonUtils.toJson(result.getData()));
                    // Missing keys fall back to no unread message and type 0. Both values are
                    // written before the event is posted, so subscribers read the pair together.
                    SessionState.getInstance().setMessageUnread(dataJSON.optBoolean("haveMsg", false));
                    SessionState.getInstance().setMessageType(dataJSON.optInt("type", 0));
                    EventBus.getDefault().post(new MessageStatusEvent());
                } catch (JSONException e) {
                    // If the data is not a JSON object, nothing is stored and no event fires.
                    e.printStackTrace();
                }
            }
        });
    }

    public void getNewsNoticeList(int pageNo, int pageSize, final HttpTaskCallBack<MineMessage> callback) {
        ServerRequest request = new ServerRequest(context);
        // This is the only request in this class that turns on caching in ServerRequest.
        request.setCache(true);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        request.setParam("pageNo", pageNo);
        request.setParam("pageSize", pageSize);
        request.requestSRV("getNewsNoticeList", new HttpTaskCallBack<Object>() {

            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<MineMessage> httpResult = new HttpResult<>();
                httpResult.copy(result);
                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<MineMessage> httpResult = new HttpResult<>();
                httpResult.copy(result);
                try {
                    // The whole data object maps onto MineMessage. A null parse result leaves the
                    // data unset, and the caller still gets onSuccess.
                    MineMessage message = GsonUtils.fromJson(GsonUtils.toJson(result.getData()), MineMessage.class);
                    if (message != null) {
                        httpResult.setData(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }
        });
    }

    /**
     * 获取指定通知
     */
    public void getNotice(String newsId, final HttpTaskCallBack<Notice> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        request.setParam("newsId", newsId);
        request.requestSRV("getNotice", new HttpTaskCallBack<Object>() {

            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<Notice> httpResult = new HttpResult<>();
                httpResult.copy(result);
                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<Notice> httpResult = new HttpResult<>();
                httpResult.copy(result);
                try {
                    // The notice sits under the "newsInfo" key. If that key is missing or not an
                    // object, getJSONObject throws, and the caller gets onSuccess with a result
                    // that has no data.
                    Notice notice = GsonUtils.fromJson(new JSONObject(GsonUtils.toJson(result.getData())).getJSONObject("newsInfo").toString(), Notice.class);
                    if (notice != null) {
                        httpResult.setData(notice);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }
        });
    }

    /**
     * 获取通知，保存后发送刷新事件
     */
    public void fetchNewsInfoNotice() {
        ServerRequest request = new ServerRequest(context);
        // This request sends no token or user id, unlike the others here.
        request.requestSRV("getNewsInfoNotice", new HttpTaskCallBack<Object>() {

            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<Notice> httpResult = new HttpResult<>();
                httpResult.copy(result);
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<Notice> httpResult = new HttpResult<>();
                httpResult.copy(result);
                try {
                    Notice notice = GsonUtils.fromJson(new JSONObject(GsonUtils.toJson(result.getData())).getJSONObject("newsInfo").toString(), Notice.class);
                    // The parsed notice is stored before NoticeRefreshEvent is posted, so
                    // subscribers read the new value.
                    SessionState.getInstance().setNotice(notice);
                    EventBus.getDefault().post(new NoticeRefreshEvent());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Same paging parameters and MineMessage mapping as getNewsNoticeList, but for the
     * getMessageList endpoint and without caching.
     */
    public void getMessageList(int pageNo, int pageSize, final HttpTaskCallBack<MineMessage> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        request.setParam("pageNo", pageNo);
        request.setParam("pageSize", pageSize);
        request.requestSRV("getMessageList", new HttpTaskCallBack<Object>() {

            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<MineMessage> httpResult = new HttpResult<>();
                httpResult.copy(result);
                if (callback != null) {
                    callback.onFail(httpResult);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<MineMessage> httpResult = new HttpResult<>();
                httpResult.copy(result);
                try {
                    MineMessage message = GsonUtils.fromJson(GsonUtils.toJson(result.getData()), MineMessage.class);
                    if (message != null) {
                        httpResult.setData(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }
        });
    }

    public void deleteMessage(String smsId, final HttpTaskCallBack<String> callback) {
        ServerRequest request = new ServerRequest(context);
        request.setParam("token", SessionState.getInstance().getToken());
        request.setParam("userId", SessionState.getInstance().getUserId());
        // smsId names the message and is sent as given.
        request.setParam("smsId", smsId);
        request.requestSRV("deleteMessage", new HttpTaskCallBack<Object>() {

            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<String> httpResult = new HttpResult<>();
                httpResult.copy(result);
                // 失败时同样回调 onSuccess
                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                // Both outcomes reach the caller's onSuccess. The copied result is therefore the
                // only way for the caller to tell whether the delete went through.
                HttpResult<String> httpResult = new HttpResult<>();
                httpResult.copy(result);
                if (callback != null) {
                    callback.onSuccess(httpResult);
                }
            }
        });
    }
}
