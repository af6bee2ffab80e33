/*
 * Splits watch-record tracking into three roles. A view names the page and receives the watch
 * details. A presenter is driven by ReportState commands and hands the last stopped position to an
 * UpdateVodRecordPositionListener. A provider reads the stored records as a Single.
 */
package com.alrolia.course.interfaces

import com.alrolia.commonbase.interfaces.IRxLifecycleView
import com.alrolia.course.bean.CourseRecordDataConfigVO
import com.alrolia.course.bean.CourseVodDataResultVO
import io.reactivex.Single

/**
 * Watch records of a video: where the last watch stopped, and what is watched now.
 */
interface ICourseTrackingContract {

    interface View : IRxLifecycleView {
        /** The page the records are made on. */
        val url: String?

        /** Fills in what the screen knows of the watch: ids, position, length, speed. */
        fun fillRecordData(data: CourseRecordDataConfigVO.Ext1VO?)
    }

    interface Presenter {
        fun setUpdateListener(listener: UpdateVodRecordPositionListener)

        fun setTarget(id: String?, type: String?)

        fun report(state: ReportState)

        /**
         * reportState carries a time along with the command, while report carries none.
         */
        fun reportState(state: ReportState, time: Long)
    }

    interface Provider {
        /**
         * The two lists and the tag go out as form fields of the same names.
         */
        fun getVodData(oidList: List<String>, otList: List<String>, tag: String?): Single<CourseVodDataResultVO>
    }

    /**
     * START starts a segment at a time, UPDATE moves its start, CANCEL stops the timer, IMMEDIATE
     * sends the record now, RESET counts the interval again, DESTROY ends the records.
     */
    enum class ReportState {
        START, UPDATE, CANCEL, IMMEDIATE, RESET, DESTROY
    }

    interface UpdateVodRecordPositionListener {
        /** The position (seconds) the last watch stopped at. */
        fun onUpdate(time: Long)
    }
}
