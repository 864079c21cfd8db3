package app.results

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.qualarel.zumba.view.video.bottomsheet.VideoPlaylistBottomSheetCommunicator.Event

/**
 * The video playlist screen's listener for its video sheet's results (what VideoPlaylistSheetAction and
 * onToggledVideoClick send under "video_playlist_bottom_sheet_communicator_event_key"): each event hands its
 * playlist video id to the matching request; [kind] only tells the call sites apart.
 */
class BottomSheetResultListener(
    private val onDeleteItem: (Any) -> Unit,
    private val onReplaceItem: (Any) -> Unit,
    private val onSwitchToggleableVideo: (Any) -> Unit,
    private val kind: Int,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        when (val event = BundleCompat.getParcelable(result, "video_playlist_bottom_sheet_communicator_event_key", Event::class.java)) {
            is Event.DeleteItem -> onDeleteItem(event.playlistVideoId)
            is Event.ReplaceItem -> onReplaceItem(event.playlistVideoId)
            is Event.SwitchToggleableVideo -> onSwitchToggleableVideo(event.playlistVideoId)
            null -> Unit
        }
    }
}
