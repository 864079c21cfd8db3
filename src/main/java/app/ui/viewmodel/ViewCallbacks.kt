package app.ui.viewmodel

/** A screen that tells its host whether the host's bottom bar shows under it. */
interface ViewCallbacks {
    fun isBottomBarVisible(): Boolean
}
