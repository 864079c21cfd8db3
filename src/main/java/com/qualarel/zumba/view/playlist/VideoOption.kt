/*
 * Four actions offered on a video.
 */
package com.qualarel.zumba.view.playlist

enum class VideoOption {
    PLAY_RELATED_SONG,
    PUSH_TO_DEVICE,
    ADD_TO_FAVOURITES,
    REMOVE_FROM_FAVOURITES
}
