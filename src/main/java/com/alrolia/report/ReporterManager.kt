/*
 * A copy-on-write list, so reporters can be registered while another thread iterates get;
 * registering the same reporter twice keeps both entries.
 */
package com.alrolia.report

import java.util.concurrent.CopyOnWriteArrayList

/** The reporters the app has registered. */
object ReporterManager {
    private val reporters = CopyOnWriteArrayList<Reporter>()

    fun get(): Iterable<Reporter> = reporters

    fun register(reporter: Reporter) {
        reporters.add(reporter)
    }
}
