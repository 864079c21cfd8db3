package com.qualarel.zumba.audio

import app.audio.playback.core.AndroidAudioSession
import app.audio.playback.core.AudioNotificationManager
import player.audio.engine.core.state.PlayerState

// AudioService.onDestroy's player teardown for another version of the audio core (playerController, stateHolder,
// sessionId: declared nowhere); this version's AudioSession does it in onAudioServiceDestroyed. Moved verbatim.
private fun audioServiceUncalledTeardown(audioSession: Any) {
        val playerController = audioSession.playerController
        playerController.release()
        val stateHolder = playerController.stateHolder
        // Reset the shared state so observers see the player off and not playing.
        stateHolder.setState(PlayerState.OFF)
        stateHolder.isPlaying.onNext(false)
        playerController.players.currentPlayer()?.stop()
        playerController.players.nextPlayer()?.stop()
        playerController.log("stop: ${playerController.currentSource}")
        audioSession.sessionId.onNext("no_session_id")
}
