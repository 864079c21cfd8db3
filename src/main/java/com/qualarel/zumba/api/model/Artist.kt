/*
 * Immutable artist record that can travel by Android Parcel or Java serialization.
 */
package com.qualarel.zumba.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Artist(val id: Long, val name: String) : Parcelable, java.io.Serializable
