package app.effects

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.qualarel.zumba.view.playlist.create.PlaylistCreateCallbacks
import kotlinx.coroutines.launch
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.filters.ComposeLambda
import app.ui.fragment.BaseComposeFragment

/**
 * Host of the add-videos screen. Arguments: "arg_playlist_id" (the playlist the videos go to),
 * "arg_action" (a PlaylistAction) and, when a video is replaced, "arg_playlist_video_id".
 */
class AddVideoFragment : BaseComposeFragment() {

    /** Set by the injector; builds the screen's view model. */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: AddVideoViewModelProvider by viewModels { viewModelFactory }

    /** The store's Back (the videos were written) hands on to a playlist-creation host (onSongsAdded), else closes the screen. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewModel.effects.collect { (activity as? PlaylistCreateCallbacks)?.onSongsAdded() ?: parentFragmentManager.popBackStack() }
        }
    }

    @Composable
    override fun renderContent() {
        val state = viewModel.viewModel.state.collectAsStateWithLifecycle()
        ComposeLambda(6, viewModel, state)(null)
    }
}
