/*
 * Keep-annotated API value with a string type tag, empty by default, and an untyped data payload.
 */
package com.alrolia.course.bean

import androidx.annotation.Keep
import com.alrolia.network.APIvo

@Keep
class CourseLiveMqttDataVO : APIvo {

    var type: String = "";

    var data: Any? = null
}
