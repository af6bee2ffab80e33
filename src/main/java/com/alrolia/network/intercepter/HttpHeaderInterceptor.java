/*
 * Adds a Content-type by HTTP method, plus caller-supplied fixed headers, to each outgoing
 * request.
 */
package com.alrolia.network.intercepter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpHeaderInterceptor implements Interceptor {

    /**
     * Headers registered through addHeader; they are reapplied on every request.
     */
    private Map<String, String> headers;

    public HttpHeaderInterceptor() {
        this.headers = new HashMap<>();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // Methods other than GET and POST get no Content-type from here.
        if ("GET".equals(request.method())) {
            builder.header("Content-type", "application/x-www-form-urlencoded;charset=UTF-8");
        } else if ("POST".equals(request.method())) {
            builder.header("Content-type", "application/json;charset=UTF-8");
        }
        // The fixed headers are applied after Content-type and header() replaces existing values,
        // so a map entry for "Content-type" wins.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        request = builder
                .method(request.method(), request.body())
                .build();
        return chain.proceed(request);
    }

    /**
     * A null value removes the key instead of storing null.
     */
    public void addHeader(String key, String value) {
        if (value != null) {
            headers.put(key, value);
        } else {
            removeHeader(key);
        }
    }

    public void removeHeader(String key) {
        headers.remove(key);
    }

}
