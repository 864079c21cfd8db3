/*
 * Ignores its argument and replaces the view model's state with the result of a LambdaDispatcher
 * built with 5, cast to AddMusicState.
 */
package addmusic

import app.prefs.LambdaDispatcher
import kotlin.coroutines.Continuation

class DismissSuspendLambda(
    val viewModel: AddMusicViewModel,
    completion: Continuation<*>?
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val c = LambdaDispatcher(5)
        viewModel.updateState { c(it) as AddMusicState }
    }
}
