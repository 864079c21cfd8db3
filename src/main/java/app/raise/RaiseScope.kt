package app.raise

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import app.either.Either
import app.either.Left
import app.either.Success

/**
 * Scope for typed errors. While the scope is active, [raise] throws [RaisedException];
 * after [reset] a raise is reported as leaked out of its scope.
 */
class RaiseScope {
  val state = AtomicBoolean(true)

  fun <A> bind(value: Either<*, A>): A =
    when (value) {
      is Left<*> -> raise(value.value)
      is Success -> value.value
    }

  /**
   * Ends the scope, as [reset] does; true when it was still active.
   */
  fun complete(): Boolean = state.getAndSet(false)

  fun reset() {
    // Zeroing the state ends the scope; any later raise throws LeakedRaiseException instead of
    // NoTrace.
    state.getAndSet(false)
  }

  fun <A> raise(value: A?): Nothing =
    state.let { atomic ->
      if (atomic.get()) {
        // The exception carries this scope so the surrounding builder can match its own raise.
        throw RaisedException(value, this)
      } else throw LeakedRaiseException(
        "'raise' or 'bind' was leaked outside of its context scope.\nMake sure all calls to 'raise' and 'bind' occur within the lifecycle of nullable { }, either { } or similar builders.\n\nSee Arrow documentation on 'Typed errors' for further information."
      )
    }
}

/**
 * Thrown by [RaiseScope.raise] while its scope is active; [raised] is the error value and [scope]
 * the scope that raised it. It carries no stack trace.
 */
class RaisedException(val raised: Any?, val scope: RaiseScope) : CancellationException("RaiseCancellationException") {
  override fun fillInStackTrace(): Throwable = this
}

/**
 * Thrown by [RaiseScope.raise] after its scope ended.
 */
class LeakedRaiseException(message: String) : IllegalStateException(message)
