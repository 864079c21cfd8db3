package cast.session

import api.error.Logger
import qualarel.com.zumbacommons.audio.players.RepeatMode

internal class RepeatModeLogger(private val logger: Logger) {
  /**
   * Off by default, so no debug line is written until enabled.
   */
  var loggingEnabled: Boolean = false

  internal fun logRepeatMode(repeatMode: RepeatMode, sessionId: String) =
    if (loggingEnabled) logger.logDebug("selectedRepeatMode in UI: $repeatMode | sessionId: $sessionId") else Unit
}
