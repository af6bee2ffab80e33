/*
 * Read-only course statistics: a course id, several averages and counts, and a student number.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

@Keep
public class CourseStatVO extends CommonBaseVO {

    /**
     * Typed Object, so callers must check its runtime type before using it as a number or a
     * string.
     */
    private Object classId;
    private int courseId;
    private int finishCourseAvg;
    private int recentExamScore;
    private int recentJoinNum;
    private int rightHomeworkAvg;
    private int rightTestAvg;
    /**
     * Boxed Integer, unlike the int fields, so it can be null when absent while they read 0.
     */
    private Integer studentNum;

    public Object getClassId() {
        return classId;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getFinishCourseAvg() {
        return finishCourseAvg;
    }

    public int getRecentExamScore() {
        return recentExamScore;
    }

    public int getRecentJoinNum() {
        return recentJoinNum;
    }

    public int getRightHomeworkAvg() {
        return rightHomeworkAvg;
    }

    public int getRightTestAvg() {
        return rightTestAvg;
    }

    public Integer getStudentNum() {
        return studentNum;
    }
}
