/*
 * Wraps the top presenter data as a RewindStory built from its media.
 */
package app.rewind

import com.meldetor.appcompose.api.model.RewindTopPresenter

internal data class TopPresenterStory(
    val data: RewindTopPresenter
) : RewindStory(data.media, 8000, true)
