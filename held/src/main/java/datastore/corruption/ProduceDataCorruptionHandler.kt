package datastore.corruption

import X1.b_2
import androidx.datastore.core.CorruptionException

class ProduceDataCorruptionHandler<T>(private val produceNewData: (CorruptionException) -> T) : b_2<T> {
  /**
   * The value produced for the exception is returned unchanged.
   */
  override fun a(e: CorruptionException): T {
    return produceNewData(e)
  }
}
