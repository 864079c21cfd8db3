/*
 * Doubles the multiplier on each call, starting at 1.0 from 0.0, so 0, 1, 2, 4, and ignores the
 * error.
 */
package qualarel.com.zumbacommons.extensions

object RetryBackoffMultiplier : (Double, Throwable?) -> Double {
    override fun invoke(current: Double, error: Throwable?): Double {
        return if (current == 0.0) 1.0 else current * 2.0
    }
}
