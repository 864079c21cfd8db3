/*
 * Maps a ServiceProvider kind to a newly constructed service instance. Nothing is cached, so two
 * calls for the same kind return distinct objects. Kinds 9 and 10 both give a new CacheStore, and
 * kind 21 wraps a new StorageProvider in a PersistenceManager. Kind 26 depends on the component
 * stored in com.bumptech.glide.cacheInstance having been set earlier, and builds a LocaleEffect
 * from that component's context. Any kind not listed throws IllegalArgumentException.
 */
package app.main

import Jj.F_2
import Tc.P_2
import android.content.Context
import android.net.Uri
import app.cache.CacheStore
import app.category.CategoryStateHolder
import com.qualarel.zumba.view.categories.CategoryParams
import app.config.ConfigProvider
import app.core.CoreHelper
import app.core.CoreSettings
import common.LogUtils
import app.core.PoolThreadFactory
import app.data.DataRepository
import app.featured.LayoutProvider
import app.locale.LocaleEffect
import app.network.HttpClientProvider
import app.persistence.PersistenceManager
import app.player.PlayerManager
import app.session.SessionManager
import app.filter.SortByStore
import app.sorting.SortOrder
import app.storage.StorageProvider
import app.sync.SyncManager
import app.tracking.TrackingService
import com.qualarel.zumba.api.gson.parser.ImmutableListDeserializer
import com.qualarel.zumba.api.gson.parser.MusicItemTypeAdapter
import com.qualarel.zumba.api.gson.parser.SealedEnumTypeAdapterFactory
import com.qualarel.zumba.api.gson.parser.UriTypeAdapter
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.meldetor.shared.interfaces.MusicItem
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import rx.schedulers.Schedulers
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import dagger.internal.Factory


// Kinds of ServiceProvider that no caller constructs (callers: AppMembersInjector 3, 4, 8, 15, 16, 17, 19; the
// instance holders Defaults 0, ResourceKeys 24 and 25, PlaylistConstants 27; kinds 20 and 23 only by the holders
// SortOptionMapper.serviceProvider and ConstantsHolder.DEFAULT_POOL, which nothing reads), moved verbatim.
private class ServiceProviderUncalledKinds(val kind: Int) {
    /**
     * Each branch constructs at call time, so any side effects of a constructor repeat on every
     * get().
     */
    fun `get`(): Any = when(this.kind) {
        5 -> DataRepository()
        6 -> TrackingService()
        7 -> CoreSettings()
        9 -> CacheStore()
        10 -> CacheStore()
        12 -> CoreHelper()
        18 -> SessionManager()
        20 -> ConfigProvider()
        21 -> PersistenceManager(StorageProvider())
        22 -> SyncManager()
        23 -> PlayerManager()
        26 -> {
            // Kind 26 needs the component to be set first; while it is still null, get() throws
            // UninitializedPropertyAccessException instead of building a LocaleEffect.
            val component = com.bumptech.glide.cacheInstance
                ?: throw UninitializedPropertyAccessException("lateinit property component has not been initialized")
            LocaleEffect(V.r_2(nd.b_2.y(component.context as Context)))
        }
        else -> throw IllegalArgumentException()
    }
}
