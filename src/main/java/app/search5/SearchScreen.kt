package app.search5

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.appcomponent.AuthDependencyHolder
import app.ui.fragment.BaseComposeFragment
import app.ui.host.ComposeHost
import handlers.ActionHandler
import javax.inject.Provider

/**
 * The music search screen. The injector sets viewModelFactory, a provider that builds a new view
 * model on each get(); viewModels() asks it once and keeps the result for the fragment's life.
 */
class SearchScreen : BaseComposeFragment(), ComposeHost {

    /** Set by the injector. */
    lateinit var viewModelFactory: Provider<*>

    val viewModel: SearchViewModel by viewModels {
        viewModelFactory { initializer { ActionHandler(this@SearchScreen, 21)(null) as SearchViewModel } }
    }

    @Composable
    override fun renderContent() {
        AuthDependencyHolder.musicSearchRoot(viewModel, visible)
    }

    override fun isFullScreen(): Boolean = false
}
