package app.logging

import api.error.Logger2

/**
 * Logs what a player stream emits; kind 1 is the cast player's session availability.
 */
class LoggerActions(private val logger: Logger2, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> logger.debug("CastPlayer", "cast session available: $value")
            else -> logger.debug("CastPlayer", "player event: $value")
        }
    }
}
