/*
 * Declares the Retrofit calls for a lesson's practice: fetch one question by version id, fetch a
 * lesson's practice statistics, and post an answer. The reads return RxJava Single values; the
 * post returns a Completable, which reports only completion or an error.
 */
package com.alrolia.course.interfaces;

import com.alrolia.course.bean.CoursePracticeQuestionVO;
import com.alrolia.course.bean.CoursePracticeStatisticsVO;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The practice of a lesson's video: its questions, the answers given to them, and a new answer.
 */
public interface APIPractice {

    /**
     * versionId is boxed, so null can be passed; Retrofit then leaves the query parameter out.
     */
    @GET("api/course/practice/question")
    Single<CoursePracticeQuestionVO> getQuestion(@Query("versionId") Integer versionId);

    /**
     * @param sourceType where the practice is answered (the kind of lesson)
     */
    @GET("api/course/practice/statistics")
    Single<CoursePracticeStatisticsVO> getPracticeStatistics(@Query("lessonId") long lessonId, @Query("sourceType") long sourceType);

    /**
     * @param submitted 1: the answer is handed in
     */
    @FormUrlEncoded
    @POST("api/course/practice/answer")
    Completable submitAnswer(@Field("questionVersionId") int questionVersionId, @Field("sourceType") int sourceType,
                             @Field("classId") long classId, @Field("submitted") int submitted, @Field("answer") String answer);
}
