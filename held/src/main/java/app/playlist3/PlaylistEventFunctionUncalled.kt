package app.playlist3

import app.either.Connected
import app.feedback.ConnectionType
import app.injection.AudioPlayerBase
import app.remote.CastError
import app.remote.CastStatus
import util.lazy.TrimRange

// Kinds of PlaylistEventFunction that no caller selects (callers: PlaylistDetailsViewModel 0-2, 5-8; DelegatingFunction 18;
// AudioStateFlows 13-26) and whose types or members exist nowhere (Connected, AudioPlayerBase.state, TrimRange, CastStatus/CastError),
// moved verbatim.
private fun PlaylistEventFunction.uncalledKinds(p: Any?): Any? {
        when (id) {
            4 -> {
                val connectionType = p as ConnectionType
                return connectionType is Connected
            }
            9 -> {
                return (p as AudioPlayerBase).state
            }
            12 -> {
                val range = p as TrimRange
                // The start must lie more than 2000 units before the end. For example, start 1000
                // with end 4000 gives 1000 < 2000, so true; with end 3000 it gives 1000 < 1000, so
                // false.
                return (range.start as Number).toLong() < (range.end as Number).toLong() - 2000
            }
            27 -> {
                val status = p as CastStatus
                // Every status passes except a CastError whose code is 2005.
                return status !is CastError || status.code != 2005
            }
        }
        return null
}

// PlaylistEventFunction kinds 13-15, 17, 19, 23-26: selected only by AudioStateFlows vals that nothing reads (now in
// AudioStateFlowsUncalled). Moved verbatim:
/*
            13 -> {
                val player = p as AudioPlayerBase
                val trackingEvents = player.events().trackingEvents
                return trackingEvents.g(DelegatingFunction(PlayerOptionsHandler.Hold(player, 0), 24))
            }
            14 -> {
                return (p as AudioPlayerBase).events().positionUpdates
            }
            15 -> {
                return (p as AudioPlayerBase).events().trackEndings
            }
            17 -> {
                return (p as AudioPlayerBase).events().errors
            }
            19 -> {
                return (p as AudioPlayerBase).events().bufferingUpdates
            }
            23 -> {
                return (p as AudioPlayerBase).controlEvents()
            }
            24 -> {
                return (p as AudioPlayerBase).controlEvents()
            }
            25 -> {
                return (p as AudioPlayerBase).events().volumeUpdates
            }
            26 -> {
                return (p as AudioPlayerBase).events().speedUpdates
            }
*/

// Kinds 20 and 22: selected only by the two init blocks of AudioStateFlows (now in AudioStateFlowsUncalled). Moved verbatim:
/*
            20 -> {
                return (p as AudioPlayerBase)
                    .events().playbackStates
                    .k(DelegatingFunction(PlaylistEventFunction(18), 28))
            }
            22 -> {
                val player = p as AudioPlayerBase
                val trackingEvents = player.events().trackingEvents
                return trackingEvents.g(DelegatingFunction(PlayerOptionsHandler.Hold(player, 1), 29))
            }
*/
