package app.main2

/**
 * A screen shown inside the navigation activity, which asks it whether the mini player may show
 * over it.
 */
interface BaseInterface {
    val shouldShowMiniPlayer: Boolean
}
