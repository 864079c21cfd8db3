/*
 * Reports when an AI feature has one request left before its rate limit, based on the rate-limit
 * hints in hintsStore. execute returns a flow that maps each hints result through
 * getCloseToLimitData, while fetchCloseToLimitData does a single get for playlist creation. Both
 * paths share the same rule and the same feature-flag override.
 */
package app.search2

import app.coroutine3.SearchRepository
import app.either.Either
import app.either.completeWhen
import app.either.map
import app.either.Left
import app.either.Success
import features.FeatureFlag
import app.featureflags.FeatureFlagRouter
import app.store.AiRateLimitAction
import com.meldetor.appcompose.api.model.AiRateLimitFeature
import com.meldetor.appcompose.api.model.AiRateLimitStatus
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes

class PlaylistCreateRateLimitUseCase(
    private val valdeDexRepository: SearchRepository,
    private val featuresManager: FeatureFlagRouter
) : AiRateLimitAction<AiRateLimitFeature, Flow<Either<RepositoryError, CloseToLimitData?>>> {

    override suspend fun execute(
        param: AiRateLimitFeature
    ): Flow<Either<RepositoryError, CloseToLimitData?>> {
        return valdeDexRepository.hintsStore.value
            .observeWithFreshness(Unit)
            .map { hints -> getCloseToLimitData(hints, param) }
            .completeWhen {
                it.isSuccess
            }
    }

    suspend fun fetchCloseToLimitData(
        feature: AiRateLimitFeature.PlaylistCreate
    ): CloseToLimitData? {
        val result =
            when (val hintsResult = valdeDexRepository.hintsStore.value.get(Unit)) {
                is Success -> Success(getCloseToLimitData(hintsResult.value, feature))
                is Left -> hintsResult
            }
        // A store error and a hint that is not close to the limit both end up as null here, so
        // callers cannot tell them apart.
        return result.getOrNull()
    }

    fun getCloseToLimitData(
        hints: List<AiRateLimitStatus>,
        param: AiRateLimitFeature
    ): CloseToLimitData? {
        // With this flag on, the hints are ignored and a fixed limit of 10 requests per day is
        // reported.
        if (featuresManager.isFeatureEnabled(
                feature = FeatureFlag.FAKE_AI_CLOSE_TO_RATE_LIMIT
            )
        ) {
            return CloseToLimitData(
                maxRequestsAllowed = 10,
                durationMinuteMillis = 1.days
            )
        }
        val status = hints.find { it.feature == param } ?: return null
        // Only exactly one remaining request counts as close: maxRequests 20, perMinutes 60 and
        // remaining 1 give 20 requests per 60 minutes, while remaining 0 or 2 gives null.
        return if (status.remaining == 1) {
            CloseToLimitData(
                maxRequestsAllowed = status.maxRequests,
                durationMinuteMillis = status.perMinutes.minutes
            )
        } else {
            null
        }
    }
}
