package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras.Key

/**
 * A map of [Key] and values used to create view models.
 */
public abstract class CreationExtras {
    internal val map: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Returns a value associated with the passing [key]. `null` if there is no a value for the passing [key].
     */
    public abstract fun <T : Any> get(key: Key<T>):T?

    final override fun equals(other: Any?): Boolean {
        // Equality and hash use only the stored entries, so extras of different subclasses with
        // the same entries compare equal.
        return other is CreationExtras && map == other.map
    }

    final override fun hashCode(): Int {
        return map.hashCode()
    }

    final override fun toString() = "CreationExtras(extras=$map)"
}
