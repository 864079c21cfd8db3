package addmusic

import app.sync.Action
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/** A clicked suggestion (ActionFilterFlow kind 15) is searched, with the loading it brings. */
class LoadingEffectMapper(
    val viewModel: AddMusicViewModel,
    completion: Continuation<*>?
) : suspend (Action) -> Flow<Unit> {
    override suspend fun invoke(action: Action): Flow<Unit> = viewModel.onSuggestionClicked((action as SuggestionClicked).query)
}
