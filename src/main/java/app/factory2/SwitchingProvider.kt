/*
 * Builds one of two playback objects on demand, chosen by id: 0 yields a VideoSession and 3 a
 * VideoPlayerController, while any other id throws IllegalArgumentException. The seven providers
 * sit in fields named first to seventh, and each branch of get() reads its dependencies from fixed
 * slots and casts each result to the type its constructor needs. The general constructor takes id
 * as its last parameter. The second constructor fixes id to 3 and types first and seventh so that
 * branch 3's casts hold. Every get() call constructs a new object.
 */
package app.factory2

import android.content.Context
import app.analytics2.AnalyticsTracker
import app.player2.PlayerControls as AudioController
import cast.session.CastSessionRepository as CastHelper
import dagger.internal.Preconditions as ProvisionChecks
import common.PlayerFactory as PlayersManagerFactory
import common.MainThreadSchedulers as UiSchedulers
import appcontext.AppContextModule as ContextFactory
import app.core4.PlaybackHelper
import dagger.internal.Provider as InstanceFactory
import dagger.internal.Provider as InstanceProvider
import qualarel.com.zumbacommons.audio.interfaces.MediaAdmin
import com.qualarel.zumba.session.MediaSessionHolder
import app.remote.RemoteRoutes
import app.player.FenmeLioController as PlaybackPreferences
import app.factory2.VideoSession as PlaybackCoordinator
import app.factory2.VideoPlayerController as PlayersController
import app.factory2.VideoPlayersManager as PlayersManager
import app.factory2.PlayerControls as VideoController
import rx.schedulers.Schedulers

/** Builds the dependency selected by [id] from the providers it holds. */
class SwitchingProvider : InstanceFactory<Any> {
    /**
     * Selects the branch of get(). Only 0 and 3 produce an object.
     */
    @JvmField val id: Int
    @JvmField val first: InstanceFactory<*>
    @JvmField val second: InstanceProvider<*>
    @JvmField val third: InstanceProvider<*>
    @JvmField val fourth: InstanceProvider<*>
    @JvmField val fifth: InstanceProvider<*>
    @JvmField val seventh: InstanceProvider<*>
    @JvmField val sixth: InstanceProvider<*>

    /**
     * Parameters come sixth before seventh, with id last. For id 0, first must be an
     * AppContextModule, or get() fails with ClassCastException.
     */
    constructor(
        first: InstanceFactory<*>,
        second: InstanceProvider<*>,
        third: InstanceProvider<*>,
        fourth: InstanceProvider<*>,
        fifth: InstanceProvider<*>,
        sixth: InstanceProvider<*>,
        seventh: InstanceProvider<*>,
        id: Int
    ) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    override fun get(): Any {
        return when (id) {
            0 -> {
                // first is cast to the module type before get(), so any other provider kind in
                // this slot fails here.
                val context = (first as ContextFactory).get() as Context
                val mediaSessionHolder = second.get() as MediaSessionHolder
                val castHelper = third.get() as CastHelper
                val playbackNotifier = fourth.get() as RemoteRoutes
                val playersController = fifth.get() as PlayersController
                // Built fresh on each call rather than taken from a provider.
                val lambdaGroup = PlaybackHelper(22)
                val scheduler = Schedulers.computation()
                // Dagger's check throws NullPointerException if computation() returned null.
                ProvisionChecks.checkNotNull(scheduler)
                // In this branch sixth and seventh hold preferences and analytics. Branch 3
                // instead needs seventh to be a PlayersManagerFactory, so what each slot holds
                // depends on id.
                val playbackPreferences = sixth.get() as PlaybackPreferences
                val analytics = seventh.get() as AnalyticsTracker
                PlaybackCoordinator(
                    context,
                    mediaSessionHolder,
                    castHelper,
                    playbackNotifier,
                    playersController,
                    lambdaGroup,
                    scheduler,
                    playbackPreferences,
                    analytics
                )
            }
            3 -> {
                // This cast succeeds when the object came from the second constructor, whose
                // seventh parameter has this type.
                val playersManager = (seventh as PlayersManagerFactory).get() as PlayersManager
                val videoController = second.get() as VideoController
                val audioController = third.get() as AudioController
                val mediaAdmin = fourth.get() as MediaAdmin
                val castHelper = fifth.get() as CastHelper
                val mediaSessionHolder = sixth.get() as MediaSessionHolder
                // Taken from a static call, not from any held provider.
                val uiScheduler = UiSchedulers.mainThreadScheduler()
                val context = (first as ContextFactory).get() as Context
                // mediaAdmin is passed after castHelper, the reverse of the order they were
                // fetched in.
                PlayersController(
                    playersManager,
                    videoController,
                    audioController,
                    castHelper,
                    mediaAdmin,
                    mediaSessionHolder,
                    uiScheduler,
                    context
                )
            }
            else -> throw IllegalArgumentException("SwitchingProvider id $id")
        }
    }

    /**
     * Variant for branch 3 only. Its typed first and seventh parameters match the casts that
     * branch performs.
     */
    constructor(
        seventh: PlayersManagerFactory,
        second: InstanceProvider<*>,
        third: InstanceProvider<*>,
        fourth: InstanceProvider<*>,
        fifth: InstanceProvider<*>,
        sixth: InstanceProvider<*>,
        first: ContextFactory
    ) {
        // Set so that get() always takes branch 3 for objects made here.
        id = 3
        this.seventh = seventh
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.first = first
    }
}
