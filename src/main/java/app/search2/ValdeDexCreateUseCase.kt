package app.search2

import app.coroutine3.SearchRepository as ValdeDexRepository
import app.either.Success
import app.search2.RateLimitFlowUseCase as IsAiRateLimitReachedUseCase
import app.store.AiFeedbackAction as UseCase
import com.meldetor.appcompose.api.model.AiRateLimitFeature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

class ValdeDexCreateUseCase(
    private val valdeDexRepository: ValdeDexRepository,
    private val isAiRateLimitReachedUseCase: IsAiRateLimitReachedUseCase,
) : UseCase<Unit, Flow<PlaylistAddStatus>> {

    suspend fun observe(): Flow<PlaylistAddStatus> {
        val searchFlow = valdeDexRepository.searchFlow
        val rateLimitFlow = isAiRateLimitReachedUseCase.execute(AiRateLimitFeature.PlaylistCreate)
            .filterIsInstance<Success<Boolean>>().map { it.value }
        // OK only when no playlist is pending and the rate limit is not reached. Combine waits
        // until both flows have emitted once.
        return combine(searchFlow, rateLimitFlow) { pendingPlaylist, rateLimitReached ->
            // The preconditions outcome (FlagCheckLambda 0): a pending AI playlist wins over the rate limit.
            if (pendingPlaylist != null) PlaylistAddStatus.ALREADY_CREATING
            else if (rateLimitReached) PlaylistAddStatus.LIMIT_REACHED else PlaylistAddStatus.OK
        }
    }

    override suspend fun execute(params: Unit): Flow<PlaylistAddStatus> = observe()
}
