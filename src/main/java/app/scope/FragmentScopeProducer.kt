package app.scope

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.account.AccountScreenModel
import app.account.AccountViewModel
import app.account.PlayerFragment
import app.rewind.RewindScreen
import app.rewind.RewindViewModel
import app.rewind.ScreenViewModel
import app.rewind.ViewModelScreen

/**
 * Creates the view model of a fragment from what the fragment had injected; kind selects the
 * fragment: 15 is the account screen, whose store comes from its mediaController provider, 28 and
 * 29 the two rewind screens, whose store comes from their viewModelFactory provider.
 */
class FragmentScopeProducer(
    private val fragment: Fragment,
    private val kind: Int,
) : (CreationExtras) -> ViewModel {

    override fun invoke(extras: CreationExtras): ViewModel = when (kind) {
        15 -> AccountScreenModel((fragment as PlayerFragment).mediaController.get() as AccountViewModel)
        28 -> ScreenViewModel((fragment as RewindScreen).viewModelFactory.get() as RewindViewModel)
        29 -> ScreenViewModel((fragment as ViewModelScreen).viewModelFactory.get() as RewindViewModel)
        else -> throw IllegalArgumentException("No view model for kind $kind")
    }
}
