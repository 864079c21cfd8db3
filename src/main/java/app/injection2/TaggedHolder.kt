package app.injection2

import app.events2.EventHandler
import app.network.ConnectionHelper
import app.effects.AddVideoFragment
import androidx.lifecycle.ViewModelProvider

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
                // The add-videos screen's view-model factory is the one ConnectionHelper kind 29 builds from the app graph
                // and the fragment's arguments; the first-commit factory chain is in TaggedHolderUncalled.kt.
                this.tertiary = ConnectionHelper(29, appGraph, activityGraph)
            }
        }
    }


    override fun onEvent(instance: Any?) {
        when (this.kind) {
            0 -> {
                val host = instance as AddVideoFragment
                host.injector = (this.primary as NavigationActivityComponent).createInjectorMap()
                (this.tertiary as ConnectionHelper).onEvent(host)
                return
            }
        }
    }


}
