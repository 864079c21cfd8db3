/*
 * Fragment that draws AuthDependencyHolder.searchRoot with its view model and reports that it is
 * not full screen.
 */
package app.search7

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.appcomponent.AuthDependencyHolder
import app.ui.fragment.BaseComposeFragment
import app.ui.host.ComposeHost

class SearchScreen : BaseComposeFragment(), ComposeHost {

    /** Set by the injector (FragmentScreenInjector 8): builds the view model below. */
    lateinit var viewModelFactory: androidx.lifecycle.ViewModelProvider.Factory

    /**
     * Built lazily on first access, so viewModelFactory must be set before then, or reading the
     * lateinit property throws.
     */
    val viewModel: SearchViewModel by viewModels { viewModelFactory }
    lateinit var state: DataFlow

    @Composable
    override fun renderContent() {
        AuthDependencyHolder.searchRoot(viewModel, visible)
    }

    override fun isFullScreen(): Boolean = false
}
