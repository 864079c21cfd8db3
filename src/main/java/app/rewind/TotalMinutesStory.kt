/*
 * Wraps the total minutes data as a RewindStory built from its media.
 */
package app.rewind

import com.meldetor.appcompose.api.model.RewindTotalMinutes

internal data class TotalMinutesStory(
    val data: RewindTotalMinutes
) : RewindStory(data.media, 8000, true)
