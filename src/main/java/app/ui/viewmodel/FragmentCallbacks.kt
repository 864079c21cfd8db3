package app.ui.viewmodel

/** A screen that tells its host whether the host's toolbar shows over it. */
interface FragmentCallbacks {
    fun isToolbarVisible(): Boolean
}
