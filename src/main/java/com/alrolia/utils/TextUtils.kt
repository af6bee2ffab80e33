/*
 * Text styling helper: indent returns a copy in which only the first line is shifted.
 */
package com.alrolia.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.LeadingMarginSpan

object TextUtils {

    /**
     * The text with its first line indented by indent pixels (the lines after it are not), to clear
     * a view laid over its start. The paint is the one the text is drawn with.
     */
    @JvmStatic
    fun indent(text: CharSequence, paint: TextPaint, indent: Int): CharSequence {
        return SpannableString(text).apply {
            // Standard(indent, 0) sets the first-line and later-line margins in pixels, and the
            // span runs from 0 to length, over all the text.
            setSpan(LeadingMarginSpan.Standard(indent, 0), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
}
