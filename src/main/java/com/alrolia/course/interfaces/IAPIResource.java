/*
 * Declares two Retrofit GET calls returning RxJava Singles: a push-exercise flag for a lesson, and
 * a student's task list scoped by both course and lesson.
 */
package com.alrolia.course.interfaces;

import com.alrolia.course.bean.CourseResourceVO;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IAPIResource {

    @GET("api/course/communal/isPushExerciseByLessonId")
    Single<Integer> fetchPushExerciseFlag(
            @Query("lessonId") long lessonId
    );

    @GET("api/course/getStudentLessonTaskList")
    Single<List<CourseResourceVO>> fetchStudentLessonTaskList(
            @Query("courseId") long courseId,
            @Query("lessonId") long lessonId
    );

}
