package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras.Key

/**
 * A [CreationExtras] implementation that can be modified.
 */
public class MutableCreationExtras (initialExtras: CreationExtras = EmptyCreationExtras) :
    CreationExtras() {

    init {
        // Entries are copied once here; later changes to initialExtras do not reach this map.
        this.map.putAll(initialExtras.map)
    }

    /**
     * Associates a value with [key] after the instance is constructed.
     */
    public operator fun <T : Any> set(key: Key<T>, value: T?) {
        // A null value is still stored as an entry, so it counts for equals and hashCode.
        map[key] = value
    }

    override fun <T: Any> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as? T
    }
}
