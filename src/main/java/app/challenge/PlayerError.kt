/*
 * A failure state for video player problems holding an optional message and throwable, both used
 * for equality and hashing.
 */
package app.challenge

class PlayerError(val message: String?, val throwable: Throwable?) : FailureState() {

    override fun getError(): Throwable? {
        return this.throwable
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is PlayerError) {
            // Throwable keeps identity equals, so distinct exception objects make errors unequal
            // even when their messages match.
            if (this.throwable == other.throwable && message == other.message) return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result: Int = this.throwable?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlayerError(throwable=${throwable}, message=${message})"
    }
}
