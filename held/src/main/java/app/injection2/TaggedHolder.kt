package app.injection2

import combos.CombinedFactory
import dao.ProviderSelector
import defaults.DefaultsModule
import di.CachedProvider
import factories.IndexedFactory
import graphs.FivePartFactory
import graphs.FourPartFactory
import app.events2.EventHandler
import providers.Providers
import screenfactories.ScreenStateFactory
import screens.ScreenFactory
import screens.ScreenFactorySource
import app.effects.AddVideoFragment
import androidx.lifecycle.ViewModelProvider
import screens.ScreenModelProvider

/**
 * One holder whose three untyped slots mean different things for each kind. Each constructor fixes
 * the kind and the slot layout, and every method casts the slots for the layout it expects, so
 * calling a method meant for another kind fails with ClassCastException.
 */
open class TaggedHolder : EventHandler {
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null




    /**
     * Kind 1 fills the layout that onEvent reads for view hosts. Any other kind builds the screen
     * layout that onEvent reads only under kind 0.
     */
    constructor(appGraph: AppMembersInjector, activityGraph: NavigationActivityComponent, kind: Int) {
        this.kind = kind
        when (kind) {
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


    override fun onEvent(instance: Any?) {
        when (this.kind) {
            0 -> {
                val host = instance as AddVideoFragment
                host.injector = (this.primary as NavigationActivityComponent).createInjectorMap()
                host.viewModelFactory = (this.tertiary as CachedProvider).inner as ViewModelProvider.Factory
                return
            }
        }
    }


}
