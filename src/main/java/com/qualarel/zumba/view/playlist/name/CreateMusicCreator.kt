/*
 * Rebuilds a CreateMusic from a parcel by reading back the single music item that
 * CreateMusic.writeToParcel wrote, which may be null.
 */
package com.qualarel.zumba.view.playlist.name

import android.os.Parcel
import android.os.Parcelable

class CreateMusicCreator : Parcelable.Creator<PlaylistNameDialogType.CreateMusic> {
    override fun createFromParcel(parcel: Parcel) = PlaylistNameDialogType.CreateMusic(
            musicItem = parcel.readParcelable(PlaylistNameDialogType.CreateMusic::class.java.classLoader)
    )

    override fun newArray(size: Int) = arrayOfNulls<PlaylistNameDialogType.CreateMusic>(size)
}
