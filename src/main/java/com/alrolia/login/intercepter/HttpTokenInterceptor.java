/*
 * Reads every response body that passes through it and looks for JSON with code 5. On that code it
 * blocks until the callback supplies a fresh token, then sends the request once more with it. If
 * no token comes back, it calls the callback's relogin instead. A body can be read only once, so
 * it is buffered into a string and rebuilt for each response returned. AJZResponse is only the
 * shape used to read the code field.
 */
package com.alrolia.login.intercepter;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alrolia.utils.Logger;
import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.Single;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 返回 access denied 执行token刷新
 */

public class HttpTokenInterceptor implements Interceptor {
    private final Callback callback;

    public HttpTokenInterceptor(Callback callback) {
        this.callback = callback;
    }

    /**
     *  仅当服务器返回token过期时才返回true
     */
    private boolean isReloginRequired(String body) {
        try {
            // A body that is not JSON, or not this shape, throws and is treated as not expired, so
            // it passes through unchanged.
            AJZResponse response = new Gson().fromJson(body, AJZResponse.class);
            return response != null
                    && 5 == response.getCode();
        } catch (Exception e) {
            Logger.logThrowable(e);
            return false;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }

        // This consumes the original body; every path below must attach a rebuilt body, or callers
        // would get an empty stream.
        String bodyString = body.string();
        if (callback == null || !isReloginRequired(bodyString)) {
            Response.Builder builder = response.newBuilder();
            builder.body(ResponseBody.create(body.contentType(), bodyString));
            return builder.build();
        }

        // This blocks the current network thread until the renewal finishes; any error becomes "",
        // which falls through to the relogin branch.
        String token = callback.requestNewToken().onErrorReturnItem("").blockingGet();
        if (!TextUtils.isEmpty(token)) {
            // token通过，重新请求
            Request.Builder builder = request.newBuilder();
            builder.header("token", token);

            // The retried response is returned as is and never checked again, so a second expiry
            // cannot start a loop.
            return chain.proceed(builder.build());
        }

        // 跳转到登录界面
        callback.onReloginRequired();

        // After the redirect, the caller still gets the original expired response with its body
        // rebuilt.
        Response.Builder builder = response.newBuilder();
        builder.body(ResponseBody.create(body.contentType(), bodyString));
        return builder.build();
    }

    @Keep
    public final class AJZResponse<T> {
        private int code;
        private T    data;

        public void clearData() {
            this.data = null;
        }

        public int getCode() {
            return code;
        }

        public T getData() {
            return data;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

    public interface Callback {

        void onReloginRequired();

        Single<String> requestNewToken();

    }

}
