package camera

import app.challenges.cache.ChallengeRepository
import app.export2.ExportConfig

/**
 * Pose recording debug settings: the export target and the repositories recordings go to.
 */
class DebugFlags(
    val exportConfig: ExportConfig,
    val challengeRepository: ChallengeRepository,
    val challengeUploader: ChallengeRepository,
) {
    companion object {
        @JvmField
        @Volatile
        var enabled: Boolean = false

        @JvmField
        @Volatile
        var instance: DebugFlags? = null

        @JvmField
        val lock = Any()
    }
}
