package app.reporting

import api.error.Logger2

/**
 * Records a recovered failure of a flow as an error line of its [logger].
 */
object ErrorReporter {
    fun report(logger: Logger2, tag: String, message: String, error: Throwable?) {
        logger.error(tag, message, error)
    }
}
