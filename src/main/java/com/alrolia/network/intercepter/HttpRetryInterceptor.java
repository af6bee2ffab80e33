package com.alrolia.network.intercepter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRetryInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        int tryCount = 0;
        // Up to 3 retries after the first attempt, so at most 4 calls; it stops at the first
        // response for which isSuccessful() holds.
        while (!response.isSuccessful() && 3 > tryCount) {
            // Retry if fail; the failed response is closed first, so its body and connection are freed.
            response.close();
            response = chain.proceed(request);
            ++tryCount;
        }
        return response;
    }

}
