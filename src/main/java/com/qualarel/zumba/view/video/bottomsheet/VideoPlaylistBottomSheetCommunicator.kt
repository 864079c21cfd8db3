/*
 * Defines the parcelable events a video playlist bottom sheet can send, each naming one playlist
 * video by its string id.
 */
package com.qualarel.zumba.view.video.bottomsheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface VideoPlaylistBottomSheetCommunicator {
    /**
     * Being sealed lets a when over events cover all three cases without an else branch.
     */
    sealed interface Event : Parcelable {
        @Parcelize
        data class DeleteItem(val playlistVideoId: String) : Event
        @Parcelize
        data class ReplaceItem(val playlistVideoId: String) : Event
        @Parcelize
        data class SwitchToggleableVideo(val playlistVideoId: String) : Event
    }
}
