/*
 * Turns the server's type number into a constant, and from throws an
 * UnsupportedQuestionTypeException for any number outside 0 to 7, so an unknown type is never
 * given a default.
 */
package com.alrolia.question

import com.alrolia.question.exception.UnsupportedQuestionTypeException

/**
 * A question's type, by the number the server gives it (the same numbers name the exam table's
 * course_exam_analysis_type_<n> strings).
 */
enum class QuestionType(val value: Int) {
    OTHER(0), SINGLE_CHOICE(1), MULTIPLE_CHOICE(2), TRUE_FALSE(3), FILL_BLANK(4), SHORT_ANSWER(5), CALCULATION(6), COMPOSITE(7);

    companion object {
        /** A number with no type fails the question's load. */
        fun from(value: Int): QuestionType =
            values().find { it.value == value } ?: throw object : UnsupportedQuestionTypeException() {}
    }
}
