package app.ui.bind

import retrofit2.Response

/** Small mapping lambdas sharing one class; [kind] selects the behaviour around [function]. */
class ResultMapper(
  private val kind: Int,
  private val function: (Any?) -> Any?,
) : (Any?) -> Any? {

  /**
   * Each branch casts its input; a value of the wrong type throws ClassCastException.
   */
  override fun invoke(value: Any?): Any? =
    when (kind) {
      0 -> {
        val response = value as Response<*>
        // A missing header skips the callback; a non-numeric value throws NumberFormatException
        // before the body is returned.
        val totalCount = response.raw().headers["x-total-count"]
        if (totalCount != null) {
          function(totalCount.toInt())
        }
        response.body()
      }
      else -> throw IllegalArgumentException("ResultMapper kind $kind")
    }
}
