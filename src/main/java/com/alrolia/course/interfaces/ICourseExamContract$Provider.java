package com.alrolia.course.interfaces;

import com.alrolia.course.bean.CourseExamReportVO;

import io.reactivex.Single;

public interface ICourseExamContract$Provider {
    /**
     * The Single emits one report or an error, keyed by lessonId.
     */
    Single<CourseExamReportVO> fetchExamReport(long lessonId);
}
