/*
 * Fetches FAQ entries from the server and turns the reply into a typed list. loadFaqs sends a
 * getFaqInfo request with a faqType filter and converts the untyped reply. It serialises the data
 * back to JSON, reads its sysFaqs string and parses that as a list of Question. Results go to the
 * caller's callback, which may be null.
 */
package com.melsatra.finance.help;

import android.content.Context;

import com.melsatra.commonlib.base.BaseModel;
import com.melsatra.commonlib.util.GsonUtils;
import com.melsatra.commonlib.http.HttpResult;
import com.melsatra.commonlib.http.HttpTaskCallBack;
import com.melsatra.finance.common.bean.network.Question;
import com.melsatra.finance.common.request.ServerRequest;
import com.google.common.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Loads FAQ entries from the server.
 */

public class HelpFaqLoader extends BaseModel {
    public HelpFaqLoader(Context context) {
        super(context);
    }

    public void loadFaqs(String type, HttpTaskCallBack<ArrayList<Question>> callBack) {
        ServerRequest request = new ServerRequest(context);
        // Caching is turned on, so repeated opens of the same FAQ type may be served without a new
        // network round trip.
        request.setCache(true);
        // HelpFragment sends an empty string here and HelpFAQActivity sends its stage key.
        request.setParam("faqType", type);
        request.requestSRV("getFaqInfo", new HttpTaskCallBack<Object>() {
            @Override
            public void onFail(HttpResult<Object> result) {
                HttpResult<ArrayList<Question>> dataResult = new HttpResult<ArrayList<Question>>();
                // The untyped failure result is copied into a typed result so the caller's
                // callback receives its expected generic type.
                dataResult.copy(result);
                if (callBack != null) {
                    callBack.onFail(dataResult);
                }
            }

            @Override
            public void onSuccess(HttpResult<Object> result) {
                HttpResult<ArrayList<Question>> dataResult = new HttpResult<>();
                dataResult.copy(result);
                try {
                    // The reply data arrives as a plain Object, so it is round-tripped through
                    // JSON to reach the sysFaqs field.
                    JSONObject jsonObject = new JSONObject(GsonUtils.toJson(result.getData()));
                    Type t = (new TypeToken<List<Question>>() {
                    }).getType();
                    // The TypeToken keeps the generic element type so that Gson builds Question
                    // objects rather than maps.
                    ArrayList<Question> questions = GsonUtils.getGson().fromJson(jsonObject.getString("sysFaqs"), t);
                    dataResult.setData(questions);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (callBack != null) {
                        callBack.onFail(dataResult);
                    }
                    return;
                }
                if (callBack != null) {
                    callBack.onSuccess(dataResult);
                }
            }
        });
    }
}
