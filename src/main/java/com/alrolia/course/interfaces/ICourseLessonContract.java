package com.alrolia.course.interfaces;

import com.alrolia.commonbase.interfaces.IRxLifecycleView;
import com.alrolia.course.bean.CourseDetailVO;
import com.alrolia.course.bean.CourseLessonDetailVO;
import com.alrolia.course.bean.CourseLessonTeacherVO;
import com.alrolia.course.bean.CourseLessonVO;

import io.reactivex.Single;

import java.util.List;

/**
 * Lesson screen contract: the Provider fetches a lesson, the Presenter drives the load and the
 * lifecycle-bound View renders detail, teachers and lesson details.
 */
public interface ICourseLessonContract {

    interface View
            extends IRxLifecycleView {

        void showDetail(CourseDetailVO courseDetail);

        void showTeachers(List<CourseLessonTeacherVO> courseTeacherList);

        void showLessonDetails(List<CourseLessonDetailVO> courseLessonDetailList);

        void showLoading();

        void hideLoading();
    }

    interface Presenter {

        void loadLesson(long id);
    }

    interface Provider {

        Single<CourseLessonVO> loadLesson(long lessonId);
    }
}
