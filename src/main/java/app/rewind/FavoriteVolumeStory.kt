package app.rewind

import com.meldetor.appcompose.api.model.RewindFavoriteVolume

/**
 * Passes the model's media to RewindStory with the same 8000 and true as the other story types.
 */
internal data class FavoriteVolumeStory(
    val data: RewindFavoriteVolume
) : RewindStory(data.media, 8000, true)
