/*
 * Holds a question's id and type plus its elements, keyed by each element's runtime class. Both
 * lookups throw ElementNotFoundException when nothing matches.
 */
package com.alrolia.question

import com.alrolia.exception.APPException

class QuestionInfo(
        val questionId: Int,
        val type: QuestionType
) {

    private val elements = HashMap<Class<out QuestionElement>, QuestionElement>()

    fun addElement(element: QuestionElement?) {
        if (element != null) {
            // Because the key is the exact runtime class, a second element of the same class
            // replaces the first. Null is ignored.
            this.elements[element.javaClass] = element
        }
    }

    @Throws(ElementNotFoundException::class)
    fun <T : QuestionElement> getElement(type: Class<T>): T {
        val element = this.elements[type]
            ?: throw ElementNotFoundException(type)
        @Suppress("UNCHECKED_CAST")
        return element as T
    }

    /**
     * Unlike getElement, this accepts subclasses and returns the first match in HashMap iteration
     * order.
     */
    @Throws(ElementNotFoundException::class)
    fun <T : QuestionElement> findElement(type: Class<T>): T {
        return this.elements.values.find { type.isInstance(it) } as? T
            ?: throw ElementNotFoundException(type)
    }

    class ElementNotFoundException(element: Class<out QuestionElement>) : APPException(null, "未找到试题元素：${element.simpleName}")

}
