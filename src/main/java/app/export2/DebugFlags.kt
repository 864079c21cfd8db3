package app.export2

import app.challenges.cache.ChallengeRepository

/** Where gameplay frames come from: the live camera, or the challenge video played into the view. */
enum class CaptureMode { CAMERA, VIDEO }

/**
 * Settings of the gameplay engine. [init] must run before a challenge starts; until then
 * [instance] is null.
 */
object DebugFlags {
    var instance: Engine? = null
        private set
    lateinit var configuration: ExportConfig
        private set
    var captureMode = CaptureMode.CAMERA
    var fpsEnabled = false
    var showInferenceTime = false
    /** Encoder for the frame codes written into exported videos, when one is set. */
    var aztecEncoder: Any? = null

    fun init(choreoChallengeProvider: ChallengeRepository, configuration: ExportConfig) {
        this.configuration = configuration
        instance = Engine(choreoChallengeProvider)
    }

    class Engine(val choreoChallengeProvider: ChallengeRepository)
}
