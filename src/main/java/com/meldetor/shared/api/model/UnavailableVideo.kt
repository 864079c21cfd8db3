/*
 * Models a playlist entry, keyed by a string id with a name, that parcels both strings as id, then
 * name.
 */
package com.meldetor.shared.api.model

import android.os.Parcel
import android.os.Parcelable

data class UnavailableVideo(
    override val id: String,
    val name: String
) : PlaylistListable, Parcelable {

    class Creator : Parcelable.Creator<UnavailableVideo> {
        /**
         * Each !! throws if the parcel yields null, so both strings must be read in the order
         * writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel) = UnavailableVideo(
            id = parcel.readString()!!,
            name = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<UnavailableVideo>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnavailableVideo> = Creator()
    }
}
