/*
 * Binds one student's exam result row. The six text views are looked up once, when the holder is
 * built. bindStudent then sets the two fixed labels, the name with a fallback text, the phone, the
 * score and the time used. Score and time each show "- -" in place of a number when their own
 * condition fails.
 */
package com.alrolia.course.recycler.holder

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alrolia.course.R
import com.alrolia.course.bean.api.coach.exam.StudentsVO.StudentBean
import com.alrolia.view.AJZText
import java.util.Locale
import kotlin.math.ceil

/**
 * @description 课节测试统计-学生成绩-真实数据
 */
class CourseLessonExamStatisticsStudentExamDataHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private val nameView = itemView.findViewById<AJZText>(R.id.name)
    private val phoneView = itemView.findViewById<AJZText>(R.id.phone)
    private val labelCenterView = itemView.findViewById<AJZText>(R.id.label_center)
    private val valueCenterView = itemView.findViewById<AJZText>(R.id.value_center)
    private val labelRightView = itemView.findViewById<AJZText>(R.id.label_right)
    private val valueRightView = itemView.findViewById<AJZText>(R.id.value_right)
    fun bindStudent(position: Int, data: StudentBean) {
        labelCenterView.text = "成绩"
        labelRightView.text = "用时"
        if (TextUtils.isEmpty(data.name)) {
            nameView.text = "无真实姓名"
        } else {
            nameView.text = data.name
        }
        phoneView.text = data.phone
        // A score is shown when the student joined or has a positive score. For example, not
        // joined with score 0 gives "- -", and not joined with 85.6 gives "85" because toInt
        // truncates.
        if (!data.isJoin && !(data.score > 0)) {
            valueCenterView.text = "- -"
        } else {
            valueCenterView.text = data.score.toInt().toString()
        }
        if (data.isJoin) {
            // timeCost is divided by 60 and rounded up to a whole number. For example, 61 gives
            // ceil(1.0167) = 2, shown as "2′", and 0 gives "0′".
            valueRightView.text = String.format(
                Locale.getDefault(), "%s′",
                ceil(data.timeCost.toDouble() / 60).toInt()
            )
        } else {
            valueRightView.text = "- -"
        }

    }
}
