/*
 * Builds either a DeeplinkHandler (kind 3) or a RewindViewModel (every other kind) from six stored
 * providers, creating a new object on each get() call. The fields are read by position, so the
 * same slot supplies a different dependency depending on kind. Each value is cast to the type the
 * chosen constructor needs, so wrong wiring fails with ClassCastException when get() runs, not
 * when the factory is built. Nothing is cached; every call resolves all six providers again.
 */
package app.factory

import app.errors.ErrorManager
import app.deeplink.UiDeeplinkEvents
import app.deeplink.DeeplinkHandler
import app.main.NavigationState
import app.di2.MusicFilterRepository
import app.player.PlayerSessionController
import app.rewind.RewindViewModel
import app.usecase.GetRewindUseCase
import app.usecase.SetRewindShownUseCase
import app.images.ContextHolder
import app.search2.BitmapFileSaver
import app.search2.LocalMediaDependencies
import io.reactivex.rxjava3.core.Scheduler as AppScheduler

import android.app.Activity
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import androidx.media3.exoplayer.ExoPlayer

// Builds one of several objects; kind selects which one get() creates.
class ProviderFactory : Factory<Any> {

    /**
     * Fixed at construction; 3 selects the deeplink branch, and any other value, including
     * negatives, selects the rewind branch.
     */
    @JvmField
    val kind: Int
    /**
     * Declared as Factory rather than Provider; kind 3 casts it to InstanceFactory before reading
     * it, while the other branch calls get() on it directly.
     */
    @JvmField
    val primary: Factory<*>
    @JvmField
    val secondary: Provider<*>
    @JvmField
    val third: Provider<*>
    @JvmField
    val provider: Provider<*>
    @JvmField
    val field1: Provider<*>
    @JvmField
    val field2: Provider<*>

    /**
     * Used for kind 3 and for the default branch. For kind 3, primary must be a InstanceFactory holding an
     * Activity in b.
     */
    constructor(
        primary: Factory<*>,
        secondary: Provider<*>,
        third: Provider<*>,
        provider: Provider<*>,
        field1: Provider<*>,
        field2: Provider<*>,
        kind: Int
    ) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.third = third
        this.provider = provider
        this.field1 = field1
        this.field2 = field2
    }

    /**
     * All six providers are resolved in field order before the constructor is called, so a failing
     * provider stops creation before any object is built.
     */
    override fun get(): Any {
        return when (this.kind) {
            3 -> {
                // Throws ClassCastException if primary is any Factory other than an
                // InstanceFactory, or if it holds something other than an Activity.
                val activity = (this.primary as InstanceFactory<*>).get() as Activity
                val scheduler = this.secondary.get() as AppScheduler
                val appScopeHolder = this.third.get() as PlayerSessionController
                val repo = this.provider.get() as MusicFilterRepository
                val pagerTabConfigurator = this.field1.get() as NavigationState
                val backPressDispatcher = this.field2.get() as UiDeeplinkEvents
                DeeplinkHandler(activity, scheduler, appScopeHolder, repo, pagerTabConfigurator, backPressDispatcher)
            }
            else -> {
                // Any kind outside 0 to 5 builds the rewind store, so each field must provide the
                // rewind dependency read from it.
                val getRewindUseCase = this.primary.get() as GetRewindUseCase
                // From this point, the same fields that fed the deeplink branch must supply rewind
                // dependencies, so one factory instance serves only one kind's wiring.
                val setRewindShownUseCase = this.secondary.get() as SetRewindShownUseCase
                val player = this.third.get() as ExoPlayer
                val contextHolder = this.provider.get() as ContextHolder
                val bitmapFileSaver = this.field1.get() as BitmapFileSaver
                val localMediaDependencies = this.field2.get() as LocalMediaDependencies
                // Each RewindViewModel gets its own new ErrorManager.
                val viewBinder = ErrorManager()
                // Arguments follow the field order primary, secondary, third, provider, field1,
                // field2, then the new ErrorManager. Swapping two Provider<*> fields still
                // compiles but fails at the casts above.
                RewindViewModel(
                    getRewindUseCase,
                    setRewindShownUseCase,
                    player,
                    contextHolder,
                    bitmapFileSaver,
                    localMediaDependencies,
                    viewBinder
                )
            }
        }
    }
}
