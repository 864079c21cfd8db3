package debug

import android.util.Log
import com.qualarel.zumba.BuildConfig

/**
 * Whether debug output is on (debug builds only), and a log line that is written only then.
 */
object DebugFlags {
    @JvmField
    val enabled: Boolean = BuildConfig.DEBUG

    @JvmStatic
    fun log(tag: String, message: String) {
        if (enabled) Log.d(tag, message)
    }
}
