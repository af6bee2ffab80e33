/*
 * Each part of a question has its own class. Its companion create takes the nullable parsed JSON
 * field and returns null when the wrapper, its parsed value or the needed text is missing.
 * StudentAnswer is the exception: its create never returns null, and it remembers the last synced
 * value so callers can tell whether the answer has changed. StudentAnswerAppraisal turns the
 * server's number into a verdict.
 */
package com.alrolia.question

import com.alrolia.enhance.gson.JsonTo
import com.alrolia.question.bean.QuestionAnalysisVO
import com.alrolia.question.bean.QuestionContentVO
import com.alrolia.question.bean.ValueRenderDisplayVO

/**
 * One part of a question (its stem, candidates, answers, analysis ...). A factory gives null when the
 * question has no such part, and QuestionInfo.addElement leaves it out.
 */
interface QuestionElement {

    class Content(val text: String) : QuestionElement {
        companion object {
            /**
             * Null when the wrapper, its parsed value or its text is null; an empty text still
             * makes a Content.
             */
            fun create(content: JsonTo<QuestionContentVO>?): Content? = content?.get()?.text?.let { Content(it) }
        }
    }

    /** The candidates to choose from; editable while the student may still choose. */
    class CandidateAnswers(val editable: Boolean, val candidates: List<ValueRenderDisplayVO>) : QuestionElement {
        companion object {
            fun create(editable: Boolean, candidates: JsonTo<Array<ValueRenderDisplayVO>>?): CandidateAnswers? =
                candidates?.get()?.let { CandidateAnswers(editable, it.toList()) }
        }
    }

    class AnalysisExplain(val text: String) : QuestionElement {
        companion object {
            fun create(analysis: JsonTo<QuestionAnalysisVO>?): AnalysisExplain? = analysis?.get()?.explain?.let { AnalysisExplain(it) }
        }
    }

    class AnalysisDetails(val text: String) : QuestionElement {
        companion object {
            fun create(analysis: JsonTo<QuestionAnalysisVO>?): AnalysisDetails? = analysis?.get()?.details?.let { AnalysisDetails(it) }
        }
    }

    /** The knowledge points the question tests, by name. */
    class Points(val names: List<String>) : QuestionElement {
        companion object {
            /**
             * name is applied to each point in order; an empty array gives Points with no names,
             * not null.
             */
            fun <T> create(points: Array<T>?, name: (T) -> String): Points? = points?.let { Points(it.map(name)) }
        }
    }

    class ScoreTotal(val score: Int) : QuestionElement

    /** The answer as the server writes it for the question's type ("A", "A,C", a text). */
    class StandardAnswer(val answer: String) : QuestionElement {
        companion object {
            fun create(type: Int, result: String?): StandardAnswer? = result?.let { StandardAnswer(it) }
        }
    }

    /** The student's answer; updated until it is synced with the server. */
    class StudentAnswer(var answer: String?) : QuestionElement {
        /**
         * Starts equal to the first answer, so a new StudentAnswer is not updated. If the answer
         * "A" is changed to "A,C", isUpdated is true until sync is called.
         */
        private var synced = answer

        fun isUpdated(): Boolean = answer != synced

        fun isAnswered(): Boolean = !answer.isNullOrEmpty()

        fun sync() {
            synced = answer
        }

        companion object {
            fun create(type: Int, answer: String?): StudentAnswer = StudentAnswer(answer)
        }
    }

    /** How the student's answer was judged, by the number the server gives it. */
    enum class StudentAnswerAppraisal(val value: Int) : QuestionElement {
        NOT_ANSWERED(0), RIGHT(1), WRONG(2);

        companion object {
            /**
             * Any number other than 0, 1 or 2 falls back to NOT_ANSWERED rather than failing.
             */
            fun fromValue(value: Int): StudentAnswerAppraisal = values().find { it.value == value } ?: NOT_ANSWERED
        }
    }
}
