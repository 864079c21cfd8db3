package api

import android.content.Context

/**
 * Built by the app graph (CoreServiceProvider kind 5) from the application context and the Apple
 * sign-in client id that AppConstants reads from the native library.
 */
class VideoRepository(
    @JvmField val context: Context,
    @JvmField val appleClientId: String
)
