package app.ui.bind

import app.callbacks.NoArgCallback
import config.DebugFlags

/** Logs subscription events of the video player: [kind] 0 logs a subscribe, any other value an unsubscribe. */
class SubscriptionLogger(private val kind: Int) : NoArgCallback {

  override fun call() {
    // Every kind other than 0, negative ones included, logs an unsubscribe.
    when (kind) {
      0 -> DebugFlags.log("VideoPlayer", ": onSubscribe")
      else -> DebugFlags.log("VideoPlayer", ": onUnsubscribe")
    }
  }
}
