/*
 * Recovers from DataStore corruption by returning the replacement value that the supplied function
 * builds from the exception.
 */
package datastore.corruption

import androidx.datastore.core.CorruptionException

class ProduceDataCorruptionHandler<T>(private val produceNewData: (CorruptionException) -> T) {
  suspend fun handleCorruption(e: CorruptionException): T {
    return produceNewData(e)
  }
}
