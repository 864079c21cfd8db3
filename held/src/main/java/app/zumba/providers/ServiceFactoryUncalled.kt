/*
 * Builds one object per id from three providers, read in the order first, second, third. Each
 * branch casts every provider's value to the type it needs. A provider wired with the wrong type
 * therefore fails with ClassCastException when get runs, not when the factory is made. Ids 6, 8,
 * 10 and 11 each construct a new object from the three values. Any other id throws
 * IllegalArgumentException with the id in its message.
 */
package app.zumba.providers

import kotlinx.coroutines.CoroutineScope
import app.account.AccountManager
import app.api.ApiService
import app.api.ContentApiService
import app.auth.TokenRefresher
import app.cache.ApiServiceCall
import app.feed.DeviceInfo
import app.downloads.DownloadManager
import app.featureflags.FeaturesManager
import app.feed.FeedLoader
import app.coroutine3.FeedRepository
import app.playlist.feedback.FeedbackPromptThrottle
import app.home.HomeController
import app.home.HomeInteractor
import app.interceptor.AuthHeaderInterceptor
import api.error.Logger2
import core.CoreModule
import app.home.ApiServiceHolder
import app.home.CoreDependencies
import app.home.MusicRepository
import com.qualarel.zumba.utils.NetworkStatusManager
import app.playlists.PlaylistEditor
import app.playlists.PlaylistSource
import app.preferences.AppPreferences
import com.qualarel.zumba.preferences.UserPreferences
import app.prompts.FeedbackPromptManager
import app.sprig.SprigTracker
import stores.StoresManager as LocalStoresManager
import stores.StoresManager
import app.sync.SyncCoordinator
import app.tokens.RefreshSignals
import common.TokenPreferences
import app.tracking.TrackerType
import app.tracking.FirebaseTracker
import app.tracking.MixpanelTracker
import app.video.VideoRepository
import com.google.gson.Gson
import java.util.Objects
import okhttp3.OkHttpClient
import rx.schedulers.Schedulers
import app.search4.n_2
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import dagger.internal.Factory
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Scheduler

// Branches of ServiceFactory that no caller builds (id built: 0, 1, 2, 3, 4, 5, 7, 8, 9, 12), moved verbatim.
class ServiceFactoryUncalled(
    @JvmField val id: Int,
    @JvmField val first: Provider<*>,
    @JvmField val second: Provider<*>,
    @JvmField val third: Provider<*>,
) : Factory<Any> {
    /**
     * Every call reads all three providers again and builds a new instance; nothing is cached in
     * this factory.
     */
    override fun get(): Any {
        return when (id) {
            6 -> {
                // For id 6 the first provider must yield a Long, the second DeviceInfo and the
                // third UserPreferences.
                val longValue = first.get() as Long
                val deviceInfo = second.get() as DeviceInfo
                val userPreferences = third.get() as UserPreferences
                // A new FeedbackPromptThrottle is made on each call, so every
                // FeedbackPromptManager built here gets its own throttle.
                val throttle = FeedbackPromptThrottle()
                FeedbackPromptManager(longValue, deviceInfo, userPreferences, throttle)
            }

            10 -> {
                val accountManager = first.get() as AccountManager
                val feedRepository = second.get() as FeedRepository
                val featuresManager = third.get() as FeaturesManager
                // Arguments pass on in provider order: account manager, feed repository, features
                // manager.
                HomeInteractor(accountManager, feedRepository, featuresManager)
            }

            11 -> {
                val appScope = first.get() as CoroutineScope
                val accountManager = second.get() as AccountManager
                val playlistSource = third.get() as PlaylistSource
                // For id 11 the first provider must yield a CoroutineScope, which HomeController
                // receives as its first argument.
                HomeController(appScope, accountManager, playlistSource)
            }

            // Kind 8 is built only for AppMembersInjector.migrationProvider, which nothing reads; moved verbatim.
            8 -> {
                val storesManager = first.get() as StoresManager
                val accountManager = second.get() as AccountManager
                val playlistEditor = third.get() as PlaylistEditor
                // Provider order here is stores manager, account manager, playlist editor,
                // matching FeedLoader's parameter order.
                FeedLoader(storesManager, accountManager, playlistEditor)
            }

            else -> throw IllegalArgumentException("id $id")
        }
    }
}
