/*
 * Each constant is one back-end host with its own RetrofitManager, header interceptor and
 * query-parameter map, all wired up in the constructor. Callers set the base URL, headers,
 * parameters and extra interceptors, then call create for a service. create builds Retrofit lazily
 * and rebuilds it only after setBaseUrl or addInterceptor has cleared built. Headers and
 * parameters are read by the interceptors on each request, so changing them needs no rebuild.
 */
package com.alrolia.network;

import com.alrolia.network.http.RetrofitManager;
import com.alrolia.network.intercepter.HttpHeaderInterceptor;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.adapter.rxjava2.AJZRxJava2CallAdapterFactory;

/**
 * The app's back-end hosts. Each keeps its base URL, the headers and parameters every request to it
 * carries, and builds its Retrofit (with the envelope-unwrapping call adapter) on first use after a
 * change.
 */
public enum API {
    LOGIN, BUSINESS, DATA, SSBUSINESS;

    private final RetrofitManager retrofitManager = new RetrofitManager(null);
    private final HttpHeaderInterceptor headerInterceptor = new HttpHeaderInterceptor();
    /**
     * A ConcurrentHashMap because requests read it on network threads while callers may still add
     * to it; it takes no null keys or values, so addParameter with a null throws.
     */
    private final Map<String, String> parameters = new ConcurrentHashMap<>();
    /**
     * Guarded by the enum constant's monitor: setBaseUrl and addInterceptor clear it, and create
     * sets it once it has rebuilt.
     */
    private boolean built;

    API() {
        retrofitManager.setCallAdapterFactory(AJZRxJava2CallAdapterFactory.create())
                .addInterceptor(headerInterceptor)
                .addInterceptor(new ParameterInterceptor());
    }

    public synchronized void setBaseUrl(String baseUrl) {
        retrofitManager.setBaseUrl(baseUrl);
        built = false;
    }

    /** A null value removes the header. */
    public void setHeader(String key, String value) {
        headerInterceptor.addHeader(key, value);
    }

    public void removeHeader(String key) {
        headerInterceptor.removeHeader(key);
    }

    /** Added to the query of every request. */
    public void addParameter(String key, String value) {
        parameters.put(key, value);
    }

    /** Runs after the headers and parameters are applied, ahead of the cache, retry and log ones. */
    public synchronized void addInterceptor(Interceptor interceptor) {
        retrofitManager.addInterceptor(interceptor);
        built = false;
    }

    public synchronized <T> T create(Class<T> service) {
        // The first call, and the first call after a change, pays for the build; later calls reuse
        // the same Retrofit.
        if (!built) {
            retrofitManager.build();
            built = true;
        }
        return retrofitManager.getRetrofit().create(service);
    }

    private final class ParameterInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl.Builder url = request.url().newBuilder();
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                // setQueryParameter drops every value of that name already in the URL, so these
                // parameters win: a request to ?page=2 with the parameter page=1 goes out with
                // page=1 only.
                url.setQueryParameter(parameter.getKey(), parameter.getValue());
            }
            return chain.proceed(request.newBuilder().url(url.build()).build());
        }
    }
}
