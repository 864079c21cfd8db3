/*
 * Builds one object per binding kind for the dependency graph, with get() switching on kind. Some
 * kinds create fresh instances, such as state holders, a Gson, schedulers over new thread pools
 * and an HTTP client holder. Others return shared ones, such as the remote config instance,
 * RxJava's built-in schedulers and layout enum constants. Kinds with no branch fall through to
 * LayoutProvider.MUSIC.
 */
package app.main

import android.content.Context
import android.net.Uri
import app.category.CategoryStateHolder
import com.qualarel.zumba.view.categories.CategoryParams
import common.LogUtils
import app.core.PoolThreadFactory
import app.featured.LayoutProvider
import network.http.HttpClientHolder as HttpClientProvider
import app.filter.SortByStore
import app.filters.SortOption as SortOrder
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
import com.google.common.collect.ImmutableList
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.internal.Preconditions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.MainScope

class ServiceProvider(val kind: Int) : Factory<Any> {

    /**
     * Unlisted kinds such as 5, 12 or 26 reach the else branch rather than failing.
     */
    override fun `get`(): Any = when(this.kind) {
        0 -> NavigationState()
        1 -> CategoryStateHolder()
        2 -> CategoryStateHolder()
        // checkNotNullFromProvides throws if the value is null; apply hands back the same
        // instance.
        3 -> FirebaseRemoteConfig.getInstance().apply { Preconditions.checkNotNullFromProvides(this) }
        4 -> LogUtils()
        // A new scope per call, on MainScope's supervisor job and main dispatcher, with a name
        // added.
        8 -> CoroutineScope(MainScope().coroutineContext.plus(CoroutineName("App Supervisor Scope")))
        // JSON keys are read in snake case, so a field releaseDate matches the key release_date;
        // the two MusicItem types from different packages each get their own adapter.
        11 -> GsonBuilder().apply {
                setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                registerTypeAdapter(ImmutableList::class.java, ImmutableListDeserializer())
                registerTypeAdapter(Uri::class.java, UriTypeAdapter())
                registerTypeAdapter(MusicItem::class.java, MusicItemTypeAdapter())
                registerTypeAdapter(com.qualarel.zumba.shared.interfaces.MusicItem::class.java, com.qualarel.zumba.api.gson.parser.LegacyMusicItemTypeAdapter())
                registerTypeAdapterFactory(SealedEnumTypeAdapterFactory())
            }.create()
        13 -> io.reactivex.rxjava3.schedulers.Schedulers.computation().apply { Preconditions.checkNotNullFromProvides(this) }
        // Each call to kinds 14 and 17 starts a new 8-thread pool; 14 gives an RxJava 3 scheduler
        // and 17 an RxJava 1 one.
        14 -> io.reactivex.rxjava3.schedulers.Schedulers.from(Executors.newFixedThreadPool(8, PoolThreadFactory(0)))
        15 -> io.reactivex.rxjava3.schedulers.Schedulers.io().apply { Preconditions.checkNotNullFromProvides(this) }
        16 -> AndroidSchedulers.mainThread()
        17 -> Schedulers.from(Executors.newFixedThreadPool(8, PoolThreadFactory(1))).apply { Preconditions.checkNotNullFromProvides(this) }
        19 -> HttpClientProvider(OkHttpClient.Builder())
        24 -> CategoryStateHolder()
        25 -> CategoryParams(304043L, false)
        27 -> LayoutProvider.HOME.apply { Preconditions.checkNotNullFromProvides(this) }
        28 -> SortByStore(SortOrder.RECENTLY_ADDED_TO_FAVORITES)
    else -> LayoutProvider.MUSIC.apply { Preconditions.checkNotNullFromProvides(this) }
}
}
