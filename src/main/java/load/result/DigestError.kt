/*
 * A failed digest outcome that wraps the exception and prints as Error(...).
 */
package load.result

data class DigestError(val exception: Exception) : DigestResult() {
  override fun toString(): String {
    return "Error(exception=" + exception + ")"
  }
}
