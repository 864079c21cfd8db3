/*
 * Wraps a single Long video id as a Parcelable: writeToParcel writes it and the nested Creator
 * reads it back.
 */
package com.meldetor.shared.api.model

import android.os.Parcel
import android.os.Parcelable

data class ToggleVideo(val id: Long) : Parcelable {

    class Creator : Parcelable.Creator<ToggleVideo> {
        override fun createFromParcel(parcel: Parcel) = ToggleVideo(
            id = parcel.readLong()
        )

        /**
         * Returns an all-null array of the requested size for the platform to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<ToggleVideo>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToggleVideo> = Creator()
    }
}
