package app.usecase

import app.either.Either
import app.either.Left
import app.either.Success
import app.error.ErrorWrapper
import com.meldetor.appcompose.api.model.Rewind
import app.preferences.AppPreferences
import kotlinx.coroutines.CancellationException
import valdedex.ValdeDexApi

/**
 * Loads this device's rewind from the API. A failed request comes back as Left instead of
 * throwing; cancellation is still rethrown.
 */
class GetRewindUseCase internal constructor(
    private val api: ValdeDexApi,
    private val appPreferences: AppPreferences,
) {

    suspend operator fun invoke(params: Unit): Either<ErrorWrapper, Rewind> =
        try {
            Success(api.getRewind(appPreferences.deviceId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Left(RewindLoadError(e))
        }

    class RewindLoadError(override val throwable: Throwable) : ErrorWrapper()
}
