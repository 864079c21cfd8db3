package messages

/** The text of a throwable's message for a log line; a missing message is written as "null". */
object MessageFormatter {
    @JvmStatic
    fun format(message: String?): String = message.toString()
}
