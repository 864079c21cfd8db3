package app.player2

import com.meldetor.player.audio.model.PlayerMedia
import kotlin.Pair
import qualarel.com.zumbacommons.audio.PlaybackDirection as PlaybackChangeReason

/**
 * caseIndex picks one branch per instance. value must already have the type that branch casts to,
 * or a ClassCastException is thrown. The kinds that the session's wiring (AudioSessionCallback)
 * uses stand here; the others stay in PlayerActionHandlerUncalled.kt, out of the build.
 */
@Suppress("MagicNumber")
class PlayerActionHandler(
    private val player: AudioPlayer,
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when(caseIndex) {
        5 -> with(player) {
            val (playerMedia, sessionId) = value as Pair<PlayerMedia, String>
            val initPosition = playerMedia.audioTracks.indexOfFirst { it.id == playerMedia.initTrackId }

            // The selected track goes first and the position is reset to 0. For example, with
            // tracks [A, B, C, D] and C selected, the list becomes [C, …] and currentPosition is
            // 0.
            if (options.isShuffleEnabled(sessionId)) {
                val tracks = playerMedia.audioTracks
                val track = tracks[initPosition]
                // the selected track goes first, the rest follow in random order
                shuffledTracks = listOf(track) + (tracks - track).shuffled()
                currentPosition = 0
            } else {
                currentPosition = initPosition
            }
            log(
                "bindPlayerMedia with tracks count: ${audioTracks.size} initPosition=$currentPosition, " +
                        "player options=$options shuffleIndices=${getShuffleIndices()}"
            )
            // Sessions outside playlist or category scope start at the given position. Playlist
            // and category sessions are prepared as a NEXT change.
            val reason = if (!sessionId.startsWith("Playlist_") && !sessionId.startsWith("Category_")) {
                PlaybackChangeReason.AT_POSITION
            } else {
                PlaybackChangeReason.NEXT
            }
            prepareTrackAtPosition(PositionAndDirection(currentPosition, reason))
        }
        7 -> with(player) {
            options.getShuffleFlow(value as String)
        }
        // Enabling shuffle moves the current track to the front and resets the position to 0.
        // minus drops only the first equal element, so duplicates stay in the remainder and the
        // size is unchanged.
        8 -> with(player) {
            if (value as Boolean) {
                val playerMedia = playerMediaHolder.value!!
                val tracks = playerMedia.audioTracks
                val track = tracks[currentPosition]
                shuffledTracks = listOf(track) + (tracks - track).shuffled()
                currentPosition = 0
                log("Shuffle indices=${getShuffleIndices()}")
                requestTrackAt(computeNextPosition())
            } else {
                // When shuffle is off, the position is re-derived from the current track's index
                // in audioTracks.
                currentPosition = audioTracks.indexOf(getCurrentTrack())
                requestTrackAt(computeNextPosition())
            }
        }
        else -> throw IllegalArgumentException("PlayerActionHandler kind $caseIndex")
    }
}
