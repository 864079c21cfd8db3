/*
 * Turns a length in seconds into clock-style text for track displays. The Int overload widens its
 * value and delegates.
 */
package com.qualarel.zumba.utils

import java.util.Locale

object DateTimeUtils {
    /**
     * Formats a track length given in seconds: 75 gives "1:15", 3725 gives "1:02:05". Negative
     * values count as 0.
     */
    @JvmStatic
    fun getTrackTime(seconds: Long): String {
        val total = seconds.coerceAtLeast(0)
        val hours = total / 3600
        // The remainder of the hour is taken first: 3725 gives 125, then 2 minutes.
        val minutes = total % 3600 / 60
        val secs = total % 60
        return if (hours > 0) {
            // Locale.US keeps ASCII digits whatever the device language.
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format(Locale.US, "%d:%02d", minutes, secs)
        }
    }

    @JvmStatic
    fun getTrackTime(seconds: Int): String = getTrackTime(seconds.toLong())
}
