/*
 * Fragment that renders RewindUi with a view model obtained through a scoped factory producer.
 * Back closes the host; back-and-logout closes it too and then emits on the logout events.
 * zinAppNavigator is lateinit, so it must be assigned before that callback runs, or the access
 * throws UninitializedPropertyAccessException.
 */
package app.rewind

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.main.NavigationState as BaseNavigator
import app.di.ViewModelFactory
import app.scope.FragmentScopeProducer as ViewModelCreator
import app.viewmodel.ScopedFactoryProducer as ViewModelFactoryProducer
import app.rewind.ui.RewindUi
import app.ui.fragment.BaseComposeFragment
import app.music.list.NavigationHub as ZinAppNavigator

class RewindScreen : BaseComposeFragment() {

    lateinit var navigator: BaseNavigator

    internal lateinit var zinAppNavigator: ZinAppNavigator

    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: ScreenViewModel by viewModels(factoryProducer = ViewModelFactoryProducer(this, ViewModelCreator(this, 28)))

    @Composable
    override fun renderContent() {
        RewindUi(
            viewModel = viewModel,
            onBack = { dismissHost() },
            onBackAndLogout = {
                dismissHost()
                zinAppNavigator.logoutEvents.tryEmit(Unit)
            })
    }
}
