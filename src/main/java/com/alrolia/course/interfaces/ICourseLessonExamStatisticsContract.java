/*
 * Declares the view side of a paged student list for a lesson's exam statistics. Results arrive as
 * StudentsVO.StudentBean rows together with a hasMore flag that says whether another page follows.
 */
package com.alrolia.course.interfaces;

import com.alrolia.commonbase.interfaces.IRxLifecycleView;
import com.alrolia.course.bean.api.coach.exam.StudentsVO;

import java.util.List;

public interface ICourseLessonExamStatisticsContract {

    public interface View extends IRxLifecycleView {
        /**
         * The first page and the next pages share the StudentsVO.StudentBean row type, and each has
         * its own error callback.
         */
        void showStudents(boolean hasMore, List<StudentsVO.StudentBean> data);

        void showStudentsError(Throwable error);

        void showMoreStudents(boolean hasMore, List<StudentsVO.StudentBean> data);

        void showMoreStudentsError(Throwable error);

        /**
         * Takes no data, unlike the other callbacks.
         */
        void showLoading();
    }
}
