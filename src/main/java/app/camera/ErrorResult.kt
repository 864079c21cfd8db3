/*
 * Failure value on the results stream, printed as Error(...) instead of ErrorResult(...).
 */
package app.camera

data class ErrorResult(val message: String?, val throwable: Exception?): CameraResult() {
    override fun toString(): String = "Error(message=$message, throwable=$throwable)"
}
