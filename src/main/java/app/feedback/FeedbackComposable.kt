/*
 * Hosts the feedback screen in a fragment. The screen model is created lazily by a factory that
 * asks the injected provider, and the screen's close callback removes this fragment from its
 * parent manager.
 */
package app.feedback

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.screens.FeedbackScreen
import app.ui.fragment.BaseComposeFragment

class FeedbackComposable : BaseComposeFragment() {

    /**
     * Must be assigned before the model is first read, because the lazy factory reads it at that
     * moment.
     */
    lateinit var viewModelProvider: ViewModelProvider

    private val viewModel: FeedbackScreenModel by viewModels(
        factoryProducer = { viewModelFactory { initializer { viewModelProvider.get() } } }
    )

    @Composable
    override fun renderContent() {
        FeedbackScreen(viewModel, { parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss() })
    }
}
