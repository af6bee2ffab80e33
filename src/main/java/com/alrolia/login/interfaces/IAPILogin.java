package com.alrolia.login.interfaces;

import com.alrolia.login.bean.LoginCheckRegisterVO;
import com.alrolia.login.bean.LoginInfoVO;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 登录服务API
 */

public interface IAPILogin {

    /**
     * 密码登录
     */
    @FormUrlEncoded
    @POST("login/login")
    Single<LoginInfoVO> loginByPassword(@Field("mobile") String mobile
        , @Field("password") String password);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("login/sendUserLoginVerifyCode")
    Single<Object> sendVerificationCode(@Field("mobile") String mobile);

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("login/userMobileVerifyCodelogin")
    Single<LoginInfoVO> loginByVerificationCode(@Field("mobile") String mobile
            , @Field("verificationCode") String verificationCode
            , @Field("userType") int userType);

    /**
     * 检查是否注册过
     */
    @GET("login/checkregister")
    Single<LoginCheckRegisterVO> checkRegister(@Query("mobile") String mobile, @Query("userType") String userType);

    /**
     * 重新登录
     */
    @FormUrlEncoded
    @POST("login/relogin")
    Single<LoginInfoVO> relogin(@Field("mobile") String mobile);
}
