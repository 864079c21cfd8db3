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

/**
 * The kind picks the value to provide. Constructor cases build a new object on every get call.
 */
class ServiceProvider(val kind: Int) : Factory<Any> {

    /**
     * Any kind not listed, negatives included, yields LayoutProvider.MUSIC.
     */
    override fun `get`(): Any = when(this.kind) {
        0 -> NavigationState()
        1 -> CategoryStateHolder()
        2 -> CategoryStateHolder()
        3 -> (nd.h_2.e().c(we.j_2::class.java) as we.j_2).a("firebase").apply { sa.n_2.u(this) }
        4 -> LogUtils()
        5 -> DataRepository()
        6 -> TrackingService()
        7 -> CoreSettings()
        8 -> CoroutineScope(F_2.d().a.plus(CoroutineName("App Supervisor Scope")))
        9 -> CacheStore()
        10 -> CacheStore()
        11 -> GsonBuilder().apply {
                // JSON keys in snake_case fill camelCase fields, so key "user_name" sets field
                // userName.
                setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                registerTypeAdapter(P_2::class.java, ImmutableListDeserializer())
                registerTypeAdapter(Uri::class.java, UriTypeAdapter())
                registerTypeAdapter(MusicItem::class.java, MusicItemTypeAdapter())
                registerTypeAdapterFactory(SealedEnumTypeAdapterFactory())
            }.create()
        12 -> CoreHelper()
        13 -> io.reactivex.rxjava3.schedulers.Schedulers.computation().apply { sa.n_2.u(this) }
        // A new fixed pool of 8 threads is made on each call. Tasks beyond 8 wait in its queue
        // instead of adding threads.
        14 -> Si.j_2(Executors.newFixedThreadPool(8, PoolThreadFactory(0)))
        15 -> io.reactivex.rxjava3.schedulers.Schedulers.io().apply { sa.n_2.u(this) }
        16 -> Ci.b_2.a()
        // This scheduler gets its own 8-thread pool, apart from the one in kind 14.
        17 -> Schedulers.from(Executors.newFixedThreadPool(8, PoolThreadFactory(1))).apply { sa.n_2.u(this) }
        18 -> SessionManager()
        19 -> HttpClientProvider(OkHttpClient.Builder())
        20 -> ConfigProvider()
        21 -> PersistenceManager(StorageProvider())
        22 -> SyncManager()
        23 -> PlayerManager()
        24 -> CategoryStateHolder()
        25 -> CategoryParams(304043L, false)
        26 -> {
            // Requesting this kind before the component is set throws
            // UninitializedPropertyAccessException.
            val component = com.bumptech.glide.cacheInstance
                ?: throw UninitializedPropertyAccessException("lateinit property component has not been initialized")
            LocaleEffect(V.r_2(nd.b_2.y(component.context as Context)))
        }
        27 -> LayoutProvider.HOME.apply { sa.n_2.u(this) }
        28 -> SortByStore(SortOrder.RECENTLY_ADDED_TO_FAVORITES)
    else -> LayoutProvider.MUSIC.apply { sa.n_2.u(this) }
}
}
