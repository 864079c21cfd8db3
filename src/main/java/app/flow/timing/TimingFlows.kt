package app.flow.timing

import app.either.Either
import app.either.Success as Right
import app.error.ErrorWrapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

// Retries [action] up to [times] times, waiting between attempts and multiplying the wait by [factor];
// the result of the final attempt is returned as is.
suspend fun <T> repeatWithDelay(times: Int, initialDelay: Duration, factor: Int, action: suspend () -> Either<ErrorWrapper, T>): Either<ErrorWrapper, T> {
  var delayTime = initialDelay
  // The initial delay must be at least one whole millisecond, so a half-millisecond delay also
  // fails this check.
  check(delayTime.inWholeMilliseconds > 0) { "initial delay cannot be 0" }

  // There are times plus one calls in all, because the final attempt below runs outside the loop.
  for (i in 0 until times) {
    try {
      val result = action()
      // A Left result is retried just like a thrown exception.
      if (result is Right) return result
    } catch (e: Exception) {
      // a failed attempt is retried after the delay
    }

    delay(delayTime)
    delayTime = delayTime * factor
  }

  // A Left or an exception from this last call reaches the caller.
  return action()
}

/**
 * This makes four calls, with waits of 1s, 2s and 4s between them.
 */
suspend fun <T> runWithDefaultDelay(block: suspend () -> Either<ErrorWrapper, T>): Either<ErrorWrapper, T> = repeatWithDelay(times = 3, initialDelay = 1.seconds, factor = 2, action = block)

/**
 * Left values pass through unchanged, and the block never sees them.
 */
fun <T> Flow<Either<ErrorWrapper, T>>.produceInScope(block: suspend (T) -> Unit): Flow<Either<ErrorWrapper, T>> = onEach { result ->
  if (result is Right) {
    block(result.value)
  }
}

/**
 * An upstream failure ends this flow quietly instead of reaching the collector.
 */
fun Flow<Any?>.timeoutFlow(): Flow<Any?> = map { it }.catch { }
