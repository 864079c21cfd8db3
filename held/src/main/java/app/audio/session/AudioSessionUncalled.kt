// Members of AudioSession that nothing sets or reads (its type, app.notifier.InitializingNotifier, exists nowhere).
package app.audio.session

class AudioSessionUncalled {
    var audioSessionInitializingNotifier: InitializingNotifier? = null
}
