/*
 * Posts each record to the DATA host as a JSON body. Both methods ask API.DATA for the service on
 * every call, and API.DATA rebuilds Retrofit only after its host or interceptors have changed.
 */
package com.alrolia.report_dataprogram.provider;

import com.alrolia.network.API;
import com.alrolia.report_dataprogram.bean.ReportParamsBodyVO;
import com.alrolia.report_dataprogram.interfaces.IAPIDataContract;
import com.google.gson.Gson;

import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class ReportDataProvider implements IAPIDataContract.Provider {

    @Override
    public Single<Object> uploadReport(ReportParamsBodyVO dataParamsBodyVO) {
        return API.DATA.create(Service.class).uploadReport(json(dataParamsBodyVO));
    }

    @Override
    public Single<Object> uploadLog(ReportParamsBodyVO dataParamsBodyVO) {
        return API.DATA.create(Service.class).uploadLog(json(dataParamsBodyVO));
    }

    /** The body as it is now: the sender fills the same one for its next record while this one is on its way. */
    private static RequestBody json(ReportParamsBodyVO body) {
        // A new Gson on each call writes the bean's fields under their own names and, by Gson's
        // default, leaves out the null ones.
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), new Gson().toJson(body));
    }

    private interface Service {
        /**
         * A relative path, resolved against the base URL set on API.DATA; Retrofit requires that
         * base URL to end with a slash.
         */
        @POST("api/data/report")
        Single<Object> uploadReport(@Body RequestBody body);

        @POST("api/data/log")
        Single<Object> uploadLog(@Body RequestBody body);
    }
}
