/*
 * Keep-annotated API value for a chapter's name and its own, course and syllabus ids, all nullable
 * with empty or zero defaults.
 */
package com.alrolia.course.bean.api.coach.course

import androidx.annotation.Keep
import com.alrolia.network.APIvo

@Keep
class ChapterInfo : APIvo {

    var chapterName: String? = ""

    var courseId: Int? = 0

    var id: Int? = 0

    var syllabusId: Int? = 0

}
