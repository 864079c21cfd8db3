/*
 * Wraps the top rhythms data as a RewindStory built from its media.
 */
package app.rewind

import com.meldetor.appcompose.api.model.RewindTopRhythms

internal data class TopRhythmsStory(
    val data: RewindTopRhythms
) : RewindStory(data.media, 8000, true)
