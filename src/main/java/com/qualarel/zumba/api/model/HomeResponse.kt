/*
 * Bundles banner and playlist lists; only the featured and video playlist lists may be null.
 */
package com.qualarel.zumba.api.model

data class HomeResponse(
        val banners: List<Featured>,
        val userPlaylists: List<SimplePlaylist>,
        val featuredPlaylists: List<SimplePlaylist>?,
        val userVideoPlaylists: List<SimpleVideoPlaylist>?
)
