package app.search2

import app.usecase.UseCase
import com.meldetor.appcompose.api.model.AiRateLimitFeature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ValdeDexCreateUseCase(
    private val valdeDexRepository: ValdeDexRepository,
    private val isAiRateLimitReachedUseCase: IsAiRateLimitReachedUseCase,
) : UseCase<Unit, Flow<Boolean>> {

    suspend fun observe(): Flow<Boolean> {
        val searchFlow = valdeDexRepository.searchFlow
        val rateLimitFlow = isAiRateLimitReachedUseCase.execute(AiRateLimitFeature.PlaylistCreate)
        // True only when no playlist is pending and the rate limit is not reached. Combine waits
        // until both flows have emitted once.
        return combine(searchFlow, rateLimitFlow) { pendingPlaylist, rateLimitReached ->
            pendingPlaylist == null && !rateLimitReached
        }
    }

    override suspend fun execute(params: Unit): Flow<Boolean> = observe()
}
