/*
 * Holds a rhythm's numeric id and name and parcels them as id, then name, and the nested Creator
 * reads them back in that same order.
 */
package com.meldetor.shared.api.model

import android.os.Parcel
import android.os.Parcelable

data class Rhythm(
    val id: Long,
    val name: String
) : Parcelable {

    class Creator : Parcelable.Creator<Rhythm> {
        override fun createFromParcel(parcel: Parcel) = Rhythm(
            id = parcel.readLong(),
            name = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Rhythm>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rhythm> = Creator()
    }
}
