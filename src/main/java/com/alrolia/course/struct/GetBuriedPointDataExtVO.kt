/*
 * Mutable record of a saved learning position; chapterId starts at -1, and the other ids start at
 * 0.
 */
package com.alrolia.course.struct

import androidx.annotation.Keep

@Keep
class GetBuriedPointDataExtVO {
    var courseId: Int = 0
    var lessonId: Int = 0
    var subassemblyKeyId: Int = 0
    var videoId: Int = 0
    var chapterId: Int = -1
}
