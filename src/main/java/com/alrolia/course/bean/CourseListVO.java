/*
 * Extends CoursesBaseVO with a course list. getCourses returns an immutable empty list in place of
 * null, so callers must not add to it.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import java.util.Collections;
import java.util.List;

@Keep
public class CourseListVO extends CoursesBaseVO {

    private List<CourseDetailVO> courses;

    public List<CourseDetailVO> getCourses() {
        return courses == null ? Collections.emptyList() : courses;
    }

    public void setCourses(List<CourseDetailVO> courses) {
        this.courses = courses;
    }
}
