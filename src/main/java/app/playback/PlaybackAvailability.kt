package app.playback

import app.player.SongAvailabilityChecker
import com.qualarel.zumba.utils.NetworkStatusManager
import qualarel.com.zumbacommons.audio.utils.Logger

/**
 * What the audio player checks before it plays a track: whether the device is online, whether a
 * song is available offline, and where it logs. The graph builds one per AudioPlayer (the
 * player's `utils`), from the same three values as the legacy PlayerUtils.
 */
class PlaybackAvailability(
    val networkStatusManager: NetworkStatusManager,
    val musicAccessibility: SongAvailabilityChecker,
    val logger: Logger
)
