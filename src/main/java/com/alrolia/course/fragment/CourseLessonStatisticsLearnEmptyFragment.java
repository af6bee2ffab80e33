/*
 * Fragment that only shows a message passed to newInstance. The text travels in the arguments
 * bundle under "msg" and is put on screen in initView, so it comes back when the fragment is
 * recreated. initData loads nothing.
 */
package com.alrolia.course.fragment;

import android.os.Bundle;
import android.view.View;

import com.alrolia.course.BaseFragment;
import com.alrolia.course.R;
import com.alrolia.view.AJZText;

public class CourseLessonStatisticsLearnEmptyFragment extends BaseFragment {

    public CourseLessonStatisticsLearnEmptyFragment() {
        super(R.layout.course_lesson_statistics_list_item_empty);
    }

    public static CourseLessonStatisticsLearnEmptyFragment newInstance(String msg) {

        Bundle args = new Bundle();
        args.putString("msg", msg);
        CourseLessonStatisticsLearnEmptyFragment fragment = new CourseLessonStatisticsLearnEmptyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String message;
    private AJZText emptyText;

    @Override
    protected void initArguments(Bundle args) {
        message = args.getString("msg");
    }


    @Override
    protected void initView(View root) {
        super.initView(root);
        // This reads R.id.tv_empty from the shared empty layout, while the list's EmptyHolder
        // reads R.id.tv from the same layout.
        emptyText = root.findViewById(R.id.tv_empty);
        emptyText.setText(message);
    }

    @Override
    protected void initData() {

    }
}
