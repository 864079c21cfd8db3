/*
 * Writes the UI's selected repeat mode and session id as a debug line, but only once
 * loggingEnabled is set to true.
 */
package cast.session

import api.error.Logger2
import qualarel.com.zumbacommons.audio.players.RepeatMode

class RepeatModeLogger(val logger: Logger2) {
  var loggingEnabled: Boolean = false

  fun logRepeatMode(repeatMode: RepeatMode, sessionId: String) =
    if (loggingEnabled) logger.debug("RepeatModeLogger", "selectedRepeatMode in UI: $repeatMode | sessionId: $sessionId") else Unit
}
