/*
 * Rebuilds an EditMusic by reading the playlist id and then the name, in the order
 * EditMusic.writeToParcel writes them; a null name throws.
 */
package com.qualarel.zumba.view.playlist.name

import android.os.Parcel
import android.os.Parcelable

class EditMusicCreator : Parcelable.Creator<PlaylistNameDialogType.EditMusic> {
    override fun createFromParcel(parcel: Parcel) = PlaylistNameDialogType.EditMusic(
            playlistId = parcel.readLong(),
            currentName = parcel.readString()!!
    )

    override fun newArray(size: Int) = arrayOfNulls<PlaylistNameDialogType.EditMusic>(size)
}
