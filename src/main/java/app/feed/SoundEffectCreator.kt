/*
 * Rebuilds a SoundEffect from a Parcel by reading four strings in order, so the writer must use
 * the same order; a null string throws.
 */
package app.feed

import android.os.Parcel
import android.os.Parcelable
import com.qualarel.zumba.utils.SoundEffect

class SoundEffectCreator : Parcelable.Creator<SoundEffect> {

    override fun createFromParcel(inParcel: Parcel): SoundEffect =
            SoundEffect(inParcel.readString()!!,
                    inParcel.readString()!!,
                    inParcel.readString()!!,
                    inParcel.readString()!!)
    override fun newArray(size: Int): Array<SoundEffect?> =
            arrayOfNulls(size)
}
