package com.alrolia.course.interfaces;

import com.alrolia.commonbase.interfaces.IRxLifecycleView;

import java.util.List;

public interface ICourseLessonLearnStatisticsContract$View extends IRxLifecycleView {

    /**
     * Homework and test lists have separate success and error callbacks; showEmptyState takes no
     * data.
     */
    void showHomeworkStates(boolean request, List<ICourseLessonLearnStatisticsContract$LearnState> learnStates);

    void showTestStates(boolean request, List<ICourseLessonLearnStatisticsContract$LearnState> learnStates);

    void showHomeworkError(Throwable throwable);

    void showTestError(Throwable throwable);

    void showEmptyState();

}
