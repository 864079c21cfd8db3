package app.rewind

import com.meldetor.appcompose.api.model.RewindFavoriteChoreo

/**
 * Story backed by a [RewindFavoriteChoreo] API model.
 */
data class FavoriteChoreoStory(val data: RewindFavoriteChoreo) :
    RewindStory(
        data.media,
        8_000,
        true
    )
