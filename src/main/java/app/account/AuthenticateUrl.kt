package app.account

import app.either.Either
import app.either.Left
import app.either.Success
import app.search2.AuthUrlAction
import kotlinx.coroutines.CancellationException

/**
 * Asks the server for a signed-in version of [url]. A failed request gives [Left] with its error;
 * cancellation is not caught.
 */
internal suspend fun authenticateUrl(action: AuthUrlAction, url: String): Either<Throwable, String> =
    try {
        Success(action.fetchAuthenticatedUrl(url))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Left(e)
    }
