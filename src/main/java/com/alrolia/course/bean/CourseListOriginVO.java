/*
 * Extends CoursesBaseVO with a list whose entries each pair a CourseDetailVO with a CourseStatVO.
 * getList and both entry getters return their fields unchanged, so any of them can be null.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CourseListOriginVO extends CoursesBaseVO {

    private List<ListVO> list;

    public List<ListVO> getList() {
        return list;
    }


    @Keep
    public static class ListVO {

        private CourseDetailVO courseDetail;
        private CourseStatVO stat;

        public CourseDetailVO getCourseDetail() {
            return courseDetail;
        }

        public CourseStatVO getStat() {
            return stat;
        }
    }
}
