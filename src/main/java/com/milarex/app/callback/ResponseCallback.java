package com.milarex.app.callback;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.milarex.app.callback.base.CallbackMarker;
import com.milarex.app.bean.ResultBean;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The body is read as a ResultBean; code 1 sends its data to onSuccess, any other code goes to
 * onFailure with that code.
 */
public class ResponseCallback extends Callback implements CallbackMarker {

    @Override
    public void onError(Call call, Exception e, int id) {
        // onFailure runs before the message checks, so the subclass is told about every error.
        onFailure(id, e);
        // An error without a message is not classified.
        if (e == null || e.getMessage() == null) {
            return;
        }
        // Classifies the failure; none of the cases is handled further.
        if (e != null && (e.getMessage().contains("java.net.SocketTimeoutException") || e.getMessage().contains("timeout"))) {

        } else if (e.getMessage().contains("Unable to resolve host")) {
            e.getMessage().contains("No address associated with hostname");
        }
    }

    @Override
    public void onResponse(Object object, int id) {
        String result = (String) object;
        try {
            // An empty body or the literal text "null" is reported as status -1.
            if (TextUtils.isEmpty(result) || result.equals("null")) {
                onFailure(-1, new Exception("data is null or parse error."));
                return;
            }
            // InitStringFieldAsEmpty turns missing string fields into "" instead of null.
            ResultBean resultBean = JSON.parseObject(result, ResultBean.class, Feature.InitStringFieldAsEmpty);
            if (resultBean != null) {
                int code = resultBean.getCode();
                if (code == 1) {
                    onSuccess(resultBean.getData());
                } else {
                    String message = resultBean.getMessage();
                    // An empty server message is replaced, so the exception always has text.
                    message = (TextUtils.isEmpty(message)) ? "no message!" : message;
                    onFailure(code, new Exception(message));
                }
            } else {
                onFailure(-1, new Exception("data is null or parse error."));
            }
        } catch (Exception e) {
            // Parse errors and exceptions thrown by onSuccess both end up here as status -2.
            onFailure(-2, e);
        }
    }

    // Must be overridden; the base implementation always fails.
    public void onSuccess(String result) {
        throw new NullPointerException();
    }

    // Must be overridden; the base implementation always fails.
    public void onFailure(int status, Exception e) {
        throw new NullPointerException();
    }


    @Override
    public Object parseNetworkResponse(Response response, int id) throws Exception {
        // The body is read once as a string, which is the object onResponse gets.
        return response.body().string();
    }
}
