package app.core4

import android.content.Context
import android.content.Intent
import logging.DebugLog
import com.qualarel.zumba.audio.MediaService
import com.google.firebase.crashlytics.FirebaseCrashlytics

open class DataFlow(@JvmField val kind: Int) {
    companion object {
        @JvmStatic
        fun stopMediaService(context: Context) {
            DebugLog.debug("MediaServiceProvider", "stopService")
            FirebaseCrashlytics.getInstance().log("MediaServiceProvider:stopService")
            context.stopService(Intent(context, MediaService::class.java))
        }
    }
}
