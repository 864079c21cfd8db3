/*
 * Returns one object chosen by an index from 0 to 8 on each call to get. Indexes 0 to 3 obtain a
 * value (a content type, or an instance from ke.a_2 or a Firebase getInstance) and pass it through
 * sa.n_2.u before returning it. The other indexes return what they build or fetch directly. The
 * second constructor keeps only the index.
 */
package app.video3

// Parts of SingletonProvider that no caller builds (only SingletonProvider(9) is built, by Defaults; moved verbatim; out of the build).

import app.config.ConfigHolder
import app.content.ContentType
import app.modules.ProvidersModule
import app.settings.SettingsHolder
import app.sync.SyncDefaults
import flow.internal.CollectFirstCoroutine
import flow.internal.CollectLastCoroutine
import flow.internal.DelegatingSource
import app.sync.StateStore
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.perf.session.SessionManager
import kotlinx.coroutines.launch

internal class SingletonProviderUncalled(val index: Int) {
    /**
     * The module argument is dropped, so both constructors give the same behaviour for the same
     * index.
     */
    constructor(module: ProvidersModule, index: Int) : this(index)

    fun get(): Any {
        when (index) {
            0 -> {
                val contentType = ContentType.VIDEO
                sa.n_2.u(contentType)
                return contentType
            }
            1 -> {
                val instance = ke.a_2.e()
                sa.n_2.u(instance)
                return instance
            }
            2 -> {
                val instance = RemoteConfigManager.getInstance()
                sa.n_2.u(instance)
                return instance
            }
            3 -> {
                val instance = SessionManager.getInstance()
                sa.n_2.u(instance)
                return instance
            }
            4 -> return mh.a_2()
            5 -> return Ci.b_2.a()
            6 -> return ConfigHolder()
            7 -> {
                // The two collectors are launched in the store's own scope before the
                // DelegatingSource is returned, so they are already started when the caller gets
                // the source; both share the same StateStore.
                val innerStateManager = StateStore(SyncDefaults)
                val store = innerStateManager.store
                store.scope.launch(block = CollectFirstCoroutine(store, null, innerStateManager))
                val collectLast = CollectLastCoroutine(store, null, innerStateManager)
                store.scope.launch(block = collectLast)
                return DelegatingSource(innerStateManager)
            }
            8 -> return SettingsHolder()
        }
    }
}
