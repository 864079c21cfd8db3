/*
 * Six actions offered on a single song.
 */
package com.qualarel.zumba.view.playlist

enum class SongOption {
    ADD_TO_FAVOURITES,
    ADD_TO_PLAYLIST,
    PLAY_RELATED_VIDEO,
    PUSH_TO_DEVICE,
    REMOVE_FROM_FAVOURITES,
    REMOVE_FROM_PLAYLIST }
