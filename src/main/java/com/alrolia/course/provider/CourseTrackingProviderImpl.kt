/*
 * Reads the stored watch records for a set of objects with one form-encoded POST to the business
 * API. The parsed result is returned as a Single.
 */
package com.alrolia.course.provider

import com.alrolia.course.bean.CourseVodDataResultVO
import com.alrolia.course.interfaces.ICourseTrackingContract
import com.alrolia.network.API
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The watch records the server keeps, read the way the course screen reads its learning history.
 */
class CourseTrackingProviderImpl : ICourseTrackingContract.Provider {

    /**
     * Each call builds the private Retrofit interface anew and forwards the three arguments
     * unchanged.
     */
    override fun getVodData(oidList: List<String>, otList: List<String>, tag: String?): Single<CourseVodDataResultVO> =
            API.BUSINESS.create(APIs::class.java).getBuriedPointData(oidList, otList, tag)

    private interface APIs {
        // Retrofit sends each list element as a repeated form field of the same name, and leaves
        // out a null tag.
        @FormUrlEncoded
        @POST("/api/course/communal/getBuriedPointData")
        fun getBuriedPointData(@Field("oidList") oidList: List<String>, @Field("otList") otList: List<String>, @Field("tag") tag: String?): Single<CourseVodDataResultVO>
    }
}
