/*
 * Declares one Retrofit GET that returns the getNoAnswerTestPaperDetail report as a
 * CourseExamReportVO through an RxJava Single.
 */
package com.alrolia.course.interfaces;

import com.alrolia.course.bean.CourseExamReportVO;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IAPITExam {

    /**
     * Keyed by examId, while ICourseExamContract.Provider takes a lessonId.
     */
    @GET("api/library/exam/getNoAnswerTestPaperDetail")
    Single<CourseExamReportVO> fetchNoAnswerTestPaperDetail(@Query("examId") long examId);
}
