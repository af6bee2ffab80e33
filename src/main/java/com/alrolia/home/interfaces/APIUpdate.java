/*
 * Retrofit declaration of the version-check call, a form-encoded POST whose reply is decoded into
 * HomeUpdateVO and delivered once as an RxJava Single.
 */
package com.alrolia.home.interfaces;

import com.alrolia.home.bean.HomeUpdateVO;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIUpdate {

    @POST("login/getAppTypeVersion")
    @FormUrlEncoded
    Single<HomeUpdateVO> getAppTypeVersion(
            @Field("appType") int appType,
            @Field("equipmentType") int equipmentType,
            @Field("versionNumber") String versionNumber);
}
