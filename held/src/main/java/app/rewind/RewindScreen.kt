package app.rewind

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.navigation.BaseNavigator
import app.rewind.ui.RewindUi
import app.ui.fragment.BaseComposeFragment
import app.music.list.NavigationHub as ZinAppNavigator

class RewindScreen : BaseComposeFragment() {

    /**
     * Must be assigned before renderContent runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: BaseNavigator

    internal lateinit var zinAppNavigator: ZinAppNavigator

    private val viewModel: RewindScreenViewModel by viewModels { Deps.viewModelFactory() }

    @Composable
    override fun renderContent() {
        // tryEmit never suspends; if logoutEvents cannot accept the event right away it is
        // dropped.
        RewindUi(
            viewModel = viewModel,
            onBack = { navigateBack() },
            onBackAndLogout = {
                navigateBack()
                zinAppNavigator.logoutEvents.tryEmit(Unit)
            })
    }
}
