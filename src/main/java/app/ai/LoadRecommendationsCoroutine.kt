package app.ai

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

// Effect block that forwards the loader effects to the screen callbacks
fun loadRecommendations(
    effects: SharedFlow<SpecialVariant>,
    onNoRecommendations: () -> Unit,
    onClose: () -> Unit,
    onOpenRecommendations: (List<Any>) -> Unit
): suspend CoroutineScope.() -> Unit = {
    effects.collect { effect ->
        when (effect) {
            is NoRecommendations -> onNoRecommendations()
            is CloseLoader -> onClose()
            is OpenTelveLio -> onOpenRecommendations(effect.recommendations)
            else -> Unit
        }
    }
}
