package addmusic

import kotlin.coroutines.Continuation

/**
 * Forwards the Boolean argument to updateState: kind 0 sets the loading flag, any other kind the
 * update-loading flag.
 */
class FlagSuspendLambda(
    val kind: Int,
    val viewModel: AddMusicViewModel,
    completion: Continuation<*>?
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(flag: Boolean) {
        viewModel.updateState { if (kind == 0) it.copy(isLoadingVisible = flag) else it.copy(isUpdateLoadingVisible = flag) }
    }
}
