/*
 * Declares Retrofit calls for course, lesson, exam and homework data, each returning an RxJava
 * Single that emits one converted response or an error. POST methods are form-encoded, so their
 * @Field arguments go in the request body under the server's names, for example currentPage sent
 * as currentPageNo. GET methods put their arguments in the query string. Paths without a leading
 * slash resolve against the base URL's path, while the lessonsStat path starts with a slash and so
 * resolves against the host root.
 */
package com.alrolia.course.interfaces;

import com.alrolia.course.bean.CourseLessonVO;
import com.alrolia.course.bean.CourseListOriginVO;
import com.alrolia.course.bean.api.coach.course.LessonsBeanVO;
import com.alrolia.course.bean.api.coach.exam.StudentsVO;
import com.alrolia.course.bean.api.coach.lesson.Students;
import com.alrolia.course.bean.api.course.student.v2.GetCourseByCourseId;
import com.alrolia.course.bean.api.library.exam.GetNoAnswerStatisticsDetail;
import com.alrolia.course.bean.api.library.user.GetHomeworkDetail;
import com.alrolia.course.bean.api.library.user.GetQuestionListByLessonId;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 获取课程相关Api
 */
public interface IAPICourse {

    /**
     * 个人中心 获取我的课程
     */
    @FormUrlEncoded
    @POST("api/coach/myCourses")
    Single<CourseListOriginVO> fetchMyCourses(
            @Field("rateState") int rateState,
            @Field("subject") Integer subject,
            @Field("currentPageNo") int currentPage,
            @Field("pageSize") int pageSize
    );

    //构建 获取课程首页数据Single
    @FormUrlEncoded
    @POST("api/coach/courseStudy")
    Single<CourseLessonVO> fetchCourseStudy(@Field("courseId") long id);

    /**
     * Pages a lesson's students: sortedBy, isAsc and filteredBy go out as the strings orderName,
     * orderSord and unansweredCondition, the same fields fetchExamStudents sends.
     */
    @FormUrlEncoded
    @POST("api/coach/lesson/students")
    Single<Students> fetchLessonStudents(
            @Field("courseId") long courseId,
            @Field("lessonId") long lessonId,
            @Field("orderName") String sortedBy,
            @Field("orderSord") String isAsc,
            @Field("unansweredCondition") String filteredBy,
            @Field("currentPageNo") int page,
            @Field("pageSize") int pageSize);

    /**
     * 根据id获取课程实体
     */
    @GET("api/course/coach/v2/getCourseByCourseId")
    Single<GetCourseByCourseId> fetchCourseByCourseId(@Query("courseId") int courseId);

    /**
     * 考试统计详情
     */
    @GET("api/library/exam/getNoAnswerStatisticsDetail")
    Single<GetNoAnswerStatisticsDetail> fetchNoAnswerStatisticsDetail(@Query("examId") long examId);

    /**
     * 考试学生列表
     */
    @FormUrlEncoded
    @POST("api/coach/exam/students")
    Single<StudentsVO> fetchExamStudents(
            @Field("courseId") long courseId,
            @Field("lessonId") long lessonId,
            @Field("orderName") String sortedBy,
            @Field("orderSord") String isAscending,
            @Field("unansweredCondition") String filteredBy,
            @Field("currentPageNo") int pageNo,
            @Field("pageSize") int pageSize);

    /**
     * 获取课节统计
     */
    @GET("/api/course/coach/v2/lessonsStat")
    Single<LessonsBeanVO> fetchLessonsStat(@Query("courseId") long courseId);

    /**
     * The response converts to a list rather than one object, and it is keyed by the same lessonId
     * as fetchHomeworkDetail below.
     */
    @GET("api/library/user/getQuestionListByLessonId")
    Single<List<GetQuestionListByLessonId>> fetchQuestionListByLessonId(@Query("lessonId") long lessonId);

    /**
     * Same lessonId key as above, but the response converts to a single GetHomeworkDetail.
     */
    @GET("api/library/user/getHomeworkDetail")
    Single<GetHomeworkDetail> fetchHomeworkDetail(@Query("lessonId") long lessonId);
}
