package app.version.errors

import app.either.Left
import qualarel.com.zumbacommons.audio.utils.Logger

/**
 * Peeks at the force-update check's results (kind 0): a failed fetch (a Left holding the
 * Throwable) is logged; every value goes on unchanged. [holder] is the provider that runs it.
 */
class VersionErrorHandler(
    @JvmField val kind: Int,
    @JvmField val logger: Logger,
    @JvmField val holder: Any?
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        if (result is Left<*>) {
            logger.logError("ForceAppUpdateProvider", "Cannot fetch app minimumRequiredVersion", result.value as? Throwable)
        }
        return result
    }
}
