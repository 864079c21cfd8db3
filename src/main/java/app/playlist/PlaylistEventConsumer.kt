/*
 * Runs one of five actions for each Rx value, chosen by a type code fixed at construction. first
 * and second are cast inside each branch, so a caller must pass objects that match the code or
 * accept() throws ClassCastException; only code 1 reads the emitted value.
 */
package app.playlist

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import app.player2.PlayerControls
import app.playlist.reorder.PlaylistVideoReorderItem
import app.playlist.reorder.PlaylistVideoReorderViewHolder
import app.playlist.reorder.UnavailableVideoReorderItem
import app.playlist3.PlaylistDetailsViewModel
import app.ui3.UiViewHelpers as UiHelpers
import app.videoitem.ContentViewHolder
import io.reactivex.rxjava3.functions.Consumer

class PlaylistEventConsumer constructor(type: Int, first: Any, second: Any)  : Consumer<Any> {
    // Selects the action run by accept()
    private val type = type
    private val first = first
    private val second = second
    override fun accept(value: Any) {
                when (type) {
                    // The emitted value is ignored; the holder is pushed to the item's drag-start
                    // stream.
                    0 -> {(first as PlaylistItemViewModel).startDragObserver.onNext(second as PlaylistViewHolder)}
                    1 -> {
                        // The value must be a Throwable here; second is attached as a callback
                        // before show() so it observes the snackbar from the start.
                        val snackbar = UiHelpers.makeErrorSnackbar((first as View), value as Throwable)
                        @Suppress("UNCHECKED_CAST")
                        snackbar.addCallback(second as BaseTransientBottomBar.BaseCallback<Snackbar>)
                        snackbar.show()
                    }
                    2 -> {(first as PlayerControls).shufflePlaylistOrCategory((second as PlaylistDetailsViewModel).playlistKeyPrefix)}
                    3 -> {(first as UnavailableVideoReorderItem).dragObserver.onNext(second as ContentViewHolder)}
                    else -> {(first as PlaylistVideoReorderItem).dragObserver.onNext(second as PlaylistVideoReorderViewHolder)}
                }
    }
}
