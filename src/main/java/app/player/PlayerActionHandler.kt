/*
 * Maps a Boolean argument to the active player's current audio track, returning null for false or
 * when no player is active.
 */
package app.player

import app.player2.PlayersManager


import com.meldetor.player.audio.model.AudioTrack


class PlayerActionHandler(player:PlayerSessionController, fid:Int):Function1<Any?,Any?>{
    
    val type:Int = fid
    val player:PlayerSessionController = player

    override fun invoke(o:Any?):Any?{
        run{
            // A null or non-Boolean argument throws here.
            val play:Boolean = o as Boolean
            var track:AudioTrack? = null
            if(play!=false){
                val mediaServer:PlayersManager = this.player.audioSessionManager.audioPlayer.playersManager as PlayersManager
                track = mediaServer.activePlayer?.currentTrack
            }
            return track
        }
    }
}
