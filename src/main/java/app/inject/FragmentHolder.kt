package app.inject

import dagger.internal.Factory

/**
 * Binds the one instance a component was built for (its activity, fragment or module): get()
 * always returns that same object, and providers that need the instance itself read [instance].
 */
class FragmentHolder(@JvmField val instance: Any) : Factory<Any> {

    override fun get(): Any = instance

    /** The bound instance, cast to the type the caller expects. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getHost(): T = instance as T

    companion object {
        @JvmStatic
        fun of(instance: Any): FragmentHolder = FragmentHolder(instance)

        @JvmStatic
        fun create(instance: Any): FragmentHolder = FragmentHolder(instance)
    }
}
