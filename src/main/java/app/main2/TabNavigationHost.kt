package app.main2

/** An activity that can host the tab navigation; only the navigation activity itself does. */
interface TabNavigationHost {
    fun isNavigationActivity(): Boolean
}
