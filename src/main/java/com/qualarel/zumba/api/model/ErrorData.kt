/*
 * Carries an error's optional title, description and image so the error can travel inside an
 * Android Parcel. Writing and reading use one fixed field order.
 */
package com.qualarel.zumba.api.model

import android.os.Parcel
import android.os.Parcelable

data class ErrorData(val title: String?,
                     val description: String?,
                     val image: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(image)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ErrorData> = object : Parcelable.Creator<ErrorData> {
            override fun createFromParcel(source: Parcel): ErrorData {
                // Reads the three strings in the same order writeToParcel wrote them, so changing
                // one order without the other would swap the fields.
                return ErrorData(source.readString(), source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<ErrorData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
