/*
 * Sends a POST to HttpContants.REQUEST_URL plus a method name, with reqParam as a URL-encoded form
 * or, when file paths are given, as a multipart body that also carries the files. execute shows an
 * optional LoadingDialog, runs the request on a shared cached thread pool and posts the reply back
 * to the main thread. There dispatch parses it into HttpResult and chooses onSuccess, the overdue
 * callback or onFail. With caching on, each successful reply is stored per method and parameters
 * and reused when the network fails.
 */
package com.melsatra.commonlib.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.melsatra.commonlib.widget.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求基类: POST 到 HttpContants.REQUEST_URL + 接口名，参数表单提交(上传图片用 multipart)，
 * 在后台线程请求，回调在主线程执行.
 */
public class BaseNetworkRequest {

    private static final String TAG = "BaseNetworkRequest";

    /**
     * Values of HttpResult code: CODE_SUCCESS goes to onSuccess, CODE_OVERDUE to the overdue
     * callback, and any other code, including CODE_FAIL, to onFail.
     */
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_FAIL = 1;
    private static final int CODE_OVERDUE = 2;

    private static final String NETWORK_ERROR = "网络异常，请稍后重试";

    /**
     * A cached pool creates threads as needed, so concurrent requests run in parallel and idle
     * threads are reused.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    // 数字按原文保留，避免整数变成 1.0
    private static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create();

    /**
     * The data field is parsed as plain Object, so it comes back as Gson's generic maps, lists,
     * strings and numbers.
     */
    private static final Type RESULT_TYPE = new TypeToken<HttpResult<Object>>() {
    }.getType();

    // 缓存: 接口名+参数 -> 最近一次成功的返回，网络异常时使用
    private static final Map<String, String> CACHE = new HashMap<>();

    protected Context mContext;

    /**
     * Read by formBody, multipartBody and the cache key in dispatch.
     */
    protected Map<String, Object> reqParam = new HashMap<>();

    /**
     * Off by default; when on, dispatch both stores successful replies and falls back to them when
     * no reply arrives.
     */
    private boolean mCache;

    private HttpRequestOverdueCallBack mOverdueCallBack;

    /**
     * One loading dialog per request object; showLoading closes a previous one before opening
     * another.
     */
    private LoadingDialog mLoadingDialog;

    public BaseNetworkRequest(Context context) {
        mContext = context;
    }

    public void setParam(String key, Object value) {
        reqParam.put(key, value);
    }

    public void setCache(boolean cache) {
        mCache = cache;
    }

    public void setmOverdueCallBack(HttpRequestOverdueCallBack overdueCallBack) {
        mOverdueCallBack = overdueCallBack;
    }

    /**
     * No progress tips, so no loading dialog is shown.
     */
    public void requestSRV(String method, HttpTaskCallBack<Object> callBack) {
        requestSRV(method, null, callBack);
    }

    public void requestSRV(String method, String progressTips, HttpTaskCallBack<Object> callBack) {
        execute(method, progressTips, null, callBack);
    }

    public void uploadPhotos(String method, String progressTips, ArrayList<String> filePaths,
                             HttpTaskCallBack<Object> callBack) {
        // A non-null filePaths is what makes execute build a multipart body instead of a form.
        execute(method, progressTips, filePaths, callBack);
    }

    private void execute(final String method, String progressTips, final ArrayList<String> filePaths,
                         final HttpTaskCallBack<Object> callBack) {
        // The dialog is created on the calling thread, so with non-empty progressTips execute must
        // be called from the main thread.
        showLoading(progressTips);
        final String url = HttpContants.REQUEST_URL + method;
        // Main-looper handler, so dismissal and callbacks run on the UI thread whichever thread
        // started the request.
        final Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String reply = null;
                try {
                    if (filePaths == null) {
                        reply = post(url, "application/x-www-form-urlencoded; charset=UTF-8", formBody());
                    } else {
                        // The same boundary string goes into the Content-Type header and into
                        // multipartBody, so the server can split the parts.
                        String boundary = "----" + System.currentTimeMillis();
                        reply = post(url, "multipart/form-data; boundary=" + boundary,
                                multipartBody(boundary, filePaths));
                    }
                } catch (IOException e) {
                    Log.w(TAG, method + " 请求失败", e);
                }
                final String body = reply;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The loading dialog closes before the callback runs, so a callback can
                        // start a new request with its own dialog.
                        dismissLoading();
                        dispatch(method, body, callBack);
                    }
                });
            }
        });
    }

    private void dispatch(String method, String body, HttpTaskCallBack<Object> callBack) {
        // Key is the method plus the map's toString, e.g. method getList with {page=1} gives
        // getList{page=1}; CACHE is only touched here on the main thread.
        String cacheKey = method + reqParam;
        // Without a reply and with caching on, the last successful reply for the same key is used;
        // with no stored entry body stays null.
        if (body == null && mCache) {
            body = CACHE.get(cacheKey);
        }
        HttpResult<Object> result = null;
        if (body != null) {
            try {
                result = GSON.fromJson(body, RESULT_TYPE);
            } catch (JsonParseException e) {
                Log.w(TAG, method + " 返回解析失败: " + body, e);
            }
        }
        // No reply, no cached reply or unparseable JSON all end here with a built CODE_FAIL result
        // carrying the generic network error message.
        if (result == null) {
            result = new HttpResult<>();
            result.setCode(CODE_FAIL);
            result.setMsg(NETWORK_ERROR);
            callBack.onFail(result);
            return;
        }
        // Only CODE_SUCCESS replies are stored, so an error reply never replaces the cached one.
        switch (result.getCode()) {
            case CODE_SUCCESS:
                if (mCache) {
                    CACHE.put(cacheKey, body);
                }
                callBack.onSuccess(result);
                break;
            case CODE_OVERDUE:
                // With an overdue callback set, callBack gets neither onSuccess nor onFail for
                // this code.
                if (mOverdueCallBack != null) {
                    mOverdueCallBack.callback();
                } else {
                    callBack.onFail(result);
                }
                break;
            default:
                callBack.onFail(result);
                break;
        }
    }

    private byte[] formBody() throws IOException {
        StringBuilder builder = new StringBuilder();
        // Example: {a=1, b=x y} gives a=1&b=x+y, in HashMap iteration order; null values are sent
        // as empty strings.
        for (Map.Entry<String, Object> entry : reqParam.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(valueOf(entry.getValue()), "UTF-8"));
        }
        return builder.toString().getBytes("UTF-8");
    }

    private byte[] multipartBody(String boundary, ArrayList<String> filePaths) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, Object> entry : reqParam.entrySet()) {
            // Each parameter becomes a text part: boundary line, Content-Disposition header, blank
            // line, then the value.
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                    + "\"\r\n\r\n" + valueOf(entry.getValue()) + "\r\n").getBytes("UTF-8"));
        }
        for (String path : filePaths) {
            File file = new File(path);
            // Content type is guessed from the file extension, e.g. image/jpeg for a .jpg name,
            // and falls back to application/octet-stream when unknown.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            // Every file is sent under the same field name file, each with its own file name.
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                    + file.getName() + "\"\r\nContent-Type: "
                    + (type == null ? "application/octet-stream" : type) + "\r\n\r\n").getBytes("UTF-8"));
            // A missing file throws FileNotFoundException here, which fails the whole request.
            InputStream in = new FileInputStream(file);
            try {
                copy(in, out);
            } finally {
                in.close();
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        // The closing boundary ends with two dashes to mark the end of the body.
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }

    private String post(String url, String contentType, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            // Waits up to 15 seconds to connect and 30 seconds for data; a timeout surfaces as an
            // IOException.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            // HttpURLConnection throws here for error statuses, so only successful HTTP replies
            // are read.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try {
                copy(in, reply);
            } finally {
                in.close();
            }
            // The reply is always decoded as UTF-8, whatever charset the response declares.
            return reply.toString("UTF-8");
        } finally {
            // Runs on success and on failure, releasing the connection either way.
            connection.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int count;
        // read returns -1 at end of stream; each chunk of up to 8192 bytes is written as read.
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
    }

    private static String valueOf(Object value) {
        // null becomes an empty string rather than the text null that String.valueOf would give.
        return value == null ? "" : String.valueOf(value);
    }

    private void showLoading(String progressTips) {
        // Without tips no dialog is shown, so such requests run silently.
        if (TextUtils.isEmpty(progressTips)) {
            return;
        }
        dismissLoading();
        mLoadingDialog = new LoadingDialog(mContext);
        mLoadingDialog.setMessage(progressTips);
        mLoadingDialog.show();
    }

    private void dismissLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }
}
