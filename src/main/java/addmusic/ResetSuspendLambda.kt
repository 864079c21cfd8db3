/*
 * Ignores its argument and replaces the view model's state with a LambdaDispatcher built with 7
 * applied to it; a non-AddMusicState result throws.
 */
package addmusic

import app.prefs.LambdaDispatcher
import kotlin.coroutines.Continuation

class ResetSuspendLambda(
    val viewModel: AddMusicViewModel,
    completion: Continuation<*>?
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val c = LambdaDispatcher(7)
        viewModel.updateState { c(it) as AddMusicState }
    }
}
