/*
 * A failure state for classifier errors that wraps only an optional throwable, which it returns as
 * its error and uses alone for equality and hashing.
 */
package app.challenge

class ClassifierError(val throwable: Throwable?) : FailureState() {

    override fun getError(): Throwable? {
        return this.throwable
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is ClassifierError) {
            if (this.throwable == other.throwable && null == null) return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result: Int = this.throwable?.hashCode() ?: 0
        // The hash is 31 times the throwable's hash, so a null throwable gives 0.
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "ClassifierError(throwable=${throwable}, message=null)"
    }
}
