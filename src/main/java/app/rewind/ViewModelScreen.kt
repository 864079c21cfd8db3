/*
 * Fragment that renders RewindRoot in Compose. It gets a ScreenViewModel from viewModels(), using
 * a factory producer built from this fragment and ViewModelCreator(this, 29), and passes a
 * FragmentAction as the dispatch callback.
 */
package app.rewind

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import app.di.ViewModelFactory
import app.ui.action.FragmentAction
import app.ui.common.RewindRoot
import app.ui.fragment.BaseComposeFragment
import app.scope.FragmentScopeProducer as ViewModelCreator
import app.viewmodel.ScopedFactoryProducer as ViewModelFactoryProducer

/**
 * Reading viewModelFactory before it is assigned throws UninitializedPropertyAccessException. The
 * view model is created lazily on first access through viewModels().
 */
class ViewModelScreen : BaseComposeFragment() {
    // region fields
    lateinit var viewModelFactory: ViewModelFactory
    // endregion

    private val viewModel: ScreenViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer(this, ViewModelCreator(this, 29))
    )

    @Composable
    override fun renderContent() {
        // remember(this) keys the FragmentAction on this fragment, so recompositions reuse one
        // instance.
        RewindRoot(
            viewModel = viewModel,
            dispatch = remember(this) { FragmentAction(this, 13) }
        )
    }
}
