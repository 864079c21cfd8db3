/*
 * A sound effect that can be put in a Parcel, using SoundEffectCreator to rebuild it on the other
 * side.
 */
package com.qualarel.zumba.utils

import android.os.Parcel
import android.os.Parcelable
import app.feed.SoundEffectCreator

data class SoundEffect(
        val id: String,
        val title: String?,
        val thumbnailUrl: String,
        val uri: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order, and the creator has to read them back in that same
     * order; title may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(thumbnailUrl)
        dest.writeString(uri)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SoundEffect> = SoundEffectCreator()
    }
}
