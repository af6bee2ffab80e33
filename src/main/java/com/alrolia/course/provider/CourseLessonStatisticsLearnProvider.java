package com.alrolia.course.provider;

import com.alrolia.course.bean.api.coach.lesson.Students;
import com.alrolia.course.interfaces.IAPICourse;
import com.alrolia.network.API;

import io.reactivex.Single;

public class CourseLessonStatisticsLearnProvider {

    public Single<Students> getLearnStudents(long courseId, long lessonId, String keyword, String lessonFinishStatus,
                                             int pageNo, int pageSize) {
        // Always requests descending order; here keyword comes before the sort direction, unlike
        // the exam student call.
        return API.BUSINESS.create(IAPICourse.class)
                .fetchLessonStudents(courseId, lessonId, keyword, "desc", lessonFinishStatus, pageNo, pageSize);
    }
}
