/*
 * Models the four requests the playlist-name dialog can receive: a new playlist seeded with a
 * video, a new one seeded with a music item, or renaming an existing video or music playlist. Each
 * case writes its own fields to a Parcel, and a separate Creator class reads them back in the same
 * order. Because the class is sealed, a `when` over the type can cover every case without an else
 * branch.
 */
package com.qualarel.zumba.view.playlist.name

import android.os.Parcel
import android.os.Parcelable
import com.meldetor.shared.api.model.Video
import com.meldetor.shared.interfaces.MusicItem

sealed class PlaylistNameDialogType : Parcelable {
    data class CreateVideo(val videoToAdd: Video?) : PlaylistNameDialogType() {
        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Null is allowed here, and CreateVideoCreator reads it back as null.
            dest.writeParcelable(videoToAdd, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreateVideo> = CreateVideoCreator()
        }
    }

    data class CreateMusic(val musicItem: MusicItem?) : PlaylistNameDialogType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(musicItem, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreateMusic> = CreateMusicCreator()
        }
    }

    data class EditVideo(val playlistId: Long, val currentName: String) : PlaylistNameDialogType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The long must come before the string, because EditVideoCreator reads them in that
            // order.
            dest.writeLong(playlistId)
            dest.writeString(currentName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EditVideo> = EditVideoCreator()
        }
    }

    data class EditMusic(val playlistId: Long, val currentName: String) : PlaylistNameDialogType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The same id-then-name order holds for EditMusicCreator.
            dest.writeLong(playlistId)
            dest.writeString(currentName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EditMusic> = EditMusicCreator()
        }
    }
}
