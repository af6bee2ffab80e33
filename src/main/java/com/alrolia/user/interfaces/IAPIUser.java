/*
 * Declares the Retrofit endpoints for user data: a GET that yields coach information as a Single,
 * and a POST that sends a feedback body and completes without a value.
 */
package com.alrolia.user.interfaces;

import androidx.annotation.Keep;

import com.alrolia.user.bean.CoachInfoVO;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface IAPIUser {
    @GET("/api/coach/getCoachInfo")
    Single<CoachInfoVO> getCoachInfo();

    @POST("/api/shop/workSheetForApp")
    Completable submitWorkSheet(@Body FeedbackBody body);

    @Keep
    class FeedbackBody {
        /**
         * Fixed at 1 for every feedback body; callers cannot set it.
         */
        final int client = 1;
        final String content;

        public FeedbackBody(String content) {
            this.content = content;
        }
    }
}
