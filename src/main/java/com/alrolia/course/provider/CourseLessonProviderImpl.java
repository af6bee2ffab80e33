/*
 * Fetches a course's study data and fills in the returned object before emitting it. Teacher names
 * and portraits arrive as delimited strings and are paired by position into teacher objects. Each
 * lesson wrapper is unwrapped into a flat lesson list, and both lists are set on the same object
 * the server returned.
 */
package com.alrolia.course.provider;

import com.alrolia.course.bean.CourseLessonDetailVO;
import com.alrolia.course.bean.CourseLessonTeacherVO;
import com.alrolia.course.bean.CourseLessonVO;
import com.alrolia.course.interfaces.IAPICourse;
import com.alrolia.course.interfaces.ICourseLessonContract;
import com.alrolia.network.API;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class CourseLessonProviderImpl implements ICourseLessonContract.Provider {
    @Override
    public Single<CourseLessonVO> getLesson(long id) {
        return API.BUSINESS.create(IAPICourse.class)
                .fetchCourseStudy(id)
                .map(courseLessonVO -> {
                    // 老师们
                    String[] teachers = courseLessonVO.getCourseDetail().getTeacher().split("、");
                    String[] teacherPortraits = courseLessonVO.getCourseDetail().getTeacherPortrait().split(",");
                    List<CourseLessonTeacherVO> teacherVOS = new ArrayList<>();
                    for (int i = 0; i < teachers.length; i++) {
                        String teacher = teachers[i];
                        // Names are split on '、' and portraits on ','. A missing portrait becomes
                        // an empty string, so "A、B" with "p1" gives (p1, A) and ("", B). Extra
                        // portraits are ignored.
                        String portrait = teacherPortraits.length > i ? teacherPortraits[i] : "";
                        teacherVOS.add(new CourseLessonTeacherVO(portrait, teacher));
                    }
                    courseLessonVO.setTeacherList(teacherVOS);

                    // 课程
                    List<CourseLessonDetailVO> lessonDetailVOS = new ArrayList<>();
                    // Only getLessonInfo of each wrapper is kept, in server order.
                    for (CourseLessonVO.LessonsBean lessonsBean : courseLessonVO.getLessons()) {
                        lessonDetailVOS.add(lessonsBean.getLessonInfo());
                    }
                    courseLessonVO.setLessonList(lessonDetailVOS);

                    return courseLessonVO;
                });
    }
}
