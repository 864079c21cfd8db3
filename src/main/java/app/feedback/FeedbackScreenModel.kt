package app.feedback

import app.sync.Action
import app.ui.viewmodel.ContainerViewModel

/**
 * The AI feedback card's view model: it keeps the FeedbackViewModel store across configuration
 * changes and closes it when cleared.
 */
class FeedbackScreenModel(
    store: FeedbackViewModel,
) : ContainerViewModel<AiFeedbackState, Action, FeedbackViewModel>(store)
