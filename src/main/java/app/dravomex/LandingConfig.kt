package app.dravomex

/**
 * Configuration data for the landing screen
 */
data class Config(
    val title: String,
    val searchBarHint: String,
    val playlistsTitle: String,
    val playlistsIconId: Int,
    val favoriteTitle: String,
    val favoriteIconResId: Int = 2131231192,
    val allContentTitle: String,
    val allContentIconId: Int,
)
