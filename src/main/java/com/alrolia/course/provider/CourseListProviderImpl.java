/*
 * Fetches one page of courses filtered by a rate state and a nullable Integer subject, and
 * reshapes the page into the list model callers receive. The paging fields are copied across
 * unchanged. Each entry's course detail is then filled in place with a teacher list and with the
 * student count from its stat block, and the details are collected in server order. Teacher
 * pairing works as in CourseLessonProviderImpl: names are split on '、' and portraits on ',', then
 * paired by index.
 */
package com.alrolia.course.provider;

import com.alrolia.course.bean.CourseDetailVO;
import com.alrolia.course.bean.CourseLessonTeacherVO;
import com.alrolia.course.bean.CourseListOriginVO;
import com.alrolia.course.bean.CourseListVO;
import com.alrolia.course.interfaces.IAPICourse;
import com.alrolia.course.interfaces.ICourseListContract;
import com.alrolia.network.API;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class CourseListProviderImpl implements ICourseListContract.Provider {

    @Override
    public Single<CourseListVO> getCourseList(int rateState, Integer subject, int pageNo, int pageSize) {
        return API.BUSINESS.create(IAPICourse.class)
                .fetchMyCourses(rateState, subject, pageNo, pageSize)
                .map(new Function<CourseListOriginVO, CourseListVO>() {
                    @Override
                    public CourseListVO apply(CourseListOriginVO originBean) {
                        // A fresh result object is built rather than reusing the origin bean; only
                        // the four paging fields and the course list are set on it.
                        CourseListVO courseListVO = new CourseListVO();
                        courseListVO.setTotalNum(originBean.getTotalNum());
                        courseListVO.setCurrentPageNo(originBean.getCurrentPageNo());
                        courseListVO.setPageSize(originBean.getPageSize());
                        courseListVO.setMaxPageNo(originBean.getMaxPageNo());

                        List<CourseDetailVO> courses = new ArrayList<>();
                        // Every entry needs a non-null course detail and stat block, because both
                        // are read without checks.
                        for (CourseListOriginVO.ListVO vo : originBean.getList()) {
                            // 老师们
                            String[] teachers = vo.getCourseDetail().getTeacher().split("、");
                            String[] teacherPortraits = vo.getCourseDetail().getTeacherPortrait().split(",");
                            List<CourseLessonTeacherVO> teacherVOS = new ArrayList<>();
                            for (int i = 0; i < teachers.length; i++) {
                                String teacher = teachers[i];
                                // A missing portrait becomes an empty string. For example,
                                // teachers "A、B、C" with portraits "p1,p2" give (p1, A), (p2, B)
                                // and ("", C).
                                String portrait = teacherPortraits.length > i ? teacherPortraits[i] : "";
                                teacherVOS.add(new CourseLessonTeacherVO(portrait, teacher));
                            }
                            vo.getCourseDetail().setTeacherList(teacherVOS);
                            // 学生数
                            vo.getCourseDetail().setStudentNumStat(vo.getStat().getStudentNum());
                            // 课程
                            courses.add(vo.getCourseDetail());
                        }
                        courseListVO.setCourses(courses);
                        return courseListVO;
                    }
                });
    }

}
