package app.ui.indicator

import app.addbreak.AddBreakDialogFragment
import app.events2.EventHandler

/**
 * A small multi-kind graph helper. Kind 6 is the add-break dialog's module (ComponentFactory0,
 * ActivityInjectorFactory2 hand it to ItemInjector, which reads the dialog's arguments through it); kind 18
 * is the clear-user-data worker's injector (ClassInjectorFactory 3): the worker has no injected fields.
 */
class TabIndicatorHelper(@JvmField val kind: Int) : EventHandler {

    override fun onEvent(event: Any) = Unit

    companion object {
        /** The playlist the dialog's song belongs to: the "extras_playlist_id" argument its opener puts. */
        @JvmStatic
        fun getPlaylistId(fragment: AddBreakDialogFragment): Long = fragment.requireArguments().getLong("extras_playlist_id")
    }
}
