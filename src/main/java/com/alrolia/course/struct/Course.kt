package com.alrolia.course.struct

import com.alrolia.course.interfaces.ICourseLessonStatisticsContract
import com.alrolia.course.interfaces.ID

/**
 * 课程信息，课程的章节信息
 */
interface Course : ID {
    /**
     * 课程的名称
     */
    val name: String

    /**
     * 课程的结课时间
     */
    val endTime: Long

    /**
     * 课程是否分章节
     */
    val hasChapters: Boolean

    /**
     * 获取该课程下的所有[Chapter]
     * @see [Chapter]
     */
    val chapters: List<Chapter>

    /**
     * 我们将一个课程拆分成多个[Chapter]
     *
     * [lessons]由多个[Lesson]组合而成
     *
     * 通过[Course.Chapter.Lesson]我们可以获取课程的信息，例如[Lesson.type]
     */
    interface Chapter : ID {
        /**
         * [Chapter]的名称
         */
        val name: String

        /**
         * 获取[Chapter]下属的所有[Lesson]
         * @see [Lesson]
         */
        val lessons: List<Lesson>

        /**
         * 一个[Chapter]下属的多个情景[Lesson]
         *
         * 通过[Lesson]，我们可以获取到课程信息，如描述为[description]，类型为[type]
         *
         * [Lesson]由多个[Subassembly]组合而成，无法直接获取[Subassembly]的实现类
         * 需要根据[subassemblies]进行遍历并转型为对应的实现子类，如[Subassembly.MaterialVideos]、[Subassembly.Homework]等
         * @see [Chapter]
         * @see [Subassembly]
         */
        interface Lesson : ID {
            /**
             * [Lesson]下属的所有组件
             * @see [Subassembly]
             */
            val subassemblies: List<Subassembly>

            /**
             * [Lesson]的学习进度
             */
            val progress: Float

            /**
             * [Lesson]的描述信息
             */
            val description: String?

            /**
             * 情景的类型
             * @see [ICourseLessonStatisticsContract.LessonType]
             */
            val type: ICourseLessonStatisticsContract.LessonType

            /**
             * [Lesson]的名称
             */
            val name: String
        }
    }
}
