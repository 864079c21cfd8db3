package com.qualarel.zumba.view.playlist.tempo

import com.qualarel.zumba.audio.model.PlaylistItem

/** The preview bar's position (seconds of the track) in milliseconds. */
fun Float.toMillis(): Long = (this * 1000).toLong()

/** The length of the item's track, in seconds. */
val PlaylistItem.duration: Long
    get() = musicItem.duration.toLong()

/** A length in seconds, in milliseconds. */
fun Long.toMilliseconds(): Long = this * 1000
