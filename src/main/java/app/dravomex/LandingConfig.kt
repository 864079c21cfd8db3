package app.dravomex

import com.qualarel.zumba.R

/**
 * Configuration data for the landing screen
 */
data class Config(
    val title: String,
    val searchBarHint: String,
    val playlistsTitle: String,
    val playlistsIconId: Int,
    val favoriteTitle: String,
    val favoriteIconResId: Int = R.drawable.favorite_icon,
    val allContentTitle: String,
    val allContentIconId: Int,
)
