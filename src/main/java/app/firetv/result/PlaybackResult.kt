package app.firetv.result

import com.google.android.gms.common.api.Status

/**
 * The result of one remote playback request: the Status its callback set ([status], null until then)
 * and the request kind it belongs to.
 */
class PlaybackResult(
    @Volatile var status: Status?,
    val kind: Int,
)
