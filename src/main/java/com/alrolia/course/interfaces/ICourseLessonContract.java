/*
 * Defines the lesson screen's contract. loadLessons takes a course id, the provider emits the
 * lesson data as a single result, and the view shows the course detail, teachers and lessons.
 * Otherwise the view shows an empty, network, API or unknown error state and then hides loading.
 */
package com.alrolia.course.interfaces;

import com.alrolia.commonbase.interfaces.IRxLifecycleView;
import com.alrolia.course.bean.CourseDetailVO;
import com.alrolia.course.bean.CourseLessonDetailVO;
import com.alrolia.course.bean.CourseLessonTeacherVO;
import com.alrolia.course.bean.CourseLessonVO;

import io.reactivex.Single;

import java.util.List;

public interface ICourseLessonContract {

    interface View
            extends IRxLifecycleView {

        void showCourseDetail(CourseDetailVO courseDetail);

        void showTeachers(List<CourseLessonTeacherVO> courseTeacherList);

        void showLessons(List<CourseLessonDetailVO> courseLessonDetailList);

        void showEmptyLessons();

        void showNetworkError();

        void showApiError();

        void showUnknownError();

        void hideLoading();
    }

    interface Presenter {

        void loadLessons(long id);
    }

    interface Provider {

        Single<CourseLessonVO> getLesson(long courseId);
    }
}
