/*
 * Splits loading a lesson's exam report into three roles. The Presenter takes a lessonId, the
 * Provider returns the report as a Single, and the View, which extends IRxLifecycleView, shows the
 * report or an error message.
 */
package com.alrolia.course.interfaces;

import com.alrolia.commonbase.interfaces.IRxLifecycleView;
import com.alrolia.course.bean.CourseExamReportVO;
import io.reactivex.Single;

public interface ICourseExamContract {

    interface Presenter {
        /**
         * Takes a lessonId, the same key the Provider's fetchExamReport uses.
         */
        void requestExamReport(long lessonId);
    }

    interface Provider {
        /**
         * The Single emits one report or an error, keyed by lessonId.
         */
        Single<CourseExamReportVO> fetchExamReport(long lessonId);
    }

    interface View extends IRxLifecycleView {
        /**
         * showError receives a message string, not the Throwable.
         */
        void showExamReport(CourseExamReportVO reportVO);

        void showError(String error);
    }
}
