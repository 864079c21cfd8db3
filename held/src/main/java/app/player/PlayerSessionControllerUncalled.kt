// Out of the build: subscriptions of PlayerSessionController.handleSessionAction that read AudioSession members of
// another version (audioSettings.changes, audioPlayer.trackChanges, playerState.bufferingEvents; SessionStateCombiner
// exists nowhere). Kept verbatim; kinds 12 (settings + media), 9 (stop session) and 0 (end the cast session).
package app.player

private fun PlayerSessionController.handleSessionActionUncalledSubscriptions() {
            val settingsChanges = session.audioSettings.changes.observeOn(scheduler)
            val playerState = player.playerState
            val stateSubject = playerState.stateSubject as BehaviorSubject<*>
            settingsChanges.withLatestFrom(stateSubject, CallbackAdapter(SessionStateCombiner(session, 12), 20))
                    .subscribe()
                    .addTo(disposables)
            player.trackChanges.observeOn(scheduler)
                    .subscribe(CallbackAdapter(AudioSessionCallback(session, 9), 28))
                    .addTo(disposables)
            (playerState.bufferingEvents as Observable<*>).observeOn(scheduler)
                    .subscribe(CallbackAdapter(AudioSessionCallback(session, 0), 16))
                    .addTo(disposables)
            session.mediaPlayer.readyEvents
                    .switchMap(FunctionAdapter(PlayerMappers(27), 18))
                    .take(1)
                    .subscribe(CallbackAdapter(AudioSessionCallback(session, 1), 17))
                    .addTo(disposables)
}
