/*
 * Coordinates an active player and a next player, held in two RxVar fields and exposed as
 * observables, each with its own list of sound effect players. prepareActivePlayer and
 * prepareNextPlayer pick a player of the track's type, load the track and rebuild that player's
 * effect players. swapPlayersForCrossfade then exchanges the two roles together with their effect
 * lists. When a cast player is injected, construction subscribes to cast session changes and moves
 * playback between the cast player and a local player, resuming slightly earlier in the track.
 */
package qualarel.com.zumbacommons.audio

import android.content.Context
import qualarel.com.zumbacommons.audio.interfaces.SoundEffectUriProvider
import qualarel.com.zumbacommons.audio.model.AudioTrack
import qualarel.com.zumbacommons.audio.model.PlayerType
import qualarel.com.zumbacommons.audio.model.SongOption
import qualarel.com.zumbacommons.audio.model.soundEffects
import qualarel.com.zumbacommons.audio.players.PlaybackState
import qualarel.com.zumbacommons.audio.players.Player
import qualarel.com.zumbacommons.audio.players.PlayersEvents
import qualarel.com.zumbacommons.audio.players.SoundEffectPlayer
import qualarel.com.zumbacommons.audio.players.cast.MyCastPlayer
import qualarel.com.zumbacommons.audio.utils.Logger
import qualarel.com.zumbacommons.cast.CastHelper
import qualarel.com.zumbacommons.cast.RxCastSession
import com.qualarel.zumba.extensions.filterNonNull
import qualarel.com.zumbacommons.extensions.holdEachEventEmissionUntil
import qualarel.com.zumbacommons.rx.RxVar
import javax.inject.Inject
import javax.inject.Provider

open class PlayersManager @Inject constructor( private val context: Context,
                                          private val exoPlayerProvider: Provider<out Player>,
                                          val castPlayer: MyCastPlayer?,
                                          private val soundEffectProvider: SoundEffectUriProvider?,
                                          private val logger: Logger) {

    companion object {
        private val TAG = PlayersManager::class.java.simpleName
    }


    /**
     * Holds the player that plays now, while nextPlayerRx holds the one prepared for the following
     * track; the selection rules below keep the two different.
     */
    private val activePlayerRx = RxVar<Player>()
    private val nextPlayerRx = RxVar<Player>()

    private val castHelper = CastHelper(context)

    /**
     * Effect players bound to the active and the next player. swapPlayersForCrossfade moves these
     * lists along with the players, so each list stays with its main player.
     */
    private val activePlayerSoundEffectPlayers = mutableListOf<SoundEffectPlayer>()
    private val nextPlayerSoundEffectPlayers = mutableListOf<SoundEffectPlayer>()

    val activePlayerObservable = activePlayerRx
            .observableIgnoreNull

    val nextPlayerObservable = nextPlayerRx
            .observableIgnoreNull

    val playerEvents: PlayersEvents by lazy { PlayersEvents(this) }

    /**
     * Created on first access. The default two players let one be active while the other is
     * prepared as next. The cast player is not in this list.
     */
    private val players: List<Player> by lazy { createPlayers() }

    /**
     * This block must come after the fields above, since the observables it subscribes to need to
     * be initialized first; moved earlier, it would read uninitialized fields.
     */
    init {
        switchPlayersForCast()
    }

    protected open fun createPlayers(): List<Player> = listOf(exoPlayerProvider.get(),
            exoPlayerProvider.get())

    fun prepareActivePlayer(audioTrack: AudioTrack) {
        logger.log(TAG, "prepareActivePlayer for track: $audioTrack")
        // keep the cast player while it is active, otherwise pick a player of the track's type
        val activePlayer = if (isCastPlayerAvailable() && activePlayer == castPlayer) {
            castPlayer!!
        } else {
            // Reuses the current player when its type matches and it is not the next player.
            // Otherwise it takes the first match from players, and first throws
            // NoSuchElementException if there is none, for example when both local players have
            // another type.
            activePlayer?.takeIf { it.type == audioTrack.playerType && it != nextPlayer }
                    ?: players.first { it.type == audioTrack.playerType && it != nextPlayer }
        }

        activePlayer.pause()
        setActivePlayer(activePlayer)
        preparePlayerAndEffects(activePlayer, audioTrack, activePlayerSoundEffectPlayers)
    }



    fun prepareNextPlayer(playerTrack: AudioTrack) {
        logger.log(TAG, "prepareNextPlayer for track: $playerTrack")
        // Picks the first local player of the track's type that is not the active one. With two
        // players of one type, the one that is not active becomes next. If none matches, the same
        // exception as first is thrown.
        players.forEach {
            if (it.type == playerTrack.playerType
                    && it != activePlayerRx.get()) {
                nextPlayerRx.set(it)
                preparePlayerAndEffects(it, playerTrack, nextPlayerSoundEffectPlayers)
                return
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    private fun preparePlayerAndEffects(player: Player, playerTrack: AudioTrack,
                                        soundEffectsPlayers: MutableList<SoundEffectPlayer>) {
        player.loadTrack(playerTrack)
        prepareEffectsPlayers(playerTrack.soundEffects(), soundEffectsPlayers, player)
    }

    /**
     * Does nothing without a cast player. Each cast availability change is held until the active
     * player has a track, and then the current track is reloaded on the matching player.
     */
    private fun switchPlayersForCast() {
        if (!isCastPlayerAvailable()) return

        val nonNullTrack = activePlayerObservable
                .map { it.audioTrack }
                .filterNonNull()

        // wait for a track before reacting to cast session changes
        RxCastSession(castPlayer!!.castPlayer)
                .isCastSessionAvailable
                .holdEachEventEmissionUntil(nonNullTrack)
                .map { Pair(activePlayer!!.audioTrack, it) }
                .filter { it.first != null }
                .subscribe {
                    val (audioTrack, isCastAvailable) = it
                    // Resumes 4000 ms earlier, never below zero: from 10000 ms it resumes at 6000,
                    // and from 2500 ms it resumes at 0.
                    val newTrack = audioTrack!!.copy(initialPositionMs =
                        Math.max(0, activePlayer!!.currentPositionMs - 4000))
                    switchPlayersForCast(isCastAvailable, newTrack)
                }
    }

    private fun switchPlayersForCast(isCastAvailable: Boolean, audioTrack: AudioTrack) {
        val activePlayer= activePlayer
        // When cast is available, the cast player takes over unless it is already active and not
        // IDLE. prepareActivePlayer then keeps the cast player, because it is active.
        if (isCastAvailable) {
            if (activePlayer != castPlayer
                    || castPlayer!!.playbackState() == PlaybackState.IDLE) {

                activePlayer?.pause()
                setActivePlayer(castPlayer!!)
                prepareActivePlayer(audioTrack)
                return
            }
            return
        }
        // Without cast, playback returns to a local player of the track's type other than next.
        // prepareActivePlayer then reuses it, because it is already active and its type matches.
        castPlayer?.stop()
        val newPlayer = players.first { it.type == audioTrack.playerType
                && it != nextPlayer }
        setActivePlayer(newPlayer)
        prepareActivePlayer(audioTrack)
    }

    private fun setActivePlayer(player: Player) {
        activePlayerRx.set(player)
    }

    val activePlayer: Player? get() = activePlayerRx.get()
    val nextPlayer: Player? get() = nextPlayerRx.get()

    private fun prepareEffectsPlayers(soundEffects: List<SongOption.SoundEffect>?,
                                      soundEffectPlayers: MutableList<SoundEffectPlayer>,
                                      mainPlayer: Player) {
        // Effects are built only for a native main player when a provider exists. In every other
        // case the list is left as it was, without release.
        if (soundEffectProvider == null) return
        if (mainPlayer.type != PlayerType.NATIVE_PLAYER) return
        releaseEffectsPlayers(soundEffectPlayers)
        soundEffectPlayers.clear()
        // A null effect list leaves the list empty after the release. Otherwise one effect player
        // is created per effect, each bound to mainPlayer.
        val effects = soundEffects ?: return

        effects.forEach {
            soundEffectPlayers += createSoundEffectPlayer(it, mainPlayer)
        }
    }

    private fun createSoundEffectPlayer(soundEffect: SongOption.SoundEffect,
                                        mainPlayer: Player) = SoundEffectPlayer(soundEffect,
            mainPlayer,
            context,
            soundEffectProvider!!,
            logger)

    private fun releaseEffectsPlayers() {
        cleanEffects(activePlayerSoundEffectPlayers)
        cleanEffects(nextPlayerSoundEffectPlayers)
    }

    private fun releaseEffectsPlayers(soundEffectPlayers: List<SoundEffectPlayer>) {
        soundEffectPlayers.forEach { it.release() }
    }

    private fun cleanEffects(soundEffectPlayers: MutableList<SoundEffectPlayer>) {
        releaseEffectsPlayers(soundEffectPlayers)
        soundEffectPlayers.clear()
    }

    fun swapPlayersForCrossfade() {
        // Requires a next player with a loaded track; checkNotNull throws IllegalStateException
        // when that track is null.
        checkNotNull(nextPlayerRx.nonNull.audioTrack)

        val nextPlayer = nextPlayerRx.get()
        val activePlayer = activePlayerRx.nonNull

        setActivePlayer(nextPlayer!!)
        nextPlayerRx.set(activePlayer)

        // Copies the active list before clearing it, since clearing would otherwise drop the
        // effect players being moved to the next list.
        val formerActiveEffects = activePlayerSoundEffectPlayers.toList()
        activePlayerSoundEffectPlayers.clear()
        activePlayerSoundEffectPlayers += nextPlayerSoundEffectPlayers
        nextPlayerSoundEffectPlayers.clear()
        nextPlayerSoundEffectPlayers += formerActiveEffects
    }

    private fun updateActivePlayerEffects(soundEffects: List<SongOption.SoundEffect>?) {
        prepareEffectsPlayers(soundEffects, activePlayerSoundEffectPlayers,
                activePlayerRx.nonNull)
    }

    private fun updateNextPlayerEffects(soundEffects: List<SongOption.SoundEffect>?) {
        prepareEffectsPlayers(soundEffects, nextPlayerSoundEffectPlayers,
                nextPlayerRx.nonNull)
    }

    fun isCastPlayerAvailable(): Boolean {
        return castPlayer != null
    }

    fun updateCurrentTrack(audioTrack: AudioTrack) {
        activePlayer!!.updateTrack(audioTrack)
        updateActivePlayerEffects(audioTrack.soundEffects())
    }

    fun updateNextTrack(playerTrack: AudioTrack) {
        // With no next player there is nothing to update, so any effect players left for it are
        // released and removed.
        if (nextPlayerRx.isNotNull()) {
            nextPlayerRx.get()!!.updateTrack(playerTrack)
            updateNextPlayerEffects(playerTrack.soundEffects())
        } else {
            cleanEffects(nextPlayerSoundEffectPlayers)
        }
    }

    private fun clearNextTrack() {
        if (nextPlayerRx.isNotNull()) {
            nextPlayerRx.get()!!.clearTrack()
            cleanEffects(nextPlayerSoundEffectPlayers)
        }
    }

    /**
     * Releases all effect players and clears both tracks; the players themselves stay assigned as
     * active and next.
     */
    fun clear() {
        releaseEffectsPlayers()
        clearNextTrack()
        activePlayer?.clearTrack()
    }
}
