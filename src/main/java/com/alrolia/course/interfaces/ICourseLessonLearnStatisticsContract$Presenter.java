package com.alrolia.course.interfaces;

public interface ICourseLessonLearnStatisticsContract$Presenter {

    /**
     * Both loaders take lessonId before courseId, the reverse of the API methods' order.
     */
    void loadLessonLearnStates(
            long lessonId,
            long courseId,
            String sortedBy,
            String filteredBy
    );

    void loadExamLearnStates(
            long lessonId,
            long courseId,
            String sortedBy,
            String filteredBy
    );

}
