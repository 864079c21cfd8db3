/*
 * Turns a ScreenName event into a descriptive String through one method.
 */
package com.qualarel.zumba.analytics

interface ScreenDescriptionAdapter {
    fun onEvent(event: ScreenName): String
}
