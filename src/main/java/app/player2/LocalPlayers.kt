package app.player2

import app.injection.AudioPlayerBase
import app.player.PlayerComponentFactory

/**
 * The two local (ExoPlayer) players PlayersManager switches between: the next track is prepared on
 * the one that is not active, so the active and next players are never one object. Each comes
 * from the factory's AudioTrackPlayer variant (2), which builds a new player on every get().
 */
class LocalPlayers(exoPlayerProvider: PlayerComponentFactory) {
    val primaryPlayer = exoPlayerProvider.get() as AudioPlayerBase
    val secondaryPlayer = exoPlayerProvider.get() as AudioPlayerBase
}
