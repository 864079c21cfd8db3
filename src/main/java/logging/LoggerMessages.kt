package logging

import api.error.Logger2

/** Debug lines written through the app's [Logger2]. */
object LoggerMessages {
    @JvmStatic
    fun logTagMessage(logger: Logger2, tag: String, message: String) = logger.debug(tag, message)
}
