/*
 * Fetches per-lesson statistics for a course and passes the result through
 * LessonStatisticsPrefetcher.instance before emitting it. prepareLesson removes lessons of the
 * SCHOOL and EVALUATION types from every chapter, replacing each chapter's lesson list on the
 * object it is given and returning that same object.
 */
package com.alrolia.course.provider;

import com.alrolia.course.bean.api.coach.course.Chapter;
import com.alrolia.course.bean.api.coach.course.Lesson;
import com.alrolia.course.bean.api.coach.course.LessonsBeanVO;
import com.alrolia.course.interfaces.IAPICourse;
import com.alrolia.course.interfaces.ICourseLessonStatisticsContract;
import com.alrolia.network.API;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class CourseLessonStatisticsProvider implements ICourseLessonStatisticsContract.Provider {

    @Override
    public Single<LessonsBeanVO> fetchLessonStatistics(long courseId) {
        return API.BUSINESS.create(IAPICourse.class)
                .fetchLessonsStat(courseId)
                .map(LessonStatisticsPrefetcher.instance);
    }

    // 去掉 SCHOOL、EVALUATION 类型的课
    static LessonsBeanVO prepareLesson(LessonsBeanVO vo) {
        List<Chapter> chapters = vo.getChapters();
        // With no chapters there is nothing to filter, so the object is returned unchanged.
        if (chapters == null) {
            return vo;
        }
        for (int i = 0; i < chapters.size(); i++) {
            List<Lesson> lessons = chapters.get(i).getLessons();
            // A chapter with a null lesson list is skipped; the chapters after it are still
            // filtered.
            if (lessons == null) {
                continue;
            }
            List<Lesson> filtered = new ArrayList<>();
            for (int j = 0; j < lessons.size(); j++) {
                if (lessons.get(j).getLessonType() != ICourseLessonStatisticsContract.LessonType.SCHOOL
                        && lessons.get(j).getLessonType() != ICourseLessonStatisticsContract.LessonType.EVALUATION) {
                    filtered.add(lessons.get(j));
                }
            }
            // Each chapter is given a new list instead of having items removed, so the old lesson
            // list object is not modified. For example, lessons of types SCHOOL, X and EVALUATION
            // leave only X.
            vo.getChapters().get(i).setLessons(filtered);
        }
        return vo;
    }
}
