/*
 * Cached entry that pairs a Renderable image with extras kept through ViewUtils.toImmutableMap.
 * Equality and hashCode both use image and extras, so two values match only when both fields are
 * equal.
 */
package cache3

import app.network.ViewUtils
import app.ui4.Renderable

class CacheValue(
    val image: Renderable,
    extras: Map<*, *>
) {
    val extras: Map<*, *> = ViewUtils.toImmutableMap(extras)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is CacheValue) {
            if (image == other.image && extras == other.extras) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return extras.hashCode() + image.hashCode() * 31
    }

    override fun toString(): String {
        return "Value(image=" + image + ", extras=" + extras + ")"
    }
}
