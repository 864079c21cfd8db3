/*
 * Enum of the two music origins, each paired with an icon and a label resource, plus a lookup that
 * classifies a MusicItem.
 */
package com.qualarel.zumba.view.music

import com.qualarel.zumba.R
import com.qualarel.zumba.shared.interfaces.MusicItem

enum class MusicSource(val drawableId: Int, val stringId: Int) {
    MUSIC_ZIN(R.drawable.ic_logo_zin, R.string.search_music_zin),
    MUSIC_DEVICE(R.drawable.ic_device_small, R.string.search_music_device);
    companion object {
        @JvmStatic
        fun fromMusic(music: MusicItem) : MusicSource? {
            // The device check runs first, so an item flagged both ways maps to MUSIC_DEVICE. An
            // item with neither flag returns null.
            return when {
                music.isAndroidLocalMusic -> MUSIC_DEVICE
                music.isZinSong -> MUSIC_ZIN
                else -> null
            }
        }
    }
}
