/*
 * Enumerates the states a paper can be in, with UNKNOWN beside the three named ones.
 */
package com.alrolia.course.struct

/**
 * A test paper's state for the student, from the status of the student's paper record.
 */
enum class ExamState {
    PENDING_PARTICIPATION, HAVE_IN_HAND, HAS_ENDED, UNKNOWN
}
