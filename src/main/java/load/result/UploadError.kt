/*
 * A failed upload outcome that wraps the exception and prints as Error(...).
 */
package load.result

data class UploadError(val exception: Exception) : UploadResult() {
  override fun toString(): String {
    return "Error(exception=" + exception + ")"
  }
}
