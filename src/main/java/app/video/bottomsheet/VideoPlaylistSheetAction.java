/*
 * Handles a choice made in the video playlist bottom sheet. For kind 0 it wraps the item id in a
 * DeleteItem event, and for any other kind in a ReplaceItem event. Either event is published as a
 * fragment result under a fixed request key, and then the sheet is dismissed. The argument is only
 * cast to Unit, and Unit.INSTANCE is always returned.
 */
package app.video.bottomsheet;

import app.player.state.BaseLifecycleFragment;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import com.qualarel.zumba.view.video.bottomsheet.VideoPlaylistBottomSheetCommunicator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class VideoPlaylistSheetAction implements Function1 {
    public final int kind;
    public final BaseLifecycleFragment dialog;
    public final String itemId;

    public VideoPlaylistSheetAction(BaseLifecycleFragment baseLifecycleFragment, String str, int i) {
        this.kind = i;
        this.dialog = baseLifecycleFragment;
        this.itemId = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BaseLifecycleFragment baseFragment = this.dialog;
        String str = this.itemId;
        int i = this.kind;
        // The cast throws ClassCastException if the argument is anything other than Unit or null.
        Unit unit = (Unit) obj;
        switch (i) {
            case 0:
                VideoPlaylistBottomSheetCommunicator.Event.DeleteItem deleteItem = new VideoPlaylistBottomSheetCommunicator.Event.DeleteItem(str);
                // The bundle holds the event under one fixed event key; a result listener
                // registered for the same request key receives it.
                FragmentKt.setFragmentResult(baseFragment, "video_playlist_bottom_sheet_communicator_request_key",
                        BundleKt.bundleOf(new Pair("video_playlist_bottom_sheet_communicator_event_key", deleteItem)));
                baseFragment.dismiss();
                return Unit.INSTANCE;
            // Any kind other than 0, not only 1, sends a ReplaceItem event.
            default:
                VideoPlaylistBottomSheetCommunicator.Event.ReplaceItem replaceItem = new VideoPlaylistBottomSheetCommunicator.Event.ReplaceItem(str);
                FragmentKt.setFragmentResult(baseFragment, "video_playlist_bottom_sheet_communicator_request_key",
                        BundleKt.bundleOf(new Pair("video_playlist_bottom_sheet_communicator_event_key", replaceItem)));
                baseFragment.dismiss();
                return Unit.INSTANCE;
        }
    }
}
