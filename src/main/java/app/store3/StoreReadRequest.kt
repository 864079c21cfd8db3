package app.store3

/*
 * Model class to represent a single read request to the store, together with
 * the [StoreReadFlag] values of the caches it skips.
 */
data class StoreReadRequest(
    val skippedCaches: Int,
    val key: Any?,
    val refresh: Boolean,
) {
    /**
     * A null key counts as 0. For example, a null key with skippedCaches 0 and refresh true gives
     * ((0*31+0)*31+1)*31 = 31.
     */
    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = result * 31 + skippedCaches
        result = result * 31 + if (refresh) 1 else 0
        // The fallback to the source of truth is always off and adds nothing.
        return result * 31
    }

    override fun toString(): String {
        return "StoreReadRequest(key=$key, skippedCaches=$skippedCaches, refresh=$refresh, fallBackToSourceOfTruth=false)"
    }

	companion object {
		/**
		 * The OR of every StoreReadFlag's flag, so a mask that skips every cache.
		 */
		val ALL_FLAGS = StoreReadFlag.values().fold(0) { flags, next -> flags or next.flag }
	}
}
