package com.alrolia.course.interfaces;

import com.alrolia.course.bean.api.coach.course.LessonsBeanVO;

import io.reactivex.Single;

public interface ICourseLessonStatisticsContract$Provider {
    /**
     * Fetches statistics for the whole course, looked up by courseId.
     */
    Single<LessonsBeanVO> fetchLessonStatistics(long courseId);
}
