/*
 * Fetches an exam report as a Single by forwarding the exam id to the exam API service built from
 * the business endpoint, with no change to the response.
 */
package com.alrolia.course.provider;

import com.alrolia.course.bean.CourseExamReportVO;
import com.alrolia.course.interfaces.IAPITExam;
import com.alrolia.course.interfaces.ICourseExamContract;
import com.alrolia.network.API;

import io.reactivex.Single;

public class CourseExamProviderImpl implements ICourseExamContract.Provider{

    @Override
    public Single<CourseExamReportVO> fetchExamReport(long examId) {
        return API.BUSINESS.create(IAPITExam.class).fetchNoAnswerTestPaperDetail(examId);
    }
}
