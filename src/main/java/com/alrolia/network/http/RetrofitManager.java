/*
 * Assembles an OkHttp client and a Retrofit instance for one base URL. Callers first register
 * interceptors and an optional call adapter factory, then call build(), and only then read
 * getRetrofit(). Caller interceptors are added first, then the cache, retry and debug-print
 * interceptors, so the caller's ones see the final result of the retries. Each call has 10-second
 * connect, write and read timeouts, TLS comes from SSLSocketClient, and a response cache lives in
 * the app's cache directory.
 */
package com.alrolia.network.http;

import com.alrolia.extensions.GsonKt;
import com.alrolia.network.intercepter.HttpCacheInterceptor;
import com.alrolia.network.intercepter.HttpDebugPrintInterceptor;
import com.alrolia.network.intercepter.HttpRetryInterceptor;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    private Retrofit retrofit;
    private String baseUrl;
    private Retrofit.Builder retrofitBuilder;
    private OkHttpClient.Builder clientBuilder;
    private List<Interceptor> interceptors;
    private Interceptor cacheInterceptor;
    private CallAdapter.Factory callAdapterFactory;

    public RetrofitManager(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Changing the URL has no effect on an already built Retrofit; build() must run again.
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * If SSLSocketClient cannot create a socket factory it returns null, and requireNonNull then
     * makes build() throw a NullPointerException.
     */
    public RetrofitManager build() {
        X509TrustManager trustManager = SSLSocketClient.createTrustManager();
        clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .writeTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .sslSocketFactory(Objects.requireNonNull(SSLSocketClient.createSocketFactory(trustManager)), trustManager)
                .hostnameVerifier(SSLSocketClient.createHostnameVerifier());

        // Interceptors run in the order they were added here, so earlier ones wrap the later ones
        // and see what the later ones return.
        if (this.interceptors != null) {
            for (Interceptor interceptor : this.interceptors) {
                clientBuilder.addInterceptor(interceptor);
            }
        }

        // A default HttpCacheInterceptor is created on the first build() only and is reused on
        // later builds.
        if (this.cacheInterceptor == null) {
            this.cacheInterceptor = createCacheInterceptor();
        }
        clientBuilder.addInterceptor(this.cacheInterceptor);
        // 20 * 1024 * 1024 bytes is a 20 MiB limit on the disk cache.
        clientBuilder.cache(new Cache(Utils.getApp().getCacheDir(), 20 * 1024 * 1024));

        // The retry interceptor sits outside the debug printer, so each attempt is logged
        // separately.
        clientBuilder.addInterceptor(createRetryInterceptor());
        clientBuilder.addInterceptor(new HttpDebugPrintInterceptor());


        retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(clientBuilder.build())
                .addCallAdapterFactory(callAdapterFactory != null ? callAdapterFactory : RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GsonKt.getGson()))
                .baseUrl(baseUrl).build();
        retrofit = retrofitBuilder.build();
        return this;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Takes effect only at the next build(); when none is set, the RxJava2 adapter is used.
     */
    public RetrofitManager setCallAdapterFactory(CallAdapter.Factory callAdapterFactory) {
        this.callAdapterFactory = callAdapterFactory;
        return this;
    }

    /**
     * The list is created lazily; build() skips it while it is still null.
     */
    public RetrofitManager addInterceptor(Interceptor interceptor) {
        if (interceptors == null) {
            interceptors = new ArrayList<>();
        }
        interceptors.add(interceptor);
        return this;
    }

    private Interceptor createRetryInterceptor() {
        return new HttpRetryInterceptor();
    }

    private Interceptor createCacheInterceptor() {
        return new HttpCacheInterceptor();
    }

}
