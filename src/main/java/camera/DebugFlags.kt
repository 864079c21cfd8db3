package camera

import app.challenges.cache.ChallengeRepository
import app.export2.CaptureMode
import app.export2.ExportConfig

/**
 * Pose recording and gameplay debug settings: the export target, the repositories recordings go
 * to, and the engine switches. App creates the one [instance] before a challenge starts.
 */
class DebugFlags(
    val exportConfig: ExportConfig,
    val challengeRepository: ChallengeRepository,
    val challengeUploader: ChallengeRepository,
) {
    /** The repository the gameplay engine reads challenges from. */
    val choreoChallengeProvider: ChallengeRepository get() = challengeRepository

    companion object {
        @JvmField
        @Volatile
        var enabled: Boolean = false

        @JvmField
        @Volatile
        var instance: DebugFlags? = null

        @JvmField
        val lock = Any()

        @JvmField
        var captureMode = CaptureMode.CAMERA

        @JvmField
        var fpsEnabled = false

        @JvmField
        var showInferenceTime = false

        /** Which controls a tap on the gameplay screen toggles: the bottom bar (true) or the centre buttons. */
        @JvmField
        var gameplayControlOverride = false

        /** Encoder for the frame codes written into exported videos, when one is set. */
        @JvmField
        var aztecEncoder: Any? = null

        /** The export settings of [instance]; throws until App has created it. */
        @JvmStatic
        val configuration: ExportConfig
            get() = checkNotNull(instance) { "You have to first call init() function" }.exportConfig
    }
}
