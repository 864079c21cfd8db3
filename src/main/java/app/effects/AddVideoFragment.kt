package app.effects

import androidx.compose.runtime.Composable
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

    @Composable
    override fun renderContent() {
        val state = viewModel.viewModel.state.collectAsStateWithLifecycle()
        ComposeLambda(6, viewModel, state)(null)
    }
}
