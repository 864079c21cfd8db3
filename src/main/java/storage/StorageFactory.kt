package storage

import auth.AuthConfig
import auth.AuthRepository
import com.qualarel.zumba.api.cache.DataSource
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.utils.NetworkStatusManager
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Scheduler

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * 1 (the five-argument constructor, no kind) playback history = AuthRepository(data source, user preferences,
 * scheduler, auth config taken lazily, network status). A kind with no built class here throws
 * IllegalStateException naming it.
 */
class StorageFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any, d2: Any, d3: Any, d4: Any) : this(1, arrayOf(d0, d1, d2, d3, d4))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    /** The dependencies under the names the AuthRepository branch reads; the auth config is built on first use only. */
    private val secondProvider = Provider<Any?> { dep(0) }
    private val thirdProvider = Provider<Any?> { dep(1) }
    private val fourthProvider = Provider<Any?> { dep(2) }
    private val owner: Any = DoubleCheck.lazy<Any?>(Provider<Any?> { dep(3) })
    private val firstProvider = Provider<Any?> { dep(4) }

    override fun get(): Any = when (kind) {
            // owner is a Lazy here and is resolved only when get() runs.
            1 -> { AuthRepository(secondProvider.get() as DataSource,
                    thirdProvider.get() as UserPreferences,
                    fourthProvider.get() as Scheduler,
                    (owner as Lazy<*>).get() as AuthConfig,
                    firstProvider.get() as NetworkStatusManager
            ) }
        else -> throw IllegalStateException("StorageFactory kind $kind: no class is bound to this kind")
    }
}
