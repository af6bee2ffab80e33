/*
 * Fetches a course's last learning position from the server and exposes it as read-only ids.
 * request posts the course id with the fixed type "courseId" and the tag "record2", then maps the
 * response's ext into a private implementation.
 */
package com.alrolia.course.struct

import com.alrolia.network.API
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.io.Serializable

interface LearnHistory : Serializable {
    companion object {
        fun request(courseId: Int): Single<LearnHistory> =
            API.BUSINESS.create(APIs::class.java).getBuriedPointData(listOf(courseId.toString()), listOf("courseId"), tag = "record2").map { response ->
                val bean = response.ext ?: GetBuriedPointDataExtVO().also { it.courseId = courseId }
                LearnHistoryImpl(bean)
            }

        /**
         * Retrofit form-encoded endpoint; oidList and otList are parallel lists, pairing each id
         * with its type.
         */
        private interface APIs {
            /**
             * 获取课程的学习记录
             * @param oidList 课程id
             * @param otList 课程写"courseId"
             */
            @FormUrlEncoded
            @POST("/api/course/communal/getBuriedPointData")
            fun getBuriedPointData(@Field("oidList") oidList: List<String>, @Field("otList") otList: List<String>, @Field("tag") tag: String): Single<GetBuriedPointDataResponseVO>
        }

        private class LearnHistoryImpl(ext: GetBuriedPointDataExtVO) : LearnHistory {
            private val courseId: Int = ext.courseId
            override val chapterId: Int = ext.chapterId
            override val lessonId: Int = ext.lessonId
            /**
             * The record's subassemblyKeyId is exposed as the subassembly index, and videoId as
             * the material id.
             */
            override val subassemblyIndex: Int = ext.subassemblyKeyId
            override val subassemblyMaterialId: Int = ext.videoId
        }
    }

    val subassemblyMaterialId: Int
    val chapterId: Int
    val lessonId: Int
    val subassemblyIndex: Int
}
