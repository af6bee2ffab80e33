package com.alrolia.course.interfaces;

import com.alrolia.commonbase.interfaces.IRxLifecycleView;
import com.alrolia.course.bean.CourseExamReportVO;

public interface ICourseExamContract$View extends IRxLifecycleView {
    /**
     * showError receives a message string, not the Throwable.
     */
    void showExamReport(CourseExamReportVO reportVO);

    void showError(String error);
}
