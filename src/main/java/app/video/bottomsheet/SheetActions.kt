package app.video.bottomsheet

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.player.state.BaseLifecycleFragment
import cast.session.CastSessionRepository
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity
import com.qualarel.zumba.view.video.bottomsheet.VideoPlaylistBottomSheetCommunicator
import com.qualarel.zumba.view.video.player.VideoPlayerInitData
import com.qualarel.zumba.view.video.player.VideoPlayerIntents
import io.reactivex.rxjava3.core.Observable

/** Asks the video playlist screen to remove the playlist video [playlistVideoId], then closes the sheet. */
fun BaseLifecycleFragment.removePlaylistVideo(playlistVideoId: String) {
    VideoPlaylistSheetAction(this, playlistVideoId, 0).invoke(Unit)
}

/** Asks the video playlist screen to replace the playlist video [playlistVideoId], then closes the sheet. */
fun BaseLifecycleFragment.replacePlaylistVideo(playlistVideoId: String) {
    VideoPlaylistSheetAction(this, playlistVideoId, 1).invoke(Unit)
}

/**
 * Asks the video playlist screen to switch the toggleable video [playlistVideoId] to its other version
 * (the screen's SwitchToggleableVideo event, under the same request and event keys), then closes the sheet.
 */
fun BaseLifecycleFragment.onToggledVideoClick(playlistVideoId: String) {
    setFragmentResult(
        "video_playlist_bottom_sheet_communicator_request_key",
        bundleOf(
            "video_playlist_bottom_sheet_communicator_event_key" to
                VideoPlaylistBottomSheetCommunicator.Event.SwitchToggleableVideo(playlistVideoId)
        )
    )
    dismiss()
}

/** The push and related-song actions of the video sheets. */
class VideoSheetViewModel(private val fragment: VideoBottomSheetFragment) {

    /** Plays the sheet's video in the video player, which sends it to the connected cast device. */
    fun onPushVideoClicked() {
        val intent = VideoPlayerIntents.createIntent(
            fragment.requireContext(),
            VideoPlayerInitData.SingleVideo(fragment.video, 0L)
        )
        fragment.launch(intent)
        fragment.dismiss()
    }

    /** Opens the add-to-playlist screen for the video's related song (shown only when there is one). */
    fun onAddRelatedSongClicked() {
        val music = fragment.video.relatedMusic ?: return
        val intent = Intent(fragment.requireContext(), AddToPlaylistActivity::class.java)
            .putExtra("extra_music_to_add_json", music)
        fragment.launch(intent)
        fragment.dismiss()
    }
}

/**
 * Whether a cast device session is connected: the state now, then again after each session event
 * (main thread, as currentSession requires).
 */
val CastSessionRepository.sessionState: Observable<Boolean>
    get() = sessions.map { currentSession()?.isConnected == true }
        .startWithItem(currentSession()?.isConnected == true)
        .distinctUntilChanged()
