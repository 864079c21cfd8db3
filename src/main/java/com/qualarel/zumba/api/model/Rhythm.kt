/*
 * Holds a rhythm's numeric id and name, and lets Android pass it between components as a Parcel by
 * writing and reading both fields in one fixed order.
 */
package com.qualarel.zumba.api.model

import android.os.Parcel
import android.os.Parcelable

data class Rhythm(val id: Long, val name: String) : Parcelable, java.io.Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeLong(id)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rhythm> = object : Parcelable.Creator<Rhythm> {
            override fun createFromParcel(`in`: Parcel): Rhythm {
                // Reads the id and then the name, the same order writeToParcel wrote them; a null
                // name in the parcel throws a NullPointerException.
                return Rhythm(`in`.readLong(), `in`.readString()!!)
            }

            override fun newArray(size: Int): Array<Rhythm?> {
                return arrayOfNulls(size)
            }
        }
    }
}
