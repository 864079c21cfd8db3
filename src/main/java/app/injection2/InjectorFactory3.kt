/*
 * Injects one of three targets: the activity that shows choreo steps, a category dialog or a
 * playlist-name dialog. Each constructor stores the component, a branch index and a provider built
 * from its target. Later, inject(event) switches on that index, casts the event to the matching
 * type and fills its fields from the component and from provider. onEvent sends events through the
 * same path, so a factory must be built with the constructor that fits the events it will receive.
 */
package app.injection2

import app.analytics2.AnalyticsTracker
import app.cache.CacheDependencies
import app.cache3.CacheInput
import app.cacheops.CacheOperators
import app.inject.FragmentHolder
import app.ui.layout.lazyCombineFour
import app.ui.layout.lazyWrap
import app.crossfade.CrossfadeDialogFragment
import app.api.ContentApiService
import app.either.Either
import app.either.Left
import app.either.Success
import app.sollaro.SollaRoItem
import com.qualarel.zumba.api.cache.CacheConstants
import io.reactivex.rxjava3.subjects.PublishSubject
import managers.adapter.AdapterItem
import app.dispatch5.SollaRoPresenter
import app.either.ObservableExtensions
import app.miniplayer.ArgumentProvider
import app.music.category.CategoryPresenter
import app.playlist.name.PlaylistNameDialogFragment
import app.playlist.name.PlaylistNameViewModel
import common.MainThreadSchedulers
import com.qualarel.zumba.api.model.SollaRo
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity
import com.google.gson.reflect.TypeToken
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import java.lang.reflect.Type
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

class InjectorFactory3 : AndroidInjector<Any>, app.events2.EventHandler {
    /**
     * Chooses the branch in inject: 1 is the activity, 2–6 the category dialog and 7–11 the
     * playlist-name dialog. Any other value makes inject do nothing.
     */
    @JvmField
    val index: Int
    @JvmField
    val component: AppMembersInjector

    /**
     * What get() returns depends on the constructor: a Long id for the activity, a String for the
     * category dialog, and a PlaylistNameViewModel for the playlist-name dialog.
     */
    @JvmField
    val provider: Provider<*>

    /**
     * The caller must pass i from 2 to 6. With 7–11, inject would cast the event to
     * PlaylistNameDialogFragment, and with any other value nothing is injected.
     */
    constructor(component: AppMembersInjector, dependency: CrossfadeDialogFragment, i: Int) {
        this.index = i
        this.component = component
        this.provider =
            lazyWrap(FragmentHolder.of(dependency))
    }

    /**
     * The caller must pass i15 from 7 to 11 so inject takes the branch that reads provider as a
     * PlaylistNameViewModel.
     */
    constructor(
        component: AppMembersInjector,
        dependency2: PlaylistNameDialogFragment,
        i15: Int
    ) {
        this.index = i15
        this.component = component
        this.provider = lazyCombineFour(
            FragmentHolder.of(dependency2), component.gsonProvider,
            component.libraryProvider, component.hintProvider
        )
    }

    constructor(component: AppMembersInjector, dependency: SollaRoActivity) {
        // Fixed at 1, the SollaRoActivity branch. DoubleCheck again resolves the id once per
        // injector.
        this.index = 1
        this.component = component
        this.provider =
            DoubleCheck.provider<Any>(ArgumentProvider(FragmentHolder.of(dependency), 6))
    }


    // The fragment injector factories hand it on as an EventHandler.
    override fun onEvent(event: Any?) = inject(event!!)

    /**
     * Casts event without checking its type, so a mismatched event throws ClassCastException.
     * Through onEvent, a null event throws NullPointerException before this runs.
     */
    override fun inject(event: Any) {
        when (this.index) {
            1 -> {
                val sollaRoActivity = event as SollaRoActivity
                dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(sollaRoActivity, component.createActivityInjector())
                sollaRoActivity.imageLoader = component.createResourceProvider()
                val apiService = component.dataRepositoryProvider.get() as ContentApiService
                val cacheDependencies = component.cacheDependencies.get() as CacheDependencies
                // Used both to fetch the steps and to build the cache key, so each id gets its own
                // cache entry.
                val fragmentId = provider.get() as Long
                val uiScheduler = component.uiScheduler.get() as Scheduler
                // Cached choreo steps, shared between subscribers and mapped on the UI scheduler
                val presenter = SollaRoPresenter()
                presenter.uiScheduler = uiScheduler
                val sollaRo = apiService.getSollaRo(fragmentId)
                val cacheKey = CacheConstants.CACHE_KEY_CHOREO_STEPS + fragmentId
                // The anonymous TypeToken subclass keeps the element type, which erasure would
                // drop from a plain List. The cache needs it to rebuild List<SollaRo>.
                val type: Type = object : TypeToken<List<SollaRo>>() {}.type
                val cacheInput = CacheInput(cacheKey, type)
                val cachedSteps = (
                    CacheOperators.withCache(
                        sollaRo,
                        cacheDependencies,
                        cacheInput,
                        124
                    )
                )
                // Turns an error into a final Left item instead of an onError signal, so
                // subscribers see failures as data.
                val observable = cachedSteps.map<Either<Throwable, List<SollaRo>>> { Success(it) }.onErrorReturn { Left(it) }
                // All subscribers share one upstream subscription, and a late subscriber gets the
                // last item at once. When the last subscriber leaves, upstream is disposed, and
                // the next subscriber starts it again.
                val refCounted = observable.replay(1).refCount()
                presenter.sollaRo = refCounted
                presenter.subject = PublishSubject.create()
                // Only values from successes reach the rows. They are delivered on uiScheduler, so
                // the row mapping below also runs there.
                val observedOnUi = ObservableExtensions.successes(refCounted).observeOn(uiScheduler)
                // Each answer rebuilds the rows; every row reports its step to the presenter's subject.
                presenter.items = ObservableMap(
                    observedOnUi,
                    { steps: List<SollaRo> -> steps.map<SollaRo, AdapterItem> { SollaRoItem(it, presenter.subject) } })
                sollaRoActivity.presenter = presenter
                sollaRoActivity.analytics = component.analytics.get() as AnalyticsTracker
            }
            2, 3, 4, 5, 6 -> {
                val categoryDialogFragment =
                    event as CrossfadeDialogFragment
                // The String from provider is passed as the third argument of the presenter, and a
                // new presenter is built on every inject call.
                categoryDialogFragment.presenter = CategoryPresenter(
                    component.homePlaylistRepository.get() as com.qualarel.zumba.dao.PlaylistsDao,
                    component.analytics.get() as AnalyticsTracker,
                    provider.get() as String,
                    MainThreadSchedulers.mainThreadScheduler()
                )
            }
            7, 8, 9, 10, 11 -> {
                val createPlaylistDialogFragment =
                    event as PlaylistNameDialogFragment
                // A new instance is built on each get() only if lazyCombineFour does not cache.
                // Nothing here caches it, unlike the DoubleCheck used for the activity.
                createPlaylistDialogFragment.presenter =
                    provider.get() as PlaylistNameViewModel
                createPlaylistDialogFragment.analytics =
                    component.analytics.get() as AnalyticsTracker
            }
        }
    }
}
