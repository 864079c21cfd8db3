/*
 * Tells whether an AI feature has used up its rate limit, as a flow of results mapped from the
 * hints in hintsStore.
 */
package app.search2

import app.coroutine3.SearchRepository
import app.galvinix.SwitchingFlow
import app.either.Either
import app.either.completeWhen
import app.either.map
import features.FeatureFlag
import app.featureflags.FeatureFlagRouter
import app.store.AiRateLimitAction
import com.meldetor.appcompose.api.model.AiRateLimitFeature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import app.either.Success

class RateLimitFlowUseCase(
    private val valdeDexRepository: SearchRepository,
    private val featuresManager: FeatureFlagRouter
) : AiRateLimitAction<AiRateLimitFeature, Flow<Either<RepositoryError, Boolean>>> {
    override suspend fun execute(param: AiRateLimitFeature): Flow<Either<RepositoryError, Boolean>> {
        // With this flag on, a single Success(true) is emitted and the store is never read.
        if (featuresManager.isFeatureEnabled(FeatureFlag.FAKE_AI_RATE_LIMIT_REACHED)) {
            val isRateLimited = true
            return flowOf(Success(isRateLimited))
        }
        return valdeDexRepository.hintsStore.value
            .observeWithFreshness(Unit)
            .map { hints ->
                hints.find { it.feature == param }?.let {
                    it.remaining <= 0
                } ?: false
            }
            .completeWhen {
                it.isSuccess
            }
    }
}
