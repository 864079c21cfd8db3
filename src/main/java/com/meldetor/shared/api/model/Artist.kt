/*
 * Parcelable artist record, so it can travel in an Intent or Bundle.
 */
package com.meldetor.shared.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Artist(
    val id: Long,
    val name: String
) : Parcelable
