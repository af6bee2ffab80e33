/*
 * Extension properties on QuestionInfo that find its StudentAnswer element with findElement, which
 * also matches subclasses, and forward to it. A missing element yields false, or nothing to do.
 */
package com.alrolia.question

val QuestionInfo.isAnswerUpdated: Boolean
    get() {
        return try {
            val studentAnswer = this.findElement(QuestionElement.StudentAnswer::class.java)
            studentAnswer.isUpdated()
        } catch (e: QuestionInfo.ElementNotFoundException) {
            false
        }
    }

val QuestionInfo.isAnswered: Boolean
    get() {
        return try {
            val studentAnswer = this.findElement(QuestionElement.StudentAnswer::class.java)
            studentAnswer.isAnswered()
        } catch (e: QuestionInfo.ElementNotFoundException) {
            false
        }
    }

/**
 * Reading this property runs sync() on the answer as a side effect, so every read syncs again.
 */
val QuestionInfo.syncAnswer: Unit
    get() {
        return try {
            val studentAnswer = this.findElement(QuestionElement.StudentAnswer::class.java)
            studentAnswer.sync()
        } catch (e: QuestionInfo.ElementNotFoundException) {
            // ignore
        }
    }
