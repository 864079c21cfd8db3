/*
 * Parcelable video asset record: m3u8 is required, while mpd and the descriptive fields may be
 * null.
 */
package com.meldetor.shared.api.model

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
    val mpd: String?,
) : Parcelable
