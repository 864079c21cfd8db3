/*
 * Cache lookup key that pairs a string with extras. Two keys are equal when both key and extras
 * are equal, and hashCode combines the same two fields so equal keys hash alike.
 */
package cache3

import app.network.ViewUtils

class CacheKey(
    val key: String,
    extras: Map<*, *>
) {
    val extras: Map<*, *> = ViewUtils.toImmutableMap(extras)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is CacheKey) {
            if (key == other.key && extras == other.extras) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return extras.hashCode() + key.hashCode() * 31
    }

    override fun toString(): String {
        return "Key(key=" + key + ", extras=" + extras + ")"
    }
}
