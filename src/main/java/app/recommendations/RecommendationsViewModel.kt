package app.recommendations

import app.ai.AiLoaderState
import app.ai.ValdeDexViewModel
import app.ui.viewmodel.ContainerViewModel

/**
 * The AI recommendations loader's view model (the route of MetronomeFragment's graph that opens
 * first): the container over [ValdeDexViewModel]'s store, which fetches the recommendations for the
 * playlist action, BPM and rhythm and answers with an effect (OpenTelveLio, NoRecommendations,
 * CloseLoader).
 */
class RecommendationsViewModel(store: ValdeDexViewModel) : ContainerViewModel<AiLoaderState, Any, ValdeDexViewModel>(store) {
    val store: ValdeDexViewModel get() = container
}
