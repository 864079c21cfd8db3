/*
 * Playable asset record: m3u8 is required, while mpd and every descriptor field may be null.
 */
package com.qualarel.zumba.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Asset(
        val id: String,
        val routineType: String?,
        val startingFoot: String?,
        val verbalCue: String?,
        val cameraAngle: String?,
        val m3u8: String,
        val mpd: String?
) : Parcelable, java.io.Serializable
