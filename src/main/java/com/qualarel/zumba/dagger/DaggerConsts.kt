/*
 * Holds two compile-time string constants, so they can appear inside annotation arguments.
 */
package com.qualarel.zumba.dagger

object DaggerConsts {
    const val NAMED_VIDEO_FAVS_CACHE = "video_favs_cache"
    const val NAMED_MUSIC_FAVS_CACHE = "music_favs_cache"
}
