/*
 * A failed capture outcome that wraps the exception and prints as Error(...).
 */
package load.result

data class CaptureError(val exception: Exception) : CaptureResult() {
  override fun toString(): String {
    return "Error(exception=" + exception + ")"
  }
}
