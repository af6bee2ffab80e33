package com.alrolia.report

/** Something the reporters can record. */
interface Reportable<T>
