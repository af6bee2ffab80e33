package com.alrolia.course.interfaces;

import com.alrolia.commonbase.interfaces.IRxLifecycleView;

/**
 * Adds no methods beyond those of IRxLifecycleView.
 */
public interface ICourseLessonStatisticsContract$View extends IRxLifecycleView {
}
