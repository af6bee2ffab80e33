/*
 * An RxJava map step that passes each LessonsBeanVO through unchanged after handing it to
 * CourseLessonStatisticsProvider.prepareLesson.
 */
package com.alrolia.course.provider;

import com.alrolia.course.bean.api.coach.course.LessonsBeanVO;

import io.reactivex.functions.Function;

public final class LessonStatisticsPrefetcher implements Function<LessonsBeanVO, LessonsBeanVO> {

    /**
     * The only instance; the constructor is private.
     */
    public static final LessonStatisticsPrefetcher instance = new LessonStatisticsPrefetcher();

    @Override
    public final LessonsBeanVO apply(LessonsBeanVO lessonVO) throws Exception {
        CourseLessonStatisticsProvider.prepareLesson(lessonVO);
        return lessonVO;
    }

    // private constructor
    private LessonStatisticsPrefetcher() {
    }
}
