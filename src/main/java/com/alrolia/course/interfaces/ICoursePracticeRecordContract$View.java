/*
 * Callbacks a practice-record screen implements: show one named record at a position, or an empty
 * state.
 */
package com.alrolia.course.interfaces;

import com.alrolia.commonbase.interfaces.IRxLifecycleView;

public interface ICoursePracticeRecordContract$View extends IRxLifecycleView {
    void showRecordItem(int position, String name);

    void showRecordEmpty();
}
