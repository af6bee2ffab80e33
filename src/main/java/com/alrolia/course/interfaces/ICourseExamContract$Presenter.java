package com.alrolia.course.interfaces;

public interface ICourseExamContract$Presenter {
    /**
     * Takes a lessonId, the same key the Provider's fetchExamReport uses.
     */
    void requestExamReport(long lessonId);
}
