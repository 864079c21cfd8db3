package beltara.createplaylist

import app.sync.Action
import app.sync.BaseStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlin.coroutines.Continuation

/**
 * On IntroAnimationShown, records that the intro animation has played.
 */
class InitialConfig(
    private val store: BaseStore<CreateBeltaRaPlaylistState, Action, Any>,
    completion: Continuation<Any?>?,
    private val viewModel: ValdeDexViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        store.actions.filterIsInstance<IntroAnimationShown>().collect {
            store.setState { copy(wasIntroAnimationShown = true) }
        }
    }
}
