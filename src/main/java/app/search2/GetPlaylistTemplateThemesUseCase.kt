package app.search2

import app.either.Either
import app.either.Left
import app.either.Success
import app.error.ErrorWrapper
import com.meldetor.appcompose.api.model.ValdeDexTheme
import kotlinx.coroutines.CancellationException
import valdedex.ValdeDexApi

/**
 * Loads the AI playlist template themes. A failed request comes back as Left; cancellation is
 * rethrown.
 */
class GetPlaylistTemplateThemesUseCase internal constructor(
    private val api: ValdeDexApi,
) {

    suspend operator fun invoke(): Either<ErrorWrapper, List<ValdeDexTheme>> =
        try {
            Success(api.getPlaylistTemplateThemes())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Left(ThemesLoadError(e))
        }

    class ThemesLoadError(override val throwable: Throwable) : ErrorWrapper()
}
