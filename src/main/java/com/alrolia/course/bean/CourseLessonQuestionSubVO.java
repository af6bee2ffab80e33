/*
 * Wraps one question id that callers set through setQuestionId; this class declares no getter for
 * it.
 */
package com.alrolia.course.bean;

import androidx.annotation.Keep;

import com.alrolia.ajzbase.bean.CommonBaseVO;

/**
 * A question of an exercise pushed during a live lesson, by its version id.
 */
@Keep
public class CourseLessonQuestionSubVO extends CommonBaseVO {
    private int questionId;

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }
}
