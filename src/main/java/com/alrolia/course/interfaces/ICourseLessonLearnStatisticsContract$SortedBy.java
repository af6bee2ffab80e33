package com.alrolia.course.interfaces;

public interface ICourseLessonLearnStatisticsContract$SortedBy {

    /**
     * SORT_KEY is a constant null; interface fields are implicitly public static final.
     */
    String SORT_KEY = null;
}
