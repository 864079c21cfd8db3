package modulefactory

import app.factory.CoreServiceProvider
import appcontext.AppContextModule
import dagger.internal.Provider

/**
 * The graph's bindings built from the application context alone: [kind] is the case of
 * CoreServiceProvider that get() builds (0 download storage, 1 download notifier, 9 app
 * preferences, 11 user preferences, 12 the context itself, 15 and 16 the databases, ...).
 */
class ModuleFactory(@JvmField val module: AppContextModule, @JvmField val kind: Int) : Provider<Any> {
    override fun get(): Any = CoreServiceProvider(module, kind).get()
}
