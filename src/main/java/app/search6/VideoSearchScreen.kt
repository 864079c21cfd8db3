package app.search6

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.appcomponent.AuthDependencyHolder
import app.ui.fragment.BaseComposeFragment
import app.ui.host.ComposeHost

/**
 * The video search screen. Its view model comes from the factory the injector sets, scoped to
 * the fragment so it survives configuration changes.
 */
class VideoSearchScreen : BaseComposeFragment(), ComposeHost {

    /** Set by the injector. */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: VideoSearchViewModel by viewModels { viewModelFactory }

    @Composable
    override fun renderContent() {
        AuthDependencyHolder.videoSearchRoot(viewModel, visible)
    }

    override fun isFullScreen(): Boolean = false
}
