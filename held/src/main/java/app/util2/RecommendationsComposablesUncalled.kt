/*
 * Connects a recommendations screen to its view model. RecommendationsScreen collects the store's
 * state with lifecycle awareness and turns the view model's submitAction into a remembered
 * callback. It then renders RecommendationsContent with both, starts CollectRecommendationEffects
 * on the store's effects flow, and passes a state-keyed callback to Pb.g_2.f.
 * RecommendationsContent lays out a Scaffold: its snackbar slot sees a remembered
 * SnackbarHostState plus the state, and its content slot sees an infinite transition.
 */
package app.util2

import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import recommendations.RecommendationsState
import recommendations.RecommendationsViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun UiUtils.Companion.RecommendationsContent(
    state: RecommendationsState,
    onAction: Function1<*, *>,
) {
    // The infinite transition lives as long as this content stays in composition and is passed
    // only to the content lambda, not to the snackbar slot.
    val transition = rememberInfiniteTransition()
    // One SnackbarHostState is remembered for the life of this content.
    val rememberedHostState = remember { SnackbarHostState() }
    Scaffold(
        snackbarHost = rememberComposableLambda(1324363365, true, Dg.n_2(24, rememberedHostState, state)) as @Composable () -> Unit,
        content = rememberComposableLambda(4034414, true, Xg.c_2(transition, 1)) as @Composable (PaddingValues) -> Unit,
    )
}

@Composable
fun UiUtils.Companion.RecommendationsScreen(
    viewModel: RecommendationsViewModel,
    onOpenTelveLio: Function1<*, *>,
    onOpenEmptyRecommendations: Function0<*>,
    onClose: Function0<*>,
) {
    val recState = viewModel.store.state.collectAsStateWithLifecycle()
    // The cast runs on every recomposition against the latest collected value; a value of any
    // other type throws ClassCastException.
    val state = recState.value as RecommendationsState
    // The submitAction reference is rebuilt only for a new view model.
    val submitAction = remember(viewModel) {
        U8.d_2(
            1, viewModel, RecommendationsViewModel::class.java, "submitAction",
            "submitAction(Lcom/meldetor/appcompose/core/mvi/UIAction;)V", 0, 27
        )
    }
    RecommendationsContent(state, submitAction as Function1<*, *>)
    CollectRecommendationEffects(viewModel.store.effects, onOpenEmptyRecommendations, onClose, onOpenTelveLio)
    // Keyed on the State holder rather than its value, so the callback survives value changes;
    // Pb.g_2.f still receives it on every recomposition.
    val onStateAction = remember(recState) { Sg.m_2(recState, 4) }
    Pb.g_2.f(null, onStateAction as Function1<*, *>)
}

@Composable
fun UiUtils.Companion.CollectRecommendationEffects(
    effects: MutableSharedFlow<Any?>,
    onOpenEmptyRecommendations: Function0<*>,
    onClose: Function0<*>,
    onOpenTelveLio: Function1<*, *>
) {
    // The collector is rebuilt when the flow or any callback changes; the effect itself is
    // keyed on Unit, so it is launched once.
    val collector = remember(effects, onClose, onOpenEmptyRecommendations, onOpenTelveLio) {
        ng.h_2(effects, onClose, onOpenEmptyRecommendations, onOpenTelveLio, null)
    }
    // A collector rebuilt later for new callbacks is never started, because the Unit key never
    // changes; the running effect keeps the first collector it was given.
    LaunchedEffect(Unit, collector as suspend CoroutineScope.() -> Unit)
}

