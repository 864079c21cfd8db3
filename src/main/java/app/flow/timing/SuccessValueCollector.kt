/*
 * Calls function with the error value only when the Either is a Left; any other case is ignored.
 */
package app.flow.timing

import app.either.Either
import app.either.Left
import app.error.ErrorWrapper

class SuccessValueCollector(private val function: suspend (ErrorWrapper) -> Unit) : suspend (Either<ErrorWrapper, Any?>) -> Unit {
  override suspend operator fun invoke(either: Either<ErrorWrapper, Any?>) {
    if (either is Left) {
      function(either.value)
    }
  }
}
