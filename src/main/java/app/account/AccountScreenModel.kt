package app.account

import app.sync.Action
import app.ui.viewmodel.ContainerViewModel

/**
 * The account screen's view model: it keeps the AccountViewModel store across configuration
 * changes and closes it when cleared.
 */
internal class AccountScreenModel(
    store: AccountViewModel,
) : ContainerViewModel<SettingsState, Action, AccountViewModel>(store)
