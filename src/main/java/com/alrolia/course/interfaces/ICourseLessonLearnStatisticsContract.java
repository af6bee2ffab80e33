/*
 * Defines a paged list of students' learning states for one lesson. The Presenter loads either the
 * first page or the next page with a sort key and a filter. The View receives rows as LearnState
 * objects together with a hasMore flag. LearnState exposes each student's name, phone, homework
 * and test completion, and watch progress, so the view depends on no concrete row class.
 */
package com.alrolia.course.interfaces;

import com.alrolia.commonbase.interfaces.IRxLifecycleView;
import java.util.List;

public interface ICourseLessonLearnStatisticsContract {

    public interface LearnState {

        String getStudentName();

        String getStudentPhone();

        /**
         * The finished flags are separate from the counts; nothing in this interface ties them to
         * a finish count equalling its total.
         */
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

        /**
         * A float like the rates; this interface fixes no range for it.
         */
        float getWatchProgress();
    }

    public interface Presenter {

        /**
         * Both loaders take lessonId before courseId, the reverse of the API methods' order.
         */
        void loadMoreLearnStates(
                long lessonId,
                long courseId,
                String sortedBy,
                String filteredBy
        );

        /**
         * Takes the same parameters as loadMoreLearnStates, so a next-page call should repeat the
         * sortedBy and filteredBy of the first load to keep the pages consistent.
         */
        void loadLearnStates(
                long lessonId,
                long courseId,
                String sortedBy,
                String filteredBy
        );

    }

    public interface SortedBy {

        /**
         * SORT_KEY is a constant null; interface fields are implicitly public static final.
         */
        String SORT_KEY = null;
    }

    public interface View extends IRxLifecycleView {

        /**
         * The first page and the next pages have separate success and error callbacks; showLoading
         * takes no data.
         */
        void showMoreLearnStates(boolean hasMore, List<LearnState> learnStates);

        void showLearnStates(boolean hasMore, List<LearnState> learnStates);

        void showMoreLearnStatesError(Throwable throwable);

        void showLearnStatesError(Throwable throwable);

        void showLoading();

    }
}
