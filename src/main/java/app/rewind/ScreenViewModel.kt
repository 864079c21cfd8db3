package app.rewind

import app.sync.Action
import app.ui.viewmodel.ContainerViewModel

/**
 * The rewind screen's view model: it keeps the RewindViewModel store across configuration changes
 * and closes it when cleared.
 */
class ScreenViewModel(
    store: RewindViewModel,
) : ContainerViewModel<RewindState, Action, RewindViewModel>(store)
