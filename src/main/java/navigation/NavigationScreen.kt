package navigation

/** The main screen with the bottom navigation tabs (NavigationActivity). */
interface NavigationScreen {
    /** Shows the home tab. */
    fun goHome()
}
