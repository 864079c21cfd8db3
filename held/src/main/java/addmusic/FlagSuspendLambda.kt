package addmusic

import app.swipe2.CaseFlag
import kotlin.coroutines.Continuation

/**
 * Forwards the Boolean argument to updateState wrapped in CaseFlag. Kind 0 uses 9, any other kind
 * uses 10.
 */
class FlagSuspendLambda(
    val kind: Int,
    val viewModel: AddMusicViewModel,
    completion: Continuation<*>?
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(flag: Boolean) {
        val x = CaseFlag(flag, if (kind == 0) 9 else 10)
        viewModel.updateState(x)
    }
}
