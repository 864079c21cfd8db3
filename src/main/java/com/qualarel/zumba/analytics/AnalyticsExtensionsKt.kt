/*
 * Maps a MusicMeta source string to a numeric code: "zin-music" gives 0, the two ios sources give
 * 1, and any other string gives 2.
 */
@file:JvmName("AnalyticsExtensionsKt")

package com.qualarel.zumba.analytics

import qualarel.com.zumbacommons.audio.model.MusicMeta

fun MusicMeta.musicSourceToLong(): Long = when (source) {
    "zin-music" -> 0L
    "ios-local-music", "ios-cloud-music" -> 1L
    else -> 2L
}
