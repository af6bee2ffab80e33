/*
 * Requests one page of students for an exam within a course, with the sort field and descending
 * order fixed in the request; the keyword and paging values pass through unchanged.
 */
package com.alrolia.course.provider;

import com.alrolia.course.bean.api.coach.exam.StudentsVO;
import com.alrolia.course.interfaces.IAPICourse;
import com.alrolia.network.API;

import io.reactivex.Single;

public class CourseLessonStatisticsExamProviderImpl {

    public Single<StudentsVO> getExamStudents(long courseId, long examId, String keyword, int pageNo, int pageSize) {
        return API.BUSINESS.create(IAPICourse.class)
                .fetchExamStudents(courseId, examId, "student_exam_score", "desc", keyword, pageNo, pageSize);
    }
}
