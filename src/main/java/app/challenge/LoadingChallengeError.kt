/*
 * A failure state for a challenge that could not be loaded, wrapping an optional throwable that it
 * returns as its error and uses alone for equality.
 */
package app.challenge

class LoadingChallengeError(val throwable: Throwable?) : FailureState() {

    override fun getError(): Throwable? {
        return this.throwable
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is LoadingChallengeError) {
            if (this.throwable == other.throwable && null == null) return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result: Int = this.throwable?.hashCode() ?: 0
        result = 31 * result
        return result
    }

    /**
     * No message is stored, so the text always shows message as null.
     */
    override fun toString(): String {
        return "LoadingChallengeError(throwable=${throwable}, message=null)"
    }
}
