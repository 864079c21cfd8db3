/*
 * Rebuilds a CreateVideo from a parcel by reading back the single video that
 * CreateVideo.writeToParcel wrote, which may be null.
 */
package com.qualarel.zumba.view.playlist.name

import android.os.Parcel
import android.os.Parcelable

class CreateVideoCreator : Parcelable.Creator<PlaylistNameDialogType.CreateVideo> {
    override fun createFromParcel(parcel: Parcel) = PlaylistNameDialogType.CreateVideo(
            videoToAdd = parcel.readParcelable(PlaylistNameDialogType.CreateVideo::class.java.classLoader)
    )

    override fun newArray(size: Int) = arrayOfNulls<PlaylistNameDialogType.CreateVideo>(size)
}
