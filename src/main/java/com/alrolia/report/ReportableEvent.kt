package com.alrolia.report

/** A named event. */
class ReportableEvent(val key: String) : Reportable<String>
