/*
 * Homework version of the statistics list. It reads the course, the lesson and the finished and
 * unfinished counts from its arguments, sorts by the homework finish count and supplies its own
 * header and row holders. The header shows both counts and a percentage bar; its switch reports an
 * analytics event, sets or clears the filter and reloads the first page. Each row shows homework
 * progress and either an accuracy rate or a not-finished mark.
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
 * 课后作业学习统计
 */
public class CourseLessonStatisticsLearnHomeworkFragment extends CourseLessonStatisticsLearnBaseFragment {

    private int finishedCount;
    private int unfinishedCount;

    @Override
    protected void initArguments(Bundle args) {
        courseId = args.getLong("course_id");
        lessonId = args.getLong("lesson_id");
        unfinishedCount = args.getInt("count_of_unfinished");
        finishedCount = args.getInt("count_of_finished");
        sortedBy = "homework_finish_num";
        filterKey = null;

        // Presenter
        presenter = new CourseLessonStatisticsLearnPresenter(this);
    }

    @Override
    protected Class<? extends HeaderHolder> headerHolderClass() {
        return HomeworkHeaderHolder.class;
    }

    @Override
    protected Class<? extends LearnStateHolder> stateHolderClass() {
        return HomeworkStateHolder.class;
    }

    // 作业完成情况
    class HomeworkHeaderHolder extends HeaderHolder {

        public HomeworkHeaderHolder(ViewGroup parent) {
            super(parent);

            // Integer percent, guarded against a zero total. For example, 3 finished and 1
            // unfinished gives 300/4 = 75, and 1 of 3 truncates to 33. The counts come from the
            // arguments, so filter reloads do not change the header.
            progress.setProgress(finishedCount + unfinishedCount == 0 ? 0 : (finishedCount * 100) / (finishedCount + unfinishedCount));
            valueLeft.setText(String.valueOf(finishedCount));
            valueRight.setText(String.valueOf(unfinishedCount));
            labelLeft.setText("已完成(人)");
            labelRight.setText("未完成(人)");
            filterText.setText("只看未完成学生");
        }

        @Override
        protected void onFilterChanged(boolean isChecked) {
            // The event carries the new switch state as "true" or "false".
            Map<String, String> properties = new HashMap<>();
            properties.put("value", String.valueOf(isChecked));
            Report.INSTANCE.reportEvent("lesson_Learning_situation_without_homework", properties);
            if (isChecked) { // 只看未完成作业
                filterKey = "homework_finish_num";
            } else {
                filterKey = null;
            }

            // Reloads from the first page with the new filter and the same sort. showLearnStates
            // then replaces the rows after the header.
            presenter.loadLearnStates(courseId, lessonId, sortedBy, filterKey);
        }
    }

    // 作业完成情况
    class HomeworkStateHolder extends LearnStateHolder {

        public HomeworkStateHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        protected void bindExtra(ICourseLessonLearnStatisticsContract.LearnState item) {
            // Shows finished over total, for example "2/5".
            setCenterLabelValue("进度", String.format(Locale.getDefault(), "%d/%d", item.getHomeworkFinish(), item.getHomeworkTotal()));
        }

        @Override
        protected void bindRightExtra(ICourseLessonLearnStatisticsContract.LearnState item) {
            if (item.isHomeworkFinished()) {
                // A rate outside 0 to 100 shows as "-". Inside that range it is printed with no
                // decimals, for example 87.6 becomes "88%".
                if (item.getHomeworkRate() >= 0 && item.getHomeworkRate() <= 100) {
                    setRightLabelValue("正确率", String.format(Locale.getDefault(), "%.0f%%", item.getHomeworkRate()));
                } else {
                    setRightLabelValue("正确率", "-");
                }
            } else {
                // An unfinished student gets a label with an empty value in place of a rate.
                setRightLabelValue("未完成", "");
            }
        }
    }

    /**
     * figureFinished is stored under "count_of_finished" and figureUnfinished under
     * "count_of_unfinished", the keys initArguments reads.
     */
    public static CourseLessonStatisticsLearnHomeworkFragment newInstance(long courseId, long lessonId, int figureFinished, int figureUnfinished) {
        Bundle args = new Bundle();
        args.putLong("course_id", courseId);
        args.putLong("lesson_id", lessonId);
        args.putInt("count_of_finished", figureFinished);
        args.putInt("count_of_unfinished", figureUnfinished);
        CourseLessonStatisticsLearnHomeworkFragment fragment = new CourseLessonStatisticsLearnHomeworkFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
