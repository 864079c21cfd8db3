/*
 * Sets loadingFlow to true, which combineFlagsStart reacts to, then calls checkRateLimitWarning.
 */
package evbevia

internal suspend fun setLoading(owner: NameValdeDexViewModel) {
    val n0 = owner.loadingFlow
    val b1 = true
    n0.value = b1
    owner.checkRateLimitWarning()
}
