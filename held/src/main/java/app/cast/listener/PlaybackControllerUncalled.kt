// The two trigger subscriptions of PlaybackController's player constructors, moved verbatim: nothing emits on `trigger`
// (no caller of onNext on it anywhere), so their consumers never run; their action holders (playbackactions.
// PlayerTriggerActions kind 1, castactions.CastTriggerActions kind 27, rxconsumers.ConsumerAdapter, rxfunctions.
// FunctionAdapter) exist nowhere. Out of the build. The consumers' work runs from VideoPlayersManager's prepare instead
// (the first commit's prepareRequests): kind 1 as MappingFunction kind 1, kind 27 in castactions/CastTriggerActions.kt.
package app.cast.listener

private fun PlaybackControllerUncalledTriggers(controller: PlaybackController, kind: Int) = with(controller) {
  if (kind == 1) {
    // Adding to disposables ties the trigger subscription to the controller's other subscriptions.
    this.trigger.v(ConsumerAdapter(29, PlayerTriggerActions(this, 1)))
      .addTo(disposables)
  } else {
    this.trigger.v(FunctionAdapter(CastTriggerActions(this, 27), 9))
      .addTo(disposables)
  }
}
