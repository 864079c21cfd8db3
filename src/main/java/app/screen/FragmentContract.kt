package app.screen

/** A screen fragment that says whether it is a player screen (the mini player logic reads it). */
interface FragmentContract {
    val isPlayerFragment: Boolean
}
