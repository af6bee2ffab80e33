/*
 * Shows per-student learning statistics for one lesson, built around how many students have or
 * have not watched it. newInstance packs the course, the lesson and the two counts into the
 * argument Bundle, and initArguments reads them back under the same keys. initArguments also sets
 * the default sort and filter and creates the presenter. The base class is handed the two holder
 * classes below, which fill in the watch-specific header and row text. Toggling the header's
 * filter records an event, changes filterKey and asks the presenter to reload with the current
 * sort.
 */
package com.alrolia.course.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import com.alrolia.course.interfaces.ICourseLessonLearnStatisticsContract;
import com.alrolia.course.presenter.CourseLessonStatisticsLearnPresenter;
import com.alrolia.report.Report;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CourseLessonStatisticsLearnWatchFragment extends CourseLessonStatisticsLearnBaseFragment {

    /**
     * Zero until initArguments runs; the header reads both to draw its bar and values.
     */
    private int watchedCount, unwatchedCount;

    /**
     * The keys written here must match the ones initArguments reads, or the fragment comes back
     * with zero ids and counts.
     */
    public static CourseLessonStatisticsLearnWatchFragment newInstance(long courseId, long lessonId,
                                                                       int watchedCount, int unwatchedCount) {
        Bundle bundle = new Bundle();
        bundle.putLong("course_id", courseId);
        bundle.putLong("lesson_id", lessonId);
        bundle.putInt("count_of_watched", watchedCount);
        bundle.putInt("count_of_unwatched", unwatchedCount);
        CourseLessonStatisticsLearnWatchFragment fragment = new CourseLessonStatisticsLearnWatchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        courseId = arguments.getLong("course_id");
        lessonId = arguments.getLong("lesson_id");
        watchedCount = arguments.getInt("count_of_watched");
        unwatchedCount = arguments.getInt("count_of_unwatched");
        // Rows start sorted by "finish_rate", and the filter toggle never changes this.
        sortedBy = "finish_rate";
        filterKey = null;
        presenter = new CourseLessonStatisticsLearnPresenter(this);
    }

    @Override
    protected Class<? extends HeaderHolder> headerHolderClass() {
        return WatchHeaderHolder.class;
    }

    @Override
    protected Class<? extends LearnStateHolder> stateHolderClass() {
        return WatchStateHolder.class;
    }

    /**
     * This is an inner, non-static class, so it can reach the fragment's fields.
     */
    class WatchStateHolder extends LearnStateHolder {
        public WatchStateHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        protected void bindRightExtra(ICourseLessonLearnStatisticsContract.LearnState data) {
            // Scales the progress fraction to a percent with no decimals; for example, 0.456
            // becomes 45.6, which is shown as "46%".
            setRightLabelValue("完课率", String.format(Locale.getDefault(),
                    "%.0f%%", data.getWatchProgress() * 100.0F));
        }
    }

    class WatchHeaderHolder extends HeaderHolder {

        /**
         * Reads the counts the fragment already holds, so initArguments must have run before this
         * holder is built.
         */
        public WatchHeaderHolder(ViewGroup parent) {
            super(parent);
            int total = watchedCount + unwatchedCount;
            // Integer percent of watched students, with a guard against dividing by zero when
            // there are no students. For example, 3 watched and 1 unwatched gives 3*100/4 = 75.
            progress.setProgress(total == 0 ? 0 : watchedCount * 100 / total);
            valueLeft.setText(String.valueOf(watchedCount));
            valueRight.setText(String.valueOf(unwatchedCount));
            labelLeft.setText("已看课(人)");
            labelRight.setText("未看课(人)");
            filterText.setText("只看未看课学生");
        }

        @Override
        protected void onFilterChanged(boolean checked) {
            Map<String, String> values = new HashMap<>();
            values.put("value", String.valueOf(checked));
            Report.INSTANCE.reportEvent("lesson_Learning_situation_without_watching_video", values);
            // When checked, filterKey is set to "finish_rate"; when unchecked, a null filterKey
            // goes to the presenter. Either way the current sortedBy is sent with it.
            if (checked) {
                filterKey = "finish_rate";
            } else {
                filterKey = null;
            }
            presenter.loadLearnStates(courseId, lessonId, sortedBy, filterKey);
        }
    }
}
