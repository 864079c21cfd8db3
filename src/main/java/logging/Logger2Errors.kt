package logging

import api.error.Logger2

/** Logs [message] under [tag] as an error with no throwable attached. */
fun Logger2.logError(tag: String, message: String) = error(tag, message, null)
