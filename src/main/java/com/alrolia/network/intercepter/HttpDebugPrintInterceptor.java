/*
 * Builds one log entry per HTTP exchange: URL, headers, request payload, response and elapsed
 * time. For a 2xx response it reads the whole body, parses it as an AJZResponse and looks up a
 * display message for the API code. It then rebuilds the body before returning it. If anything in
 * the exchange throws, the partial log is written with the elapsed time and the exception is
 * rethrown.
 */
package com.alrolia.network.intercepter;

import android.app.Application;

import com.alrolia.network.R;
import com.alrolia.utils.Logger;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.adapter.rxjava2.AJZResponse;

/**
 * Logs each exchange under the App-Log tag. When response.isSuccessful() holds, it also replaces the body, so
 * responses with a nonzero API code reach callers with their data cleared.
 */
public class HttpDebugPrintInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The log is accumulated in one builder so that the catch block can still emit what was
        // gathered before a failure.
        StringBuilder builder = new StringBuilder();
        long beginTimestamp = System.currentTimeMillis();
        try {
            Request request = chain.request();
            HttpUrl url = request.url();
            builder.append("\n");
            builder.append("url : ");
            builder.append("\n\t");
            builder.append(url.scheme());
            builder.append("://");
            builder.append(url.host());
            builder.append(":");
            // The port is always printed, including defaults such as 443 for https.
            builder.append(url.port());
            builder.append(url.encodedPath());
            builder.append("\n");
            builder.append("header : ");
            builder.append("\n\t");
            builder.append(request.headers().toMultimap());
            builder.append("\n");
            builder.append("request(");
            builder.append(request.method());
            builder.append(") : ");
            builder.append("\n\t");
            // Only GET (query string) and POST (body) get payload details; other methods log
            // nothing after the header section.
            switch (request.method()) {
                case "GET":
                    // A URL without a query appends "null".
                    builder.append(url.query());
                    break;
                case "POST":
                    RequestBody requestBody = request.body();
                    if (requestBody != null) {
                        builder.append(requestBody.contentType());
                        builder.append(" : ");
                        // The body is copied into a separate buffer for printing; bodies where contentLength()
                        // is not positive are not printed.
                        if (requestBody.contentLength() > 0) {
                            Buffer buffer = new Buffer();
                            requestBody.writeTo(buffer);
                            builder.append(buffer.readUtf8());
                        }
                    } else {
                        builder.append("null");
                    }
                    break;
            }
            Response response = chain.proceed(request);
            builder.append("\n");
            builder.append("response(code:");
            builder.append(response.code());
            builder.append(") : ");
            builder.append("\n\t");
            // Non-2xx bodies are neither read nor replaced, so they reach callers untouched.
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    // string() consumes the stream, which is why a fresh body has to be built
                    // below even when the content is unchanged.
                    final String bodyString = responseBody.string();
                    Gson gson = new Gson();
                    // Gson returns null for an empty body and throws on one that is not JSON; such a
                    // body is no API answer and is logged and passed on as it came.
                    AJZResponse ajzResponse = null;
                    try {
                        ajzResponse = gson.fromJson(bodyString, AJZResponse.class);
                    } catch (JsonParseException ignored) {
                    }
                    if (ajzResponse != null) {
                        builder.append(getApiCodeMessage(ajzResponse.getCode()));
                        builder.append(" : ");
                    }
                    builder.append(bodyString);

                    String clientBodyString = bodyString;
                    // Code 0 keeps the original text; any other code sends back the re-serialized
                    // object with its data cleared.
                    if (ajzResponse != null && ajzResponse.getCode() != 0) {
                        // 接口报错
                        ajzResponse.clearData();
                        clientBodyString = gson.toJson(ajzResponse);

                    }
                    response = response.newBuilder()
                            .body(ResponseBody.create(responseBody.contentType(), clientBodyString))
                            .build();
                } else {
                    builder.append("null");
                }
            } else {
                // For non-2xx responses only the HTTP reason phrase is logged.
                builder.append(response.message());
            }

            builder.append("\n");
            builder.append("finish(delay:");
            builder.append(System.currentTimeMillis() - beginTimestamp);
            builder.append(")");
            builder.append("\n");
            Logger.logObjects("App-Log", builder.toString());
            return response;
        } catch (Exception e) {
            Logger.logObjects("App-Log", builder.append("\n")
                    .append("error(delay:")
                    .append(System.currentTimeMillis() - beginTimestamp)
                    .append(") : ")
                    .append(e)
                    .append("\n").toString());
            // The exception is rethrown so that the failure still reaches the retry interceptor
            // and the caller.
            throw e;
        }
    }

    /**
     * Looks up a string resource named after the code; for example, code 5 looks for
     * NETWORK_API_CODE_5. If the code has no such resource, it falls back to
     * NETWORK_API_CODE_DEFAULT.
     */
    private static String getApiCodeMessage(int code) {
        Application application = Utils.getApp();
        int resourceId = application.getResources()
                .getIdentifier("NETWORK_API_CODE_" + code, "string", application.getPackageName());
        if (resourceId != 0)
            return application.getString(resourceId);
        return application.getString(R.string.NETWORK_API_CODE_DEFAULT);
    }


}
