/*
 * Parses HTML into styled text. On API 24 and newer it passes the legacy mode flag; older versions
 * use the deprecated single-argument form, which parses the same way.
 */
package com.qualarel.zumba.extensions

import android.os.Build
import android.text.Html
import android.text.Spanned

object HtmlCompat {

    @Suppress("DEPRECATION")
    fun fromHtml(source: String): Spanned {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
            }
            else -> {
                Html.fromHtml(source)
            }
        }
    }
}
