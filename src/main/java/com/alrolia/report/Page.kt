/*
 * Resume and Pause carry the same context and name, so their class alone tells a page shown from a
 * page left.
 */
package com.alrolia.report

import android.content.Context

/** A page of the app that shows ([Resume]) or leaves ([Pause]). */
open class Page(val context: Context, val name: String) : Reportable<String> {

    class Resume(context: Context, name: String) : Page(context, name)

    class Pause(context: Context, name: String) : Page(context, name)
}
