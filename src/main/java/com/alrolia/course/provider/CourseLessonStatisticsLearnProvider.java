/*
 * Requests one page of students for a lesson within a course, forwarding the caller's sort field,
 * filter and paging values unchanged; only the sort direction is fixed.
 */
package com.alrolia.course.provider;

import com.alrolia.course.bean.api.coach.lesson.Students;
import com.alrolia.course.interfaces.IAPICourse;
import com.alrolia.network.API;

import io.reactivex.Single;

public class CourseLessonStatisticsLearnProvider {

    public Single<Students> getLearnStudents(long courseId, long lessonId, String sortedBy, String filteredBy,
                                             int pageNo, int pageSize) {
        // Always requests descending order.
        return API.BUSINESS.create(IAPICourse.class)
                .fetchLessonStudents(courseId, lessonId, sortedBy, "desc", filteredBy, pageNo, pageSize);
    }
}
