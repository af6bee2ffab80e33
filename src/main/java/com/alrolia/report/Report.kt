/*
 * Sends each report to every reporter that ReporterManager.get() returns. The shortcut methods
 * wrap an event key or a throwable into the matching Reportable.
 */
package com.alrolia.report

object Report {

    @JvmOverloads
    fun report(reportable: Reportable<*>, data: Map<String, String>? = null) {
        for (reporter in ReporterManager.get()) {
            reporter.report(reportable, data)
        }
    }

    @JvmOverloads
    fun reportEvent(key: String, data: Map<String, String>? = null) {
        report(ReportableEvent(key), data)
    }

    fun reportEvent(key: String, vararg kv: KV) {
        val data = HashMap<String, String>()
        for (it in kv) {
            // Values go through toString, so null becomes "null". A repeated key keeps its last
            // value.
            data[it.key] = it.value.toString()
        }
        reportEvent(key, data)
    }

    @JvmOverloads
    fun reportThrowable(t: Throwable, data: Map<String, String>? = null) {
        report(ReportableThrowable(t), data)
    }
}
