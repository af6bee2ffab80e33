/*
 * A bean serialised to JSON as an upload body, with data holding one record's fields and sg
 * sitting beside it. Every field starts null and is set by the sender. data is a val, so one
 * DataBean lives as long as its body and is filled in place.
 */
package com.alrolia.report_dataprogram.bean

import androidx.annotation.Keep
import com.blankj.utilcode.util.NetworkUtils

/**
 * One record for the data host: its data and the signature (sg) over it.
 */
@Keep
class ReportParamsBodyVO {
    val data = DataBean()
    var sg: String? = null

    @Keep
    class DataBean {
        /** The device: its id, address, kind (dc), type, app version, channel, bundle and network. */
        var uniqid: String? = null
        var ip: String? = null
        var dc: String? = null
        var dt: String? = null
        var vn: String? = null
        var cn: String? = null
        var bn: String? = null
        /**
         * Typed as the library's enum, so Gson writes it as the constant's name, not as a number.
         */
        var nt: NetworkUtils.NetworkType? = null
        var mem_max: String? = null
        var mem_u: String? = null
        var nbw: String? = null
        var ns: String? = null
        /** The session, this event and the one before it. */
        var sid: String? = null
        var eid: String? = null
        var peid: String? = null
        /** The event: its type, tag, time (ms), object, page and details (JSON text). */
        var et: String? = null
        var tag: String? = null
        var ut: String? = null
        var oid: String? = null
        var ot: String? = null
        var url: String? = null
        var ext1: String? = null
    }
}
