/*
 * Fetches a practice video's replay information from the business API by its live id and lesson
 * id.
 */
package com.alrolia.course.provider

import com.alrolia.course.bean.CourseLessonVodInfoVO
import com.alrolia.course.interfaces.IAPICourseVodLive
import com.alrolia.course.interfaces.ICoursePracticeVodContract
import com.alrolia.network.API
import io.reactivex.Single

/**
 * A practice video is the replay of its lesson's room: its videos and the questions pushed in it.
 */
class CoursePracticeVodProviderImpl : ICoursePracticeVodContract.Provider {
    /**
     * A new service proxy is created from API.BUSINESS on every call, and the call's result comes
     * back unchanged.
     */
    override fun getVodInfo(liveId: Long, lessonId: Long): Single<CourseLessonVodInfoVO> =
            API.BUSINESS.create(IAPICourseVodLive::class.java).fetchReviewInfo(liveId, lessonId)
}
