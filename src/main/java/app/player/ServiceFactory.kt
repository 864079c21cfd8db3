package app.player

import app.analytics2.AnalyticsTracker as Analytics
import app.featureflags.FeatureFlagRouter
import app.player5.WorkManagerWrapper
import app.fenmelio.FenmeLioRepository
import app.search7.ContentType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.filters.SortOption as SortBy
import app.filter.FilterViewModel as SortController
import common.LogUtils
import app.coroutine3.SearchRepository
import app.search2.RateLimitFlowUseCase
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Builds the instance selected by [kind] from the two injected providers.
 */
class ServiceFactory(
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val kind: Int,
) : Factory<Any> {

    override fun get(): Any = when (kind) {
        0 -> FenmeLioController(
            firstProvider.get() as FenmeLioRepository,
            secondProvider.get() as WorkManagerWrapper,
        )
        14 -> FeatureFlagRouter(
            firstProvider.get() as FirebaseRemoteConfig,
            secondProvider.get() as LogUtils,
        )
        // The AI rate limit of the add-music screen (AddMusicViewModelProvider). Kind 19 stays the
        // favourite music's filter view model (MembersInjectorFactory), which the else branch builds.
        20 -> RateLimitFlowUseCase(
            firstProvider.get() as SearchRepository,
            secondProvider.get() as FeatureFlagRouter,
        )
        else -> SortController(
            firstProvider.get() as Analytics,
            secondProvider.get() as SortBy,
            ContentType.MUSIC,
        )
    }
}
