/*
 * Carries one chapter's id, name, expanded state and lessons for the selector popup.
 */
package com.alrolia.course.popups

import androidx.annotation.Keep
import com.alrolia.network.APIvo

@Keep
class ChapterSelectorBean : APIvo {
    var id: Int = -1

    var chapterName: String = ""

    var isExpanded: Boolean = false

    /**
     * 章下的所有课时
     */
    var lessons: List<LessonSelectorBean>? = null
}
