/*
 * Injects one of three dialog or sheet types, chosen by index. Each constructor stores the
 * component, sets index and builds provider around the fragment it is given. inject then casts the
 * event by index and fills its presenter and helper fields from the component's providers and from
 * provider.get(). Index 0 expects a PlaylistActionsBottomSheet, 12 to 16 expect a
 * RemovePlaylistDialog, and any other value expects a SoundEffectDialog. The index passed to a
 * constructor therefore has to match the fragment it was built with.
 */
package app.injection2
import app.analytics2.AnalyticsTracker
import app.cache.CacheDependencies
import app.cache3.CacheInput
import app.cacheops.CacheOperators
import app.inject.FragmentHolder
import app.ui.layout.lazyCombineFive
import app.ui.layout.lazyCombineFour
import app.ui.layout.lazyWrap
import app.ui.layout.lazyWrapAlt
import app.crossfade.CrossfadeDialogFragment
import app.datasource.DataSource
import app.dispatch5.SollaRoPresenter
import app.dispatch5.TaskHolder
import app.dispatch8.MappedFunction
import app.either.ObservableExtensions
import app.home.PlaylistRepository
import app.home.SoundEffectsRepository
import app.main.NavigationState
import app.miniplayer.ArgumentProvider
import app.music.category.CategoryPresenter
import app.music.sheet.FunctionAdapter
import app.playlist.name.PlaylistNameDialogFragment
import app.playlist.name.PlaylistNameViewModel
import app.playlist.remove.RemovePlaylistDialog
import app.playlist.remove.RemovePlaylistModule
import app.playlist.sheet2.PlaylistActionsBottomSheet
import app.playlistdata.PlaylistStore
import app.playlists.PlaylistObservables
import app.rxutil.SingleOperators
import app.soundeffect2.SoundEffectDialog
import app.text.StringUtils
import common.MainThreadSchedulers
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.api.model.SollaRo
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity
import com.google.gson.reflect.TypeToken
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import java.lang.reflect.Type
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

// Members of InjectorFactory3 that no caller constructs or calls, moved verbatim.
private class InjectorFactory3UncalledMembers {
    /**
     * Starts at 0 and is overwritten by every constructor. It alone picks the branch in inject.
     */
    private var index: Int = 0
    private lateinit var component: AppMembersInjector
    /**
     * What get() returns depends on which constructor built it. inject casts the result to
     * BasicPlaylistInfo, PlaylistObservables or PlaylistItem by branch, so reading it under
     * another branch's cast throws ClassCastException.
     */
    private lateinit var provider: Provider<*>

    /**
     * i17 must be neither 0 nor in 12 to 16 (for example 5) for inject to reach the
     * SoundEffectDialog branch.
     */
    constructor(component: AppMembersInjector, dependency: SoundEffectDialog, i17: Int) {
        this.index = i17
        this.component = component
        this.provider =
            lazyWrapAlt(FragmentHolder.of(dependency))
    }

    /**
     * i16 must lie in 12 to 16. With 14, inject takes the RemovePlaylistDialog branch; with 3, it
     * falls to the else branch, and the cast to SoundEffectDialog throws ClassCastException.
     */
    constructor(
        component: AppMembersInjector,
        a2: RemovePlaylistModule, dependency2: RemovePlaylistDialog,
        i16: Int
    ) {
        this.index = i16
        this.component = component
        this.provider = lazyCombineFive(
            a2,
            FragmentHolder.of(dependency2),
            component.gsonProvider,
            component.libraryProvider,
            component.hintProvider
        )
    }


    /**
     * index is fixed at 0, and DoubleCheck.provider memoizes its result. Repeated inject calls on
     * this object therefore get the same BasicPlaylistInfo.
     */
    constructor(component: AppMembersInjector, dependency: PlaylistActionsBottomSheet) {
        this.index = 0
        this.component = component
        this.provider =
            DoubleCheck.provider<Any>(
                ArgumentProvider(
                    FragmentHolder.of(dependency),
                    2
                )
            )
    }

    private fun inject(event: Any) {
        when (this.index) {
            0 -> {
                val instance =
                    event as PlaylistActionsBottomSheet
                val uiScheduler = component.uiScheduler.get() as Scheduler
                val playlistInfo = provider.get() as BasicPlaylistInfo
                val playlistRepository = component.playlistRepository.get() as PlaylistStore
                // A new ContentEffect is built on each call, from the current UI scheduler, the
                // memoized playlist info and the repository, in that order.
                instance.presenter = ContentEffect(
                    uiScheduler,
                    playlistInfo, playlistRepository
                )
                instance.navController = component.navigationState.get() as NavigationState
            }
            12, 13, 14, 15, 16 -> {
                val removePlaylistDialog =
                    event as RemovePlaylistDialog
                removePlaylistDialog.presenter = provider.get() as PlaylistObservables
                removePlaylistDialog.analytics =
                    component.analytics.get() as AnalyticsTracker
            }
            else -> {
                val soundEffectDialog =
                    event as SoundEffectDialog
                soundEffectDialog.imageLoader = component.createResourceProvider()
                // The tracker and UI scheduler given to the presenter come from their own get()
                // calls. These are separate from the calls that fill the dialog's analytics and
                // uiScheduler fields just after.
                soundEffectDialog.presenter = com.google.crypto.tink.internal.u_2(
                    component.soundEffectsRepository.get() as SoundEffectsRepository,
                    component.uiScheduler.get() as Scheduler,
                    provider.get() as PlaylistItem,
                    (component.analytics.get() as AnalyticsTracker)
                )
                soundEffectDialog.analytics =
                    component.analytics.get() as AnalyticsTracker
                soundEffectDialog.uiScheduler =
                    component.uiScheduler.get() as Scheduler
            }
        }
    }
}
