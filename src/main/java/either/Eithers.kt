package either

import app.either.Either
import app.either.Left
import app.either.Success

object Eithers {
    /** Success of a present value; a missing (null) value is a Left, which successes() drops. */
    fun <T : Any> of(value: T?): Either<Unit, T> = if (value == null) Left(Unit) else Success(value)
}
