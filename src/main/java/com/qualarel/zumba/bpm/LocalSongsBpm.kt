/*
 * Wraps a list of songs with bpm; the list itself may be null.
 */
package com.qualarel.zumba.bpm

data class LocalSongsBpm(
        val songs: List<LocalSongWithBpm>?
)
