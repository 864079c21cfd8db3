package app.store3

import app.util.CacheExpiry
import app.util.DurationConversions
import app.util.TimeUnitKind

internal object CacheDefaults {
	// Expire entries after 24 hours.
	private val duration = DurationConversions.toDuration(24, TimeUnitKind.HOURS)
	// Allow a maximum of 100 entries.
	private val size = 100L
	/**
	 * Built once, the first time the object is used.
	 */
	val spec: CacheSpec

	init {
		val unset = CacheSpec.UNSET_DURATION
		val weigher = IdentityFunction
		val maxWeight = -1L
		// A size limit may only be set while no weight limit or custom weigher is set.
		if (maxWeight != -1L || weigher != IdentityFunction) {
			throw IllegalStateException("Cannot setMaxSize when maxWeight or weigher are already set")
		}
		if (!CacheExpiry.isUnset(unset, unset)) {
			throw IllegalStateException("Cannot set expireAfterWrite with expireAfterAccess already set")
		}
		// Gives a 24-hour write expiry, no access expiry, maximumWeight 100 and refreshAfterWrite
		// -1, so hasRefreshAfterWrite is false.
		spec = CacheSpec(duration, unset, size, maxWeight, weigher)
	}
}
