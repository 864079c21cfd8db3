package app.feed

import app.coroutine3.FeedRepository
import app.either.Either
import app.either.Left
import app.either.Success
import app.error.ErrorWrapper
import com.meldetor.appcompose.api.model.Rewind
import kotlinx.coroutines.CancellationException

/**
 * Loads this device's rewind through the feed repository's API. A failed request comes back as
 * Left instead of throwing; cancellation is still rethrown.
 */
class FeedUseCase(
    private val feedRepository: FeedRepository,
) {

    suspend operator fun invoke(params: Unit): Either<ErrorWrapper, Rewind> =
        try {
            Success(feedRepository.composeApiService.getRewind(feedRepository.deviceInfo.deviceId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Left(FeedLoadError(e))
        }

    class FeedLoadError(override val throwable: Throwable) : ErrorWrapper()
}
