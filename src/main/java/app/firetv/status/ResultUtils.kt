package app.firetv.status

import app.firetv.result.PlaybackResult
import com.google.android.gms.common.api.Status

/** Sets the Status of a remote playback request's result. */
object ResultUtils {
    @JvmStatic
    fun setResult(result: PlaybackResult, status: Status) {
        result.status = status
    }
}
