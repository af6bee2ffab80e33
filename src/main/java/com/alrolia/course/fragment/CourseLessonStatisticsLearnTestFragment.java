/*
 * Practice version of the statistics list, with the same shape as the homework one but using the
 * exercise sort and filter key and the test fields of each student. Arguments give the course, the
 * lesson and the finished and unfinished counts. The header shows these counts with a percentage
 * bar; its switch logs an analytics event, sets or clears the filter and reloads the first page.
 * Each row shows practice progress and either an accuracy rate or a not-finished mark.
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

/**
 * 同步练习统计
 */
public class CourseLessonStatisticsLearnTestFragment extends CourseLessonStatisticsLearnBaseFragment {

    private int finishedCount;
    private int unfinishedCount;

    @Override
    protected void initArguments(Bundle args) {
        courseId = args.getLong("course_id");
        lessonId = args.getLong("lesson_id");
        finishedCount = args.getInt("count_of_finished");
        unfinishedCount = args.getInt("count_of_unfinished");
        sortedBy = "exercise_finish_num";
        filterKey = null;

        // Presenter
        presenter = new CourseLessonStatisticsLearnPresenter(this);
    }

    @Override
    protected Class<? extends HeaderHolder> headerHolderClass() {
        return TestHeaderHolder.class;
    }

    @Override
    protected Class<? extends LearnStateHolder> stateHolderClass() {
        return TestStateHolder.class;
    }

    // 同步练习完成情况
    class TestHeaderHolder extends HeaderHolder {

        public TestHeaderHolder(ViewGroup parent) {
            super(parent);

            // Integer percent with a zero-total guard. For example, 5 finished and 15 unfinished
            // gives 500/20 = 25, and no students at all gives 0.
            progress.setProgress(finishedCount + unfinishedCount == 0 ? 0 : (finishedCount * 100) / (finishedCount + unfinishedCount));
            valueLeft.setText(String.valueOf(finishedCount));
            valueRight.setText(String.valueOf(unfinishedCount));
            labelLeft.setText("已完成(人)");
            labelRight.setText("未完成(人)");
            filterText.setText("只看未完成学生");
        }

        @Override
        protected void onFilterChanged(boolean isChecked) {
            // The analytics event records whether the filter was switched on or off.
            Map<String, String> properties = new HashMap<>();
            properties.put("value", String.valueOf(isChecked));
            Report.INSTANCE.reportEvent("lesson_Learning_situation_without_Exercise", properties);
            if (isChecked) { // 只看未完成练习
                filterKey = "exercise_finish_num";
            } else {
                filterKey = null;
            }

            // Reloads page one with the new filter. The header row stays, and the student rows
            // after it are replaced.
            presenter.loadLearnStates(courseId, lessonId, sortedBy, filterKey);
        }
    }

    // 同步练习完成情况
    class TestStateHolder extends LearnStateHolder {

        public TestStateHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        protected void bindExtra(ICourseLessonLearnStatisticsContract.LearnState item) {
            // Progress is shown as finished over total practice items, for example "4/10".
            setCenterLabelValue("进度", String.format(Locale.getDefault(), "%d/%d", item.getTestFinish(), item.getTestTotal()));
        }

        @Override
        protected void bindRightExtra(ICourseLessonLearnStatisticsContract.LearnState item) {
            if (item.isTestFinished()) {
                // Only a rate from 0 to 100 is printed, rounded to a whole percent; any other
                // value shows "-".
                if (item.getTestRate() >= 0 && item.getTestRate() <= 100) {
                    setRightLabelValue("正确率", String.format(Locale.getDefault(), "%.0f%%", item.getTestRate()));
                } else {
                    setRightLabelValue("正确率", "-");
                }
            } else {
                // An unfinished student shows the not-finished label with an empty value.
                setRightLabelValue("未完成", "");
            }
        }
    }

    /**
     * The counts go into the arguments so the header can show them after the fragment is
     * recreated.
     */
    public static CourseLessonStatisticsLearnTestFragment newInstance(long courseId, long lessonId, int figureFinished, int figureUnfinished) {
        Bundle args = new Bundle();
        args.putLong("course_id", courseId);
        args.putLong("lesson_id", lessonId);
        args.putInt("count_of_finished", figureFinished);
        args.putInt("count_of_unfinished", figureUnfinished);
        CourseLessonStatisticsLearnTestFragment fragment = new CourseLessonStatisticsLearnTestFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
