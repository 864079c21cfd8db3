package app.raise

import app.either.Either
import app.either.Left
import app.either.Success

/** The receiver of an [either] block: [bind] gives a Success's value or ends the block with the Left. */
class EitherBlock(val scope: RaiseScope) {
    fun <A> Either<*, A>.bind(): A = scope.bind(this)
}

/**
 * Runs [block]; its value as a [Success], or the first Left it binds. A raise of another scope
 * passes through.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <L, A> either(block: suspend EitherBlock.() -> A): Either<L, A> {
    val scope = RaiseScope()
    return try {
        Success(block(EitherBlock(scope))).also { scope.complete() }
    } catch (e: RaisedException) {
        scope.complete()
        if (e.scope !== scope) throw e
        Left(e.raised as L)
    }
}
