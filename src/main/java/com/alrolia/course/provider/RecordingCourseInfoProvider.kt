/*
 * Fetches one course from the business API and turns the response into a read-only tree: a course
 * holds chapters, each chapter holds lessons, and each lesson holds typed subassemblies.
 * requestCourseData creates the IAPICourse service, calls fetchCourseByCourseId and maps the
 * response to a CourseImpl, whose constructor builds the whole tree at once. Every child is given
 * its parent object when it is built, so lessons and subassemblies can reach back up the tree.
 * Missing response fields become 0, empty strings or empty lists rather than nulls on the exposed
 * members.
 */
package com.alrolia.course.provider

import com.alrolia.course.bean.api.course.student.v2.GetCourseByCourseId
import com.alrolia.course.interfaces.IAPICourse
import com.alrolia.course.interfaces.ICourseLessonStatisticsContract
import com.alrolia.course.struct.Course
import com.alrolia.course.struct.ExamState
import com.alrolia.course.struct.Subassembly
import com.alrolia.network.API
import io.reactivex.Single

object RecordingCourseInfoProvider {
    /**
     * A request error reaches the subscriber unchanged, because map only runs on a successful
     * response.
     */
    fun requestCourseData(courseId: Int): Single<Course> =
            API.BUSINESS
                    .create(IAPICourse::class.java)
                    .fetchCourseByCourseId(courseId)
                    .map {
                        CourseImpl(it)
                    }

    /**
     * Reads the course-level fields from courseInfo; when courseInfo is null every field falls
     * back to its default.
     */
    private class CourseImpl(course: GetCourseByCourseId) : Course {
        private val courseId = course.courseInfo?.courseId ?: 0
        private val courseName = course.courseInfo?.courseName ?: ""
        /**
         * A missing watchType is passed to fromType as -1.
         */
        private val type = ICourseLessonStatisticsContract.CourseType.fromType(course.courseInfo?.watchType
                ?: -1)
        /**
         * Only an exact value of 1 counts as having chapters; null or any other number gives
         * false.
         */
        private val hasChapter = course.courseInfo?.haveChapter == 1
        /**
         * Chapters are built in response order while this course is still being constructed, and a
         * null chapter list gives an empty list.
         */
        override val chapters = course.chapters?.map { RecordingCourseChapterImpl(this, it) }
                ?: emptyList()
        private val startTime = course.courseInfo?.courseValidityStart
        /**
         * A missing validity end becomes 0L, so callers cannot tell it apart from a real zero
         * timestamp.
         */
        override val endTime = course.courseInfo?.courseValidityEnd
                ?: 0L


        override val id: Int
            get() = courseId
        override val name: String
            get() = courseName
        override val hasChapters: Boolean
            get() = hasChapter
    }

    private class RecordingCourseChapterImpl(course: Course, chapter: GetCourseByCourseId.ChaptersBean) : Course.Chapter {
        private val chapterId = chapter.chapterInfo?.id ?: 0
        private val chapterName = chapter.chapterInfo?.chapterName ?: ""
        /**
         * Each lesson gets this chapter as its parent; a null lesson list becomes empty.
         */
        override val lessons = chapter.lessons?.map { RecordingCourseChapterLessonImpl(this, it) }
                ?: emptyList()


        override val id: Int
            get() = chapterId
        override val name: String
            get() = chapterName
    }


    private class RecordingCourseChapterLessonImpl(chapter: Course.Chapter, lesson: GetCourseByCourseId.ChaptersBean.LessonsBean) : Course.Chapter.Lesson {
        private val lessonId = lesson.lessonInfo?.id ?: 0
        private val itemName = lesson.lessonInfo?.itemName ?: ""
        private val teacherName = lesson.lessonInfo?.itemTeacherName ?: ""
        /**
         * let is called without a safe call, so fromTypeAndOrigin runs even when itemType or
         * origin is null and must handle both nulls.
         */
        override val type: ICourseLessonStatisticsContract.LessonType = lesson.lessonInfo?.itemType.let { type ->
            ICourseLessonStatisticsContract.LessonType.fromTypeAndOrigin(type, lesson.lessonInfo?.origin)
        }
        /**
         * When the server sends no nowTime, the device clock at construction time is used instead.
         */
        private val nowTime = lesson.lessonInfo?.nowTime ?: System.currentTimeMillis()
        private val startTime = lesson.lessonInfo?.itemStartTime
        private val endTime = lesson.lessonInfo?.itemEndTime

        /**
         * Progress is fixed at 0 for every lesson built here.
         */
        override val progress = 0f

        override val id: Int
            get() = lessonId
        override val name: String
            get() = itemName

        override val description: String
            get() = teacherName

        // Subassemblies of an unrecognised type are skipped
        override val subassemblies: List<Subassembly> = lesson.subassemblys?.mapNotNull {
            // Matching is exact and case-sensitive, and a null type falls into else. Playback
            // videos also receive the lesson bean so they can read its teacher name. The kept
            // subassemblies stay in response order.
            when (it.subassemblyType) {
                "TESTPAPER" -> TestPaperSubassemblyImpl(this, it)
                "EXCELLENTVIDEO" -> MaterialVideosSubassemblyImpl(this, it)
                "EXCELLENTVIDEO_PLAYBACK" -> PlaybackVideoSubassemblyImpl(this, lesson, it)
                "HOMEWORK" -> HomeworkSubassemblyImpl(this, it)
                "HANDOUT" -> HandoutSubassemblyImpl(this, it)
                else -> null
            }
        } ?: emptyList()
    }

    /**
     * A test paper is its own single material, and its finished flag and exam state come from the
     * first entry of the detail list.
     */
    private class TestPaperSubassemblyImpl(lesson: Course.Chapter.Lesson, subassembly: GetCourseByCourseId.ChaptersBean.LessonsBean.SubassemblysBean) : Subassembly.TestPaper {
        override val lesson = lesson

        /**
         * selfList is built once, so materials returns the same one-element list on every access.
         */
        override  val self = this
        private val selfList = listOf(self)

        /**
         * ownId is read from the bean's id, while id is read from subassemblyId, so the two can
         * differ.
         */
        private val ownSubassemblyId = subassembly.id
        override val id = subassembly.subassemblyId
        private val recordId = subassembly.recordId
        override val name = subassembly.subassemblyName ?: ""
        override val ownId: Int
            get() = ownSubassemblyId

        override val materials: List<TestPaperSubassemblyImpl>
            get() = selfList

        /**
         * True only when the first detail entry has finishStatus 1; a null or empty detail list
         * gives false.
         */
        override val isFinished = subassembly.subassemblyDetailList
                ?.firstOrNull()
                ?.finishStatus == 1
        /**
         * The state depends only on the status of the first detail entry's paper record. If the
         * list, the entry, the record or the status is missing, the result is
         * PENDING_PARTICIPATION. A status of 0 gives HAVE_IN_HAND, 2 gives HAS_ENDED, and any
         * other value, for example 1, gives UNKNOWN.
         */
        private val examState = subassembly.subassemblyDetailList
                ?.firstOrNull()
                ?.studentPaperRecord
                ?.score.let { score ->
                    when (subassembly.subassemblyDetailList
                            ?.firstOrNull()
                            ?.studentPaperRecord
                            ?.status) {
                        null -> ExamState.PENDING_PARTICIPATION
                        0 -> ExamState.HAVE_IN_HAND
                        2 -> ExamState.HAS_ENDED
                        else -> ExamState.UNKNOWN
                    }

                }
    }

    private class HomeworkSubassemblyImpl(lesson: Course.Chapter.Lesson, subassembly: GetCourseByCourseId.ChaptersBean.LessonsBean.SubassemblysBean) : Subassembly.Homework {
        override val lesson = lesson

        override val self = this
        private val selfList = listOf(self)

        private val ownSubassemblyId = subassembly.id
        override val id = subassembly.subassemblyId
        private val recordId = subassembly.recordId
        override val name = subassembly.subassemblyName ?: ""
        override val ownId: Int
            get() = ownSubassemblyId

        override val materials: List<HomeworkSubassemblyImpl>
            get() = selfList

        /**
         * Holds the raw status of the first detail entry's paper record, or null if any link in
         * that chain is missing.
         */
        private val homeworkState = subassembly.subassemblyDetailList
                ?.firstOrNull()
                ?.studentPaperRecord
                ?.status
        override val isFinished = subassembly.subassemblyDetailList
                ?.firstOrNull()
                ?.finishStatus == 1
    }

    /**
     * Works like the other single-material subassemblies, but it also takes the lesson bean so
     * that the teacher name comes from the enclosing lesson.
     */
    private class PlaybackVideoSubassemblyImpl(lesson: Course.Chapter.Lesson, lessonBean: GetCourseByCourseId.ChaptersBean.LessonsBean, subassembly: GetCourseByCourseId.ChaptersBean.LessonsBean.SubassemblysBean) : Subassembly.PlaybackVideo {
        override val lesson = lesson

        override val self = this
        private val selfList = listOf(self)

        private val ownSubassemblyId = subassembly.id
        override val id = subassembly.subassemblyId
        override val name = subassembly.subassemblyName ?: ""
        override val ownId: Int
            get() = ownSubassemblyId

        override val materials: List<PlaybackVideoSubassemblyImpl>
            get() = selfList

        /**
         * Stays null when the lesson has no teacher name, unlike the lesson's description, which
         * falls back to an empty string.
         */
        private val teacherName = lessonBean.lessonInfo?.itemTeacherName

        override val isFinished = subassembly.subassemblyDetailList
                ?.firstOrNull()
                ?.finishStatus == 1
    }


    private class HandoutSubassemblyImpl(lesson: Course.Chapter.Lesson, subassembly: GetCourseByCourseId.ChaptersBean.LessonsBean.SubassemblysBean) : Subassembly.Handout {
        override val lesson = lesson

        override val self = this
        private val selfList = listOf(self)

        private val ownSubassemblyId = subassembly.id
        override val id = subassembly.subassemblyId
        override val name = subassembly.subassemblyName ?: ""
        override val ownId: Int
            get() = ownSubassemblyId

        override val materials: List<HandoutSubassemblyImpl>
            get() = selfList

        override val isFinished = subassembly.subassemblyDetailList
                ?.firstOrNull()
                ?.finishStatus == 1

        /**
         * content carries the bean's uploadAddress, or an empty string when none is sent.
         */
        override val content = subassembly.uploadAddress ?: ""
    }

    private class MaterialVideosSubassemblyImpl(lesson: Course.Chapter.Lesson, subassembly: GetCourseByCourseId.ChaptersBean.LessonsBean.SubassemblysBean) : Subassembly.MaterialVideos {
        override val lesson = lesson

        private val ownSubassemblyId = subassembly.id
        override val id = subassembly.subassemblyId
        override val ownId: Int
            get() = ownSubassemblyId

        /**
         * Unlike the other subassemblies, materials holds one video per detail entry, in response
         * order. A null detail list gives no videos, and each video points back to this
         * subassembly.
         */
        override val materials: List<Subassembly.MaterialVideos.Video> = subassembly.subassemblyDetailList
                ?.map { toMaterialVideo(this, it) }
                ?: emptyList()

        /**
         * Returns an anonymous Video whose values are read from the bean's excellentVideo once,
         * when it is created; a missing excellentVideo gives id 0 and empty name and url.
         */
        private fun toMaterialVideo(materialVideos: Subassembly.MaterialVideos, bean: GetCourseByCourseId.ChaptersBean.LessonsBean.SubassemblysBean.SubassemblyDetailListBean): Subassembly.MaterialVideos.Video {
            return object : Subassembly.MaterialVideos.Video {
                override val id = bean.excellentVideo?.versionId ?: 0
                override val name = bean.excellentVideo?.name ?: ""
                private val speaker = bean.excellentVideo?.speaker
                override val url = bean.excellentVideo?.url ?: ""

                /**
                 * True only when this detail entry's finishStatus is exactly 1.
                 */
                override val isRequired = bean.finishStatus == 1
                override val subassembly = materialVideos
            }
        }

    }
}
