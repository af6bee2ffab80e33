package com.alrolia.report

/** A failure worth recording. */
class ReportableThrowable(val throwable: Throwable) : Reportable<Throwable>
