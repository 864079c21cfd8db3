package app.raise

import arrow.core.raise.NoTrace
import app.core4.AudioButtonsManager
import app.either.Either
import app.either.Left
import app.either.Success

/**
 * Scope for typed errors. While the scope is active, [raise] throws [NoTrace];
 * after [reset] a raise is reported as leaked out of its scope.
 */
class RaiseScope {
  val state = AudioButtonsManager(true)

  fun <A> bind(value: Either<*, A>): A =
    when (value) {
      is Left<*> -> raise(value.value)
      is Success -> value.value
    }

  fun reset() {
    // Zeroing the state ends the scope; any later raise throws LeakedRaiseException instead of
    // NoTrace.
    state.value.getAndSet(0)
  }

  fun <A> raise(value: A?): Nothing =
    state.value.let { atomic ->
      if (atomic.get() != 0) {
        // The exception carries this scope so the surrounding builder can match its own raise.
        throw NoTrace(value, this)
      } else throw LeakedRaiseException(
        "'raise' or 'bind' was leaked outside of its context scope.\nMake sure all calls to 'raise' and 'bind' occur within the lifecycle of nullable { }, either { } or similar builders.\n\nSee Arrow documentation on 'Typed errors' for further information."
      )
    }
}
