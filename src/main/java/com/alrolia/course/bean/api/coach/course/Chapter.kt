/*
 * Keep-annotated API value pairing one chapter's info with its nullable list of lessons.
 */
package com.alrolia.course.bean.api.coach.course

import androidx.annotation.Keep
import com.alrolia.network.APIvo

@Keep
class Chapter : APIvo {

    var chapterInfo: ChapterInfo? = null

    var lessons: List<Lesson>? = null
}
