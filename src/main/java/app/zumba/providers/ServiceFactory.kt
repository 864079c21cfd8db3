/*
 * Builds one of several app dependencies each time get() is called, chosen by the integer id set
 * at construction. Each branch reads its three providers in order, casts their values to the types
 * that branch expects and passes them to a constructor or builder. A provider whose value has the
 * wrong type for the id fails with ClassCastException inside get(). Each call asks the providers
 * again and builds a new object.
 */
package app.zumba.providers

import kotlinx.coroutines.CoroutineScope
import app.api.ApiService
import app.api.ContentApiService
import app.auth.TokenRefresher
import app.cache.ApiServiceCall
import app.featureflags.FeatureFlagRouter
import app.feed.DeviceInfo
import app.coroutine3.FeedRepository
import app.interceptor.AuthHeaderInterceptor
import api.error.Logger2
import core.CoreModule
import app.home.ApiServiceHolder
import dao.TokenDao
import app.home.MusicRepository
import com.qualarel.zumba.utils.NetworkStatusManager
import valdedex.ValdeDexApi
import app.preferences.AppPreferences
import com.qualarel.zumba.preferences.UserPreferences
import app.sprig.SprigTracker
import stores.StoresManager as LocalStoresManager
import stores.StoresManager
import stores.ApiStores
import stores.LocalStores
import app.download.SyncDependencies
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import common.TokenPreferences
import app.tracking.TrackerType
import app.tracking.FirebaseTracker
import app.tracking.MixpanelTracker
import app.fenmelio.FenmeLioRepository
import com.google.gson.Gson
import java.util.Objects
import okhttp3.OkHttpClient
import rx.schedulers.Schedulers
import dagger.internal.Preconditions
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Scheduler

// The id selects which dependency this factory builds from its three providers.
class ServiceFactory : Factory<Any> {
    /**
     * Selects the branch in get(). Ids with no case of their own, such as 6, 8 or 13, fall to the
     * else branch.
     */
    @JvmField
    val id: Int

    /**
     * The three providers are read first, second and third in every branch. What each one must
     * supply depends on id.
     */
    @JvmField
    val first: Provider<*>

    @JvmField
    val second: Provider<*>

    @JvmField
    val third: Provider<*>

    /**
     * Keeps the providers in the order given. The id alone decides which dependency they feed.
     */
    constructor(first: Provider<*>, second: Provider<*>, third: Provider<*>, id: Int) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The module argument is not stored. Fixing id at 5 makes get() build the token refresher, so
     * the providers must supply token preferences, an ApiService and a Logger2, in that order.
     */
    constructor(module: CoreModule, first: Provider<*>, second: Provider<*>, third: Provider<*>) {
        id = 5
        this.first = first
        this.second = second
        this.third = third
    }

    override fun get(): Any {
        return when (id) {
            0 -> {
                val apiStoresManager = first.get() as StoresManager
                val appScope = second.get() as CoroutineScope
                val networkStatusManager = third.get() as NetworkStatusManager
                ApiStores(apiStoresManager, appScope, networkStatusManager)
            }

            1 -> {
                val localStoreManager = first.get() as LocalStoresManager
                val appScope = second.get() as CoroutineScope
                val networkStatusManager = third.get() as NetworkStatusManager
                LocalStores(localStoreManager, appScope, networkStatusManager)
            }

            // Keys the three trackers by their tracker type, one entry per provider, so callers
            // can look a tracker up by type. The check throws if the map is null.
            2 -> {
                val firebaseTracker = first.get() as FirebaseTracker
                val mixpanelTracker = second.get() as MixpanelTracker
                val sprigTracker = third.get() as SprigTracker
                val map = mapOf(
                    (TrackerType.Firebase to firebaseTracker),
                    (TrackerType.Mixpanel to mixpanelTracker),
                    (TrackerType.Sprig to sprigTracker)
                )
                Preconditions.checkNotNullFromProvides(map)
                map
            }

            3 -> {
                val userPreferences = first.get() as UserPreferences
                val userAgent = second.get() as String
                val featuresManager = third.get() as FeatureFlagRouter
                AuthHeaderInterceptor(userPreferences, userAgent, featuresManager)
            }

            // Assembles a Retrofit instance with the given client and Gson. It registers two call
            // adapters, so service interfaces can return either RxJava 1 or RxJava 3 types.
            4 -> {
                val gson = first.get() as Gson
                val client = second.get() as OkHttpClient
                val networkScheduler = Schedulers.io()
                Preconditions.checkNotNullFromProvides(networkScheduler)
                val networkScheduler2 = third.get() as Scheduler
                val builder = Retrofit.Builder()
                // A set api.url system property overrides the built-in default. Retrofit rejects a
                // base URL that does not end in a slash.
                builder.baseUrl(System.getProperty("api.url", "https://api.fitness-app.example/"))
                Objects.requireNonNull(client, "client == null")
                builder.client(client)
                val callAdapterFactories = builder.callAdapterFactories()
                // RxJava 1 calls subscribe on the io scheduler from rx.schedulers, not on a
                // provided one.
                callAdapterFactories.add(RxJavaCallAdapterFactory.createWithScheduler(networkScheduler))
                if (networkScheduler2 == null) {
                    throw NullPointerException("scheduler == null")
                }
                // RxJava 3 calls subscribe on the scheduler taken from the third provider.
                callAdapterFactories.add(RxJava3CallAdapterFactory.createWithScheduler(networkScheduler2))
                if (gson == null) {
                    throw NullPointerException("gson == null")
                }
                builder.converterFactories().add(GsonConverterFactory.create(gson))
                builder.build()
            }

            5 -> {
                val tokenPreferences = first.get() as TokenPreferences
                val apiService = second.get() as ApiService
                val logger = third.get() as Logger2
                // The api service is wrapped in ApiServiceCall, with 20 as its second argument,
                // before the refresher receives it.
                TokenRefresher(ApiServiceCall(apiService, 20), logger, tokenPreferences)
            }

            7 -> {
                val storesManager = first.get() as StoresManager
                val composeApiService = second.get() as ValdeDexApi
                val deviceInfo = third.get() as DeviceInfo
                FeedRepository(storesManager, composeApiService, deviceInfo)
            }

            9 -> {
                val contentApiService = first.get() as ContentApiService
                val scheduler = second.get() as Scheduler
                // The main-thread scheduler comes from no provider. It is passed as the third
                // constructor argument, between the scheduler and the preferences.
                val refreshSignals = AndroidSchedulers.mainThread()
                val appPreferences = third.get() as AppPreferences
                MusicRepository(contentApiService, scheduler, refreshSignals, appPreferences)
            }

            // Expects the ApiStores and LocalStores that ids 0 and 1 build, plus a TokenDao.
            12 -> {
                val coreDependencies = first.get() as TokenDao
                val apiStoresRepository = second.get() as ApiStores
                val localStoresRepository = third.get() as LocalStores
                SyncDependencies(coreDependencies, apiStoresRepository, localStoresRepository)
            }

            else -> {
                // Reached by every id without its own case. The providers must then supply a
                // repository, an ApiServiceHolder and user preferences.
                val videoRepository = first.get() as FenmeLioRepository
                val apiServiceHolder = second.get() as ApiServiceHolder
                val userPreferences = third.get() as UserPreferences
                SyncDependencies(videoRepository, apiServiceHolder, userPreferences)
            }
        }
    }
}
