package staticproviders

import common.CrashlyticsLogger
import dagger.internal.Provider
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Interceptor

/**
 * Unscoped bindings of the app graph that need no dependency; each constant builds its own value.
 * A constant with no built class here throws IllegalStateException naming it.
 */
enum class StaticProviders : Provider<Any> {
    DISPATCHER, COROUTINE_SCOPE, CLOCK, JSON, BUILD_INFO, APP_STATE, SCHEDULER, TIME, FILE_NAMING, REMOTE_DEFAULTS, PREFERENCE_STORE, ANALYTICS_DEFAULTS, SORT_ORDER, FILTER, MUSIC_TRACK_MAPPER, VIDEO_TRACK_MAPPER, ANIMATION;

    override fun get(): Any = when (this) {
        DISPATCHER -> Schedulers.io()
        // CLOCK (AppMembersInjector.clockProvider) is the API client's curl logger of debug builds: requests pass
        // through unchanged.
        CLOCK -> Interceptor { chain -> chain.proceed(chain.request()) }
        JSON -> CrashlyticsLogger()
        // The offline repository's and the offline manager's timer scheduler (QuadFactory 4 and 5).
        TIME -> Schedulers.computation()
        else -> throw IllegalStateException("StaticProviders.$name: no class is bound to it")
    }
}
