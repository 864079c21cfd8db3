package launcher

/** Intent actions of the app's launcher shortcuts. */
object ShortcutActions {
    /** Opens the playlist whose id is in the "extra_shortcut" extra (NavigationActivity). */
    const val OPEN_PLAYLIST = "com.qualarel.zumba.shortcut.OPEN_PLAYLIST"
}
