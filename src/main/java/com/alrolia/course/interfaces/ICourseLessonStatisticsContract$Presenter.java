package com.alrolia.course.interfaces;

import com.alrolia.course.bean.api.coach.course.LessonsBeanVO;

import io.reactivex.SingleSource;

public interface ICourseLessonStatisticsContract$Presenter {
    /**
     * Returns a SingleSource rather than a Single, so it can be returned from flatMap.
     */
    SingleSource<LessonsBeanVO> loadLessonStatistics(long courseId);
}
