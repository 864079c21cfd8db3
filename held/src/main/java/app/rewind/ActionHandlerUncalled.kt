/*
 * Runs one of eight actions selected by the receiver's kind, using its clo field as the object
 * acted on and p1 as the input. Each branch casts clo and p1 to the types it needs, so a wrong
 * pairing throws ClassCastException. Actions return Unit, a computed value such as a view model, a
 * Boolean or a PauseOrDisposeResult. Any kind outside 0 to 7 returns null.
 */
package app.rewind

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.action.PendingAction
import app.music.PlaylistEvent
import app.network.ErrorRetryPolicy
import app.pdf.PdfReadyAction
import app.search.SearchDataSource
import app.search7.SearchScreen
import app.search.SearchSource
import app.search7.SearchViewModel
import app.survey.ValueRepository
import app.ui.common.getSerializableCompat
import app.ui.lifecycle.PauseOrDisposeResult
import app.ui.toast.Toasts
import app.ui.view.hide
import com.qualarel.zumba.view.music.playlist.create.CreateMusicPlaylistActivity
import com.qualarel.zumba.view.webview.PdfViewerActivity
import com.userleap.SurveyState
import java.io.File
import java.io.IOException

// Branches of ActionHandler that no caller selects (no code creates an ActionHandler with these kinds).
private fun ActionHandler.uncalledKinds(p1: Any?): Any? {
        val param = p1
        when (kind) {
            0 -> {
                val scope = param as LifecycleResumePauseEffectScope
                val viewModel = clo as ScreenViewModel
                // The resume event is sent first, and the result is then built from the same scope
                // and view model.
                viewModel.onEvent(ScreenResumed)
                return PauseOrDisposeResult(scope, viewModel, 1)
            }
            1 -> {
                val activity = clo as CreateMusicPlaylistActivity
                // The toast and the playlist event are both sent before finish() closes the
                // activity.
                Toasts.show(activity.applicationContext, 2131886791)
                val playlistId = activity.playlistId
                activity.events.dispatch(PlaylistEvent(11, playlistId))
                activity.finish()
                return Unit
            }
            2 -> {
                val layer = param as GraphicsLayerScope
                @Suppress("UNCHECKED_CAST")
                val scale = clo as State<Float>
                // Both axes read the same State value, so the layer always scales uniformly.
                layer.scaleX = scale.value
                layer.scaleY = scale.value
                return Unit
            }
            3 -> {
                val height = (param as IntSize).height
                (clo as MutableIntState).intValue = height
                return Unit
            }
            4 -> {
                val fragment = clo as SearchScreen
                val provider = fragment.viewModelProvider
                val bundle = fragment.requireArguments()
                // If the source_key argument is missing, the !! throws NullPointerException before
                // any view model is built.
                val serializable = getSerializableCompat(bundle, "source_key", SearchSource::class.java)!!
                val source = serializable as SearchSource
                val dataSource = provider.component.graph.searchDataSource as SearchDataSource
                return SearchViewModel(source, dataSource)
            }
            5 -> {
                val state = param as SurveyState
                (clo as ValueRepository).listener.onStateChanged(state)
                return Unit
            }
            6 -> {
                // Example: an IOException while connected gives false, and any error that is not
                // an IOException gives false whatever the connectivity.
                val error = param as Throwable
                // Only I/O failures while disconnected count
                return error is IOException && !(clo as ErrorRetryPolicy).connectivity.isConnected()
            }
            7 -> {
                // A null file throws here before any view is changed.
                val file = (param as File?)!!
                val activity = clo as PdfViewerActivity
                val progressBar = activity.binding.progressBar
                // The progress bar is hidden as soon as the file arrives, before the viewer
                // callback is set up.
                progressBar.hide()
                val viewer = activity.binding.pdfViewer
                viewer.A.clear()
                viewer.x.clear()
                val readyViewer = activity.binding.pdfViewer
                val onReady = PdfReadyAction(12, file, activity)
                readyViewer.A.add(onReady)
                // Viewer already loaded: run the callback right away
                if (readyViewer.a) {
                    onReady(readyViewer)
                }
                return Unit
            }
            else -> return null
        }
}
