/*
 * Eleven actions offered on a playlist or its items.
 */
package com.qualarel.zumba.view.playlist

enum class PlaylistOption {
    ADD_BREAK,
    ADD_SONG,
    ADD_SOUND_EFFECT,
    ADJUST_TEMPO,
    CHANGE_PICTURE,
    CROSS_FADE_SETTING,
    DUPLICATE_PLAYLIST,
    EDIT_NAME,
    REMOVE_FROM_PLAYLIST,
    REPLACE,
    TRIM
}
