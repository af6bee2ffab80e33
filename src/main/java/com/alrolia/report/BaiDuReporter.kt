/*
 * Sends app reports to Baidu Mobile Statistics through StatService. The init block configures and
 * starts the SDK for each new instance. report dispatches each Reportable by its concrete type to
 * an exception, event or page call. Setting userTag passes the id to the SDK, and a wrapper
 * throwable also prints it into the stack traces of recorded exceptions.
 */
package com.alrolia.report

import android.content.Context

import com.baidu.mobstat.StatService

import java.io.PrintStream
import java.io.PrintWriter

class BaiDuReporter constructor(
        private val context: Context,
        private val channel: String,
        private val appKey: String,
        isTest: Boolean
) : Reporter {

    init {
        StatService.setAppKey(this.appKey)
        StatService.setAppChannel(this.context, this.channel, true)
        StatService.setOn(this.context, 1)
        // Test mode uses 0 instead of 30 as the send delay, so test reports are not held back.
        StatService.setLogSenderDelayed(if (isTest) 0 else 30)
        StatService.setDebugOn(isTest)
        StatService.enableDeviceMac(this.context, true)
        StatService.setAuthorizedState(this.context, true)
        StatService.start(this.context)
    }

    var userTag: String? = null
        set(value) {
            field = value
            StatService.setUserId(this.context, value)
        }

    override fun report(reportable: Reportable<*>, data: Map<String, String>?) {
        // A Reportable matching none of these branches is dropped without any call.
        when {
            reportable is ReportableThrowable ->
                reportThrowable(reportable.throwable)
            reportable is ReportableEvent ->
                reportEvent(reportable.key, data)
            reportable is Page ->
                reportPage(reportable, data)
            reportable is Continuous ->
                reportContinuous(reportable, data)
        }
    }

    private fun reportThrowable(e: Throwable) {
        StatService.recordException(this.context, AppendUserInfoThrowable(e))
    }

    private fun reportPage(page: Page, data: Map<String, String>?) {
        when {
            page is Page.Resume ->
                StatService.onPageStart(page.context, page.name)
            page is Page.Pause ->
                StatService.onPageEnd(page.context, page.name)
        }
    }

    private fun reportContinuous(continuous: Continuous, data: Map<String, String>?) {
    }

    private fun reportEvent(event: String, data: Map<String, String>?) {
        // Without data, the label falls back to a fixed placeholder text. With data, the map is
        // attached with a count of 1.
        if (data == null) {
            StatService.onEvent(context, event, labelOf(data))
        } else {
            StatService.onEvent(context, event, labelOf(data), 1, data)
        }
    }

    /**
     * Uses the map's "label" entry when present, otherwise the whole map's toString, so {a=1}
     * becomes "{a=1}".
     */
    private fun labelOf(data: Map<String, String>?): String {
        return if (data == null)
            "未设置数据"
        else
            data["label"] ?: data.toString()
    }

    /**
     * Keeps the original as its cause, so the trace recorded by the SDK shows the original frames
     * with the current userTag inserted.
     */
    private inner class AppendUserInfoThrowable(private val throwable: Throwable)
        : Throwable(throwable) {
        /**
         * Returns itself without capturing a stack of its own, because printing is delegated to
         * the wrapped throwable.
         */
        override fun fillInStackTrace(): Throwable = this

        override fun printStackTrace(stream: PrintStream) {
            throwable.printStackTrace(
                    object : PrintStream(stream) {

                        private var isFirst: Boolean = true

                        // The first println made by printStackTrace is the throwable's header
                        // line, so the tag appears right under it, for example "\t@ u42". It shows
                        // "@ null" when unset, because userTag is read at print time.
                        override fun println(x: Any?) {
                            super.println(x)
                            if (this.isFirst) {
                                this.isFirst = false
                                super.println("\t@ ${this@BaiDuReporter.userTag}")
                            }
                        }

                    }
            )
        }

        /**
         * Does the same insertion for printing through a writer.
         */
        override fun printStackTrace(w: PrintWriter) {
            throwable.printStackTrace(
                    object : PrintWriter(w) {

                        private var isFirst: Boolean = true

                        override fun println(x: Any?) {
                            super.println(x)
                            if (this.isFirst) {
                                this.isFirst = false
                                super.println("\t@ ${this@BaiDuReporter.userTag}")
                            }
                        }

                    }
            )
        }
    }

}
