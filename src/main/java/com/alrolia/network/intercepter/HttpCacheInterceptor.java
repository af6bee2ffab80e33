package com.alrolia.network.intercepter;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Only GET requests with an entry in cacheDurations are rewritten; all other requests pass through
 * unchanged.
 */
public class HttpCacheInterceptor implements Interceptor {

    private Map<String, Integer> cacheDurations;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.a();
        if (cacheDurations != null && !cacheDurations.isEmpty() && "GET".equals(request.b())) {
            String url = request.a().h();
            // Values are seconds, so an entry of 60 allows a response up to one minute stale.
            Integer maxStale = cacheDurations.get(url);
            if (maxStale != null) {
                Request.Builder builder = request.e();
                CacheControl cacheControl = new CacheControl.Builder()
                        .a(maxStale, TimeUnit.SECONDS)
                        .c();
                request = builder.cacheControl(cacheControl).a();
            }
        }
        return chain.proceed(request);
    }

}
