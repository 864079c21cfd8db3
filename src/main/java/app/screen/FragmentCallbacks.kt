package app.screen

/** A fragment that says whether it lives inside the navigation wrapper of its activity. */
interface FragmentCallbacks {
    val isWrapperChild: Boolean
}
