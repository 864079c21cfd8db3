package config

import android.util.Log
import com.qualarel.zumba.BuildConfig

/**
 * Build switches: debug output in debug builds, production keys in release builds.
 */
object DebugFlags {
    @JvmField
    val enabled: Boolean = BuildConfig.DEBUG

    @JvmField
    val loggingEnabled: Boolean = BuildConfig.DEBUG

    @JvmField
    val isRelease: Boolean = BuildConfig.BUILD_TYPE == "release"

    /** Writes the log line only when debug output is on. */
    @JvmStatic
    fun log(tag: String, message: String) {
        if (enabled) Log.d(tag, message)
    }
}
