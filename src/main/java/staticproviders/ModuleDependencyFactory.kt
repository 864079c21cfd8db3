package staticproviders

import android.content.Context
import api.error.Logger2
import app.auth.TokenAuthenticator
import app.auth.TokenRefresher
import common.NavigationAction
import common.TokenPreferences
import dagger.internal.Provider

/**
 * Merged factory of the app graph: [kind] picks the binding that get() builds from [deps], in the order the
 * graph passes them (modules are passed as they are, other dependencies as providers). Kinds the graph uses:
 * (none, five dependencies) the token authenticator of the API clients, -2 (none, four) crash reporter. A kind with no built class here throws IllegalStateException naming it.
 */
class ModuleDependencyFactory private constructor(@JvmField val kind: Int, @JvmField val deps: Array<out Any?>) : Provider<Any> {
    constructor(d0: Any, d1: Any, d2: Any, d3: Any, d4: Any) : this(-1, arrayOf(d0, d1, d2, d3, d4))
    constructor(d0: Any, d1: Any, d2: Any, d3: Any) : this(-2, arrayOf(d0, d1, d2, d3))

    /** The value of the dependency at [index]: a provider is read, a module is passed as it is. */
    private fun dep(index: Int): Any? = deps[index].let { if (it is javax.inject.Provider<*>) it.get() else it }

    override fun get(): Any = when (kind) {
        // The core module, then TokenPreferences, TokenRefresher, the logger and the app context; a failed refresh
        // sends the user to login (NavigationAction 0).
        -1 -> TokenAuthenticator(dep(1) as TokenPreferences, dep(2) as TokenRefresher, dep(3) as Logger2, NavigationAction(dep(4) as Context, 0))
        else -> throw IllegalStateException("ModuleDependencyFactory kind $kind: no class is bound to this kind")
    }
}
