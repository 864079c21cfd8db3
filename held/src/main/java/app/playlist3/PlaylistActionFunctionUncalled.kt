package app.playlist3

import app.either.EitherFunctions

// Kind 15 of PlaylistActionFunction: no caller selects it (PlaylistDetailsViewModel uses 0-14, 16, 17), and it reads
// playlistDetailsViewModel.playlistsManager and EitherFunctions, which exist nowhere. Moved verbatim.
private fun PlaylistActionFunction.uncalledKinds(value: Any?): Any? {
        when (id) {
            15 -> {
                // The flag is only type-checked; a null passes this cast.
                value as Boolean?
                val playlistsManager = playlistDetailsViewModel.playlistsManager
                val connectionType = EitherFunctions.connectionTypeFor(playlistDetailsViewModel.playlistId)
                playlistsManager.updates.push(connectionType)
                return Unit
            }
        }
        return null
}
