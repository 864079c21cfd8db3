/*
 * Nullable descriptive metadata for a local song; any field may be absent.
 */
package com.qualarel.zumba.bpm

data class LocalSongMeta(
        val title: String?,
        val album: String?,
        val filename: String?,
        val duration: Int?
)
