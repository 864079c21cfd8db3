/*
 * A failure state for camera problems holding an optional message and exception; the exception is
 * reported as its error, and equality and hashing use both fields.
 */
package app.challenge

class CameraError(val message: String?, val throwable: Exception?) : FailureState() {

    override fun getError(): Throwable? {
        return this.throwable
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CameraError) {
            if (this.throwable == other.throwable && message == other.message) return true
        }
        return false
    }

    override fun hashCode(): Int {
        val throwable: Exception? = this.throwable
        // A null field counts as 0, so an error with neither field hashes to 0.
        return (31 * (throwable?.hashCode() ?: 0)) + (message?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "CameraError(throwable=${this.throwable}, message=${message})"
    }
}
