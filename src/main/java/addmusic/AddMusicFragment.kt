package addmusic

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.metronome.MetronomeFragment
import app.music.list.AddMusicArgsProvider
import com.qualarel.zumba.view.playlist.create.PlaylistCreateCallbacks
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.apprate.CaptureFunction2
import app.filters.ComposeLambda
import app.music.list.NavigationHub as ZinAppNavigator
import app.ui.fragment.BaseComposeFragment

/**
 * Host of the add-music screen. Arguments: "playlist_action" (a PlaylistAction) and
 * "playlist_item" (a song to start with, or null).
 */
class AddMusicFragment : BaseComposeFragment() {

    internal lateinit var zinAppNavigator: ZinAppNavigator

    /** Set by the injector; its router builds the view model's dependencies. */
    lateinit var viewModelProvider: Dependencies

    class Dependencies(val dependencies: Routers)

    class Routers(val routerProvider: Any?)

    /** Read from the arguments on first use. */
    val playlistAction: Lazy<Any?> = lazy(FragmentActionProvider(this, 1))

    val viewModel: AddMusicViewModelProvider by viewModels {
        viewModelFactory { initializer { FragmentNavigationReducer(this@AddMusicFragment, 1)(this) as AddMusicViewModelProvider } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closes this screen once the AI flow reports the song of this action as replaced.
        parentFragmentManager.setFragmentResultListener("result_close_add_music_fragment", this) { key, bundle ->
            CaptureFunction2(this, 22)(key, bundle)
        }
    }

    /**
     * The store's one-off events: Back (the songs were written) hands on to a playlist-creation host
     * (onSongsAdded) or closes the screen, as Up does; OpenReplaceWithAi opens the AI flow.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewModel.effects.collect { event ->
                when (event) {
                    NavEventBack -> (activity as? PlaylistCreateCallbacks)?.onSongsAdded() ?: onSongReplaced()
                    NavEventUp -> onSongReplaced()
                    is OpenReplaceWithAi -> openReplaceWithAi(event.action)
                    NavEventNone -> Unit
                }
            }
        }
    }

    /**
     * The AI flow for [action] (MetronomeFragment, the replace-song-with-AI navigation), which reads
     * it under "playlist_action" and answers with "result_close_add_music_fragment".
     */
    fun openReplaceWithAi(action: PlaylistAction) {
        val fragment = MetronomeFragment()
        fragment.arguments = bundleOf("playlist_action" to action)
        zinAppNavigator.navController.navigate(AddMusicArgsProvider(fragment, 0))
    }

    fun onSongReplaced() {
        FragmentActionProvider(this, 0)()
    }

    fun dismissSelf() {
        parentFragmentManager.popBackStack()
    }

    @Composable
    override fun renderContent() {
        val state = viewModel.viewModel.state.collectAsStateWithLifecycle()
        ComposeLambda(5, viewModel, state)(null)
    }
}
