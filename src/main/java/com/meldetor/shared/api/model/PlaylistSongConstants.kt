/*
 * Holds string identifiers for six music sources as const values, which Kotlin inlines wherever
 * they are referenced.
 */
package com.meldetor.shared.api.model

object PlaylistSongConstants {
    const val MUSIC_SOURCE_APPLE_MUSIC = "apple-music"
    const val MUSIC_SOURCE_SPOTIFY = "spotify"
    const val MUSIC_SOURCE_ZIN = "zin-music"
    const val MUSIC_SOURCE_IOS_LOCAL_MUSIC = "ios-local-music"
    const val MUSIC_SOURCE_IOS_CLOUD_MUSIC = "ios-cloud-music"
    const val MUSIC_SOURCE_ANDROID_LOCAL_MUSIC = "android-local-music"
}
