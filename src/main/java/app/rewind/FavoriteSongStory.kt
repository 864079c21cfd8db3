package app.rewind

import com.meldetor.appcompose.api.model.RewindFavoriteSong

/**
 * Story backed by a [RewindFavoriteSong] API model.
 */
data class FavoriteSongStory(
    val data: RewindFavoriteSong
) : RewindStory(data.media, 8_000, true)
