package app.player2

import app.injection.ActivityMembersInjector

// AudioPlayer's crossfade controller (ActivityMembersInjector kind 0), moved verbatim: its one
// reader, PlayerActionHandler, is PlayerActionHandlerUncalled (constructed nowhere).
private class AudioPlayerUncalledMembers(val playersManager: PlayersManager, val playerMediaHolder: rx.adapter.ObservableVariable<Any?>, val options: Any, val castHelper: Any) {
    val crossfadeController = ActivityMembersInjector(
        playersManager,
        playerMediaHolder.subject,
        options,
        castHelper
    )

}
