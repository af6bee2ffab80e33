package com.alrolia.course.interfaces;

public interface ICourseLessonLearnStatisticsContract$LearnState {

    String getStudentName();

    String getStudentPhone();

    boolean isHomeworkFinished();

    boolean isTestFinished();

    /**
     * Rates are floats; finish and total counts come separately as ints.
     */
    float getHomeworkRate();

    float getTestRate();

    int getHomeworkFinish();

    int getTestFinish();

    int getHomeworkTotal();

    int getTestTotal();

    float getWatchProgress();
}
