/*
 * Pairs an error type with optional ErrorData and makes the pair parcelable, nesting the data's
 * own parcel format after a presence flag.
 */
package com.qualarel.zumba.api.model

import android.os.Parcel
import android.os.Parcelable

data class ErrorModel(val type: String?,
                      val data: ErrorData?) : Parcelable {
    /**
     * True only when type equals "video"; a null type gives false.
     */
    val isVideo: Boolean
        get() = VIDEO == type

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // Writes 0 when data is absent, or 1 followed by its fields, so the reader knows whether
        // to parse them.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    companion object {

        private val VIDEO = "video"

        @JvmField
        val CREATOR: Parcelable.Creator<ErrorModel> = object : Parcelable.Creator<ErrorModel> {
            override fun createFromParcel(source: Parcel): ErrorModel {
                return ErrorModel(
                        source.readString(),
                        if (source.readInt() == 0) null else ErrorData.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<ErrorModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
