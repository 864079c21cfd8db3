/*
 * Rebuilds an EditVideo by reading the playlist id and then the name, in the order
 * EditVideo.writeToParcel writes them; a null name throws.
 */
package com.qualarel.zumba.view.playlist.name

import android.os.Parcel
import android.os.Parcelable

class EditVideoCreator : Parcelable.Creator<PlaylistNameDialogType.EditVideo> {
    override fun createFromParcel(parcel: Parcel) = PlaylistNameDialogType.EditVideo(
            playlistId = parcel.readLong(),
            currentName = parcel.readString()!!
    )

    override fun newArray(size: Int) = arrayOfNulls<PlaylistNameDialogType.EditVideo>(size)
}
