package session

/**
 * The session-id filter of the combined session streams: kind 1 (AppUtils.combineSessionStreams) takes the current
 * session id and the current track and passes the track on only while the session [ssId] plays, else null.
 */
class SsIdFunction(val ssId: String, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(sessionId: Any?, track: Any?): Any? = when (kind) {
        // kind 0 (MusicPlayerBase, category key): true while the session [ssId] is current and its state value is true (playing).
        0 -> sessionId == ssId && track == true
        1 -> if (sessionId == ssId) track else null
        else -> throw IllegalArgumentException("SsIdFunction kind $kind")
    }
}
