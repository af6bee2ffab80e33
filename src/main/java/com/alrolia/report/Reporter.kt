/*
 * Receives a reportable with optional extra string data to record.
 */
package com.alrolia.report

/** One statistics back end. */
interface Reporter {
    fun report(reportable: Reportable<*>, data: Map<String, String>?)
}
