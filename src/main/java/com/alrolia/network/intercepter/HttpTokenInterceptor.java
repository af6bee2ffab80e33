/*
 * Watches response bodies for API code 5 and, when it appears, asks the callback for a token. If
 * the token is non-empty, it resends the request once with that token in the "token" header; if
 * not, it notifies the callback. Without a callback the body is just passed through.
 */
package com.alrolia.network.intercepter;

import android.text.TextUtils;

import com.alrolia.utils.Logger;
import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.Single;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.AJZResponse;

public class HttpTokenInterceptor implements Interceptor {

    private final Callback callback;

    public HttpTokenInterceptor(Callback callback) {
        this.callback = callback;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return response;
        }
        // Reading the body consumes it, so the response is rebuilt with the same text before it is
        // returned.
        String bodyString = responseBody.string();
        if (callback != null) {
            if (isTokenExpired(bodyString)) {
                // blockingGet holds the OkHttp thread until the Single emits, and a failed Single
                // becomes "", which leads to onTokenExpired.
                String token = callback.getToken()
                        .onErrorReturnItem("")
                        .blockingGet();
                if (!TextUtils.isEmpty(token)) {
                    request = request.newBuilder()
                            .header("token", token)
                            .build();
                    // The resent response is returned as is and is not checked again for code 5.
                    return chain.proceed(request);
                } else {
                    callback.onTokenExpired();
                }
            }
        }
        return response.newBuilder()
                .body(ResponseBody.create(responseBody.contentType(), bodyString))
                .build();
    }

    /**
     * A body that is empty, not JSON, or carries a code other than 5 yields false; parse errors
     * are logged.
     */
    private boolean isTokenExpired(String body) {
        try {
            Gson gson = new Gson();
            AJZResponse ajzResponse = gson.fromJson(body, AJZResponse.class);
            if (ajzResponse != null) {
                return 5 == ajzResponse.getCode();
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return false;
    }

    public interface Callback {
        Single<String> getToken();

        void onTokenExpired();

    }

}
