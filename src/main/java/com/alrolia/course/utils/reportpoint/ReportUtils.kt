/*
 * Sends each learning record through one lazily made ReportCore that holds a session id. The core
 * is kept across calls until destroy drops it.
 */
package com.alrolia.course.utils.reportpoint

import android.content.Context
import com.alrolia.course.bean.CourseRecordDataConfigVO
import com.alrolia.report_dataprogram.report.ReportCore
import com.google.gson.Gson

/**
 * Sends the course's learning records (clicks on materials, watches of videos) to the data host,
 * through the data program's core: one session of records until [destroy].
 */
object ReportUtils {

    private var core: ReportCore? = null

    fun reportRecord(context: Context, config: CourseRecordDataConfigVO.ConfigVO?, ext1: CourseRecordDataConfigVO.Ext1VO?) {
        // Created with a fresh session id on the first record, or on the first record after
        // destroy, and then reused.
        val core = core ?: ReportCore().apply { setSessionId() }.also { core = it }
        // Every field is set on each call. With a null config they are all set to null.
        core.setEventType(config?.et)
        core.setTag(config?.tag)
        core.setUrl(config?.url)
        core.setObjectId(config?.oid)
        core.setObjectType(config?.ot)
        // ext1 goes out as a JSON string; Gson turns a null ext1 into the text null.
        core.setExt1(Gson().toJson(ext1))
        core.send(true)
    }

    /** Ends the session: the next record starts a new one. */
    fun destroy() {
        core = null
    }
}
