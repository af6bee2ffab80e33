/*
 * Carries a lesson's id, name and selected flag for the chapter selector.
 */
package com.alrolia.course.popups

import androidx.annotation.Keep
import com.alrolia.network.APIvo

@Keep
class LessonSelectorBean : APIvo {
    var id: Int = -1

    var lessonName: String = ""

    var isSelected: Boolean = false
}
