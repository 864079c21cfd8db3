/*
 * Holds one cache configuration and works out from it which of its limits are actually set.
 */
package app.store3

import app.util.CacheExpiry

internal class CacheSpec(
    val expireAfterWrite: Long,
    val expireAfterAccess: Long,
    val maximumWeight: Long,
    val refreshAfterWrite: Long,
    val weigher: IdentityFunction,
) {
	val hasExpireAfterWrite = !CacheExpiry.isUnset(expireAfterWrite, UNSET_DURATION)
	val hasExpireAfterAccess = !CacheExpiry.isUnset(expireAfterAccess, UNSET_DURATION)
	/**
	 * Weight and refresh count as unset only at -1; the two durations use UNSET_DURATION instead.
	 */
	val hasMaximumWeight = maximumWeight != -1L
	val hasRefreshAfterWrite = refreshAfterWrite != -1L
	companion object {
		val UNSET_DURATION = CacheExpiry.UNSET
	}
}
