/*
 * Lets callers relax caching per GET endpoint by adding a max-stale directive before the request
 * reaches OkHttp's response cache. When no durations are set, requests pass through unchanged.
 */
package com.alrolia.network.intercepter;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpCacheInterceptor implements Interceptor {

    /**
     * Maps encoded URL paths to max-stale seconds.
     */
    private Map<String, Integer> cacheDurations;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (cacheDurations != null && !cacheDurations.isEmpty() && "GET".equals(request.method())) {
            // The key is the path without the query, so "/list?page=2" and "/list?page=3" share
            // the entry for "/list".
            String url = request.url().encodedPath();
            Integer maxStale = cacheDurations.get(url);
            if (maxStale != null) {
                Request.Builder builder = request.newBuilder();
                CacheControl cacheControl = new CacheControl.Builder()
                        .maxStale(maxStale, TimeUnit.SECONDS)
                        .build();
                request = builder.cacheControl(cacheControl).build();
            }
        }
        return chain.proceed(request);
    }

}
