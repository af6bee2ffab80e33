/*
 * Groups a course's detail with its lessons and teachers. The two settable lists come back as an
 * immutable empty list when unset. getLessons and getCourseDetail return their fields unchanged
 * and may give null.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

import java.util.Collections;
import java.util.List;

@Keep
public class CourseLessonVO extends CommonBaseVO {

    private List<LessonsBean> lessons;
    private CourseDetailVO courseDetail;
    /**
     * 主讲老师
     */
    private List<CourseLessonTeacherVO> teacherList;
    private List<CourseLessonDetailVO> lessonList;

    @Keep
    public static class LessonsBean {
        private CourseLessonDetailVO lessonInfo;

        public CourseLessonDetailVO getLessonInfo() {
            // A missing lessonInfo yields a new blank CourseLessonDetailVO on each call that is
            // never stored, so changes made to it, such as setLiveState, are lost.
            return lessonInfo == null ? new CourseLessonDetailVO() : lessonInfo;
        }
    }


    public CourseDetailVO getCourseDetail() {
        return courseDetail;
    }

    public List<LessonsBean> getLessons() {
        return lessons;
    }

    public List<CourseLessonTeacherVO> getTeacherList() {
        return teacherList == null ? Collections.emptyList() : teacherList;
    }
    
    public List<CourseLessonDetailVO> getLessonList() {
        return lessonList == null ? Collections.emptyList() : lessonList;
    }

    public void setLessonList(List<CourseLessonDetailVO> lessonList) {
        this.lessonList = lessonList;
    }

    public void setTeacherList(List<CourseLessonTeacherVO> teacherList) {
        this.teacherList = teacherList;
    }
}
