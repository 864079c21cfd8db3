package app.injection2

import android.content.res.Resources
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.view.Surface
import app.player.PlayerSessionController as AudioSession
import app.player2.PlayerControls as AudioController
import codec.CodecAdapter
import codec.FrameRenderedRelay
import combos.CombinedFactory
import components.ScreenComponent
import app.home.BpmRepository as LocalMusicBpmDao
import com.qualarel.zumba.dao.MusicCategoryDao
import dao.ProviderSelector
import app.home.SessionStoreFactory as TrendingMusicDao
import app.home.MediaStreamRepository as ZinVolumeDao
import cast.session.RepeatModeLogger as RepeatIssueDebugHelper
import decoder.SampleBuffer
import defaults.DefaultsModule
import di.CachedProvider
import di.ProviderHandle
import factories.IndexedFactory
import app.di2.MusicFavoriteRepository as FavoritesDao
import graphs.FivePartFactory
import graphs.FourPartFactory
import app.events2.EventHandler
import java.nio.ByteBuffer
import listeners.TrimListener
import androidx.media3.common.util.Util
import app.music.category.VolumeMusicPresenterImpl as MusicListPresenter
import app.music.category.VolumeMusicFragment as MusicListScreen
import com.qualarel.zumba.utils.NetworkStatusManager
import pairfactories.ProviderPair
import com.qualarel.zumba.view.categories.CategoryParams
import app.category.CategoryStateHolder as MediaEventsForwarder
import app.injection.PlayerOptionsController as PlayerOptions
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.core.DataStore
import providers.Providers
import rating.cache.MusicRatingSource as RatingsProvider
import io.reactivex.rxjava3.core.Scheduler as TaskScheduler
import screenfactories.ScreenStateFactory
import screens.ScreenFactory
import screens.ScreenFactorySource
import app.effects.AddVideoFragment
import androidx.lifecycle.ViewModelProvider
import screens.ScreenModelProvider
import services.SharedService
import video.FrameListener
import views.ViewHost

/**
 * One holder whose three untyped slots mean different things for each kind. Each constructor fixes
 * the kind and the slot layout, and every method casts the slots for the layout it expects, so
 * calling a method meant for another kind fails with ClassCastException.
 */
open class TaggedHolder : EventHandler, CodecAdapter, TrimListener {
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    constructor(dataStore: DataStore<Preferences>, key: Preferences.Key<*>, defaultValue: Any) {
        this.kind = 5
        this.primary = dataStore
        this.secondary = key
        this.tertiary = defaultValue
    }

    /**
     * Below API 21 the buffer arrays are cached, because per-index buffer lookup is only used on
     * 21 and above. On newer versions secondary and tertiary stay null.
     */
    constructor(b: MediaCodec) {
        this.kind = 18
        this.primary = b
        if (Util.SDK_INT < 21) {
            this.secondary = b.inputBuffers
            this.tertiary = b.outputBuffers
        }
    }

    /**
     * Kind 2 layout, read by the MusicListScreen branch of onEvent.
     */
    constructor(appGraph: AppMembersInjector, activityGraph: NavigationActivityComponent, component: ScreenComponent) {
        this.kind = 2
        this.secondary = appGraph
        this.primary = activityGraph
        this.tertiary = component
    }

    /**
     * Kind 1 fills the layout that onEvent reads for view hosts. Any other kind builds the screen
     * layout that onEvent reads only under kind 0.
     */
    constructor(appGraph: AppMembersInjector, activityGraph: NavigationActivityComponent, kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                this.secondary = appGraph
                this.primary = activityGraph
                val selector = ProviderSelector(appGraph.viewSourceProvider, 20)
                val pair = ProviderPair(selector, appGraph.commonProvider, 9)
                this.tertiary = IndexedFactory(pair, 13)
            }
            else -> {
                this.primary = activityGraph
                val screenSource = ProviderSelector(appGraph.screenSourceProvider, 17)
                val defaults = IndexedFactory(DefaultsModule(), 1)
                val stateParts = FourPartFactory(screenSource, appGraph.screenModule, defaults, appGraph.commonProvider)
                this.secondary = CachedProvider.wrap(ScreenStateFactory(stateParts))
                val stateProvider = appGraph.screenStateProvider
                val first = ProviderSelector(stateProvider, 11)
                val second = ProviderSelector(appGraph.screenSourceProvider, 16)
                val third = ProviderSelector(stateProvider, 12)
                val fourth = ProviderSelector(stateProvider, 7)
                val combined = Providers.cached(CombinedFactory(first, second, third, fourth, appGraph.commonProvider, 4))
                // This reads secondary back, so it must stay after secondary is assigned above.
                val cachedState = this.secondary as CachedProvider
                val modelParts = FivePartFactory(13, cachedState, combined, appGraph.audioModule, appGraph.commonProvider)
                val model = CachedProvider.wrap(ScreenModelProvider(modelParts))
                this.tertiary = CachedProvider.wrap(ScreenFactory(ScreenFactorySource(model)))
            }
        }
    }

    /**
     * The slots are cleared before the codec is released. Other codec calls on this holder fail
     * afterwards.
     */
    override fun release() {
        this.secondary = null
        this.tertiary = null
        (this.primary as MediaCodec).release()
    }

    override fun setParameters(bundle: Bundle) {
        (this.primary as MediaCodec).setParameters(bundle)
    }

    override fun queueSecureInputBuffer(index: Int, buffer: SampleBuffer, presentationTimeUs: Long, flags: Int) {
        val cryptoInfo = buffer.cryptoInfo
        (this.primary as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags)
    }

    override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (this.primary as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun flush() {
        (this.primary as MediaCodec).flush()
    }

    override fun getOutputFormat(): MediaFormat {
        return (this.primary as MediaCodec).outputFormat
    }

    override fun releaseOutputBuffer(index: Int, renderTimeStampNs: Long) {
        (this.primary as MediaCodec).releaseOutputBuffer(index, renderTimeStampNs)
    }

    override fun dequeueInputBufferIndex(): Int {
        // A zero timeout returns at once. When no buffer is free the result is the try-again-later
        // code, not an index.
        return (this.primary as MediaCodec).dequeueInputBuffer(0L)
    }

    override fun onEvent(instance: Any?) {
        when (this.kind) {
            0 -> {
                val host = instance as AddVideoFragment
                host.injector = (this.primary as NavigationActivityComponent).createInjectorMap()
                host.viewModelFactory = (this.tertiary as CachedProvider).inner as ViewModelProvider.Factory
                return
            }
            1 -> {
                val host = instance as ViewHost
                host.injector = (this.primary as NavigationActivityComponent).createInjectorMap()
                host.factory = this.tertiary as IndexedFactory
                host.service = (this.secondary as AppMembersInjector).sharedServiceProvider.get() as SharedService
                return
            }
            else -> {
                val screen = instance as MusicListScreen
                val component = this.tertiary as ScreenComponent
                val categoryParams = (component.categoryParamsProvider as ProviderHandle).get() as CategoryParams
                val appGraph = this.secondary as AppMembersInjector
                val musicCategoryDao = appGraph.iconProvider.get() as MusicCategoryDao
                val favoritesDao = appGraph.resourceProvider.get() as FavoritesDao
                val zinVolumeDao = appGraph.colorProvider.get() as ZinVolumeDao
                val audioSession = appGraph.routeProvider.get() as AudioSession
                val audioController = appGraph.settingsProvider.get() as AudioController
                val playerOptions = appGraph.backupProvider.get() as PlayerOptions
                val resources = (this.primary as NavigationActivityComponent).resourcesProvider.get() as Resources
                val mediaEventsForwarder = (component.mediaEventsForwarderProvider as ProviderHandle).get() as MediaEventsForwarder
                val localMusicBpmDao = appGraph.gridProvider.get() as LocalMusicBpmDao
                val networkStatusManager = appGraph.authProvider.get() as NetworkStatusManager
                val trendingMusicDao = appGraph.tempoAnalyzer.get() as TrendingMusicDao
                val uiScheduler = appGraph.gsonProvider.get() as TaskScheduler
                val ratingsProvider = appGraph.animProvider.get() as RatingsProvider
                val repeatIssueDebugHelper = appGraph.flagProvider.get() as RepeatIssueDebugHelper
                screen.presenter = MusicListPresenter(
                    categoryParams,
                    musicCategoryDao,
                    favoritesDao,
                    zinVolumeDao,
                    audioSession,
                    audioController,
                    playerOptions,
                    resources,
                    mediaEventsForwarder,
                    localMusicBpmDao,
                    networkStatusManager,
                    trendingMusicDao,
                    uiScheduler,
                    ratingsProvider,
                    repeatIssueDebugHelper
                )
                return
            }
        }
    }

    override fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int {
        var dequeueOutputBuffer: Int
        do {
            val b = this.primary as MediaCodec
            dequeueOutputBuffer = b.dequeueOutputBuffer(info, 0L)
            // -3 is the output-buffers-changed signal. It is never returned to the caller. Below
            // API 21 the cached output array is refreshed before polling again.
            if (dequeueOutputBuffer == -3 && Util.SDK_INT < 21) {
                this.tertiary = b.outputBuffers
            }
        } while (dequeueOutputBuffer == -3)
        return dequeueOutputBuffer
    }

    override fun releaseOutputBuffer(index: Int, render: Boolean) {
        (this.primary as MediaCodec).releaseOutputBuffer(index, render)
    }

    override fun setVideoScalingMode(mode: Int) {
        (this.primary as MediaCodec).setVideoScalingMode(mode)
    }

    override fun getInputBuffer(index: Int): ByteBuffer? {
        return if (Util.SDK_INT >= 21) {
            (this.primary as MediaCodec).getInputBuffer(index)
        } else {
            (this.secondary as Array<ByteBuffer?>)[index]
        }
    }

    override fun setOutputSurface(surface: Surface) {
        (this.primary as MediaCodec).setOutputSurface(surface)
    }

    override fun getOutputBuffer(index: Int): ByteBuffer? {
        return if (Util.SDK_INT >= 21) {
            (this.primary as MediaCodec).getOutputBuffer(index)
        } else {
            (this.tertiary as Array<ByteBuffer?>)[index]
        }
    }

    override fun setOnFrameRenderedListener(listener: FrameListener, handler: Handler) {
        val relay = FrameRenderedRelay(this, listener, 1)
        (this.primary as MediaCodec).setOnFrameRenderedListener(relay, handler)
    }

}
