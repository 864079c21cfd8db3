package qualarel.com.zumbacommons.audio.exceptions

/**
 * Exception thrown when an unrecoverable error occurs
 * */
class UnrecoverableException(message: String?) : Throwable(message)
